/*
 * Builds a Swing panel with up to two checkboxes, a row holding an arrow label and a link pane,
 * and an HTML info pane that starts hidden. The panel then answers later queries about what the
 * user chose. The constructor gets its labels and helper objects by invoking methods resolved
 * through MethodInvoker.lookup. Depending on context checks it may return before adding any
 * component, and it sets boolean fields that the query methods read back through
 * MethodInvoker.field. isSubscriptionSelected, isTipsEnabled and collectMessages combine those
 * fields with checkbox state. Literal text comes from decodeString, which reads a table that the
 * static initializer fills once per class load.
 */
package com.intellij.ide.dialogs;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;
import com.intellij.ide.license.ClientContext;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Panel laid out with GridBagLayout. Every child component is added in the constructor, and no
 * other method here adds or removes components.
 */
class SubscriptionTipsPanel extends JPanel {
  /**
   * Assigned before any check that can return early, so it holds a labelled checkbox even when the
   * panel is left empty.
   */
  private final JCheckBox   subscriptionCheckBox;
  /**
   * Like the other checkbox, created before the context checks. Its label is a message formatted
   * with the name the session reports for the context.
   */
  private final JCheckBox                     tipsCheckBox;
  /**
   * None of the three booleans is read or written by name. The code reaches boolean fields only
   * through MethodInvoker.field handles that are resolved from numeric ids.
   */
  private boolean                     tipsShown;
  private boolean                    linkShown;
  private boolean                     updating;
  /**
   * Created at construction, so it is never null. The arrow callback fetches a List field through
   * MethodInvoker.field and runs each Runnable in it in list order.
   */
  private final List<Runnable> updateListeners  = new ArrayList<>();
  /**
   * Filled once by the static initializer. decodeString reads entries by slot and does not modify
   * this array.
   */
  private static final String[] encryptedStrings;
  /**
   * Same length as encryptedStrings. Each slot starts null and is filled the first time
   * decodeString is asked for it.
   */
  private static final String[] decryptedStrings;

  /**
   * Looks up a JBColor by a decoded name. If no named color applies, it uses a light/dark pair
   * built from a packed RGB int and DarculaColors.BLUE. When key is positive and the lookup yields
   * null, a looked-up static method is invoked with argument 0, and then the null color is
   * returned.
   */
  @NotNull
  private static JBColor namedColor(long key) {
      try {
          try {
              JBColor color = JBColor.namedColor(decodeString(1448454570 + (char) -31880, -1448454570 + -(char) -32329, (int) key),
                      new JBColor(new Color(2388147), DarculaColors.BLUE));
              if (key > 0L && color == null) {
                  Object[] args = MethodInvoker.pack(0);
                  Method method = MethodInvoker.lookup(-6594608626479199711L, key);
                  // Method.invoke wraps anything the callee throws in InvocationTargetException.
                  // Throwing getTargetException() passes the callee's own exception on instead of
                  // the wrapper.
                  try {
                      method.invoke(null, args);
                  } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                  }
              }
              return color;
          } catch (IllegalStateException e) {
              // unwrapState returns its argument unchanged, so this rethrows the same
              // IllegalStateException.
              throw unwrapState(e);
          }
      } catch (Throwable thrown) {
          // Method.invoke declares checked exceptions. rethrow lets them escape without a throws
          // clause on this method.
          throw rethrow(thrown);
      }
  }

  /**
   * Derives secondary keys by XOR-ing fixed masks into key and passes them to looked-up methods,
   * then builds the layout. The sign of key, the value of FlowFlags.primary() and the context
   * checks choose among three outcomes: return early with an empty panel, skip the boolean marker,
   * or set it. After the two non-returning outcomes, the checkboxes, link row and info pane are
   * added in that order.
   */
  SubscriptionTipsPanel(ClientSession session, long key, ClientContext context) {
      super(new GridBagLayout());
      // Each derived key is key XOR a distinct constant. Because XOR undoes itself, applying the
      // same mask again recovers key.
      long property = key ^ 0x5250a449668cL;
      long contextKey = key ^ 0x7eba009ed298L;
      long appInfoKey = key ^ 0x1786d4704bdbL;
      long checkKey = key ^ 0x67aa2f834314L;
      long paneKey = key ^ 0x189f1539c7ceL;
      // Splits paneKey for callees that take (int, char, char): keyHigh holds bits 63..32, keyMid
      // bits 31..16 and keyLow bits 15..0. For example, 0x0000123456789ABCL gives keyHigh 0x1234,
      // keyMid 0x5678 and keyLow 0x9ABC. createHtmlPane and isTipsEnabled shift these back into
      // the same long.
      int keyHigh = (int) (paneKey >>> 32);
      int keyMid = (int) (paneKey << 32 >>> 48);
      int keyLow = (int) (paneKey << 48 >>> 48);
      long arrowKey = key ^ 0x5c50ecf305caL;
      try {
          // Clears the three boolean fields first. Both early returns come before any of them is
          // set to true, so an empty panel leaves all three false.
          MethodInvoker.field(-3160439550411630362L, key).setBoolean(this, false);
          MethodInvoker.field(-3160514184547792727L, key).setBoolean(this, false);
          MethodInvoker.field(-3160649262557841361L, key).setBoolean(this, false);
          // Read once and copied into contextFlag, which steers branches in both the context
          // checks and the checkbox layout.
          int flag = FlowFlags.primary();
          // The tips label is built from a decoded message key. Its only format argument is the
          // string that a looked-up method on session returns for context.
          String tipsMessageKey = decodeString(1932365010 + (char) -12121, 1932365010 + (char) -25085, (int) key);
          Object[] formatArgs = new Object[1];
          Object[] nameArgs = MethodInvoker.pack(context);
          Method method = MethodInvoker.lookup(-3039845173827129704L, key);
          String contextName;
          try {
              contextName = (String) method.invoke(session, nameArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          formatArgs[0] = contextName;
          // The message method is static and receives the derived property key, the message key
          // and the format-argument array.
          Object[] messageArgs = MethodInvoker.pack(property, tipsMessageKey, formatArgs);
          Method messageMethod = MethodInvoker.lookup(-2988583515504560737L, key);
          String tipsText;
          try {
              tipsText = (String) messageMethod.invoke(null, messageArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          this.tipsCheckBox = new JCheckBox(tipsText);
          // Uses the same message method as the tips label, but with a different decoded key and
          // an empty format-argument array.
          Object[] subscriptionArgs = MethodInvoker.pack(property,
                  decodeString(1932365010 + (char) -12120, 1932365010 + (char) -17048, (int) key), new Object[0]);
          Method subscriptionMethod = MethodInvoker.lookup(-2988583515504560737L, key);
          String subscriptionText;
          try {
              subscriptionText = (String) subscriptionMethod.invoke(null, subscriptionArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          this.subscriptionCheckBox = new JCheckBox(subscriptionText);
          // tipsAvailable defaults to 1. When key is not positive, the ApplicationInfoEx checks
          // below are skipped and the value stays 1.
          int contextFlag = flag;
          int tipsAvailable = 1;
          // Each labelled block marks an exit. Leaving markContext normally sets a boolean field
          // to true, breaking contextChecked skips that write, and either return leaves the panel
          // empty. Contexts that match under a nonzero contextFlag lead to the application-info
          // checks. Otherwise a second session method, given context and checkKey, makes the
          // decision.
          contextChecked: {
              markContext: {
                  boolean equals;
                  checkEquals: {
                      IllegalStateException error;
                      otherContext: {
                          try {
                              Object[] currentArgs = MethodInvoker.pack(contextKey);
                              Method currentMethod = MethodInvoker.lookup(-3027912075336880533L, key);
                              ClientContext currentContext;
                              try {
                                  currentContext = (ClientContext) currentMethod.invoke(session, currentArgs);
                              } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                              }
                              // context must be non-null, because equals is called on it rather
                              // than on the value the session returned.
                              equals = context.equals(currentContext);
                              // With contextFlag zero, the equality result alone decides: false
                              // returns at the check after checkEquals, and true goes on to set
                              // the marker field.
                              if (contextFlag == 0) {
                                  break checkEquals;
                              }
                              // A context that differs from the session's falls through to the
                              // second session check after this block.
                              if (!equals) {
                                  break otherContext;
                              }
                          } catch (IllegalStateException e) {
                              throw unwrapState(e);
                          }
                          // Reached only when the contexts match and contextFlag is nonzero. The
                          // ApplicationInfoEx comes from a looked-up static method given
                          // appInfoKey.
                          Object[] infoArgs = MethodInvoker.pack(appInfoKey);
                          Method infoMethod = MethodInvoker.lookup(-3161442696652064484L, key);
                          ApplicationInfoEx info;
                          try {
                              info = (ApplicationInfoEx) infoMethod.invoke(null, infoArgs);
                          } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                          }
                          tipsResolved: {
                              ApplicationInfoEx resolvedInfo;
                              readTips: {
                                  formPresent: {
                                      IllegalStateException formError;
                                      try {
                                          // A non-positive key skips both the subscription-form
                                          // check and the tips-availability read, so tipsAvailable
                                          // keeps its default of 1.
                                          if (key <= 0L) {
                                              break tipsResolved;
                                          }
                                          resolvedInfo = info;
                                          if (contextFlag == 0) {
                                              break readTips;
                                          }
                                          // A non-null subscription form id moves on to the
                                          // tips-availability read. A null id reaches the return
                                          // below.
                                          if (resolvedInfo.getSubscriptionFormId() != null) {
                                              break formPresent;
                                          }
                                      } catch (IllegalStateException e) {
                                          try {
                                              throw unwrapState(e);
                                          } catch (IllegalStateException rethrown) {
                                              formError = rethrown;
                                              throw unwrapState(formError);
                                          }
                                      }
                                      // no subscription form: nothing to show
                                      try {
                                          // Returns with no components added. Both checkboxes
                                          // exist, but all three boolean fields stay false.
                                          return;
                                      } catch (IllegalStateException e) {
                                          formError = e;
                                      }
                                      throw unwrapState(formError);
                                  }
                                  resolvedInfo = info;
                              }
                              // Sets tipsAvailable to 1 or 0 from areSubscriptionTipsAvailable.
                              // The checkbox layout uses it to decide whether the first checkbox
                              // is added.
                              tipsAvailable = resolvedInfo.areSubscriptionTipsAvailable() ? 1 : 0;
                          }
                          try {
                              // A negative key skips the marker write entirely. A zero or positive
                              // key reaches the contextFlag test, which jumps to the marker write
                              // when the flag is nonzero.
                              if (key < 0L) {
                                  break contextChecked;
                              }
                              if (contextFlag != 0) {
                                  break markContext;
                              }
                          } catch (IllegalStateException e) {
                              error = e;
                              throw unwrapState(error);
                          }
                      }
                      try {
                          // Passes context and checkKey to a looked-up session method and uses its
                          // Boolean result as the answer. A null result would fail when unboxed.
                          Object[] allowedArgs = MethodInvoker.pack(context, checkKey);
                          Method allowedMethod = MethodInvoker.lookup(-3082106406610353420L, key);
                          try {
                              equals = (Boolean) allowedMethod.invoke(session, allowedArgs);
                              break checkEquals;
                          } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                          }
                      } catch (IllegalStateException e) {
                          error = e;
                      }
                      throw unwrapState(error);
                  }
                  // A false answer from either check returns here, before any component is added.
                  if (!equals) {
                      return;
                  }
              }
              // Sets one boolean field to true before the layout is built. A negative key in the
              // matching-context path skips this write.
              MethodInvoker.field(-3160649262557841361L, key).setBoolean(this, true);
          }
          // Each nextLine() starts a new row anchored to the north-west, stretched horizontally
          // with weight 1.
          GridBag gb = new GridBag().setDefaultAnchor(GridBagConstraints.NORTHWEST).setDefaultWeightX(1.0).setDefaultFill(GridBagConstraints.HORIZONTAL);
          checkBoxesAdded: {
              addRemaining: {
                  IllegalStateException error;
                  try {
                      // For a positive key, a zero contextFlag skips both checkboxes; otherwise
                      // tipsAvailable decides whether the first one is added. For a non-positive
                      // key, contextFlag alone decides about the first checkbox, and the second is
                      // always added.
                      int showTips = contextFlag;
                      if (key > 0L) {
                          if (showTips == 0) {
                              break checkBoxesAdded;
                          }
                          showTips = tipsAvailable;
                      }
                      if (showTips == 0) {
                          break addRemaining;
                      }
                  } catch (IllegalStateException e) {
                      try {
                          throw unwrapState(e);
                      } catch (IllegalStateException rethrown) {
                          error = rethrown;
                          throw unwrapState(error);
                      }
                  }
                  try {
                      // The first checkbox gets a 15-pixel bottom gap, and its own boolean field
                      // is set to true after it is added.
                      add((JCheckBox) MethodInvoker.field(-3161474543580371023L, key).get(this),
                              gb.nextLine().insetBottom(15));
                      MethodInvoker.field(-3160439550411630362L, key).setBoolean(this, true);
                      break addRemaining;
                  } catch (IllegalStateException e) {
                      error = e;
                  }
                  throw unwrapState(error);
              }
              // Added whenever checkBoxesAdded was not broken, with or without the first checkbox.
              // Another boolean field is then set to true.
              add((JCheckBox) MethodInvoker.field(-3161298054601975642L, key).get(this), gb.nextLine());
              MethodInvoker.field(-3160514184547792727L, key).setBoolean(this, true);
          }
          // The info text comes from the same message method with an empty argument array. A
          // looked-up static method then turns it into a JEditorPane, given the split paneKey.
          Object[] infoTextArgs = MethodInvoker.pack(property,
                  decodeString(1932365010 + (char) -12119, 1932365010 + (char) -26923, (int) key), new Object[0]);
          Method infoTextMethod = MethodInvoker.lookup(-2988583515504560737L, key);
          Object infoText;
          try {
              infoText = infoTextMethod.invoke(null, infoTextArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          Object[] infoPaneArgs = MethodInvoker.pack(infoText, keyHigh, (char) keyMid, (char) keyLow);
          Method infoPaneMethod = MethodInvoker.lookup(-3161385835575937047L, key);
          JEditorPane pane;
          try {
              pane = (JEditorPane) infoPaneMethod.invoke(null, infoPaneArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          JEditorPane infoLabel = pane;
          // Links in the info pane are handled by BrowserHyperlinkListener. The pane starts
          // hidden, and the arrow callback sets its visibility from linkTitle.
          infoLabel.addHyperlinkListener(new BrowserHyperlinkListener());
          infoLabel.setVisible(false);
          // Expanded state shared by the arrow callback and SubscriptionLinkListener. false
          // matches the initially hidden info pane.
          AtomicBoolean linkTitle = new AtomicBoolean(false);
          Object[] linkTextArgs = MethodInvoker.pack(property,
                  decodeString(1932365010 + (char) -12118, 1932365010 + (char) -25672, (int) key), new Object[0]);
          Method linkTextMethod = MethodInvoker.lookup(-2988583515504560737L, key);
          Object linkText;
          try {
              linkText = linkTextMethod.invoke(null, linkTextArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          // Built by the same looked-up pane method and with the same key parts as the info pane.
          Object[] linkPaneArgs = MethodInvoker.pack(linkText, keyHigh, (char) keyMid, (char) keyLow);
          Method linkPaneMethod = MethodInvoker.lookup(-3161385835575937047L, key);
          JEditorPane linkPane;
          try {
              linkPane = (JEditorPane) linkPaneMethod.invoke(null, linkPaneArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          JEditorPane linkLabel = linkPane;
          // SubscriptionLinkListener receives this panel, linkTitle and infoLabel, so it works on
          // the same state as the arrow callback.
          linkLabel.addHyperlinkListener(new SubscriptionLinkListener(this, linkTitle, infoLabel));
          linkLabel.setFont(JBUI.Fonts.smallFont());
          // the arrow toggles the info text and notifies the update listeners
          Object[] arrowArgs = MethodInvoker.pack(null, AllIcons.General.ArrowDown, arrowKey, (Runnable) () -> {
              try {
                  // The callback uses its own fixed key for lookups rather than the constructor's
                  // key, so it does not capture key.
                  long lambdaKey = 17001117072463L;
                  int lambdaFlag = FlowFlags.primary();
                  boolean expanded;
                  try {
                      Object[] getArgs = MethodInvoker.noArgs();
                      Method getMethod = MethodInvoker.lookup(4411035195320397754L, lambdaKey);
                      try {
                          expanded = (Boolean) getMethod.invoke(linkTitle, getArgs);
                      } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                      }
                      // The stored state is inverted only when FlowFlags.primary() is nonzero.
                      // Otherwise the same value is written back and the pane's visibility is set
                      // to that unchanged state.
                      if (lambdaFlag != 0) {
                          expanded = !expanded;
                      }
                  } catch (IllegalStateException e) {
                      throw unwrapState(e);
                  }
                  Object[] setArgs = MethodInvoker.pack(expanded);
                  Method setMethod = MethodInvoker.lookup(4453298263118737396L, lambdaKey);
                  try {
                      setMethod.invoke(linkTitle, setArgs);
                  } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                  }
                  // Reads the state back after the write, so the pane is visible exactly when
                  // linkTitle holds true.
                  Object[] visibleArgs = MethodInvoker.noArgs();
                  Method visibleMethod = MethodInvoker.lookup(4411035195320397754L, lambdaKey);
                  boolean visible;
                  try {
                      visible = (Boolean) visibleMethod.invoke(linkTitle, visibleArgs);
                  } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                  }
                  // this inside the lambda is the panel. Listeners run on the calling thread in
                  // list order, and a listener that throws stops the rest, with the throwable
                  // rethrown through rethrow.
                  infoLabel.setVisible(visible);
                  ((List) MethodInvoker.field(4579604174568066759L, lambdaKey).get(this))
                          .forEach((Consumer<Runnable>) Runnable::run);
              } catch (Throwable thrown) {
                  throw rethrow(thrown);
              }
          });
          // A static method creates the arrow label from a null first argument, the down-arrow
          // icon, arrowKey and the toggle callback.
          Method arrowMethod = MethodInvoker.lookup(-3124617886240343492L, key);
          ArrowLabel createdArrow;
          try {
              createdArrow = (ArrowLabel) arrowMethod.invoke(null, arrowArgs);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          ArrowLabel arrow = createdArrow;
          // The arrow and link share one row with a 15-pixel top gap. The info pane sits in its
          // own row below, with a 10-pixel gap.
          Box linkBox = JBBox.createHorizontalBox();
          linkBox.add(arrow);
          linkBox.add(linkLabel);
          add(linkBox, gb.nextLine().insetTop(15));
          add(infoLabel, gb.nextLine().insetTop(10));
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Returns a boolean field. When key is non-negative and FlowFlags.primary() is nonzero, it also
   * requires the checkbox held in another field to be selected. For a negative key or a zero flag,
   * the field value is returned without consulting the checkbox. For example, with key 5, flag 1,
   * the field true and the box unchecked, the result is false.
   */
  boolean isSubscriptionSelected(long key) {
      try {
          int flag = FlowFlags.primary();
          boolean selected;
          int branch;
          IllegalStateException error;
          resolved: {
              readDone: {
                  IllegalStateException readError;
                  try {
                      selected = MethodInvoker.field(8641151768835078958L, key).getBoolean(this);
                      branch = flag;
                      // A negative key jumps straight to the final checks, which return the field
                      // value unchanged.
                      if (key < 0L) {
                          break resolved;
                      }
                      if (branch == 0) {
                          break readDone;
                      }
                      // A false field returns at once, so the checkbox is read only when the field
                      // is true.
                      if (!selected) {
                          selected = false;
                          return selected;
                      }
                  } catch (IllegalStateException e) {
                      try {
                          throw unwrapState(e);
                      } catch (IllegalStateException rethrown) {
                          readError = rethrown;
                          throw unwrapState(readError);
                      }
                  }
                  try {
                      // The checkbox result replaces selected, so the returned value is the field
                      // AND the selection.
                      selected = ((JCheckBox) MethodInvoker.field(8640290704658662521L, key).get(this))
                              .isSelected();
                      break readDone;
                  } catch (IllegalStateException e) {
                      readError = e;
                  }
                  throw unwrapState(readError);
              }
              try {
                  branch = flag;
              } catch (IllegalStateException e) {
                  error = e;
                  throw unwrapState(error);
              }
          }
          // In every branch these checks reduce to returning selected as it stands.
          try {
              if (branch == 0) {
                  return selected;
              }
              if (!selected) {
                  selected = false;
                  return selected;
              }
              return true;
          } catch (IllegalStateException e) {
              error = e;
          }
          throw unwrapState(error);
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Rebuilds the long key from its three parts and combines a boolean field with a checkbox. When
   * FlowFlags.secondary() is zero, it returns the field AND the checkbox selection. When the flag
   * is nonzero, it returns the field alone. This is the reverse of isSubscriptionSelected, where
   * the nonzero flag is the case that reads the checkbox.
   */
  boolean isTipsEnabled(int keyHigh, char keyMid, char keyLow) {
      try {
          // Because char is unsigned, (long) keyMid << 48 >>> 32 places the middle part at bits
          // 31..16 with no sign bits. The sign extension of keyHigh is shifted out by << 32. For
          // example, parts 0x1234, 0x5678 and 0x9ABC give 0x0000123456789ABCL.
          long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
          int flag = FlowFlags.secondary();
          boolean enabled;
          disabled: {
              readDone: {
                  IllegalStateException error;
                  try {
                      enabled = MethodInvoker.field(5077767632898267901L, key).getBoolean(this);
                      // A nonzero flag leaves readDone at once and returns the field value as
                      // read.
                      if (flag != 0) {
                          break readDone;
                      }
                      // Under a zero flag, a false field returns false without reading the
                      // checkbox.
                      if (!enabled) {
                          break disabled;
                      }
                  } catch (IllegalStateException e) {
                      try {
                          throw unwrapState(e);
                      } catch (IllegalStateException rethrown) {
                          error = rethrown;
                          throw unwrapState(error);
                      }
                  }
                  try {
                      enabled = ((JCheckBox) MethodInvoker.field(5076845344369822450L, key).get(this))
                              .isSelected();
                      break readDone;
                  } catch (IllegalStateException e) {
                      error = e;
                  }
                  throw unwrapState(error);
              }
              try {
                  // With a zero flag, a selected checkbox returns true; an unselected one falls
                  // out of the disabled block.
                  if (flag != 0) {
                      return enabled;
                  }
                  if (enabled) {
                      return true;
                  }
              } catch (IllegalStateException e) {
                  throw unwrapState(e);
              }
          }
          // Reached only under a zero flag, when the field or the checkbox is false.
          enabled = false;
          return enabled;
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Passes runnable to a looked-up method invoked on the object held in a field. Nothing here
   * checks runnable for null or wraps it.
   */
  void addUpdateListener(long key, Runnable runnable) {
      try {
          Object listeners = MethodInvoker.field(2731500992211621025L, key).get(this);
          Object[] args = MethodInvoker.pack(runnable);
          Method method = MethodInvoker.lookup(2848098364940480239L, key);
          try {
              method.invoke(listeners, args);
              return;
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Returns null when a boolean field is false; otherwise it returns a fresh list of up to two
   * decoded strings. For a positive key and a zero FlowFlags.secondary(), the first string is
   * added when a method on this, given selectionKey, returns true. The second is added when
   * another method, given the split tipsKey, returns true. A nonzero flag gives an empty list. A
   * non-positive key with a zero flag adds only the second string, and only if the first method
   * returned true.
   */
  @Nullable
  List collectMessages(long key) {
      try {
          // Both derived keys are key XOR fixed masks. tipsKey is split into bits 63..32, 31..16
          // and 15..0, as in the constructor.
          long selectionKey = key ^ 0x44ae798c1ff2L;
          long tipsKey = key ^ 0x524d11272e6eL;
          int keyHigh = (int) (tipsKey >>> 32);
          int keyMid = (int) (tipsKey << 32 >>> 48);
          int keyLow = (int) (tipsKey << 48 >>> 48);
          int flag = FlowFlags.secondary();
          try {
              // A false field means no list is built at all, so callers must handle null
              // separately from an empty list.
              if (!MethodInvoker.field(7501043880068252693L, key).getBoolean(this)) {
                  return null;
              }
          } catch (IllegalStateException e) {
              throw unwrapState(e);
          }
          // A new list on every call, so callers may keep or change it without affecting later
          // calls.
          ArrayList list = new ArrayList<>();
          IllegalStateException error;
          IllegalStateException finalError;
          failed: {
              boolean selected;
              int branch;
              check: {
                  readTips: {
                      afterFirst: {
                          IllegalStateException firstError;
                          try {
                              // The first test is a looked-up method invoked on this panel with
                              // selectionKey. It returns a Boolean that must not be null.
                              Object[] args = MethodInvoker.pack(selectionKey);
                              Method method = MethodInvoker.lookup(7605548683303795171L, key);
                              try {
                                  selected = (Boolean) method.invoke(this, args);
                              } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                              }
                              branch = flag;
                              // A non-positive key skips both the first string and the second
                              // test. It goes straight to the final check, using the first test's
                              // result.
                              if (key <= 0L) {
                                  break check;
                              }
                              if (branch != 0) {
                                  break readTips;
                              }
                              // A false first result skips appending the first string but still
                              // runs the second test.
                              if (!selected) {
                                  break afterFirst;
                              }
                          } catch (IllegalStateException e) {
                              try {
                                  throw unwrapState(e);
                              } catch (IllegalStateException rethrown) {
                                  firstError = rethrown;
                                  throw unwrapState(firstError);
                              }
                          }
                          try {
                              // The decoded string is passed to a looked-up method invoked on
                              // list.
                              Object[] args = MethodInvoker.pack(decodeString(177993060 - 5149,
                                      -177993060 - -14613, (int) key));
                              Method method = MethodInvoker.lookup(7671669623756595998L, key);
                              try {
                                  method.invoke(list, args);
                                  break afterFirst;
                              } catch (InvocationTargetException e) {
                                  throw e.getTargetException();
                              }
                          } catch (IllegalStateException e) {
                              firstError = e;
                          }
                          throw unwrapState(firstError);
                      }
                      // The second test receives tipsKey as (int, char, char) parts, and its
                      // result overwrites selected.
                      Object[] args = MethodInvoker.pack(keyHigh, (char) keyMid, (char) keyLow);
                      Method method = MethodInvoker.lookup(7605487425263098257L, key);
                      try {
                          selected = (Boolean) method.invoke(this, args);
                      } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                      }
                  }
                  try {
                      branch = flag;
                  } catch (IllegalStateException e) {
                      error = e;
                      break failed;
                  }
              }
              try {
                  try {
                      // A nonzero flag or a false test result returns the list as built so far.
                      // For example, with key 7, flag 0, the first test true and the second false,
                      // the list holds only the first string.
                      if (branch != 0 || !selected) {
                          return list;
                      }
                  } catch (IllegalStateException e) {
                      error = e;
                      break failed;
                  }
                  Object[] args = MethodInvoker.pack(decodeString(177993060 - 5152, 177993060 - 5042, (int) key));
                  Method method = MethodInvoker.lookup(7671669623756595998L, key);
                  try {
                      ((Boolean) method.invoke(list, args)).booleanValue();
                      return list;
                  } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                  }
              } catch (IllegalStateException e) {
                  finalError = e;
                  throw unwrapState(finalError);
              }
          }
          try {
              // Rethrows the captured exception. unwrapState returns its argument, so the same
              // instance propagates.
              throw unwrapState(error);
          } catch (IllegalStateException e) {
              finalError = e;
          }
          throw unwrapState(finalError);
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Builds an HTML viewer pane. Its text is an element whose tag is decoded and which holds a CSS
   * font declaration, followed by the given HTML inside body, all wrapped in html. The declaration
   * uses the small UI font, the disabled label foreground and a color from a looked-up method.
   * html is added through HtmlChunk.raw, so it is inserted as markup without escaping.
   */
  private static JEditorPane createHtmlPane(@NlsContexts.DetailedDescription String html, int keyHigh, char keyMid, char keyLow) {
      try {
          // Reassembles the long key from bits 63..32, 31..16 and 15..0, the same way as
          // isTipsEnabled.
          long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
          // colorKey is the reassembled key XOR a fixed mask, passed to the color lookup below.
          long colorKey = key ^ 0x67b53041b794L;
          JEditorPane pane = new SwingHelper.HtmlViewerBuilder().create();
          HtmlBuilder builder = new HtmlBuilder();
          HtmlChunk.Element element = HtmlChunk.tag(decodeString(1712822760 + 201, 1712822760 + 25186, (int) key));
          JBFont font = JBUI.Fonts.smallFont();
          Color labelDisabledForeground = UIUtil.getLabelDisabledForeground();
          Object[] args = MethodInvoker.pack(colorKey);
          Method method = MethodInvoker.lookup(1436430398509839910L, key);
          JBColor color;
          try {
              color = (JBColor) method.invoke(null, args);
          } catch (InvocationTargetException e) {
              throw e.getTargetException();
          }
          // The font declaration comes first, so the body HTML is rendered with the small font and
          // the chosen colors.
          builder.append(element.addRaw(UIUtil.getCssFontDeclaration(font, labelDisabledForeground, color, null)));
          builder.append(HtmlChunk.raw(html).wrapWith(HtmlChunk.body()));
          // The full document is set once. Callers receive a pane that already holds its content.
          pane.setText(builder.wrapWith(HtmlChunk.html()).toString());
          return pane;
      } catch (Throwable thrown) {
          throw rethrow(thrown);
      }
  }

  /**
   * Returns ApplicationInfo.getInstance() when an Application exists. If no instance was obtained
   * and FlowFlags.primary() is nonzero, it falls back to ApplicationInfoImpl.getShadowInstance().
   * With a zero flag the result may be null. The final cast throws ClassCastException if the
   * instance is not an ApplicationInfoEx.
   */
  private static ApplicationInfoEx getApplicationInfo(long key) {
      int flag = FlowFlags.primary();
      ApplicationInfo info = null;
      int branch = flag;
      // getInstance is called only when ApplicationManager reports an Application.
      if (ApplicationManager.getApplication() != null) {
          info = ApplicationInfo.getInstance();
      }
      ApplicationInfo result;
      resolved: {
          shadowChecked: {
              try {
                  result = info;
                  if (branch == 0) {
                      break resolved;
                  }
                  // A non-null instance is returned as is. Only a null one reaches the
                  // shadow-instance fallback.
                  if (result != null) {
                      break shadowChecked;
                  }
              } catch (IllegalStateException e) {
                  throw unwrapState(e);
              }
              info = ApplicationInfoImpl.getShadowInstance();
          }
          result = info;
      }
      return (ApplicationInfoEx) result;
  }

  /**
   * Formats a decoded pattern with two decoded arguments and always throws IllegalStateException
   * with that message, so it never returns.
   */
  private static void failWithMessage(int code) {
      long key = 58458635970964L;
      String message = String.format(decodeString(163837500 + (char) -21302, -163837500 + -(char) -9017, (int) key),
              decodeString(163837500 + (char) -21301, 163837500 + (char) -2650, (int) key),
              decodeString(163837500 + (char) -21304, 163837500 + (char) -4088, (int) key));
      throw new IllegalStateException(message);
  }

  /**
   * Identity function. Every throw unwrapState(e) in this class rethrows the exception it was
   * given.
   */
  private static IllegalStateException unwrapState(IllegalStateException error) {
      return error;
  }

  /**
   * Decodes and caches the table entry whose slot is the low 16 bits of id ^ key ^ a fixed mask.
   * An offset chosen by the entry's first char sets two starting byte keys from seed ^ key, and
   * characters alternate between them by index parity. After each char, that parity's key is
   * rotated right by 3 within 8 bits and XOR-ed with the char just produced. Each output therefore
   * depends on earlier ones.
   */
  private static String decodeString(int id, int seed, int key) {
      // & 0xffff keeps the slot in 0..65535. Only slots below the table length index valid
      // entries; any other value throws ArrayIndexOutOfBoundsException.
      int slot = (id ^ key ^ 0xffff8a9a) & 0xffff;
      if (decryptedStrings[slot] == null) {
          char[] chars = encryptedStrings[slot].toCharArray();
          int shift;
          // Only the low byte of the first stored char selects the offset. That gives 256 possible
          // values, with the default branch covering the one not listed.
          switch (chars[0] & 0xff) {
              case 0: {
                  shift = 186;
                  break;
              }
              case 1: {
                  shift = 42;
                  break;
              }
              case 2: {
                  shift = 219;
                  break;
              }
              case 3: {
                  shift = 150;
                  break;
              }
              case 4: {
                  shift = 228;
                  break;
              }
              case 5: {
                  shift = 207;
                  break;
              }
              case 6: {
                  shift = 248;
                  break;
              }
              case 7: {
                  shift = 70;
                  break;
              }
              case 8: {
                  shift = 213;
                  break;
              }
              case 9: {
                  shift = 88;
                  break;
              }
              case 10: {
                  shift = 5;
                  break;
              }
              case 11: {
                  shift = 16;
                  break;
              }
              case 12: {
                  shift = 147;
                  break;
              }
              case 13: {
                  shift = 175;
                  break;
              }
              case 14: {
                  shift = 9;
                  break;
              }
              case 15: {
                  shift = 136;
                  break;
              }
              case 16: {
                  shift = 168;
                  break;
              }
              case 17: {
                  shift = 15;
                  break;
              }
              case 18: {
                  shift = 62;
                  break;
              }
              case 19: {
                  shift = 2;
                  break;
              }
              case 20: {
                  shift = 110;
                  break;
              }
              case 21: {
                  shift = 29;
                  break;
              }
              case 22: {
                  shift = 111;
                  break;
              }
              case 23: {
                  shift = 233;
                  break;
              }
              case 24: {
                  shift = 237;
                  break;
              }
              case 25: {
                  shift = 126;
                  break;
              }
              case 26: {
                  shift = 151;
                  break;
              }
              case 27: {
                  shift = 221;
                  break;
              }
              case 28: {
                  shift = 73;
                  break;
              }
              case 29: {
                  shift = 202;
                  break;
              }
              case 30: {
                  shift = 167;
                  break;
              }
              case 31: {
                  shift = 236;
                  break;
              }
              case 32: {
                  shift = 212;
                  break;
              }
              case 33: {
                  shift = 108;
                  break;
              }
              case 34: {
                  shift = 191;
                  break;
              }
              case 35: {
                  shift = 97;
                  break;
              }
              case 36: {
                  shift = 22;
                  break;
              }
              case 37: {
                  shift = 143;
                  break;
              }
              case 38: {
                  shift = 193;
                  break;
              }
              case 39: {
                  shift = 100;
                  break;
              }
              case 40: {
                  shift = 249;
                  break;
              }
              case 41: {
                  shift = 179;
                  break;
              }
              case 42: {
                  shift = 83;
                  break;
              }
              case 43: {
                  shift = 51;
                  break;
              }
              case 44: {
                  shift = 152;
                  break;
              }
              case 45: {
                  shift = 61;
                  break;
              }
              case 46: {
                  shift = 181;
                  break;
              }
              case 47: {
                  shift = 180;
                  break;
              }
              case 48: {
                  shift = 172;
                  break;
              }
              case 49: {
                  shift = 116;
                  break;
              }
              case 50: {
                  shift = 133;
                  break;
              }
              case 51: {
                  shift = 240;
                  break;
              }
              case 52: {
                  shift = 198;
                  break;
              }
              case 53: {
                  shift = 132;
                  break;
              }
              case 54: {
                  shift = 40;
                  break;
              }
              case 55: {
                  shift = 20;
                  break;
              }
              case 56: {
                  shift = 72;
                  break;
              }
              case 57: {
                  shift = 6;
                  break;
              }
              case 58: {
                  shift = 78;
                  break;
              }
              case 59: {
                  shift = 244;
                  break;
              }
              case 60: {
                  shift = 11;
                  break;
              }
              case 61: {
                  shift = 184;
                  break;
              }
              case 62: {
                  shift = 251;
                  break;
              }
              case 63: {
                  shift = 36;
                  break;
              }
              case 64: {
                  shift = 196;
                  break;
              }
              case 65: {
                  shift = 190;
                  break;
              }
              case 66: {
                  shift = 159;
                  break;
              }
              case 67: {
                  shift = 142;
                  break;
              }
              case 68: {
                  shift = 145;
                  break;
              }
              case 69: {
                  shift = 87;
                  break;
              }
              case 70: {
                  shift = 232;
                  break;
              }
              case 71: {
                  shift = 79;
                  break;
              }
              case 72: {
                  shift = 245;
                  break;
              }
              case 73: {
                  shift = 250;
                  break;
              }
              case 74: {
                  shift = 206;
                  break;
              }
              case 75: {
                  shift = 222;
                  break;
              }
              case 76: {
                  shift = 48;
                  break;
              }
              case 77: {
                  shift = 18;
                  break;
              }
              case 78: {
                  shift = 223;
                  break;
              }
              case 79: {
                  shift = 90;
                  break;
              }
              case 80: {
                  shift = 89;
                  break;
              }
              case 81: {
                  shift = 137;
                  break;
              }
              case 82: {
                  shift = 21;
                  break;
              }
              case 83: {
                  shift = 47;
                  break;
              }
              case 84: {
                  shift = 199;
                  break;
              }
              case 85: {
                  shift = 65;
                  break;
              }
              case 86: {
                  shift = 68;
                  break;
              }
              case 87: {
                  shift = 177;
                  break;
              }
              case 88: {
                  shift = 86;
                  break;
              }
              case 89: {
                  shift = 124;
                  break;
              }
              case 90: {
                  shift = 208;
                  break;
              }
              case 91: {
                  shift = 225;
                  break;
              }
              case 92: {
                  shift = 64;
                  break;
              }
              case 93: {
                  shift = 254;
                  break;
              }
              case 94: {
                  shift = 119;
                  break;
              }
              case 95: {
                  shift = 209;
                  break;
              }
              case 96: {
                  shift = 75;
                  break;
              }
              case 97: {
                  shift = 252;
                  break;
              }
              case 98: {
                  shift = 234;
                  break;
              }
              case 99: {
                  shift = 1;
                  break;
              }
              case 100: {
                  shift = 58;
                  break;
              }
              case 101: {
                  shift = 76;
                  break;
              }
              case 102: {
                  shift = 32;
                  break;
              }
              case 103: {
                  shift = 55;
                  break;
              }
              case 104: {
                  shift = 171;
                  break;
              }
              case 105: {
                  shift = 129;
                  break;
              }
              case 106: {
                  shift = 121;
                  break;
              }
              case 107: {
                  shift = 141;
                  break;
              }
              case 108: {
                  shift = 69;
                  break;
              }
              case 109: {
                  shift = 106;
                  break;
              }
              case 110: {
                  shift = 98;
                  break;
              }
              case 111: {
                  shift = 27;
                  break;
              }
              case 112: {
                  shift = 153;
                  break;
              }
              case 113: {
                  shift = 220;
                  break;
              }
              case 114: {
                  shift = 63;
                  break;
              }
              case 115: {
                  shift = 49;
                  break;
              }
              case 116: {
                  shift = 109;
                  break;
              }
              case 117: {
                  shift = 149;
                  break;
              }
              case 118: {
                  shift = 215;
                  break;
              }
              case 119: {
                  shift = 25;
                  break;
              }
              case 120: {
                  shift = 210;
                  break;
              }
              case 121: {
                  shift = 33;
                  break;
              }
              case 122: {
                  shift = 43;
                  break;
              }
              case 123: {
                  shift = 105;
                  break;
              }
              case 124: {
                  shift = 185;
                  break;
              }
              case 125: {
                  shift = 14;
                  break;
              }
              case 126: {
                  shift = 169;
                  break;
              }
              case 127: {
                  shift = 157;
                  break;
              }
              case 128: {
                  shift = 37;
                  break;
              }
              case 129: {
                  shift = 46;
                  break;
              }
              case 130: {
                  shift = 170;
                  break;
              }
              case 131: {
                  shift = 189;
                  break;
              }
              case 132: {
                  shift = 104;
                  break;
              }
              case 133: {
                  shift = 255;
                  break;
              }
              case 134: {
                  shift = 148;
                  break;
              }
              case 135: {
                  shift = 187;
                  break;
              }
              case 136: {
                  shift = 28;
                  break;
              }
              case 137: {
                  shift = 135;
                  break;
              }
              case 138: {
                  shift = 94;
                  break;
              }
              case 139: {
                  shift = 139;
                  break;
              }
              case 140: {
                  shift = 77;
                  break;
              }
              case 141: {
                  shift = 50;
                  break;
              }
              case 142: {
                  shift = 164;
                  break;
              }
              case 143: {
                  shift = 41;
                  break;
              }
              case 144: {
                  shift = 161;
                  break;
              }
              case 145: {
                  shift = 243;
                  break;
              }
              case 146: {
                  shift = 91;
                  break;
              }
              case 147: {
                  shift = 23;
                  break;
              }
              case 148: {
                  shift = 112;
                  break;
              }
              case 149: {
                  shift = 163;
                  break;
              }
              case 150: {
                  shift = 107;
                  break;
              }
              case 151: {
                  shift = 144;
                  break;
              }
              case 152: {
                  shift = 45;
                  break;
              }
              case 153: {
                  shift = 122;
                  break;
              }
              case 154: {
                  shift = 71;
                  break;
              }
              case 155: {
                  shift = 229;
                  break;
              }
              case 156: {
                  shift = 10;
                  break;
              }
              case 157: {
                  shift = 38;
                  break;
              }
              case 158: {
                  shift = 166;
                  break;
              }
              case 159: {
                  shift = 130;
                  break;
              }
              case 160: {
                  shift = 158;
                  break;
              }
              case 161: {
                  shift = 44;
                  break;
              }
              case 162: {
                  shift = 96;
                  break;
              }
              case 163: {
                  shift = 203;
                  break;
              }
              case 164: {
                  shift = 227;
                  break;
              }
              case 165: {
                  shift = 85;
                  break;
              }
              case 166: {
                  shift = 115;
                  break;
              }
              case 167: {
                  shift = 60;
                  break;
              }
              case 168: {
                  shift = 230;
                  break;
              }
              case 169: {
                  shift = 114;
                  break;
              }
              case 170: {
                  shift = 194;
                  break;
              }
              case 171: {
                  shift = 101;
                  break;
              }
              case 172: {
                  shift = 205;
                  break;
              }
              case 173: {
                  shift = 241;
                  break;
              }
              case 174: {
                  shift = 102;
                  break;
              }
              case 175: {
                  shift = 140;
                  break;
              }
              case 176: {
                  shift = 31;
                  break;
              }
              case 177: {
                  shift = 120;
                  break;
              }
              case 178: {
                  shift = 103;
                  break;
              }
              case 179: {
                  shift = 4;
                  break;
              }
              case 180: {
                  shift = 231;
                  break;
              }
              case 181: {
                  shift = 92;
                  break;
              }
              case 182: {
                  shift = 74;
                  break;
              }
              case 183: {
                  shift = 242;
                  break;
              }
              case 184: {
                  shift = 183;
                  break;
              }
              case 185: {
                  shift = 211;
                  break;
              }
              case 186: {
                  shift = 99;
                  break;
              }
              case 187: {
                  shift = 201;
                  break;
              }
              case 188: {
                  shift = 146;
                  break;
              }
              case 189: {
                  shift = 247;
                  break;
              }
              case 190: {
                  shift = 84;
                  break;
              }
              case 191: {
                  shift = 82;
                  break;
              }
              case 192: {
                  shift = 35;
                  break;
              }
              case 193: {
                  shift = 19;
                  break;
              }
              case 194: {
                  shift = 160;
                  break;
              }
              case 195: {
                  shift = 57;
                  break;
              }
              case 196: {
                  shift = 3;
                  break;
              }
              case 197: {
                  shift = 239;
                  break;
              }
              case 198: {
                  shift = 66;
                  break;
              }
              case 199: {
                  shift = 182;
                  break;
              }
              case 200: {
                  shift = 162;
                  break;
              }
              case 201: {
                  shift = 192;
                  break;
              }
              case 202: {
                  shift = 156;
                  break;
              }
              case 203: {
                  shift = 155;
                  break;
              }
              case 204: {
                  shift = 195;
                  break;
              }
              case 205: {
                  shift = 138;
                  break;
              }
              case 206: {
                  shift = 165;
                  break;
              }
              case 207: {
                  shift = 95;
                  break;
              }
              case 208: {
                  shift = 52;
                  break;
              }
              case 209: {
                  shift = 123;
                  break;
              }
              case 210: {
                  shift = 235;
                  break;
              }
              case 211: {
                  shift = 197;
                  break;
              }
              case 212: {
                  shift = 30;
                  break;
              }
              case 213: {
                  shift = 8;
                  break;
              }
              case 214: {
                  shift = 188;
                  break;
              }
              case 215: {
                  shift = 131;
                  break;
              }
              case 216: {
                  shift = 67;
                  break;
              }
              case 217: {
                  shift = 176;
                  break;
              }
              case 218: {
                  shift = 81;
                  break;
              }
              case 219: {
                  shift = 12;
                  break;
              }
              case 220: {
                  shift = 226;
                  break;
              }
              case 221: {
                  shift = 54;
                  break;
              }
              case 222: {
                  shift = 204;
                  break;
              }
              case 223: {
                  shift = 238;
                  break;
              }
              case 224: {
                  shift = 39;
                  break;
              }
              case 225: {
                  shift = 134;
                  break;
              }
              case 226: {
                  shift = 93;
                  break;
              }
              case 227: {
                  shift = 246;
                  break;
              }
              case 228: {
                  shift = 178;
                  break;
              }
              case 229: {
                  shift = 113;
                  break;
              }
              case 230: {
                  shift = 224;
                  break;
              }
              case 231: {
                  shift = 53;
                  break;
              }
              case 232: {
                  shift = 118;
                  break;
              }
              case 233: {
                  shift = 200;
                  break;
              }
              case 234: {
                  shift = 7;
                  break;
              }
              case 235: {
                  shift = 218;
                  break;
              }
              case 236: {
                  shift = 80;
                  break;
              }
              case 237: {
                  shift = 174;
                  break;
              }
              case 238: {
                  shift = 127;
                  break;
              }
              case 239: {
                  shift = 125;
                  break;
              }
              case 240: {
                  shift = 17;
                  break;
              }
              case 241: {
                  shift = 216;
                  break;
              }
              case 242: {
                  shift = 26;
                  break;
              }
              case 243: {
                  shift = 117;
                  break;
              }
              case 244: {
                  shift = 13;
                  break;
              }
              case 245: {
                  shift = 59;
                  break;
              }
              case 246: {
                  shift = 24;
                  break;
              }
              case 247: {
                  shift = 56;
                  break;
              }
              case 248: {
                  shift = 34;
                  break;
              }
              case 249: {
                  shift = 128;
                  break;
              }
              case 250: {
                  shift = 214;
                  break;
              }
              case 251: {
                  shift = 253;
                  break;
              }
              case 252: {
                  shift = 154;
                  break;
              }
              case 253: {
                  shift = 0;
                  break;
              }
              case 254: {
                  shift = 217;
                  break;
              }
              default: {
                  shift = 173;
                  break;
              }
          }
          int offset = shift;
          int mixed;
          // Subtracting the offset can go negative, and adding 256 brings it back into 0..255. For
          // example, a low byte of 10 with an offset of 20 gives -10, which becomes 246.
          int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
          if (evenKey < 0) {
              evenKey += 256;
          }
          // (mixed & 0xffff) >>> 8 takes bits 15..8 of seed ^ key, which are separate from the
          // bits used for evenKey.
          int oddKey = ((mixed & 0xffff) >>> 8) - offset;
          if (oddKey < 0) {
              oddKey += 256;
          }
          for (int i = 0; i < chars.length; i++) {
              // Even indices use evenKey and odd ones use oddKey, so the two key streams advance
              // independently.
              int parity = i % 2;
              int pos = i;
              char c = chars[pos];
              if (parity == 0) {
                  chars[pos] = (char) (c ^ evenKey);
                  // (k >>> 3 | k << 5) & 0xff rotates an 8-bit key right by 3, so 0x01 becomes
                  // 0x20. XOR-ing in the char just decoded ties each following key to earlier
                  // output.
                  evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
              } else {
                  chars[pos] = (char) (c ^ oddKey);
                  oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
              }
          }
          // Interned and stored, so later calls for this slot return the cached String without
          // decoding again.
          decryptedStrings[slot] = new String(chars).intern();
      }
      return decryptedStrings[slot];
  }

  // Fills the encoded string table used by decodeString.
  static {
      // Reads the source as a series of chunks, each preceded by a char that gives its length (the
      // first length is the literal below). Each chunk's chars are XOR-ed with salt ^ a mask
      // chosen by index % 7, then interned and stored in decoded.
      String[] decoded = new String[11];
      int outIndex = 0;
      String source = "";
      int sourceLength = ""
              .length();
      // Length of the first chunk. Each later length is read from the char just after the previous
      // chunk, and position++ then skips that char.
      char chunkLength = '\u0015';
      int position = -1;
      outer: while (true) {
          // The first source uses salt 67. The second source, entered from the default branch,
          // uses 51.
          int seed = 67;
          position++;
          String chunk = source.substring(position, position + chunkLength);
          int pass = -1;
          while (true) {
              // mode is -1 while reading the first source and 0 for the second. Only mode 0
              // publishes the arrays.
              int mode = pass;
              int modeCopy = pass;
              char[] chars = chunk.toCharArray();
              int charCount = chars.length;
              int index = 0;
              int limit = charCount;
              char[] buffer = chars;
              int salt = seed;
              int decoding;
              // decoding selects the next step: 1 checks whether the chunk is finished, and 0 XORs
              // the char at index.
              if (charCount <= 1) {
                  decoding = 0;
              } else {
                  decoding = 1;
              }
              while (true) {
                  if (decoding != 0) {
                      int limitCopy = limit;
                      char[] bufferCopy = buffer;
                      int saltCopy = salt;
                      limit = limitCopy;
                      // Once index reaches the chunk length, the decoded chunk is interned and
                      // stored at the next output position.
                      if (limitCopy <= index) {
                          String text = new String(buffer).intern();
                          int limitAgain = limit;
                          switch (mode) {
                              case 0:
                                  decoded[outIndex++] = text;
                                  // position now points at the next length char. If that char lies
                                  // inside the source, it sets the next chunk's length.
                                  if ((position += chunkLength) < sourceLength) {
                                      chunkLength = source.charAt(position);
                                      break;
                                  }
                                  // The arrays are published only after both sources are used up.
                                  // decryptedStrings starts all null, with the same length as
                                  // decoded.
                                  encryptedStrings = decoded;
                                  decryptedStrings = new String[11];
                                  break outer;
                              default:
                                  decoded[outIndex++] = text;
                                  if ((position += chunkLength) < sourceLength) {
                                      chunkLength = source.charAt(position);
                                      continue outer;
                                  }
                                  // Switches to the second source: new text, a new first-chunk
                                  // length and position reset to -1.
                                  source = "";
                                  sourceLength = ""
                                          .length();
                                  chunkLength = '\u0016';
                                  position = -1;
                                  break;
                          }
                          // Loads the next chunk with salt 51 and pass 0, then restarts the inner
                          // loops, which rebuild their buffer from that chunk.
                          seed = 51;
                          position++;
                          chunk = source.substring(position, position + chunkLength);
                          pass = 0;
                          break;
                      }
                      decoding = 0;
                      continue;
                  }
                  int saltValue = salt;
                  char[] target = buffer;
                  int slot = index;
                  while (true) {
                      char[] targetRef = target;
                      int slotRef = slot;
                      int saltRef = saltValue;
                      char current = target[slot];
                      int mask;
                      // The mask cycles with period 7 over the char index, so, for example, chars
                      // 0 and 7 share a mask.
                      switch (index % 7) {
                          case 0: {
                              mask = 39;
                              break;
                          }
                          case 1: {
                              mask = 50;
                              break;
                          }
                          case 2: {
                              mask = 8;
                              break;
                          }
                          case 3: {
                              mask = 17;
                              break;
                          }
                          case 4: {
                              mask = 31;
                              break;
                          }
                          case 5: {
                              mask = 94;
                              break;
                          }
                          default: {
                              mask = 19;
                              break;
                          }
                      }
                      // Each char is replaced in place by itself XOR salt XOR the mask, and index
                      // then moves on.
                      targetRef[slotRef] = (char) (current ^ (saltRef ^ mask));
                      index++;
                      // With a nonzero salt, control returns to the end-of-chunk check after every
                      // char.
                      if (salt != 0) {
                          decoding = 1;
                          break;
                      }
                      saltValue = salt;
                      target = buffer;
                      slot = salt;
                  }
              }
          }
      }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown unchanged, checked ones
      // included. The declared RuntimeException return value is never produced; it only lets
      // callers write throw rethrow(t).
      throw (T) thrown;
  }
}
