package com.intellij.ide.x.q.l;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.session.x_;
import com.intellij.ide.remote.session.z;
import com.intellij.ide.dialogs.x0;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import com.jetbrains.codeWithMe.model.s;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Members are resolved reflectively by key through s.
class f extends JBPanel<f> {
  @NotNull private final AtomicBoolean l = new AtomicBoolean(false);
  @Nullable private x0 x;
  @Nullable private JEditorPane k;
  final j this$0;
  private static final String[] a;
  private static final String[] b;

  // Unpacks the string table; each segment is prefixed by its length.
  static {
    String[] decoded = new String[7];
    int count = 0;
    String source = "";
    int sourceLength = "".length();
    char segmentLength = '=';
    int position = -1;
    int key = 56;
    boolean lastSource = false;
    while (true) {
      position++;
      char[] chars = source.substring(position, position + segmentLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 99; break;
          case 1: mask = 114; break;
          case 2: mask = 6; break;
          case 3: mask = 37; break;
          case 4: mask = 27; break;
          case 5: mask = 18; break;
          default: mask = 76; break;
        }
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      if ((position += segmentLength) < sourceLength) {
        segmentLength = source.charAt(position);
        continue;
      }
      if (lastSource) {
        break;
      }
      source = "";
      sourceLength = "".length();
      segmentLength = '\u0006';
      position = -1;
      key = 44;
      lastSource = true;
    }
    a = decoded;
    b = new String[7];
  }

  f(@NotNull j owner, long key, z optionsModel) {
    super(new GridBagLayout());
    long setupKey = key ^ 0x1cf1b87a614eL;
    int setupKeyHigh = (int) (setupKey >>> 32);
    int setupKeyMiddle = (int) (setupKey << 32 >>> 48);
    int setupKeyLow = (int) (setupKey << 48 >>> 48);
    long listenerKey = key ^ 0x5ba93686ac5aL;
    int listenerKeyHigh = (int) (listenerKey >>> 32);
    int listenerKeyMiddle = (int) (listenerKey << 32 >>> 48);
    int listenerKeyLow = (int) (listenerKey << 48 >>> 48);
    if (optionsModel == null) {
      x(0);
    }
    this$0 = owner;
    try {
      Object[] setupArgs = s.a(setupKeyHigh, (char) setupKeyMiddle, (char) setupKeyLow, this);
      Method setupMethod = s.d(-4936283942141804597L, key);
      try {
        setupMethod.invoke(null, setupArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] listenerArgs = s.a(listenerKeyHigh,
                                  s.c(-4975698097716134103L, key).get(null), (char) listenerKeyMiddle, (char) listenerKeyLow,
                                  s.c(-4972799138436206451L, key).get(null),
                                  (Consumer<Pair>) entries -> x(optionsModel, entries));
      Method listenerMethod = s.d(-4936859611921186744L, key);
      try {
        listenerMethod.invoke(optionsModel, listenerArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private void x(@NotNull z optionsModel, List optionsEntries, boolean isExpanded, long key) {
    try {
      long detailsKey = key ^ 0x4415e1a86abdL;
      long addKey = key ^ 0xdec3e0baa66L;
      int addKeyHigh = (int) (addKey >>> 32);
      int addKeyMiddle = (int) (addKey << 32 >>> 48);
      int addKeyLow = (int) (addKey << 48 >>> 48);
      long checkBoxKey = key ^ 0x31aa9bc8a13bL;
      long stateKey = key ^ 0x65d10fc96ac2L;
      long linkKey = key ^ 0x118aed00d7abL;
      long paneKey = key ^ 0x5c081b434df6L;
      long arrowKey = key ^ 0x1f8aa5bab4edL;
      boolean flag = e.k();
      try {
        if (optionsModel == null) {
          Object[] failArgs = s.a(1);
          Method failMethod = s.d(7315984427301495738L, key);
          try {
            failMethod.invoke(null, failArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
      GridBag gb = new GridBag().setDefaultAnchor(18).setDefaultWeightX(1.0).setDefaultFill(2);
      IllegalArgumentException failure;
      IllegalArgumentException rethrown;
      build: {
        int startIndex;
        boolean flagValue;
        options: {
          emptyCheck: {
            header: {
              IllegalArgumentException headerFailure;
              try {
                startIndex = isExpanded ? 1 : 0;
                flagValue = flag;
                if (key < 0L) {
                  break options;
                }
                if (!flagValue) {
                  break emptyCheck;
                }
                if (startIndex == 0) {
                  break header;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw a(ex);
                } catch (IllegalArgumentException inner) {
                  headerFailure = inner;
                  throw a(headerFailure);
                }
              }
              try {
                Object owner = s.c(7316083485412175296L, key).get(this);
                Object[] panelArgs = s.a(detailsKey);
                Method panelMethod = s.d(7315853595631710561L, key);
                JPanel panel;
                try {
                  panel = (JPanel) panelMethod.invoke(owner, panelArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                add(panel, gb.nextLine().insetBottom(20));
                break header;
              } catch (IllegalArgumentException ex) {
                headerFailure = ex;
              }
              throw a(headerFailure);
            }
            Object[] emptyArgs = s.d();
            Method emptyMethod = s.d(7447138954424492826L, key);
            try {
              startIndex = ((Boolean) emptyMethod.invoke(optionsEntries, emptyArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          try {
            flagValue = flag;
          } catch (IllegalArgumentException ex) {
            failure = ex;
            break build;
          }
        }
        keepStart: {
          resetStart: {
            try {
              if (!flagValue) {
                break keepStart;
              }
              if (startIndex == 0) {
                break resetStart;
              }
            } catch (IllegalArgumentException ex) {
              failure = ex;
              break build;
            }
            try {
              Object owner = s.c(7316083485412175296L, key).get(this);
              Object ownerField = s.c(7316083485412175296L, key).get(this);
              Object[] addArgs = s.a(addKeyHigh,
                                     s.c(7315938908051075121L, key).get(ownerField), (char) addKeyMiddle,
                                     (char) addKeyLow);
              Method addMethod = s.d(7222271177369561005L, key);
              try {
                addMethod.invoke(owner, addArgs);
                return;
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
              throw a(rethrown);
            }
          }
          startIndex = 0;
        }
        int index = startIndex;
        Object target;
        long textKey;
        while (true) {
          int current = index;
          Object[] sizeArgs = s.d();
          Method sizeMethod = s.d(7269706433687466597L, key);
          int size;
          try {
            size = (Integer) sizeMethod.invoke(optionsEntries, sizeArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          pickText: {
            linkText: {
              if (current < size) {
                Object[] getArgs = s.a(index);
                Method getMethod = s.d(7269029892822577039L, key);
                Object entry;
                try {
                  entry = getMethod.invoke(optionsEntries, getArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                x_ optionEntry = (x_) entry;
                Object[] textArgs = s.d();
                Method textMethod = s.d(7315575941970083951L, key);
                Object text;
                try {
                  text = textMethod.invoke(optionEntry, textArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] checkBoxArgs = s.a(checkBoxKey, text);
                Method checkBoxMethod = s.d(7233724892474949521L, key);
                JCheckBox optionCheck;
                try {
                  optionCheck = (JCheckBox) checkBoxMethod.invoke(null, checkBoxArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] optionArgs = s.d();
                Method optionMethod = s.d(7336475260614058975L, key);
                Object option;
                try {
                  option = optionMethod.invoke(optionEntry, optionArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                Object[] stateArgs = s.a(option, stateKey);
                Method stateMethod = s.d(7315151994876822676L, key);
                boolean selected;
                try {
                  selected = (Boolean) stateMethod.invoke(optionsModel, stateArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                optionCheck.setSelected(selected);
                optionCheck.addActionListener(event -> x(optionsModel, optionEntry, optionCheck, event));
                target = gb.nextLine();
                if (key <= 0L) {
                  break pickText;
                }
                Object constraints = target;
                boolean proceed;
                next: {
                  advance: {
                    int position;
                    placement: {
                      IllegalArgumentException placementFailure;
                      try {
                        if (!flag) {
                          break linkText;
                        }
                        position = index;
                        if (key <= 0L || !flag) {
                          break placement;
                        }
                      } catch (IllegalArgumentException ex) {
                        try {
                          throw a(ex);
                        } catch (IllegalArgumentException inner) {
                          placementFailure = inner;
                          throw a(placementFailure);
                        }
                      }
                      lastRow: {
                        try {
                          Object[] countArgs = s.d();
                          Method countMethod = s.d(7269706433687466597L, key);
                          int count;
                          try {
                            count = (Integer) countMethod.invoke(optionsEntries, countArgs);
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                          if (position == count - 1) {
                            break lastRow;
                          }
                        } catch (IllegalArgumentException ex) {
                          placementFailure = ex;
                          throw a(placementFailure);
                        }
                        constraints = ((GridBag) constraints).insetBottom(4);
                      }
                      try {
                        add(optionCheck, constraints);
                        proceed = flag;
                        if (key > 0L) {
                          if (proceed) {
                            position = index;
                            break placement;
                          }
                          break advance;
                        }
                        break next;
                      } catch (IllegalArgumentException ex) {
                        throw a(ex);
                      }
                    }
                    try {
                      if (position == 0) {
                        Object owner = s.c(7316083485412175296L, key).get(this);
                        Object[] addArgs = s.a(addKeyHigh, optionCheck, (char) addKeyMiddle, (char) addKeyLow);
                        Method addMethod = s.d(7222271177369561005L, key);
                        try {
                          addMethod.invoke(owner, addArgs);
                        } catch (InvocationTargetException ex) {
                          throw ex.getTargetException();
                        }
                      }
                    } catch (IllegalArgumentException ex) {
                      throw a(ex);
                    }
                    index++;
                  }
                  proceed = flag;
                }
                if (proceed) {
                  continue;
                }
              }
              target = this;
              textKey = linkKey;
              if (key < 0L) {
                break;
              }
              Object[] messageArgs = s.a(textKey, a(979879320 - 3238, 979879320 + 6698, (int) key), new Object[0]);
              Method messageMethod = s.d(7467294712195089592L, key);
              Object message;
              try {
                message = messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              Object[] paneArgs = s.a(paneKey, message, JBUI.Fonts.label());
              Method paneMethod = s.d(7315205337784785437L, key);
              Object pane;
              try {
                pane = paneMethod.invoke(null, paneArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              s.c(7315667170280714797L, key).set(target, pane);
              ((JEditorPane) s.c(7315667170280714797L, key).get(this))
                .addHyperlinkListener(new BrowserHyperlinkListener());
              ((JEditorPane) s.c(7315667170280714797L, key).get(this))
                .setVisible(false);
              Object expanded = s.c(7315730294794940495L, key).get(this);
              Object[] expandedArgs = s.a(false);
              Method expandedMethod = s.d(7442028833284109694L, key);
              try {
                expandedMethod.invoke(expanded, expandedArgs);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            Object[] linkArgs = s.a(linkKey, a(979879320 - 3237, 979879320 - 11707, (int) key), new Object[0]);
            Method linkMethod = s.d(7467294712195089592L, key);
            try {
              target = linkMethod.invoke(null, linkArgs);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          textKey = paneKey;
          break;
        }
        Object[] labelArgs = s.a(textKey, target, JBUI.Fonts.label());
        Method labelMethod = s.d(7315205337784785437L, key);
        JEditorPane linkPane;
        try {
          linkPane = (JEditorPane) labelMethod.invoke(null, labelArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        linkPane.addHyperlinkListener(new E(this));
        linkPane.setFont(JBUI.Fonts.smallFont());
        Object[] arrowArgs = s.a(null, AllIcons.General.ArrowRight, arrowKey, (Runnable) this::l);
        Method arrowMethod = s.d(7315080873203092251L, key);
        Object arrow;
        try {
          arrow = arrowMethod.invoke(null, arrowArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        s.c(7315775178210120955L, key).set(this, arrow);
        Box hBox = JBBox.createHorizontalBox();
        hBox.add((x0) s.c(7315775178210120955L, key).get(this));
        hBox.add(linkPane);
        add(hBox, gb.nextLine().insetTop(15));
        add((JEditorPane) s.c(7315667170280714797L, key).get(this), gb.nextLine().insetTop(10));
        return;
      }
      try {
        throw a(failure);
      } catch (IllegalArgumentException ex) {
        rethrown = ex;
      }
      throw a(rethrown);
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private void x(int keyHigh, char keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      boolean flag = e.l();
      AtomicBoolean expanded;
      boolean value;
      try {
        expanded = (AtomicBoolean) s.c(-8136084050839266593L, key).get(this);
        Object state = s.c(-8136084050839266593L, key).get(this);
        Object[] getArgs = s.d();
        Method getMethod = s.d(-8273841917526810720L, key);
        try {
          value = (Boolean) getMethod.invoke(state, getArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        if (!flag) {
          value = !value;
        }
      } catch (IllegalArgumentException ex) {
        throw a(ex);
      }
      Object target;
      done: {
        IllegalArgumentException failure;
        IllegalArgumentException rethrown;
        fail: {
          IllegalArgumentException stateFailure;
          failState: {
            boolean flagValue;
            afterPane: {
              skipPane: {
                paneDone: {
                  IllegalArgumentException paneFailure;
                  try {
                    Object[] setArgs = s.a(value);
                    Method setMethod = s.d(-8226098963476062226L, key);
                    try {
                      setMethod.invoke(expanded, setArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    target = this;
                    flagValue = flag;
                    if (keyLow <= '\0') {
                      break afterPane;
                    }
                    if (flagValue) {
                      break skipPane;
                    }
                    if ((JEditorPane) s.c(-8136285093254637379L, key).get(target) == null) {
                      break paneDone;
                    }
                  } catch (IllegalArgumentException ex) {
                    try {
                      throw a(ex);
                    } catch (IllegalArgumentException inner) {
                      paneFailure = inner;
                      throw a(paneFailure);
                    }
                  }
                  try {
                    JEditorPane pane = (JEditorPane) s.c(-8136285093254637379L, key).get(this);
                    Object state = s.c(-8136084050839266593L, key).get(this);
                    Object[] getArgs = s.d();
                    Method getMethod = s.d(-8273841917526810720L, key);
                    boolean visible;
                    try {
                      visible = (Boolean) getMethod.invoke(state, getArgs);
                    } catch (InvocationTargetException ex) {
                      throw ex.getTargetException();
                    }
                    pane.setVisible(visible);
                    break paneDone;
                  } catch (IllegalArgumentException ex) {
                    paneFailure = ex;
                  }
                  throw a(paneFailure);
                }
                target = this;
              }
              try {
                if (keyHigh < 0) {
                  break done;
                }
                flagValue = flag;
              } catch (IllegalArgumentException ex) {
                stateFailure = ex;
                break failState;
              }
            }
            layout: {
              Object component;
              revalidateOwner: {
                iconDone: {
                  try {
                    if (flagValue) {
                      break layout;
                    }
                    component = (x0) s.c(-8136111599900131733L, key).get(target);
                    if (keyLow <= '\0') {
                      break revalidateOwner;
                    }
                    if (component == null) {
                      break iconDone;
                    }
                  } catch (IllegalArgumentException ex) {
                    stateFailure = ex;
                    break failState;
                  }
                  x0 arrow;
                  Icon icon;
                  iconChosen: {
                    collapsed: {
                      try {
                        try {
                          arrow = (x0) s.c(-8136111599900131733L, key).get(this);
                          Object state = s.c(-8136084050839266593L, key).get(this);
                          Object[] getArgs = s.d();
                          Method getMethod = s.d(-8273841917526810720L, key);
                          boolean isExpanded;
                          try {
                            isExpanded = (Boolean) getMethod.invoke(state, getArgs);
                          } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                          }
                          if (!isExpanded) {
                            break collapsed;
                          }
                        } catch (IllegalArgumentException ex) {
                          failure = ex;
                          break fail;
                        }
                        icon = AllIcons.General.ArrowDown;
                        break iconChosen;
                      } catch (IllegalArgumentException ex) {
                        rethrown = ex;
                        throw a(rethrown);
                      }
                    }
                    icon = AllIcons.General.ArrowRight;
                  }
                  arrow.setIcon(icon);
                }
                component = s.c(-8135875381886859440L, key).get(this);
              }
              ((j) component).revalidate();
              target = this;
            }
            target = s.c(-8135875381886859440L, key).get(target);
            break done;
          }
          try {
            throw a(stateFailure);
          } catch (IllegalArgumentException ex) {
            failure = ex;
          }
        }
        try {
          throw a(failure);
        } catch (IllegalArgumentException ex) {
          rethrown = ex;
        }
        throw a(rethrown);
      }
      ((j) target).repaint();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private void l() {
    try {
      long key = 129589108920410L;
      long toggleKey = key ^ 0x37155f845c0fL;
      Object[] toggleArgs = s.a((int) (toggleKey >>> 32), (char) (int) (toggleKey << 32 >>> 48),
                                (char) (int) (toggleKey << 48 >>> 48));
      Method toggleMethod = s.d(-3233869903882742897L, key);
      try {
        toggleMethod.invoke(this, toggleArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private static void x(z optionsModel, x_ optionEntry, JCheckBox optionCheck, ActionEvent event) {
    try {
      long key = 131021151746979L;
      long setKey = key ^ 0xa69be044d28L;
      Object[] optionArgs = s.d();
      Method optionMethod = s.d(4086510720814612153L, key);
      Object option;
      try {
        option = optionMethod.invoke(optionEntry, optionArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] setArgs = s.a(setKey, option, optionCheck.isSelected());
      Method setMethod = s.d(4100327561796509521L, key);
      try {
        setMethod.invoke(optionsModel, setArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  private void x(z optionsModel, Pair optionsEntries) {
    try {
      long key = 58643622064963L;
      long buildKey = key ^ 0x14c7cdda9586L;
      List groups = (List) optionsEntries.first;
      Boolean shouldExpand = (Boolean) optionsEntries.second;
      removeAll();
      Object[] buildArgs = s.a(optionsModel, groups, Boolean.TRUE.equals(shouldExpand), buildKey);
      Method buildMethod = s.d(-1150864539914563883L, key);
      try {
        buildMethod.invoke(this, buildArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      ((j) s.c(-1152385023953684410L, key).get(this)).revalidate();
      ((j) s.c(-1152385023953684410L, key).get(this)).repaint();
    } catch (Throwable undeclared) {
      throw rethrow$(undeclared);
    }
  }

  // Reports a null argument for the parameter at the given position.
  private static void x(int index) {
    long key = 4643627562949L;
    boolean flag = e.k();
    String format;
    Object[] args;
    build: {
      IllegalArgumentException failure;
      second: {
        IllegalArgumentException rethrown;
        failed: {
          try {
            format = a(-767939130 - -31786, -767939130 - -24204, (int) key);
            args = new Object[3];
            args[0] = a(-767939130 - -31787, 767939130 - 24106, (int) key);
            args[1] = a(-767939130 - -31792, 767939130 - (char) -14424, (int) key);
            if (!flag) {
              break build;
            }
            switch (index) {
              case 1:
                break second;
              default:
                break;
            }
          } catch (IllegalArgumentException ex) {
            try {
              throw a(ex);
            } catch (IllegalArgumentException inner) {
              rethrown = inner;
              break failed;
            }
          }
          try {
            try {
              args[2] = a(-767939130 - -31793, 767939130 - (char) -21184, (int) key);
              if (!flag) {
                break second;
              }
              break build;
            } catch (IllegalArgumentException ex) {
              rethrown = ex;
            }
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw a(failure);
          }
        }
        try {
          throw a(rethrown);
        } catch (IllegalArgumentException ex) {
          failure = ex;
          throw a(failure);
        }
      }
      try {
        args[2] = a(-767939130 - -31790, -767939130 - -27547, (int) key);
        break build;
      } catch (IllegalArgumentException ex) {
        failure = ex;
      }
      throw a(failure);
    }
    String message = String.format(format, args);
    throw new IllegalArgumentException(message);
  }

  private static IllegalArgumentException a(IllegalArgumentException exception) {
    return exception;
  }

  // Decodes and caches an entry of the string table.
  private static String a(int indexSeed, int keySeed, int salt) {
    int index = (indexSeed ^ salt ^ 0xffffde37) & 0xffff;
    if (b[index] == null) {
      char[] chars = a[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 192; break;
        case 1: shift = 252; break;
        case 2: shift = 227; break;
        case 3: shift = 9; break;
        case 4: shift = 138; break;
        case 5: shift = 187; break;
        case 6: shift = 208; break;
        case 7: shift = 251; break;
        case 8: shift = 115; break;
        case 9: shift = 99; break;
        case 10: shift = 60; break;
        case 11: shift = 253; break;
        case 12: shift = 177; break;
        case 13: shift = 116; break;
        case 14: shift = 58; break;
        case 15: shift = 113; break;
        case 16: shift = 97; break;
        case 17: shift = 5; break;
        case 18: shift = 162; break;
        case 19: shift = 219; break;
        case 20: shift = 215; break;
        case 21: shift = 23; break;
        case 22: shift = 48; break;
        case 23: shift = 156; break;
        case 24: shift = 39; break;
        case 25: shift = 149; break;
        case 26: shift = 196; break;
        case 27: shift = 33; break;
        case 28: shift = 96; break;
        case 29: shift = 152; break;
        case 30: shift = 231; break;
        case 31: shift = 206; break;
        case 32: shift = 93; break;
        case 33: shift = 140; break;
        case 34: shift = 173; break;
        case 35: shift = 129; break;
        case 36: shift = 6; break;
        case 37: shift = 205; break;
        case 38: shift = 163; break;
        case 39: shift = 195; break;
        case 40: shift = 61; break;
        case 41: shift = 68; break;
        case 42: shift = 248; break;
        case 43: shift = 133; break;
        case 44: shift = 43; break;
        case 45: shift = 176; break;
        case 46: shift = 200; break;
        case 47: shift = 86; break;
        case 48: shift = 79; break;
        case 49: shift = 20; break;
        case 50: shift = 106; break;
        case 51: shift = 146; break;
        case 52: shift = 105; break;
        case 53: shift = 65; break;
        case 54: shift = 232; break;
        case 55: shift = 72; break;
        case 56: shift = 103; break;
        case 57: shift = 174; break;
        case 58: shift = 246; break;
        case 59: shift = 19; break;
        case 60: shift = 98; break;
        case 61: shift = 153; break;
        case 62: shift = 139; break;
        case 63: shift = 41; break;
        case 64: shift = 3; break;
        case 65: shift = 160; break;
        case 66: shift = 185; break;
        case 67: shift = 37; break;
        case 68: shift = 85; break;
        case 69: shift = 111; break;
        case 70: shift = 170; break;
        case 71: shift = 108; break;
        case 72: shift = 175; break;
        case 73: shift = 197; break;
        case 74: shift = 234; break;
        case 75: shift = 52; break;
        case 76: shift = 4; break;
        case 77: shift = 55; break;
        case 78: shift = 50; break;
        case 79: shift = 112; break;
        case 80: shift = 182; break;
        case 81: shift = 229; break;
        case 82: shift = 214; break;
        case 83: shift = 110; break;
        case 84: shift = 27; break;
        case 85: shift = 179; break;
        case 86: shift = 220; break;
        case 87: shift = 102; break;
        case 88: shift = 233; break;
        case 89: shift = 159; break;
        case 90: shift = 30; break;
        case 91: shift = 91; break;
        case 92: shift = 7; break;
        case 93: shift = 14; break;
        case 94: shift = 82; break;
        case 95: shift = 101; break;
        case 96: shift = 17; break;
        case 97: shift = 249; break;
        case 98: shift = 34; break;
        case 99: shift = 21; break;
        case 100: shift = 255; break;
        case 101: shift = 241; break;
        case 102: shift = 126; break;
        case 103: shift = 29; break;
        case 104: shift = 143; break;
        case 105: shift = 180; break;
        case 106: shift = 62; break;
        case 107: shift = 245; break;
        case 108: shift = 167; break;
        case 109: shift = 172; break;
        case 110: shift = 136; break;
        case 111: shift = 114; break;
        case 112: shift = 135; break;
        case 113: shift = 18; break;
        case 114: shift = 164; break;
        case 115: shift = 70; break;
        case 116: shift = 201; break;
        case 117: shift = 223; break;
        case 118: shift = 186; break;
        case 119: shift = 254; break;
        case 120: shift = 63; break;
        case 121: shift = 191; break;
        case 122: shift = 132; break;
        case 123: shift = 226; break;
        case 124: shift = 212; break;
        case 125: shift = 210; break;
        case 126: shift = 217; break;
        case 127: shift = 95; break;
        case 128: shift = 181; break;
        case 129: shift = 194; break;
        case 130: shift = 26; break;
        case 131: shift = 107; break;
        case 132: shift = 49; break;
        case 133: shift = 118; break;
        case 134: shift = 44; break;
        case 135: shift = 119; break;
        case 136: shift = 76; break;
        case 137: shift = 25; break;
        case 138: shift = 74; break;
        case 139: shift = 71; break;
        case 140: shift = 228; break;
        case 141: shift = 213; break;
        case 142: shift = 207; break;
        case 143: shift = 202; break;
        case 144: shift = 125; break;
        case 145: shift = 54; break;
        case 146: shift = 12; break;
        case 147: shift = 24; break;
        case 148: shift = 166; break;
        case 149: shift = 38; break;
        case 150: shift = 100; break;
        case 151: shift = 144; break;
        case 152: shift = 242; break;
        case 153: shift = 32; break;
        case 154: shift = 121; break;
        case 155: shift = 35; break;
        case 156: shift = 171; break;
        case 157: shift = 145; break;
        case 158: shift = 67; break;
        case 159: shift = 209; break;
        case 160: shift = 69; break;
        case 161: shift = 64; break;
        case 162: shift = 8; break;
        case 163: shift = 77; break;
        case 164: shift = 59; break;
        case 165: shift = 80; break;
        case 166: shift = 11; break;
        case 167: shift = 247; break;
        case 168: shift = 131; break;
        case 169: shift = 188; break;
        case 170: shift = 53; break;
        case 171: shift = 142; break;
        case 172: shift = 128; break;
        case 173: shift = 89; break;
        case 174: shift = 137; break;
        case 175: shift = 134; break;
        case 176: shift = 157; break;
        case 177: shift = 120; break;
        case 178: shift = 13; break;
        case 179: shift = 239; break;
        case 180: shift = 184; break;
        case 181: shift = 130; break;
        case 182: shift = 122; break;
        case 183: shift = 56; break;
        case 184: shift = 123; break;
        case 185: shift = 124; break;
        case 186: shift = 75; break;
        case 187: shift = 88; break;
        case 188: shift = 36; break;
        case 189: shift = 222; break;
        case 190: shift = 16; break;
        case 191: shift = 92; break;
        case 192: shift = 109; break;
        case 193: shift = 66; break;
        case 194: shift = 42; break;
        case 195: shift = 161; break;
        case 196: shift = 28; break;
        case 197: shift = 15; break;
        case 198: shift = 154; break;
        case 199: shift = 94; break;
        case 200: shift = 193; break;
        case 201: shift = 240; break;
        case 202: shift = 189; break;
        case 203: shift = 47; break;
        case 204: shift = 45; break;
        case 205: shift = 73; break;
        case 206: shift = 221; break;
        case 207: shift = 237; break;
        case 208: shift = 224; break;
        case 209: shift = 199; break;
        case 210: shift = 218; break;
        case 211: shift = 81; break;
        case 212: shift = 230; break;
        case 213: shift = 2; break;
        case 214: shift = 0; break;
        case 215: shift = 225; break;
        case 216: shift = 104; break;
        case 217: shift = 46; break;
        case 218: shift = 127; break;
        case 219: shift = 40; break;
        case 220: shift = 147; break;
        case 221: shift = 57; break;
        case 222: shift = 150; break;
        case 223: shift = 141; break;
        case 224: shift = 236; break;
        case 225: shift = 117; break;
        case 226: shift = 203; break;
        case 227: shift = 10; break;
        case 228: shift = 250; break;
        case 229: shift = 87; break;
        case 230: shift = 22; break;
        case 231: shift = 84; break;
        case 232: shift = 198; break;
        case 233: shift = 243; break;
        case 234: shift = 178; break;
        case 235: shift = 51; break;
        case 236: shift = 151; break;
        case 237: shift = 158; break;
        case 238: shift = 31; break;
        case 239: shift = 216; break;
        case 240: shift = 165; break;
        case 241: shift = 78; break;
        case 242: shift = 83; break;
        case 243: shift = 183; break;
        case 244: shift = 235; break;
        case 245: shift = 238; break;
        case 246: shift = 204; break;
        case 247: shift = 155; break;
        case 248: shift = 90; break;
        case 249: shift = 211; break;
        case 250: shift = 190; break;
        case 251: shift = 169; break;
        case 252: shift = 168; break;
        case 253: shift = 244; break;
        case 254: shift = 1; break;
        default: shift = 148; break;
      }
      int mixed = keySeed ^ salt;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      b[index] = new String(chars).intern();
    }
    return b[index];
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Expands or folds the details of the panel when its link is clicked.
  static final class E implements javax.swing.event.HyperlinkListener {
    private final f panel;

    E(f panel) {
      this.panel = panel;
    }

    @Override
    public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent event) {
      if (event.getEventType() == javax.swing.event.HyperlinkEvent.EventType.ACTIVATED) {
        panel.l();
      }
    }
  }
}
