/*
 * Builds a Swing settings panel and wires it to a SessionController. It shows a label and text
 * field above two component rows split by a separator, wrapped in a LoadingDecorator, and creates
 * primary, secondary, action, cancel and link buttons. The constructor lays out the components,
 * attaches listeners and registers two callbacks on the controller; those callbacks copy session
 * values into boolean fields and pass the session name on. The other methods turn those booleans
 * into button enabled states and loading display, or forward requests to the controller. Each
 * caller derives the long key it hands to MethodInvoker by XOR with a constant, and display
 * strings come from the static table through decrypt.
 */
package com.intellij.ide.cards;

import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.dialogs.PanelState;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.remote.session.SessionController;
import com.intellij.ide.remote.session.model.SessionState;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.ui.LoadingDecorator;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.components.JBTextField;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StatusText;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are reached through MethodInvoker by numeric key.
class SessionSettingsPanel extends FeatureFlags<SessionController> {
  /**
   * Wraps the content panel so a loading overlay can be shown over it; it is created in the
   * constructor right after the content panel exists, because it needs that panel as its content.
   */
  @NotNull
  private final LoadingDecorator loadingDecorator;
  /**
   * Seven state flags. This class never names them directly: reads and writes go through
   * MethodInvoker.field with numeric ids, and updateLoading, updateButtons, updateSession and
   * setFieldText branch on such booleans.
   */
  private boolean busy;
  private boolean syncing;
  private boolean active;
  private boolean pending;
  private boolean suppressed;
  private boolean editing;
  private boolean ready;

  /**
   * Created eagerly with the instance, so it is non-null before the constructor body runs; the
   * class never refers to it by name.
   */
  @NotNull
  private final PanelState panelState = new PanelState();
  /**
   * Assigned from the reflective button factory in the constructor, which also adds a click
   * handler that calls controller.onPrimaryAction().
   */
  @NotNull
  private final JButton primaryButton;
  /**
   * May be null, because it holds whatever the secondary factory returns; updateButtons checks a
   * button field for null before enabling it.
   */
  @Nullable
  private final JButton secondaryButton;
  /**
   * Built by the same reflective factory and the same split key as cancelButton; only the label
   * text differs.
   */
  @NotNull
  private final JButton actionButton;

  /**
   * Shares its factory and key with actionButton; the constructor disables a button read back by
   * key right after this one is assigned.
   */
  @NotNull
  private final JButton cancelButton;

  /**
   * A 30-column JBTextField whose document gets a NameFieldListener, and whose empty-state hint
   * comes from the string table.
   */
  @NotNull
  private final JBTextField nameField;

  /**
   * Returned by a static reflective factory that takes one derived key and no label text.
   */
  @NotNull
  private final JButton linkButton;

  /**
   * Filled once by the static initializer with one string per decoded chunk, and read by decrypt
   * by slot index.
   */
  private static final String[] encryptedStrings;
  /**
   * Lazily filled cache parallel to encryptedStrings: a slot stays null until decrypt first
   * decodes that index.
   */
  private static final String[] decryptedStrings;

  // Builds the encoded string table.
  static {
    // Sixteen slots; count advances by one per decoded chunk, so the packed data must hold at most
    // sixteen chunks in all.
    String[] strings = new String[16];
    int count = 0;
    String data = "";
    int length = ""
            .length();
    // The first chunk has a fixed length of 24 chars; every later chunk length is read from the
    // char that follows the chunk before it.
    char chunkLength = '\u0018';
    // Starts at -1 because each pass increments offset before taking the substring, so the first
    // chunk begins at index 0.
    int offset = -1;
    chunks: while (true) {
      // Resetting the seed here means every chunk of the first data set is decoded with seed 84,
      // while chunks of the second set use 43, set further down.
      int seed = 84;
      offset++;
      // Layout example: with the first chunk at 0 to 24, offset then moves to 24, the char there
      // gives the next length n, and the next chunk is taken from 25 to 25 + n.
      String chunk = data.substring(offset, offset + chunkLength);
      // Stage -1 selects the default branch below, which handles the first data set; stage 0
      // handles the second and ends the loop.
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int end = charCount;
        char[] buffer = chars;
        int mask = seed;
        int decoding;
        // Chooses whether the loop starts with the end check or with decoding; in both cases each
        // later pass alternates between decoding one char and checking for the end.
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            // Once every char of the chunk has been processed, the buffer becomes the decoded
            // string and is interned, so equal strings share one instance.
            if (end <= position) {
              String value = new String(buffer).intern();
              // Both stages store the string and step to the next chunk; they differ only in what
              // happens when the current data set runs out.
              switch (currentStage) {
                // When the second data set is exhausted, the filled array is published and the
                // result cache is allocated with the same 16 slots, then the whole loop ends.
                case 0:
                  strings[count++] = value;
                  // Moves past the chunk just stored; if data remains, the char at the new offset
                  // is the next chunk's length.
                  if ((offset += chunkLength) < length) {
                    chunkLength = data.charAt(offset);
                    break;
                  }
                  // The static finals are assigned only here, so both tables exist before any
                  // decrypt call can run.
                  encryptedStrings = strings;
                  decryptedStrings = new String[16];
                  break chunks;
                // First data set: after its last chunk the code loads the second literal, resets
                // length, chunk size and offset the same way as at the start, and falls through to
                // the seed 43 setup.
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < length) {
                    chunkLength = data.charAt(offset);
                    continue chunks;
                  }
                  // Swaps in the second packed literal; from here on chunks are decoded with seed
                  // 43 and stage 0.
                  data = "";
                  length = ""
                          .length();
                  chunkLength = '\u0018';
                  offset = -1;
                  break;
              }
              // Reached from either stage when more chunks follow; the new chunk is decoded on the
              // next pass of the middle loop with the current stage.
              seed = 43;
              offset++;
              chunk = data.substring(offset, offset + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          // The XOR key for each char mixes the chunk's seed with a salt chosen by the char's
          // position.
          int currentMask = mask;
          char[] target = buffer;
          int index = position;
          while (true) {
            char current = target[index];
            int salt;
            // The salt cycles through seven constants by position modulo 7, so positions 0 and 7
            // use the same salt.
            switch (position % 7) {
              case 0:
                salt = 77;
                break;
              case 1:
                salt = 97;
                break;
              case 2:
                salt = 39;
                break;
              case 3:
                salt = 108;
                break;
              case 4:
                salt = 22;
                break;
              case 5:
                salt = 70;
                break;
              default:
                salt = 119;
                break;
            }
            // XOR is its own inverse, so the same expression both encodes and decodes a char for a
            // given seed and position.
            target[index] = (char) (current ^ (currentMask ^ salt));
            position++;
            // With a non-zero seed, one char is decoded per pass and control returns to the end
            // check before the next char.
            if (mask != 0) {
              decoding = 1;
              break;
            }
            currentMask = mask;
            target = buffer;
            index = mask;
          }
        }
      }
    }
  }

  /**
   * Builds and lays out the panel, creates every button, attaches listeners and registers two
   * controller callbacks. Each reflective call uses a key derived from key by XOR with a constant,
   * and the order matters: components must exist before they are laid out, bound or read back by
   * key. Any throwable from the steps is unwrapped from InvocationTargetException and passed on
   * unchanged through rethrow.
   */
  SessionSettingsPanel(@NotNull Provider provider, @NotNull long key, @NotNull SessionController controller,
          @NotNull Disposable parent) {
    // The superclass receives the controller and its own derived key; no other part of this
    // constructor reuses that value.
    super(controller, key ^ 0x127dca8ff7a6L);
    // Each sub-key below goes to exactly one kind of reflective call; changing one constant
    // changes which value that call receives.
    long layoutKey = key ^ 0x105cbe7f7dL;
    long messageKey = key ^ 0x5c505e0eb9d5L;
    long fieldSetupKey = key ^ 0x4e49da73d010L;
    // Splits a long into its high 32 bits and two 16-bit halves of the low word; for
    // 0x0000000100020003 this gives high 1, mid 2 and low 3, and callees reassemble it with shifts
    // and OR.
    int fieldSetupHigh = (int) (fieldSetupKey >>> 32);
    int fieldSetupMid = (int) (fieldSetupKey << 32 >>> 48);
    int fieldSetupLow = (int) (fieldSetupKey << 48 >>> 48);
    long primaryKey = key ^ 0x44728e831717L;
    long secondaryKey = key ^ 0x16bfbef39b8aL;
    long buttonKey = key ^ 0x1fe80678af76L;
    int buttonHigh = (int) (buttonKey >>> 32);
    int buttonMid = (int) (buttonKey << 32 >>> 48);
    int buttonLow = (int) (buttonKey << 48 >>> 48);
    long linkKey = key ^ 0x4d9ca99d2f6aL;
    long rowKey = key ^ 0x67272caebd97L;
    long bindKey = key ^ 0x40368d05c418L;
    int bindHigh = (int) (bindKey >>> 32);
    int bindMid = (int) (bindKey << 32 >>> 48);
    int bindLow = (int) (bindKey << 48 >>> 48);
    long stateKey = key ^ 0x69eb1c8dcfe8L;
    int stateHigh = (int) (stateKey >>> 32);
    int stateMid = (int) (stateKey << 32 >>> 48);
    int stateLow = (int) (stateKey << 48 >>> 48);
    long pairKey = key ^ 0x911548f1d04L;
    int pairHigh = (int) (pairKey >>> 32);
    int pairMid = (int) (pairKey << 32 >>> 48);
    int pairLow = (int) (pairKey << 48 >>> 48);
    // Read once here and reused at the end of the constructor to decide whether
    // AccountToken.state() is consulted.
    boolean flag = FeatureFlags.isEnabled();
    try {
      // The content panel is built by a static method that takes the GridBagLayout; GroupLayout
      // replaces that layout a few steps later.
      Object[] panelArgs = MethodInvoker.args(layoutKey, new GridBagLayout());
      Method panelMethod = MethodInvoker.method(730673044167862023L, key);
      JBPanel panel;
      try {
        // A null receiver means the resolved method is static; unwrapping
        // InvocationTargetException lets the method's own exception reach the outer catch
        // unchanged.
        panel = (JBPanel) panelMethod.invoke(null, panelArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      JBPanel content = panel;
      // A 1-by-1 grid makes the single child, the decorator's component, fill this panel.
      setLayout(new GridLayout(1, 1));
      // 300 is passed as the decorator's start delay, and parent as its Disposable parent.
      loadingDecorator = new LoadingDecorator(content, parent, 300);
      // Reads a LoadingDecorator field of this object through MethodInvoker and gives it the
      // loading text from a message lookup.
      LoadingDecorator decorator = (LoadingDecorator) MethodInvoker.field(812279303978770377L, key)
              .get(this);
      // The message lookup takes messageKey, a string from decrypt and an empty argument array;
      // decrypt's salt is the low 32 bits of key, so the same key must reach every lookup.
      Object[] loadingTextArgs = MethodInvoker.args(messageKey,
              decrypt(-1989511530 + -(char) -18814, 1989511530 + (char) -28218, (int) key), new Object[0]);
      Method loadingTextMethod = MethodInvoker.method(711398456450935494L, key);
      String loadingText;
      try {
        loadingText = (String) loadingTextMethod.invoke(null, loadingTextArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      decorator.setLoadingText(loadingText);
      // Adds the decorator's component, not the content panel itself, so the loading overlay can
      // cover the content.
      add(((LoadingDecorator) MethodInvoker.field(812279303978770377L, key).get(this)).getComponent());
      // GroupLayout is bound to the content panel; the two sequential groups are registered first
      // and filled only once every component exists.
      GroupLayout layout = new GroupLayout(content);
      content.setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      // The label's text comes from the same lookup method with a different table entry.
      Object[] labelTextArgs = MethodInvoker.args(messageKey,
              decrypt(-1989511530 + -(char) -18815, -1989511530 - 31923, (int) key), new Object[0]);
      Method labelTextMethod = MethodInvoker.method(711398456450935494L, key);
      String labelText;
      try {
        labelText = (String) labelTextMethod.invoke(null, labelTextArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      JLabel label = new JLabel(labelText);
      // Assigned before any reflective read of a JBTextField field below, since those reads hand
      // the field to setup, binding and layout code.
      nameField = new JBTextField(30);
      // The setup call gets the split sub-key and the text field read back through MethodInvoker.
      Object[] setupArgs = MethodInvoker.args(fieldSetupHigh, (char) fieldSetupMid, (char) fieldSetupLow,
              MethodInvoker.field(812205211598871777L, key).get(this));
      Method setupMethod = MethodInvoker.method(729751708982677141L, key);
      try {
        setupMethod.invoke(null, setupArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // Sets the hint that JBTextField's empty text shows while the field holds no text.
      StatusText emptyText = ((JBTextField) MethodInvoker.field(812205211598871777L, key).get(this))
              .getEmptyText();
      Object[] emptyTextArgs = MethodInvoker.args(messageKey,
              decrypt(-1989511530 + -(char) -18816, 1989511530 + (char) -20714, (int) key), new Object[0]);
      Method emptyTextMethod = MethodInvoker.method(711398456450935494L, key);
      String hint;
      try {
        hint = (String) emptyTextMethod.invoke(null, emptyTextArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      emptyText.setText(hint);
      // Links the label to the field, so the label's mnemonic and accessible name refer to it.
      label.setLabelFor((JBTextField) MethodInvoker.field(812205211598871777L, key).get(this));
      Object[] primaryTextArgs = MethodInvoker.args(messageKey,
              decrypt(-1989511530 + -(char) -18817, -1989511530 + -(char) -12859, (int) key), new Object[0]);
      Method primaryTextMethod = MethodInvoker.method(711398456450935494L, key);
      Object primaryText;
      try {
        primaryText = primaryTextMethod.invoke(null, primaryTextArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // The controller is passed to a static method before any button is created.
      Object[] controllerArgs = MethodInvoker.args(controller);
      Method controllerMethod = MethodInvoker.method(737407327789120824L, key);
      try {
        controllerMethod.invoke(null, controllerArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // The primary button factory is an instance method; its click action calls
      // controller.onPrimaryAction() each time the button is pressed.
      Object[] primaryArgs = MethodInvoker.args(primaryKey, primaryText,
              (Runnable) () -> controller.onPrimaryAction());
      Method primaryMethod = MethodInvoker.method(739889640088181438L, key);
      JButton createdPrimary;
      try {
        createdPrimary = (JButton) primaryMethod.invoke(this, primaryArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      primaryButton = createdPrimary;
      ((JButton) MethodInvoker.field(811887469700580659L, key).get(this)).setEnabled(false);
      // The secondary factory takes only a key; its result may be null, which the @Nullable field
      // allows.
      Object[] secondaryArgs = MethodInvoker.args(secondaryKey);
      Method secondaryMethod = MethodInvoker.method(738618240484530904L, key);
      JButton createdSecondary;
      try {
        createdSecondary = (JButton) secondaryMethod.invoke(this, secondaryArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // Assigned as returned; updateButtons checks a button field for null before touching it.
      secondaryButton = createdSecondary;
      Object[] actionTextArgs = MethodInvoker.args(messageKey,
              decrypt(-1989511530 + -(char) -18810, -1989511530 + -(char) -22508, (int) key), new Object[0]);
      Method actionTextMethod = MethodInvoker.method(711398456450935494L, key);
      Object actionText;
      try {
        actionText = actionTextMethod.invoke(null, actionTextArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // The action factory takes the split key around the label text as int, text, char, char.
      Object[] actionArgs = MethodInvoker.args(buttonHigh, actionText, (char) buttonMid, (char) buttonLow);
      Method actionMethod = MethodInvoker.method(830630917143477109L, key);
      JButton createdAction;
      try {
        createdAction = (JButton) actionMethod.invoke(this, actionArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      actionButton = createdAction;
      Object[] cancelTextArgs = MethodInvoker.args(messageKey,
              decrypt(-1989511530 + -(char) -18811, 1989511530 + (char) -19814, (int) key), new Object[0]);
      Method cancelTextMethod = MethodInvoker.method(711398456450935494L, key);
      Object cancelText;
      try {
        cancelText = cancelTextMethod.invoke(null, cancelTextArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // The same factory and key as for the action button, with the cancel label.
      Object[] cancelArgs = MethodInvoker.args(buttonHigh, cancelText, (char) buttonMid, (char) buttonLow);
      Method cancelMethod = MethodInvoker.method(830630917143477109L, key);
      JButton createdCancel;
      try {
        createdCancel = (JButton) cancelMethod.invoke(this, cancelArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      cancelButton = createdCancel;
      ((JButton) MethodInvoker.field(811810019225323943L, key).get(this)).setEnabled(false);
      // The link factory is static and takes only its derived key.
      Object[] linkArgs = MethodInvoker.args(linkKey);
      Method linkMethod = MethodInvoker.method(812055166218852359L, key);
      JButton createdLink;
      try {
        createdLink = (JButton) linkMethod.invoke(null, linkArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      linkButton = createdLink;
      // Both rows are built by one static method from empty component arrays with the same key, so
      // they start out alike.
      Object[] upperRowArgs = MethodInvoker.args(rowKey,
              new JComponent[]{});
      Method upperRowMethod = MethodInvoker.method(728720742576547813L, key);
      JComponent createdUpperRow;
      try {
        createdUpperRow = (JComponent) upperRowMethod.invoke(null, upperRowArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      JComponent upperRow = createdUpperRow;
      // A horizontal separator placed between the two rows.
      JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
      // Takes its color from the current theme, so it follows theme changes made before it is
      // shown.
      separator.setForeground(JBUI.CurrentTheme.LicenseDialog.LicenseServer.getSeparatorColor());
      // A second call gives a separate row instance; one component cannot sit in two places of the
      // layout.
      Object[] lowerRowArgs = MethodInvoker.args(rowKey,
              new JComponent[]{});
      Method lowerRowMethod = MethodInvoker.method(728720742576547813L, key);
      JComponent lowerRow;
      try {
        lowerRow = (JComponent) lowerRowMethod.invoke(null, lowerRowArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      boolean done;
      try {
        // Horizontal: the label, a 4-pixel gap scaled for the screen, then one leading-aligned
        // column holding the field, both rows and the separator.
        horizontal.addComponent(label).addGap(JBUI.scale(4))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent((JBTextField) MethodInvoker.field(812205211598871777L, key).get(this))
                .addComponent(upperRow).addComponent(separator).addComponent(lowerRow));
        // Vertical: label and field share a baseline row, then the two rows and the separator
        // follow with scaled 8-pixel gaps; a maximum of PREFERRED_SIZE keeps each from growing
        // taller than it needs.
        vertical.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(label, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent((JBTextField) MethodInvoker.field(812205211598871777L, key).get(this),
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addGap(JBUI.scale(8))
                .addComponent(upperRow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(JBUI.scale(8))
                .addComponent(separator, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(JBUI.scale(8))
                .addComponent(lowerRow, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
        // Gives the two rows and the separator one common width, taken from the widest of them.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{upperRow, separator, lowerRow});
        // Binds the text field through an instance method that takes the split bind key around the
        // field.
        Object[] bindArgs = MethodInvoker.args(bindHigh,
                MethodInvoker.field(812205211598871777L, key).get(this), (char) bindMid, (char) bindLow);
        Method bindMethod = MethodInvoker.method(739967496222263763L, key);
        try {
          bindMethod.invoke(this, bindArgs);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        ((JBTextField) MethodInvoker.field(812205211598871777L, key).get(this)).getDocument()
                .addDocumentListener(new NameFieldListener(this));
        ((JButton) MethodInvoker.field(917429521681806623L, key).get(this))
                .addActionListener(event -> {
          // The listener's body runs on each click, long after the constructor returns.
          try {
            // A fixed key of its own, not the constructor's; the one argument is derived from it
            // by XOR and passed to a controller method.
            long innerKey = 90463160762332L;
            Object[] listenerArgs = MethodInvoker.args(innerKey ^ 0x2a44a3b14471L);
            Method listenerMethod = MethodInvoker.method(-297489548606713221L, innerKey);
            try {
              listenerMethod.invoke(controller, listenerArgs);
              return;
            } catch (InvocationTargetException fault) {
              throw fault.getTargetException();
            }
          } catch (Throwable thrown) {
            // Any failure, checked or not, leaves the listener through rethrow without being
            // wrapped.
            throw rethrow(thrown);
          }
        });
        ((JButton) MethodInvoker.field(811810019225323943L, key).get(this))
                .addActionListener(event -> {
          // Runs on each click of the button read by this key.
          try {
            long innerKey = 37191283987253L;
            // Builds the split int, char, char form that an instance method of this class takes,
            // from a fixed key.
            long operationKey = innerKey ^ 0x6b5f74dc1b97L;
            Object[] operationArgs = MethodInvoker.args((int) (operationKey >>> 32),
                    (char) (int) (operationKey << 32 >>> 48), (char) (int) (operationKey << 48 >>> 48));
            Method operationMethod = MethodInvoker.method(6282982161618269871L, innerKey);
            try {
              operationMethod.invoke(this, operationArgs);
              return;
            } catch (InvocationTargetException fault) {
              throw fault.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        // Registers a Consumer<SessionState> on the controller; the state split key goes around a
        // static field value read by key, so the call's argument order is high, value, mid,
        // callback, low.
        Object[] stateArgs = MethodInvoker.args(stateHigh,
                MethodInvoker.field(778824897460353210L, key).get(null), (char) stateMid,
                (Consumer<SessionState>) state -> {
          try {
            @NotNull long innerKey = 135013915172248L;
            long nameKey = innerKey ^ 0x191ae93915b7L;
            long compareKey = innerKey ^ 0xfbdc218e822L;
            long refreshKey = innerKey ^ 0x2a3d26120202L;
            long textKey = innerKey ^ 0x7a75f30dd787L;
            int textHigh = (int) (textKey >>> 32);
            int textMid = (int) (textKey << 32 >>> 48);
            int textLow = (int) (textKey << 48 >>> 48);
            // When this is false the callback returns before it touches any field.
            boolean innerFlag = FeatureFlags.isEnabled();
            String name = "";
            boolean enabled = innerFlag;
            // The label lets a null state skip reading the name, so name stays the empty string.
            resolved: {
              try {
                if (!enabled) {
                  return;
                }
                // A null state is treated like a state with no name.
                if (state == null) {
                  break resolved;
                }
              } catch (IllegalArgumentException fault) {
                throw passThrough(fault);
              }
              // Reads a String from the state through a method resolved by key.
              Object[] nameArgs = MethodInvoker.args(nameKey);
              Method nameMethod = MethodInvoker.method(2303513498119301581L, innerKey);
              Object result;
              try {
                result = nameMethod.invoke(state, nameArgs);
              } catch (InvocationTargetException fault) {
                throw fault.getTargetException();
              }
              String value = (String) result;
              try {
                if (!enabled) {
                  return;
                }
                // A null result keeps the empty string, so the compare and text steps below never
                // get null.
                if (value != null) {
                  name = value;
                }
              } catch (IllegalArgumentException fault) {
                throw passThrough(fault);
              }
            }
            // The current value is compared with name by a method invoked on that value, and the
            // boolean result is stored in a field of this object.
            Object current = MethodInvoker.field(1844703974278882925L, innerKey).get(this);
            Object[] compareArgs = MethodInvoker.args(name, compareKey);
            Method compareMethod = MethodInvoker.method(1844877508856445900L, innerKey);
            boolean same;
            try {
              same = (Boolean) compareMethod.invoke(current, compareArgs);
            } catch (InvocationTargetException fault) {
              throw fault.getTargetException();
            }
            // Stored before the refresh call so that call can see the new comparison result.
            MethodInvoker.field(1844764418340090808L, innerKey).setBoolean(this, same);
            // A refresh method on this object runs after each state update.
            Object[] refreshArgs = MethodInvoker.args(refreshKey);
            Method refreshMethod = MethodInvoker.method(1844522972936471609L, innerKey);
            try {
              refreshMethod.invoke(this, refreshArgs);
            } catch (InvocationTargetException fault) {
              throw fault.getTargetException();
            }
            // Last, name goes to an instance method taking text plus the split key, which has the
            // same shape as setFieldText.
            Object[] textArgs = MethodInvoker.args(name, textHigh, (char) textMid, (char) textLow);
            Method textMethod = MethodInvoker.method(1844829689501142118L, innerKey);
            try {
              textMethod.invoke(this, textArgs);
              return;
            } catch (InvocationTargetException fault) {
              throw fault.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        }, (char) stateLow);
        // The controller method gets the callback and the values around it; the callback then runs
        // on each state the controller delivers.
        Method stateMethod = MethodInvoker.method(782638699134908324L, key);
        try {
          stateMethod.invoke(controller, stateArgs);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        // Registers a Consumer<Pair> on the controller, passing two static field values read by
        // key and the split pair key.
        Object[] pairArgs = MethodInvoker.args(pairHigh,
                MethodInvoker.field(780469410017636975L, key).get(null), (char) pairMid, (char) pairLow,
                MethodInvoker.field(778824897460353210L, key).get(null),
                (Consumer<Pair>) pair -> {
          try {
            long innerKey = 27245344716345L;
            long checkKey = innerKey ^ 0x718ce69dc8bdL;
            long updateKey = innerKey ^ 0xdc2b21d834bL;
            boolean innerFlag = FeatureFlags.isEnabled();
            // Both pair members are cast to SessionState.
            SessionState first = (SessionState) pair.first;
            boolean enabled = innerFlag;
            SessionState second = (SessionState) pair.second;
            boolean firstSet;
            // For each member, with the flag true: a null state yields false, otherwise the
            // boolean from a check method invoked on that state.
            firstDone: {
              firstMissing: {
                SessionState state;
                try {
                  state = first;
                  // With the flag false, the null test is skipped and the check result is kept as
                  // it is.
                  if (enabled) {
                    if (state == null) {
                      break firstMissing;
                    }
                    state = first;
                  }
                } catch (IllegalArgumentException fault) {
                  throw passThrough(fault);
                }
                try {
                  Object[] checkArgs = MethodInvoker.args(checkKey);
                  Method checkMethod = MethodInvoker.method(-844219706467091740L, innerKey);
                  SessionState target = state;
                  try {
                    // The same check method and key are used for both members of the pair.
                    firstSet = (Boolean) checkMethod.invoke(target, checkArgs);
                  } catch (InvocationTargetException fault) {
                    throw fault.getTargetException();
                  }
                  // A false check result with the flag true falls out of the inner block and
                  // becomes false.
                  if (!enabled) {
                    break firstDone;
                  }
                  if (firstSet) {
                    firstSet = true;
                    break firstDone;
                  }
                } catch (IllegalArgumentException fault) {
                  throw passThrough(fault);
                }
              }
              // The missing-state path ends here with false.
              firstSet = false;
            }
            boolean secondSet;
            secondDone: {
              secondMissing: {
                SessionState state;
                try {
                  // The first result is stored before the second member is examined.
                  MethodInvoker.field(-991924325117273325L, innerKey)
                          .setBoolean(this, firstSet);
                  state = second;
                  if (enabled) {
                    if (state == null) {
                      break secondMissing;
                    }
                    state = second;
                  }
                } catch (IllegalArgumentException fault) {
                  throw passThrough(fault);
                }
                try {
                  Object[] checkArgs = MethodInvoker.args(checkKey);
                  Method checkMethod = MethodInvoker.method(-844219706467091740L, innerKey);
                  SessionState target = state;
                  try {
                    secondSet = (Boolean) checkMethod.invoke(target, checkArgs);
                  } catch (InvocationTargetException fault) {
                    throw fault.getTargetException();
                  }
                  if (!enabled) {
                    break secondDone;
                  }
                  if (secondSet) {
                    secondSet = true;
                    break secondDone;
                  }
                } catch (IllegalArgumentException fault) {
                  throw passThrough(fault);
                }
              }
              secondSet = false;
            }
            // The second result is stored last, so the update call below sees both values.
            MethodInvoker.field(-992459483483262616L, innerKey).setBoolean(this, secondSet);
            // An update method on this object runs once per pair, after both booleans have been
            // written.
            Object[] updateArgs = MethodInvoker.args(updateKey);
            Method updateMethod = MethodInvoker.method(-992006940414856091L, innerKey);
            try {
              updateMethod.invoke(this, updateArgs);
              return;
            } catch (InvocationTargetException fault) {
              throw fault.getTargetException();
            }
          } catch (Throwable thrown) {
            throw rethrow(thrown);
          }
        });
        // The callback runs on each pair the controller delivers.
        Method pairMethod = MethodInvoker.method(730307642894758166L, key);
        try {
          pairMethod.invoke(controller, pairArgs);
        } catch (InvocationTargetException error) {
          throw error.getTargetException();
        }
        // With a non-negative key and the flag true, the constructor returns here and skips the
        // AccountToken call.
        done = flag;
        // With a negative key, done keeps the flag's value and the AccountToken call below
        // receives it.
        if (key >= 0L) {
          if (done) {
            return;
          }
          // With a non-negative key and the flag false, AccountToken.state() supplies the value
          // for the call below.
          done = AccountToken.state();
        }
      } catch (IllegalArgumentException error) {
        // An IllegalArgumentException is passed through twice without change and reaches the outer
        // catch.
        try {
          throw passThrough(error);
        } catch (IllegalArgumentException cause) {
          throw passThrough(cause);
        }
      }
      // Reached only when the return above was not taken.
      AccountToken.parseExtractedSegments(done);
    } catch (Throwable thrown) {
      // Every failure leaves the constructor through rethrow, unwrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * Marks an operation as running, notifies this object, asks the controller for a request object,
   * and registers a completion callback that clears the mark and notifies again. The completion
   * callback ignores both its result and its failure, so success and failure reset the state in
   * the same way.
   */
  private void startOperation(int keyHigh, char keyMid, char keyLow) {
    try {
      // Reassembles the key from its parts; for high 1, mid 2 and low 3 it gives
      // 0x0000000100020003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long loadingKey = key ^ 0x5f890e933dd0L;
      long requestKey = key ^ 0x21a410dfe3f4L;
      int requestHigh = (int) (requestKey >>> 32);
      int requestMid = (int) (requestKey << 32 >>> 48);
      int requestLow = (int) (requestKey << 48 >>> 48);
      // Set before the first method call, so that call sees the running state.
      MethodInvoker.field(5521879960961412055L, key).setBoolean(this, true);
      Object[] loadingArgs = MethodInvoker.args(loadingKey);
      // Invoked with the loading key derived above.
      Method loadingMethod = MethodInvoker.method(5521691019778132734L, key);
      try {
        loadingMethod.invoke(this, loadingArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // The controller is read back from a field by key, not from a constructor parameter.
      SessionController controller = (SessionController) MethodInvoker.field(5348589616337852247L,
              key).get(this);
      // The request method gets the split form of its own derived key.
      Object[] requestArgs = MethodInvoker.args(requestHigh, (char) requestMid, (char) requestLow);
      Method requestMethod = MethodInvoker.method(5521965938577902257L, key);
      Object request;
      try {
        request = requestMethod.invoke(controller, requestArgs);
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
      // A BiConsumer of result and failure is the shape CompletableFuture.whenComplete takes; this
      // one handles both cases the same way.
      Object[] completionArgs = MethodInvoker.args((BiConsumer<Void, Throwable>) (result, failure) -> {
        try {
          long innerKey = 77553748290878L;
          long innerLoadingKey = innerKey ^ 0x538ddc94584cL;
          // Cleared before the same kind of notify call as above, so that call sees the finished
          // state.
          MethodInvoker.field(2971712291935129163L, innerKey).setBoolean(this, false);
          Object[] innerArgs = MethodInvoker.args(innerLoadingKey);
          Method innerMethod = MethodInvoker.method(2971514556805836642L, innerKey);
          try {
            innerMethod.invoke(this, innerArgs);
            return;
          } catch (InvocationTargetException fault) {
            throw fault.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // Attaches the callback to the request object by invoking a method on it.
      Method completionMethod = MethodInvoker.method(5452464832141602830L, key);
      try {
        completionMethod.invoke(request, completionArgs);
        return;
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Folds three boolean fields into one loading state, stores it in a fourth field, and when it
   * changes notifies this object and starts or stops the LoadingDecorator. With the flag true and
   * a positive key: loading is true if any of the three fields is true; an unchanged state returns
   * early; a new one is written, a method on this is invoked, and then startLoading(false) or
   * stopLoading runs. The labeled blocks only route IllegalArgumentExceptions through passThrough,
   * so they reach the caller as thrown.
   */
  private void updateLoading(long key) {
    try {
      long notifyKey = key ^ 0x45f3796c6ae8L;
      // With this false, loading becomes the first field's value alone and the stored state is not
      // written.
      boolean flag = FeatureFlags.isEnabled();
      boolean loading;
      resolved: {
        found: {
          IllegalArgumentException error;
          IllegalArgumentException cause;
          thirdFailed: {
            IllegalArgumentException fault;
            secondFailed: {
              IllegalArgumentException issue;
              firstFailed: {
                try {
                  // The first of three fields; a true value ends the search at once.
                  loading = MethodInvoker.field(8174305823771416664L, key).getBoolean(this);
                  if (!flag) {
                    break resolved;
                  }
                  // Short-circuit: the later fields are read only when the earlier ones are false.
                  if (loading) {
                    break found;
                  }
                } catch (IllegalArgumentException caught) {
                  try {
                    throw passThrough(caught);
                  } catch (IllegalArgumentException rethrown) {
                    issue = rethrown;
                    break firstFailed;
                  }
                }
                try {
                  try {
                    // The second field, checked only when the first is false.
                    loading = MethodInvoker.field(8174348441587986979L, key).getBoolean(this);
                    if (!flag) {
                      break resolved;
                    }
                  } catch (IllegalArgumentException caught) {
                    issue = caught;
                    break firstFailed;
                  }
                  if (loading) {
                    break found;
                  }
                } catch (IllegalArgumentException caught) {
                  fault = caught;
                  break secondFailed;
                }
                try {
                  try {
                    // The third field, checked only when the first two are false.
                    loading = MethodInvoker.field(8174586483049551367L, key).getBoolean(this);
                    if (!flag) {
                      break resolved;
                    }
                  } catch (IllegalArgumentException caught) {
                    error = caught;
                    break thirdFailed;
                  }
                  if (loading) {
                    break found;
                  }
                } catch (IllegalArgumentException caught) {
                  cause = caught;
                  throw passThrough(cause);
                }
                // All three false means not loading.
                loading = false;
                break resolved;
              }
              // These catch chains hand the same exception on through passThrough; only the
              // variable holding it changes.
              try {
                throw passThrough(issue);
              } catch (IllegalArgumentException caught) {
                fault = caught;
              }
            }
            try {
              throw passThrough(fault);
            } catch (IllegalArgumentException issue) {
              error = issue;
            }
          }
          try {
            throw passThrough(error);
          } catch (IllegalArgumentException fault) {
            cause = fault;
          }
          throw passThrough(cause);
        }
        // Reached from any of the three true branches.
        loading = true;
      }
      boolean loadingNow = loading;
      Object holder;
      stopDecorator: {
        stopOwn: {
          boolean current;
          applyLoading: {
            IllegalArgumentException error;
            IllegalArgumentException cause;
            writeFailed: {
              try {
                // The stored state; a key of zero or less, or the flag false, skips both the
                // comparison and the write.
                current = MethodInvoker.field(8175795282210042818L, key).getBoolean(this);
                if (key <= 0L || !flag) {
                  break applyLoading;
                }
                // No change means no write, no notify and no decorator call.
                if (current == loadingNow) {
                  return;
                }
              } catch (IllegalArgumentException fault) {
                try {
                  throw passThrough(fault);
                } catch (IllegalArgumentException issue) {
                  error = issue;
                  break writeFailed;
                }
              }
              try {
                try {
                  // Written before the notify call, so that call reads the new state.
                  MethodInvoker.field(8175795282210042818L, key).setBoolean(this, loadingNow);
                  holder = this;
                  if (key < 0L) {
                    break stopDecorator;
                  }
                  if (!flag) {
                    break stopOwn;
                  }
                } catch (IllegalArgumentException fault) {
                  error = fault;
                  break writeFailed;
                }
                // Invoked on this object with the derived notify key.
                Object[] notifyArgs = MethodInvoker.args(notifyKey);
                Method notifyMethod = MethodInvoker.method(8174983376257903827L, key);
                Object target = holder;
                try {
                  notifyMethod.invoke(target, notifyArgs);
                  current = loadingNow;
                  break applyLoading;
                } catch (InvocationTargetException fault) {
                  throw fault.getTargetException();
                }
              } catch (IllegalArgumentException fault) {
                cause = fault;
                throw passThrough(cause);
              }
            }
            try {
              throw passThrough(error);
            } catch (IllegalArgumentException fault) {
              cause = fault;
            }
            throw passThrough(cause);
          }
          IllegalArgumentException error;
          notLoading: {
            try {
              // With a non-negative key, a true state starts the overlay, and the method returns
              // when the flag is true; a false state falls through to stopLoading.
              if (key >= 0L) {
                if (!current) {
                  break notLoading;
                }
                ((LoadingDecorator) MethodInvoker.field(8542399368845730304L, key)
                        .get(this)).startLoading(false);
                // After starting, the flag decides the return: when it is true stopLoading below
                // is not reached.
                current = flag;
              }
              if (current) {
                return;
              }
            } catch (IllegalArgumentException cause) {
              try {
                throw passThrough(cause);
              } catch (IllegalArgumentException fault) {
                error = fault;
                throw passThrough(error);
              }
            }
          }
          // The false path reads the decorator field from this object before stopLoading.
          try {
            holder = this;
            break stopOwn;
          } catch (IllegalArgumentException cause) {
            error = cause;
          }
          throw passThrough(error);
        }
        // Takes the decorator from the object in holder, which is this on both paths that reach
        // here.
        holder = MethodInvoker.field(8542399368845730304L, key).get(holder);
      }
      ((LoadingDecorator) holder).stopLoading();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Sets enabled states from two boolean fields, here called B and C. With a non-negative key and
   * the disabled flag false: the first and third buttons are enabled only when B is true and C is
   * false; the second button, the optional button, the text field and the last button are enabled
   * when C is false. The optional button is skipped when null, and the last button is made visible
   * each time.
   */
  private void updateButtons(long key) {
    try {
      // When true, the B and C rules are skipped: each control takes the raw value of the field it
      // reads.
      boolean disabled = FeatureFlags.isDisabled();
      JButton firstButton;
      boolean firstEnabled;
      firstResolved: {
        firstOff: {
          boolean disabledCopy;
          IllegalArgumentException error;
          firstFlag: {
            firstLatest: {
              IllegalArgumentException cause;
              try {
                // B is read by key 1989396191760282042L for both the first and third buttons.
                firstButton = (JButton) MethodInvoker.field(2046142653772861970L, key).get(this);
                firstEnabled = MethodInvoker.field(1989396191760282042L, key).getBoolean(this);
                disabledCopy = disabled;
                // A negative key jumps to the branch that enables the button exactly when B is
                // false.
                if (key < 0L) {
                  break firstFlag;
                }
                if (disabledCopy) {
                  break firstLatest;
                }
                // False B disables the button before C is read.
                if (!firstEnabled) {
                  break firstOff;
                }
              } catch (IllegalArgumentException fault) {
                try {
                  throw passThrough(fault);
                } catch (IllegalArgumentException issue) {
                  cause = issue;
                  throw passThrough(cause);
                }
              }
              try {
                // C is read by key 1990036394111523114L for every control below.
                firstEnabled = MethodInvoker.field(1990036394111523114L, key).getBoolean(this);
                break firstLatest;
              } catch (IllegalArgumentException fault) {
                cause = fault;
              }
              throw passThrough(cause);
            }
            try {
              disabledCopy = disabled;
            } catch (IllegalArgumentException cause) {
              error = cause;
              throw passThrough(error);
            }
          }
          // Example: B true and C false reaches here with firstEnabled false, so it becomes true;
          // C true gives false.
          try {
            if (disabledCopy) {
              break firstResolved;
            }
            if (firstEnabled) {
              break firstOff;
            }
            firstEnabled = true;
            break firstResolved;
          } catch (IllegalArgumentException cause) {
            error = cause;
          }
          throw passThrough(error);
        }
        // The shared path for every case that disables the first button.
        firstEnabled = false;
      }
      JButton secondButton;
      boolean secondEnabled;
      try {
        // Applied before the second button is read, so the controls change one at a time in a
        // fixed order.
        firstButton.setEnabled(firstEnabled);
        // The second button's state is the inverse of C.
        secondButton = (JButton) MethodInvoker.field(1989009899907768894L, key).get(this);
        secondEnabled = MethodInvoker.field(1990036394111523114L, key).getBoolean(this);
        // With the disabled flag set, the raw C value is used without inversion.
        if (!disabled) {
          secondEnabled = !secondEnabled;
        }
      } catch (IllegalArgumentException error) {
        throw passThrough(error);
      }
      Object holder;
      IllegalArgumentException error;
      fieldResolved: {
        fieldOwner: {
          optionalDone: {
            IllegalArgumentException cause;
            IllegalArgumentException fault;
            optionalFailed: {
              try {
                secondButton.setEnabled(secondEnabled);
                holder = this;
                // With a key of zero or less, holder stays this and the field read is skipped.
                if (key <= 0L) {
                  break fieldResolved;
                }
                if (disabled) {
                  break fieldOwner;
                }
                // The optional button may be null, as with the @Nullable field; a null skips
                // straight to the text field.
                if ((JButton) MethodInvoker.field(2046183288483808502L, key).get(holder) == null) {
                  break optionalDone;
                }
              } catch (IllegalArgumentException issue) {
                try {
                  throw passThrough(issue);
                } catch (IllegalArgumentException caught) {
                  cause = caught;
                  break optionalFailed;
                }
              }
              JButton optionalButton;
              boolean optionalEnabled;
              try {
                try {
                  // Read again by the same key for the setEnabled call below.
                  optionalButton = (JButton) MethodInvoker.field(2046183288483808502L, key)
                          .get(this);
                  optionalEnabled = MethodInvoker.field(1990036394111523114L, key).getBoolean(this);
                  if (!disabled) {
                    optionalEnabled = !optionalEnabled;
                  }
                } catch (IllegalArgumentException issue) {
                  cause = issue;
                  break optionalFailed;
                }
              } catch (IllegalArgumentException issue) {
                fault = issue;
                throw passThrough(fault);
              }
              optionalButton.setEnabled(optionalEnabled);
              break optionalDone;
            }
            try {
              throw passThrough(cause);
            } catch (IllegalArgumentException issue) {
              fault = issue;
            }
            throw passThrough(fault);
          }
          holder = this;
        }
        try {
          // The text field is read from the object in holder, which is this here.
          holder = MethodInvoker.field(2045959052191747008L, key).get(holder);
        } catch (IllegalArgumentException cause) {
          error = cause;
          throw passThrough(error);
        }
      }
      JBTextField field;
      boolean fieldEnabled;
      try {
        // The text field gets the inverse of C, like the second button.
        field = (JBTextField) holder;
        fieldEnabled = MethodInvoker.field(1990036394111523114L, key).getBoolean(this);
        if (!disabled) {
          fieldEnabled = !fieldEnabled;
        }
      } catch (IllegalArgumentException cause) {
        error = cause;
        throw passThrough(error);
      }
      JButton thirdButton;
      boolean thirdEnabled;
      thirdResolved: {
        thirdOff: {
          boolean disabledCopy;
          IllegalArgumentException cause;
          thirdFlag: {
            thirdLatest: {
              IllegalArgumentException fault;
              try {
                // Set before the third button is read.
                field.setEnabled(fieldEnabled);
                thirdButton = (JButton) MethodInvoker.field(2046072754925952646L, key)
                        .get(this);
                // The third button follows the same B-and-not-C rule as the first.
                thirdEnabled = MethodInvoker.field(1989396191760282042L, key).getBoolean(this);
                disabledCopy = disabled;
                if (key < 0L) {
                  break thirdFlag;
                }
                if (disabledCopy) {
                  break thirdLatest;
                }
                if (!thirdEnabled) {
                  break thirdOff;
                }
              } catch (IllegalArgumentException issue) {
                try {
                  throw passThrough(issue);
                } catch (IllegalArgumentException caught) {
                  fault = caught;
                  throw passThrough(fault);
                }
              }
              try {
                thirdEnabled = MethodInvoker.field(1990036394111523114L, key).getBoolean(this);
                break thirdLatest;
              } catch (IllegalArgumentException issue) {
                fault = issue;
              }
              throw passThrough(fault);
            }
            try {
              disabledCopy = disabled;
            } catch (IllegalArgumentException fault) {
              cause = fault;
              throw passThrough(cause);
            }
          }
          try {
            if (disabledCopy) {
              break thirdResolved;
            }
            if (thirdEnabled) {
              break thirdOff;
            }
            thirdEnabled = true;
            break thirdResolved;
          } catch (IllegalArgumentException fault) {
            cause = fault;
          }
          throw passThrough(cause);
        }
        thirdEnabled = false;
      }
      JButton lastButton;
      boolean lastEnabled;
      try {
        // Applied after its rule is resolved.
        thirdButton.setEnabled(thirdEnabled);
        // The last button gets the inverse of C, like the second.
        lastButton = (JButton) MethodInvoker.field(1988915393675452265L, key).get(this);
        lastEnabled = MethodInvoker.field(1990036394111523114L, key).getBoolean(this);
        if (!disabled) {
          lastEnabled = !lastEnabled;
        }
      } catch (IllegalArgumentException cause) {
        throw passThrough(cause);
      }
      // Enabled state is applied first, then the button is made visible.
      lastButton.setEnabled(lastEnabled);
      ((JButton) MethodInvoker.field(1988915393675452265L, key).get(this)).setVisible(true);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Sends name to the controller under a re-entrancy guard. With the flag true and a positive key,
   * a set guard field returns at once; otherwise a second field is checked and, if set, the method
   * also returns. The guard is set before the controller call and cleared after it, on success and
   * on failure, so a call that arrives while it is set returns at once.
   */
  private void updateSession(@NotNull String name, long key) {
    try {
      long updateKey = key ^ 0x6cfdd21fac82L;
      boolean flag = FeatureFlags.isEnabled();
      SessionSettingsPanel owner;
      boolean value;
      finished: {
        applied: {
          boolean guard;
          checked: {
            IllegalArgumentException error;
            failed: {
              IllegalArgumentException cause;
              try {
                // The re-entrancy guard, read by key 9063142074759263924L and written under the
                // same key below.
                guard = MethodInvoker.field(9063142074759263924L, key).getBoolean(this);
                if (!flag) {
                  break checked;
                }
                try {
                  // A guard already set ends the call without touching the controller.
                  if (!guard) {
                    try {
                      owner = this;
                      value = flag;
                      // With a key of zero or less, the method writes the flag's value to the
                      // guard and returns without calling the controller.
                      if (key > 0L) {
                        if (value) {
                          guard = MethodInvoker.field(9063349360733132970L, key)
                                  .getBoolean(owner);
                          break checked;
                        }
                        break applied;
                      }
                      break finished;
                    } catch (IllegalArgumentException fault) {
                      error = fault;
                      break failed;
                    }
                  }
                  return;
                } catch (IllegalArgumentException fault) {
                  cause = fault;
                }
              } catch (IllegalArgumentException fault) {
                try {
                  throw passThrough(fault);
                } catch (IllegalArgumentException issue) {
                  cause = issue;
                }
              }
              try {
                throw passThrough(cause);
              } catch (IllegalArgumentException fault) {
                error = fault;
              }
            }
            throw passThrough(error);
          }
          // The second field blocks the update while it is true.
          if (guard) {
            return;
          }
          // Set before the controller call, so a nested call made during the update returns early.
          MethodInvoker.field(9063142074759263924L, key).setBoolean(this, true);
          // The controller is read from a field by key.
          try {
            SessionController controller = (SessionController) MethodInvoker.field(8889556477896173107L,
                    key).get(this);
            Object constant = MethodInvoker.field(8913708566552693191L, key).get(null);
            // name is converted by a static method, then sent together with a static constant read
            // by key.
            Object[] convertArgs = MethodInvoker.args(name);
            Method convertMethod = MethodInvoker.method(8914460806345079217L, key);
            Object converted;
            try {
              converted = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
            // The update call takes its derived key, the constant and the converted name, in that
            // order.
            Object[] updateArgs = MethodInvoker.args(updateKey, constant, converted);
            Method updateMethod = MethodInvoker.method(8912276346891157585L, key);
            try {
              updateMethod.invoke(controller, updateArgs);
              owner = this;
            } catch (InvocationTargetException error) {
              throw error.getTargetException();
            }
          } catch (Throwable error) {
            // Failure clears the guard before rethrowing, so later calls are not blocked.
            MethodInvoker.field(9063142074759263924L, key).setBoolean(this, false);
            throw error;
          }
        }
        // Success path: the guard is cleared below.
        value = false;
      }
      // Writes the final guard value to owner, which is this on every path that reaches here.
      MethodInvoker.field(9063142074759263924L, key).setBoolean(owner, value);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Puts text into the text field under a re-entrancy guard of its own, with the same shape as
   * updateSession. A set guard or a set second field returns without change; otherwise the guard
   * is set, setText runs, and the guard is cleared on success and on failure.
   */
  private void setFieldText(@NotNull String text, int keyHigh, char keyMid, char keyLow) {
    try {
      // Same reassembly as startOperation; for high 1, mid 2 and low 3 it gives
      // 0x0000000100020003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      boolean flag = FeatureFlags.isEnabled();
      SessionSettingsPanel owner;
      boolean value;
      finished: {
        applied: {
          boolean guard;
          checked: {
            IllegalArgumentException error;
            failed: {
              IllegalArgumentException cause;
              try {
                // Guard read by key -3594370149835297933L and written under the same key below.
                guard = MethodInvoker.field(-3594370149835297933L, key).getBoolean(this);
                if (!flag) {
                  break checked;
                }
                try {
                  if (!guard) {
                    try {
                      owner = this;
                      value = flag;
                      // Tests the middle 16 bits of the key instead of the whole key; a zero
                      // middle part writes the flag's value to the guard and returns.
                      if (keyMid > '\0') {
                        if (value) {
                          guard = MethodInvoker.field(-3593880268464487059L, key)
                                  .getBoolean(owner);
                          break checked;
                        }
                        break applied;
                      }
                      break finished;
                    } catch (IllegalArgumentException fault) {
                      error = fault;
                      break failed;
                    }
                  }
                  return;
                } catch (IllegalArgumentException fault) {
                  cause = fault;
                }
              } catch (IllegalArgumentException fault) {
                try {
                  throw passThrough(fault);
                } catch (IllegalArgumentException issue) {
                  cause = issue;
                }
              }
              try {
                throw passThrough(cause);
              } catch (IllegalArgumentException fault) {
                error = fault;
              }
            }
            throw passThrough(error);
          }
          // The second field blocks the text update while it is true.
          if (guard) {
            return;
          }
          // Set before setText, so a call that arrives from the field's document events while the
          // text changes returns at once.
          MethodInvoker.field(-3594370149835297933L, key).setBoolean(this, true);
          try {
            ((JBTextField) MethodInvoker.field(-3899584409971614139L, key).get(this))
                    .setText(text);
            owner = this;
          } catch (Throwable error) {
            // A failure in setText clears the guard before the exception leaves.
            MethodInvoker.field(-3594370149835297933L, key).setBoolean(this, false);
            throw error;
          }
        }
        // Success path: the guard is cleared on the next line.
        value = false;
      }
      MethodInvoker.field(-3594370149835297933L, key).setBoolean(owner, value);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Overrides the superclass hook with an empty body, so a call to it changes nothing in this
   * panel.
   */
  @Override
  void refresh(long key) {}

  /**
   * Reassembles the key, reads the controller from a field by key, and invokes one controller
   * method with a derived key; failures pass through rethrow unwrapped.
   */
  void reloadSession(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // The only argument the controller method gets.
      long reloadKey = key ^ 0x532b90682242L;
      SessionController controller = (SessionController) MethodInvoker.field(-905419449933844990L,
              key).get(this);
      Object[] reloadArgs = MethodInvoker.args(reloadKey);
      // Invoked on the controller instance, so the resolved method is an instance method.
      Method reloadMethod = MethodInvoker.method(-724212742943972943L, key);
      try {
        reloadMethod.invoke(controller, reloadArgs);
        return;
      } catch (InvocationTargetException error) {
        throw error.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns its argument unchanged; throw passThrough(e) rethrows the same
   * IllegalArgumentException, so the many catch blocks that route through it add no wrapping and
   * keep the stack trace.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException error) {
    return error;
  }

  // Decodes an entry of the string table on first use.
  private static String decrypt(int id, int seed, int salt) {
    // id and salt together pick a slot: if id ^ salt is 0xffffc8ae, the XOR with 0xffffc8af gives
    // 1 and the mask keeps slot 1. The mask allows 0 to 65535, but both tables hold 16 entries, so
    // a valid id must map below 16.
    int index = (id ^ salt ^ 0xffffc8af) & 0xffff;
    // A slot is decoded on its first request, then served from the cache.
    if (decryptedStrings[index] == null) {
      // toCharArray returns a new array, so decoding in place leaves the encryptedStrings entry
      // untouched.
      char[] chars = SessionSettingsPanel.encryptedStrings[index].toCharArray();
      int shift;
      // The low byte of the first char selects a base from a 256-entry table, cases 0 to 254 plus
      // the default for 255; the first char is then decoded like every other.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 236;
          break;
        case 1:
          shift = 195;
          break;
        case 2:
          shift = 196;
          break;
        case 3:
          shift = 167;
          break;
        case 4:
          shift = 205;
          break;
        case 5:
          shift = 234;
          break;
        case 6:
          shift = 186;
          break;
        case 7:
          shift = 5;
          break;
        case 8:
          shift = 39;
          break;
        case 9:
          shift = 203;
          break;
        case 10:
          shift = 86;
          break;
        case 11:
          shift = 172;
          break;
        case 12:
          shift = 45;
          break;
        case 13:
          shift = 58;
          break;
        case 14:
          shift = 32;
          break;
        case 15:
          shift = 187;
          break;
        case 16:
          shift = 139;
          break;
        case 17:
          shift = 61;
          break;
        case 18:
          shift = 179;
          break;
        case 19:
          shift = 245;
          break;
        case 20:
          shift = 65;
          break;
        case 21:
          shift = 153;
          break;
        case 22:
          shift = 91;
          break;
        case 23:
          shift = 191;
          break;
        case 24:
          shift = 53;
          break;
        case 25:
          shift = 100;
          break;
        case 26:
          shift = 85;
          break;
        case 27:
          shift = 8;
          break;
        case 28:
          shift = 30;
          break;
        case 29:
          shift = 142;
          break;
        case 30:
          shift = 158;
          break;
        case 31:
          shift = 226;
          break;
        case 32:
          shift = 66;
          break;
        case 33:
          shift = 161;
          break;
        case 34:
          shift = 37;
          break;
        case 35:
          shift = 59;
          break;
        case 36:
          shift = 204;
          break;
        case 37:
          shift = 11;
          break;
        case 38:
          shift = 135;
          break;
        case 39:
          shift = 175;
          break;
        case 40:
          shift = 181;
          break;
        case 41:
          shift = 4;
          break;
        case 42:
          shift = 93;
          break;
        case 43:
          shift = 170;
          break;
        case 44:
          shift = 213;
          break;
        case 45:
          shift = 202;
          break;
        case 46:
          shift = 130;
          break;
        case 47:
          shift = 244;
          break;
        case 48:
          shift = 212;
          break;
        case 49:
          shift = 54;
          break;
        case 50:
          shift = 13;
          break;
        case 51:
          shift = 75;
          break;
        case 52:
          shift = 176;
          break;
        case 53:
          shift = 74;
          break;
        case 54:
          shift = 98;
          break;
        case 55:
          shift = 154;
          break;
        case 56:
          shift = 150;
          break;
        case 57:
          shift = 168;
          break;
        case 58:
          shift = 136;
          break;
        case 59:
          shift = 81;
          break;
        case 60:
          shift = 243;
          break;
        case 61:
          shift = 84;
          break;
        case 62:
          shift = 143;
          break;
        case 63:
          shift = 29;
          break;
        case 64:
          shift = 121;
          break;
        case 65:
          shift = 14;
          break;
        case 66:
          shift = 62;
          break;
        case 67:
          shift = 155;
          break;
        case 68:
          shift = 223;
          break;
        case 69:
          shift = 97;
          break;
        case 70:
          shift = 21;
          break;
        case 71:
          shift = 73;
          break;
        case 72:
          shift = 177;
          break;
        case 73:
          shift = 3;
          break;
        case 74:
          shift = 199;
          break;
        case 75:
          shift = 178;
          break;
        case 76:
          shift = 253;
          break;
        case 77:
          shift = 106;
          break;
        case 78:
          shift = 146;
          break;
        case 79:
          shift = 36;
          break;
        case 80:
          shift = 238;
          break;
        case 81:
          shift = 214;
          break;
        case 82:
          shift = 132;
          break;
        case 83:
          shift = 87;
          break;
        case 84:
          shift = 218;
          break;
        case 85:
          shift = 27;
          break;
        case 86:
          shift = 24;
          break;
        case 87:
          shift = 251;
          break;
        case 88:
          shift = 108;
          break;
        case 89:
          shift = 180;
          break;
        case 90:
          shift = 193;
          break;
        case 91:
          shift = 101;
          break;
        case 92:
          shift = 129;
          break;
        case 93:
          shift = 249;
          break;
        case 94:
          shift = 254;
          break;
        case 95:
          shift = 96;
          break;
        case 96:
          shift = 162;
          break;
        case 97:
          shift = 118;
          break;
        case 98:
          shift = 124;
          break;
        case 99:
          shift = 219;
          break;
        case 100:
          shift = 25;
          break;
        case 101:
          shift = 79;
          break;
        case 102:
          shift = 125;
          break;
        case 103:
          shift = 197;
          break;
        case 104:
          shift = 194;
          break;
        case 105:
          shift = 189;
          break;
        case 106:
          shift = 6;
          break;
        case 107:
          shift = 107;
          break;
        case 108:
          shift = 188;
          break;
        case 109:
          shift = 207;
          break;
        case 110:
          shift = 80;
          break;
        case 111:
          shift = 10;
          break;
        case 112:
          shift = 225;
          break;
        case 113:
          shift = 68;
          break;
        case 114:
          shift = 116;
          break;
        case 115:
          shift = 190;
          break;
        case 116:
          shift = 255;
          break;
        case 117:
          shift = 114;
          break;
        case 118:
          shift = 63;
          break;
        case 119:
          shift = 83;
          break;
        case 120:
          shift = 231;
          break;
        case 121:
          shift = 131;
          break;
        case 122:
          shift = 71;
          break;
        case 123:
          shift = 156;
          break;
        case 124:
          shift = 252;
          break;
        case 125:
          shift = 133;
          break;
        case 126:
          shift = 28;
          break;
        case 127:
          shift = 134;
          break;
        case 128:
          shift = 182;
          break;
        case 129:
          shift = 163;
          break;
        case 130:
          shift = 209;
          break;
        case 131:
          shift = 246;
          break;
        case 132:
          shift = 171;
          break;
        case 133:
          shift = 82;
          break;
        case 134:
          shift = 9;
          break;
        case 135:
          shift = 50;
          break;
        case 136:
          shift = 126;
          break;
        case 137:
          shift = 184;
          break;
        case 138:
          shift = 47;
          break;
        case 139:
          shift = 105;
          break;
        case 140:
          shift = 38;
          break;
        case 141:
          shift = 31;
          break;
        case 142:
          shift = 192;
          break;
        case 143:
          shift = 17;
          break;
        case 144:
          shift = 148;
          break;
        case 145:
          shift = 46;
          break;
        case 146:
          shift = 200;
          break;
        case 147:
          shift = 140;
          break;
        case 148:
          shift = 35;
          break;
        case 149:
          shift = 235;
          break;
        case 150:
          shift = 160;
          break;
        case 151:
          shift = 78;
          break;
        case 152:
          shift = 111;
          break;
        case 153:
          shift = 43;
          break;
        case 154:
          shift = 232;
          break;
        case 155:
          shift = 165;
          break;
        case 156:
          shift = 159;
          break;
        case 157:
          shift = 169;
          break;
        case 158:
          shift = 16;
          break;
        case 159:
          shift = 215;
          break;
        case 160:
          shift = 70;
          break;
        case 161:
          shift = 64;
          break;
        case 162:
          shift = 122;
          break;
        case 163:
          shift = 104;
          break;
        case 164:
          shift = 40;
          break;
        case 165:
          shift = 248;
          break;
        case 166:
          shift = 2;
          break;
        case 167:
          shift = 52;
          break;
        case 168:
          shift = 77;
          break;
        case 169:
          shift = 250;
          break;
        case 170:
          shift = 141;
          break;
        case 171:
          shift = 44;
          break;
        case 172:
          shift = 18;
          break;
        case 173:
          shift = 228;
          break;
        case 174:
          shift = 60;
          break;
        case 175:
          shift = 117;
          break;
        case 176:
          shift = 103;
          break;
        case 177:
          shift = 137;
          break;
        case 178:
          shift = 237;
          break;
        case 179:
          shift = 164;
          break;
        case 180:
          shift = 67;
          break;
        case 181:
          shift = 183;
          break;
        case 182:
          shift = 224;
          break;
        case 183:
          shift = 109;
          break;
        case 184:
          shift = 69;
          break;
        case 185:
          shift = 119;
          break;
        case 186:
          shift = 72;
          break;
        case 187:
          shift = 229;
          break;
        case 188:
          shift = 41;
          break;
        case 189:
          shift = 151;
          break;
        case 190:
          shift = 15;
          break;
        case 191:
          shift = 48;
          break;
        case 192:
          shift = 120;
          break;
        case 193:
          shift = 221;
          break;
        case 194:
          shift = 220;
          break;
        case 195:
          shift = 1;
          break;
        case 196:
          shift = 19;
          break;
        case 197:
          shift = 102;
          break;
        case 198:
          shift = 198;
          break;
        case 199:
          shift = 95;
          break;
        case 200:
          shift = 227;
          break;
        case 201:
          shift = 56;
          break;
        case 202:
          shift = 51;
          break;
        case 203:
          shift = 112;
          break;
        case 204:
          shift = 12;
          break;
        case 205:
          shift = 42;
          break;
        case 206:
          shift = 123;
          break;
        case 207:
          shift = 33;
          break;
        case 208:
          shift = 89;
          break;
        case 209:
          shift = 147;
          break;
        case 210:
          shift = 76;
          break;
        case 211:
          shift = 185;
          break;
        case 212:
          shift = 210;
          break;
        case 213:
          shift = 138;
          break;
        case 214:
          shift = 0;
          break;
        case 215:
          shift = 233;
          break;
        case 216:
          shift = 99;
          break;
        case 217:
          shift = 115;
          break;
        case 218:
          shift = 127;
          break;
        case 219:
          shift = 20;
          break;
        case 220:
          shift = 239;
          break;
        case 221:
          shift = 217;
          break;
        case 222:
          shift = 7;
          break;
        case 223:
          shift = 26;
          break;
        case 224:
          shift = 90;
          break;
        case 225:
          shift = 57;
          break;
        case 226:
          shift = 173;
          break;
        case 227:
          shift = 88;
          break;
        case 228:
          shift = 240;
          break;
        case 229:
          shift = 211;
          break;
        case 230:
          shift = 242;
          break;
        case 231:
          shift = 144;
          break;
        case 232:
          shift = 222;
          break;
        case 233:
          shift = 92;
          break;
        case 234:
          shift = 208;
          break;
        case 235:
          shift = 157;
          break;
        case 236:
          shift = 174;
          break;
        case 237:
          shift = 128;
          break;
        case 238:
          shift = 201;
          break;
        case 239:
          shift = 241;
          break;
        case 240:
          shift = 94;
          break;
        case 241:
          shift = 145;
          break;
        case 242:
          shift = 23;
          break;
        case 243:
          shift = 149;
          break;
        case 244:
          shift = 34;
          break;
        case 245:
          shift = 152;
          break;
        case 246:
          shift = 113;
          break;
        case 247:
          shift = 206;
          break;
        case 248:
          shift = 49;
          break;
        case 249:
          shift = 216;
          break;
        case 250:
          shift = 110;
          break;
        case 251:
          shift = 230;
          break;
        case 252:
          shift = 55;
          break;
        case 253:
          shift = 22;
          break;
        case 254:
          shift = 166;
          break;
        default:
          shift = 247;
          break;
      }
      // The same base is subtracted from both key bytes below.
      int base = shift;
      int mixed;
      // The even key is the low byte of seed ^ salt minus the base, wrapped into 0 to 255; a low
      // byte of 10 with a base of 200 gives -190, wrapped to 66.
      int evenKey = ((mixed = seed ^ salt) & 0xff) - base;
      // Adding 256 once is enough, because the difference of two values in 0 to 255 is never below
      // -255.
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The odd key uses bits 8 to 15 of the same mix, with the same base and wraparound.
      int oddKey = ((mixed & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Chars at even positions use the even key and chars at odd positions the odd key, and each
      // key changes after every char it decodes.
      for (int pos = 0; pos < chars.length; pos++) {
        int parity = pos % 2;
        int at = pos;
        char ch = chars[at];
        // Parity decides which of the two keys and key updates applies.
        if (parity == 0) {
          chars[at] = (char) (ch ^ evenKey);
          // The key is rotated right by 3 within 8 bits, then XORed with the decoded char; 36
          // rotates to 132 before the XOR. Because each decoded char feeds the next key, chars
          // must be decoded in order from position 0.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        } else {
          chars[at] = (char) (ch ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      // Interning makes repeated lookups and equal strings return one instance.
      decryptedStrings[index] = new String(chars).intern();
    }
    // The cached value is returned both on the first decode and on later calls.
    return decryptedStrings[index];
  }

  /**
   * Throws thrown without wrapping: the cast to T is erased, so at the call sites T is taken as
   * unchecked and any Throwable, checked ones included, leaves methods that declare none. It never
   * returns normally; the RuntimeException return type lets callers write throw rethrow(x) so the
   * compiler sees the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
