package com.intellij.ide.cards;

import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.ide.dialogs.AccountSession;
import com.intellij.ide.dialogs.ActionHandler;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.remote.session.PanelEvent;
import com.intellij.ide.remote.session.SessionController;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBEmptyBorder;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.border.Border;

import com.jetbrains.codeWithMe.model.s;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class LicenseAgreementPanel extends BasePanel<SessionController> {
  private final @NotNull ActionHandler model;
  private static final String[] stringTable;
  private static final String[] stringCache;

  // decodes the encoded string table in two parts with different xor keys
  static {
    String[] table = new String[38];
    int count = 0;
    String data = "";
    int dataLength = ""
      .length();
    char chunkLength = '\u0006';
    int xorKey = 86;
    boolean secondPart = false;
    int position = -1;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 73;
            break;
          case 1:
            mask = 45;
            break;
          case 2:
            mask = 109;
            break;
          case 3:
            mask = 116;
            break;
          case 4:
            mask = 26;
            break;
          case 5:
            mask = 117;
            break;
          default:
            mask = 51;
            break;
        }
        chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
        index++;
      } while (index < chars.length);
      table[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (secondPart) {
        break;
      }
      data = "";
      dataLength = ""
        .length();
      chunkLength = '\n';
      position = -1;
      xorKey = 119;
      secondPart = true;
    }
    stringTable = table;
    stringCache = new String[38];
  }

  private static int getGapSmall() {
    return 8;
  }

  LicenseAgreementPanel(@NotNull Provider provider,
                        @NotNull SessionController controller,
                        @NotNull ActionHandler model,
                        int keyHigh, char keyMid, char keyLow) {
    // the three key arguments form one packed key; the base class gets a key derived from it
    super((int) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x598e4bc3002cL) >>> 32),
          (char) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x598e4bc3002cL) << 32 >>> 48),
          (char) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x598e4bc3002cL) << 48 >>> 48),
          controller);
    setLayout(new BorderLayout());
    this.model = model;
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long borderKey = key ^ 0x79b6026a511dL;
      long updateKey = key ^ 0x2e23a8d7bfa8L;
      int updateHigh = (int) (updateKey >>> 32);
      int updateMid = (int) (updateKey << 32 >>> 48);
      int updateLow = (int) (updateKey << 48 >>> 48);
      Object[] borderArgs = s.a(borderKey);
      Method borderMethod = s.d(-6275053033383393944L, key);
      Border border;
      try {
        border = (Border) borderMethod.invoke(this, borderArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      setBorder(border);
      Object[] updateArgs = s.a(updateHigh, s.c(-6313436752729557883L, key).get(null), (char) updateMid,
                                (char) updateLow, s.c(-6309904318704794308L, key).get(null), (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 78133020992021L;
          long paddedKey = lambdaKey ^ 0x75c04a52d91fL;
          long loadingCheckKey = lambdaKey ^ 0x2e44a97c1c91L;
          long loadingKey = lambdaKey ^ 0x1e5995dcc258L;
          int loadingHigh = (int) (loadingKey >>> 32);
          int loadingMid = (int) (loadingKey << 32 >>> 48);
          int loadingLow = (int) (loadingKey << 48 >>> 48);
          long contentKey = lambdaKey ^ 0x7d25ab46c461L;
          long itemsKey = lambdaKey ^ 0x24de4bbb2a3aL;
          long emptyKey = lambdaKey ^ 0x2a43b40889e4L;
          long singleKey = lambdaKey ^ 0x7f3e6585cbe6L;
          long multipleKey = lambdaKey ^ 0x72e8321f0894L;
          int multipleHigh = (int) (multipleKey >>> 32);
          int multipleMid = (int) (multipleKey << 32 >>> 48);
          int multipleLow = (int) (multipleKey << 48 >>> 48);
          boolean flag = FeatureFlags.isPrimary();
          Object[] args = s.a(paddedKey);
          Method method = s.d(2371291391852186986L, lambdaKey);
          Border padded;
          try {
            padded = (Border) method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          setBorder(padded);
          PanelEvent state = (PanelEvent) pair.getFirst();
          ClientContext context = (ClientContext) pair.getSecond();
          if (flag) {
            boolean loading = state == null;
            if (!loading) {
              args = s.a(loadingCheckKey);
              method = s.d(2334242767834001096L, lambdaKey);
              try {
                loading = (Boolean) method.invoke(state, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
            }
            if (loading) {
              args = s.a(loadingHigh, state, (char) loadingMid, (char) loadingLow);
              method = s.d(2372113664638246218L, lambdaKey);
              Object loadingPanel;
              try {
                loadingPanel = method.invoke(null, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              args = s.a(loadingPanel, contentKey);
              method = s.d(2371990677538388737L, lambdaKey);
              try {
                method.invoke(this, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              return;
            }
          }
          args = s.a(itemsKey);
          method = s.d(2340328739578435136L, lambdaKey);
          List items;
          try {
            items = (List) method.invoke(state, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (flag && items == null) {
            return;
          }
          args = s.d();
          method = s.d(2560837288357291978L, lambdaKey);
          int count;
          try {
            count = ((Boolean) method.invoke(items, args)).booleanValue() ? 1 : 0;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          if (flag) {
            if (count != 0) {
              args = s.a(emptyKey);
              method = s.d(2372223770512947957L, lambdaKey);
              Object emptyPanel;
              try {
                emptyPanel = method.invoke(this, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              args = s.a(emptyPanel, contentKey);
              method = s.d(2371990677538388737L, lambdaKey);
              try {
                method.invoke(this, args);
              } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
              }
              return;
            }
            args = s.d();
            method = s.d(2320279468679001781L, lambdaKey);
            try {
              count = (Integer) method.invoke(items, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
          if (count == 1) {
            args = s.a(0);
            method = s.d(2319545890442636127L, lambdaKey);
            Object first;
            try {
              first = method.invoke(items, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            args = s.a(singleKey, (LicensedAsset) first, context);
            method = s.d(2372151023656973212L, lambdaKey);
            Object singlePanel;
            try {
              singlePanel = method.invoke(this, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            args = s.a(singlePanel, contentKey);
            method = s.d(2371990677538388737L, lambdaKey);
            try {
              method.invoke(this, args);
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
            if (flag) {
              return;
            }
          }
          args = s.a(multipleHigh, items, (char) multipleMid, (char) multipleLow, context);
          method = s.d(2371809557906681688L, lambdaKey);
          Object multiplePanel;
          try {
            multiplePanel = method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          args = s.a(multiplePanel, contentKey);
          method = s.d(2371990677538388737L, lambdaKey);
          try {
            method.invoke(this, args);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable failure) {
          throw rethrow(failure);
        }
      });
      Method updateMethod = s.d(-6300898870215437382L, key);
      try {
        updateMethod.invoke(controller, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull Border getInsetBorder(long key) {
    try {
      long insetsKey = key ^ 0x57bcc13814d0L;
      Object[] args = s.a(insetsKey);
      Method method = s.d(-573939335557100666L, key);
      JBInsets insets;
      try {
        insets = (JBInsets) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Border border = JBUI.Borders.empty(insets);
      return border;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JBInsets getInsets(long key) {
    try {
      long gapKey = key ^ 0x3f812f02b522L;
      Object[] args = s.d();
      Method method = s.d(-1349861753406345886L, key);
      int top;
      try {
        top = (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int scaledTop = JBUI.scale(top);
      args = s.a(gapKey);
      method = s.d(-1350325090595519665L, key);
      int left;
      try {
        left = (Integer) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(gapKey);
      method = s.d(-1350325090595519665L, key);
      int right;
      try {
        right = (Integer) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBInsets(scaledTop, left, 0, right);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull Border getPaddedBorder(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object[] args = s.a(key ^ 0x12adac4f9505L);
      Method method = s.d(-3646363941509209240L, key);
      int outerGap;
      try {
        outerGap = (Integer) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.d();
      method = s.d(-3675594584274685029L, key);
      int gap;
      try {
        gap = outerGap - ((Integer) method.invoke(null, args)).intValue();
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBEmptyBorder border = JBUI.Borders.empty(4, gap, 8, gap);
      return border;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static int getGapLarge() {
    return 16;
  }

  @Override
  void onUpdate(long key) {
  }

  private void setContent(@NotNull JComponent component, long key) {
    if (key <= 0L) {
      return;
    }
    removeAll();
    add(component, decryptString(-1773246030 - -(char) -15789, 1773114960 + (char) -2140, (int) key));
    revalidate();
    repaint();
  }

  private static @NotNull JComponent createItemPanel(int keyHigh, PanelEvent panelEvent, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long panelKey = key ^ 0x3c036be72c82L;
      long borderKey = key ^ 0x70fc8b07f07fL;
      long messageKey = key ^ 0x694d7fb25123L;
      long linkKey = key ^ 0x4e51f77defd5L;
      Object[] args = s.a(panelKey);
      Method method = s.d(-2101120707596117764L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(borderKey);
      method = s.d(-2111576891057273883L, key);
      JBEmptyBorder border;
      try {
        border = (JBEmptyBorder) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      panel.setBorder(border);

      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontalGroup = layout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      args = s.a(messageKey,
                 decryptString(-1462479060 - -(char) -11503, 1462347990 + (char) -1560, (int) key), new Object[0]);
      method = s.d(-2222156715469045200L, key);
      String text;
      try {
        text = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel label = new JLabel(text);
      label.setIcon(AnimatedIcon.Default.INSTANCE);

      args = s.a(messageKey,
                 decryptString(-1462479060 - -(char) -11502, -1462347990 + -(char) -6889, (int) key), new Object[0]);
      method = s.d(-2222156715469045200L, key);
      Object linkText;
      try {
        linkText = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(linkText, (ActionListener) actionEvent -> {
        try {
          long lambdaKey = 130054366481277L;
          Object[] retryArgs = s.a(lambdaKey ^ 0x3bee9473e86cL);
          Method retryMethod = s.d(-3999631727690360142L, lambdaKey);
          try {
            retryMethod.invoke(panelEvent, retryArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable failure) {
          throw rethrow(failure);
        }
      }, linkKey);
      method = s.d(-2094785155187003562L, key);
      ActionLink link;
      try {
        link = (ActionLink) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontalGroup
        .addComponent(label)
        .addGap(JBUI.scale(16))
        .addComponent(link)
        .addGap(0, 0, Short.MAX_VALUE);
      verticalGroup
        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
          .addComponent(label)
          .addComponent(link))
        .addGap(0, 0, Short.MAX_VALUE);

      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static @NotNull JBEmptyBorder createPanelBorder(long key) {
    JBEmptyBorder border = JBUI.Borders.empty(15, 0, 18, 0);
    return border;
  }

  private @NotNull JComponent createEmptyPanel(long key) {
    try {
      long sessionKey = key ^ 0x6fdc0d036206L;
      long accountKey = key ^ 0xe9dffb3a3deL;
      long nameKey = key ^ 0x1f536b88620fL;
      int nameHigh = (int) (nameKey >>> 32);
      int nameMid = (int) (nameKey << 32 >>> 48);
      int nameLow = (int) (nameKey << 48 >>> 48);
      long messageKey = key ^ 0x5d575e661a9fL;
      long buttonKey = key ^ 0x7aeb6f6ec6efL;
      long mnemonicKey = key ^ 0x22b485ffb20cL;
      long styleKey = key ^ 0x41318d6d6752L;
      int styleHigh = (int) (styleKey >>> 32);
      int styleMid = (int) (styleKey << 32 >>> 48);
      int styleLow = (int) (styleKey << 48 >>> 48);
      long secondButtonKey = key ^ 0x17b8be9b38c0L;
      long thirdComponentKey = key ^ 0xba6c0a4bcb2L;
      long rowKey = key ^ 0x66202cc61eddL;
      long layoutKey = key ^ 0x2a39f3313849L;
      int flag = FeatureFlags.isSecondary() ? 1 : 0;
      SessionController controller = (SessionController) s.c(-6239413841473637372L, key).get(this);
      Object[] args = s.a(sessionKey, s.c(-6232623324815249730L, key).get(null));
      Method method = s.d(-6226826761294829254L, key);
      Object stateValue;
      try {
        stateValue = method.invoke(controller, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PanelEvent state = (PanelEvent) stateValue;
      AccountSession account;
      if (flag != 0) {
        account = (AccountSession) (Object) state;
      } else if (state == null) {
        account = null;
      } else {
        args = s.a(accountKey);
        method = s.d(-6224345403110891612L, key);
        try {
          account = (AccountSession) method.invoke(state, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String name;
      if (key > 0L && flag == 0 && account == null) {
        name = null;
      } else {
        args = s.a(key <= 0L ? flag : nameHigh, (char) nameMid, (char) nameLow);
        method = s.d(-6197933398934457914L, key);
        try {
          name = (String) method.invoke(account, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      args = s.a(messageKey,
                 decryptString(-1996458240 - -(char) -5501, -1996458240 - -(char) -17360, (int) key),
                 new Object[]{});
      method = s.d(-6154903194868889204L, key);
      String text;
      try {
        text = (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JLabel label = new JLabel(text);
      args = s.a(messageKey,
                 decryptString(-1996458240 - -(char) -5500, 1996458240 - (char) -3693, (int) key), new Object[0]);
      method = s.d(-6154903194868889204L, key);
      Object buttonText;
      try {
        buttonText = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(buttonText, s.c(-6238662784046953034L, key).get(this), buttonKey);
      method = s.d(-6246009316953260571L, key);
      JButton button;
      try {
        button = (JButton) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      button.addActionListener(actionEvent -> {
        try {
          long lambdaKey = 71818524533325L;
          long refreshKey = lambdaKey ^ 0x59c8a67e9e0cL;
          int refreshHigh = (int) (refreshKey >>> 32);
          int refreshMid = (int) (refreshKey << 32 >>> 48);
          int refreshLow = (int) (refreshKey << 48 >>> 48);
          SessionController sessionController =
            (SessionController) s.c(-6857563627351376456L, lambdaKey).get(this);
          Object[] refreshArgs = s.a(refreshHigh, (char) refreshMid, (char) refreshLow);
          Method refreshMethod = s.d(-6823733000235209365L, lambdaKey);
          try {
            refreshMethod.invoke(sessionController, refreshArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable failure) {
          throw rethrow(failure);
        }
      });
      args = s.a(button, mnemonicKey);
      method = s.d(-6244754069193124898L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(styleHigh, button, (char) styleMid, (char) styleLow);
      method = s.d(-6264817678980912487L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JComponent[] components = new JComponent[3];
      components[0] = button;
      args = s.a(secondButtonKey);
      method = s.d(-6266169099381048942L, key);
      JButton secondButton;
      try {
        secondButton = (JButton) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[1] = secondButton;
      args = s.a(thirdComponentKey);
      method = s.d(-6265261831837530473L, key);
      JComponent thirdComponent;
      try {
        thirdComponent = (JComponent) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[2] = thirdComponent;
      args = s.a(rowKey, components);
      method = s.d(-6244541460028111697L, key);
      Object row;
      try {
        row = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(label, layoutKey, row);
      method = s.d(-6265323557591980719L, key);
      try {
        return (JComponent) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JComponent createSingleLicensePanel(long key, @NotNull LicensedAsset asset, @Nullable ClientContext context) {
    try {
      long builderKey = key ^ 0x75500c995b31L;
      long rowKey = key ^ 0x285124e78d1bL;
      int rowHigh = (int) (rowKey >>> 32);
      int rowMid = (int) (rowKey << 32 >>> 48);
      int rowLow = (int) (rowKey << 48 >>> 48);
      long selectKey = key ^ 0x12e975b064e6L;
      long secondButtonKey = key ^ 0x42c56f167ac2L;
      long thirdComponentKey = key ^ 0x5edb1129feb0L;
      long buttonsKey = key ^ 0x335dfd4b5cdfL;
      long layoutKey = key ^ 0x7f4422bc7a4bL;
      Object[] args = s.a(context, builderKey);
      Method method = s.d(-1508817194046477833L, key);
      LicenseRowBuilder builder;
      try {
        builder = (LicenseRowBuilder) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBBox box = JBBox.createHorizontalBox();
      args = s.a(asset, rowHigh, false, (char) rowMid, (char) rowLow);
      method = s.d(-1516987922078676000L, key);
      JComponent row;
      try {
        row = (JComponent) method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      box.add(row);
      box.add(Box.createHorizontalGlue());
      JComponent[] components = new JComponent[3];
      args = s.a((Supplier<LicensedAsset>) () -> asset, selectKey);
      method = s.d(-1508761261864601430L, key);
      JButton selectButton;
      try {
        selectButton = (JButton) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[0] = selectButton;
      args = s.a(secondButtonKey);
      method = s.d(-1510872898614477936L, key);
      JButton secondButton;
      try {
        secondButton = (JButton) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[1] = secondButton;
      args = s.a(thirdComponentKey);
      method = s.d(-1508981909075557227L, key);
      JComponent thirdComponent;
      try {
        thirdComponent = (JComponent) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[2] = thirdComponent;
      args = s.a(buttonsKey, components);
      method = s.d(-1489359017408067923L, key);
      Object buttons;
      try {
        buttons = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(box, layoutKey, buttons);
      method = s.d(-1508903689763772589L, key);
      try {
        return (JComponent) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private LicenseRowBuilder createRowBuilder(@Nullable ClientContext context, long key) {
    try {
      long builderKey = key ^ 0x111acfe03d57L;
      long contextKey = key ^ 0x45752f884f38L;
      int contextHigh = (int) (contextKey >>> 32);
      int contextMid = (int) (contextKey << 32 >>> 48);
      int contextLow = (int) (contextKey << 48 >>> 48);
      long optionsKey = key ^ 0x5599a26061a9L;
      long buildKey = key ^ 0x15d7f190b455L;
      int buildHigh = (int) (buildKey >>> 32);
      int buildMid = (int) (buildKey << 32 >>> 48);
      int buildLow = (int) (buildKey << 48 >>> 48);
      LicenseRowBuilder builder =
        new LicenseRowBuilder((ActionHandler) s.c(-5638383519917412058L, key).get(this), builderKey);
      Object[] args = s.a(context, contextHigh, (char) contextMid, (char) contextLow);
      Method method = s.d(-5637503944845602949L, key);
      Object configured;
      try {
        configured = method.invoke(builder, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(optionsKey);
      method = s.d(-5638485408976892294L, key);
      Object withOptions;
      try {
        withOptions = method.invoke(configured, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(buildHigh, (char) buildMid, (char) buildLow);
      method = s.d(-5638239880310241543L, key);
      try {
        return (LicenseRowBuilder) method.invoke(withOptions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JComponent createMultipleLicensesPanel(int keyHigh, @NotNull List list, char keyMid, char keyLow,
                                                          @Nullable ClientContext context) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long builderKey = key ^ 0x78865b039843L;
      long rowsKey = key ^ 0x33016820138eL;
      long panelKey = key ^ 0x50b2cc24e64eL;
      long rowKey = key ^ 0x345f725e95a9L;
      long selectKey = key ^ 0x1f3f222aa794L;
      long secondButtonKey = key ^ 0x4f13388cb9b0L;
      long thirdComponentKey = key ^ 0x530d46b33dc2L;
      long buttonsKey = key ^ 0x3e8baad19fadL;
      long scrollKey = key ^ 0x3d7101f25cbbL;
      long wrapKey = key ^ 0x6ada415f4feaL;
      long splitKey = key ^ 0x72927526b939L;
      boolean flag = FeatureFlags.isSecondary();
      Object[] args = s.a(context, builderKey);
      Method method = s.d(2917654262307711621L, key);
      Object builderValue;
      try {
        builderValue = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(rowsKey);
      method = s.d(2917237185651509522L, key);
      LicenseRowBuilder builder;
      try {
        builder = (LicenseRowBuilder) method.invoke(builderValue, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(panelKey);
      method = s.d(2889971106637664816L, key);
      JBPanel panel;
      try {
        panel = (JBPanel) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      ButtonGroup buttonGroup = new ButtonGroup();
      AtomicReference<LicensedAsset> consumer = new AtomicReference<>();

      int index = 0;
      int componentCount;
      rows:
      while (true) {
        args = s.d();
        method = s.d(2929374997101248033L, key);
        int size;
        try {
          size = (Integer) method.invoke(list, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        boolean done = index >= size;
        while (true) {
          if (!done) {
            args = s.a(index);
            method = s.d(2928707939387827147L, key);
            Object item;
            try {
              item = method.invoke(list, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            LicensedAsset licensedAsset = (LicensedAsset) item;
            args = s.d();
            method = s.d(2917339988964943200L, key);
            int gap;
            try {
              gap = (Integer) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            verticalGroup.addGap(JBUI.scale(gap));
            args = s.a(licensedAsset, layout, horizontalGroup, verticalGroup, false, rowKey);
            method = s.d(2916828817799800108L, key);
            Object row;
            try {
              row = method.invoke(builder, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            args = s.a(row);
            method = s.d(2882749760683171586L, key);
            Object radio;
            try {
              radio = method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JRadioButton radioButton = (JRadioButton) radio;
            buttonGroup.add(radioButton);
            if (keyMid >= '\0' && !flag) {
              // the first license is selected initially
              if (index == 0) {
                radioButton.setSelected(true);
                args = s.a(licensedAsset);
                method = s.d(3119742270737534431L, key);
                try {
                  method.invoke(consumer, args);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              radioButton.addActionListener(actionEvent -> {
                try {
                  long lambdaKey = 69132091591918L;
                  Object[] selectArgs = s.a(licensedAsset);
                  Method selectMethod = s.d(947029255252798384L, lambdaKey);
                  try {
                    selectMethod.invoke(consumer, selectArgs);
                  } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                  }
                } catch (Throwable failure) {
                  throw rethrow(failure);
                }
              });
              args = s.d();
              method = s.d(2917339988964943200L, key);
              try {
                gap = (Integer) method.invoke(null, args);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              verticalGroup.addGap(JBUI.scale(gap));
              index++;
            }
            if (flag) {
              done = true;
              continue;
            }
            continue rows;
          }
          if (keyHigh < 0) {
            done = false;
            continue;
          }
          componentCount = 3;
          break rows;
        }
      }

      JComponent[] components = new JComponent[componentCount];
      args = s.a(consumer);
      method = s.d(2882749760683171586L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a((Supplier<LicensedAsset>) () -> consumer.get(), selectKey);
      method = s.d(2917699746915843032L, key);
      JButton selectButton;
      try {
        selectButton = (JButton) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[0] = selectButton;
      args = s.a(secondButtonKey);
      method = s.d(2916714957331200226L, key);
      JButton secondButton;
      try {
        secondButton = (JButton) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[1] = secondButton;
      args = s.a(thirdComponentKey);
      method = s.d(2917498186221570023L, key);
      JComponent thirdComponent;
      try {
        thirdComponent = (JComponent) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      components[2] = thirdComponent;
      args = s.a(buttonsKey, components);
      method = s.d(2893199969257571807L, key);
      JComponent buttons;
      try {
        buttons = (JComponent) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(panel, scrollKey);
      method = s.d(2916705227962736710L, key);
      Object scrollPane;
      try {
        scrollPane = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(scrollPane, wrapKey, buttons);
      method = s.d(2917386733231428835L, key);
      Object wrapped;
      try {
        wrapped = method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(wrapped, splitKey, buttons);
      method = s.d(2917560430333289505L, key);
      try {
        return (JComponent) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JComponent createScrollPanel(@NotNull JScrollPane scrollPane, long key, @NotNull JComponent component) {
    try {
      long panelKey = key ^ 0x3a688d7ba9a4L;
      long separatorKey = key ^ 0x12552cde0bcbL;
      int separatorHigh = (int) (separatorKey >>> 32);
      int separatorMid = (int) (separatorKey << 32 >>> 48);
      int separatorLow = (int) (separatorKey << 48 >>> 48);
      long paddedKey = key ^ 0x17627b67aa96L;
      int paddedHigh = (int) (paddedKey >>> 32);
      int paddedMid = (int) (paddedKey << 32 >>> 48);
      int paddedLow = (int) (paddedKey << 48 >>> 48);
      long insetKey = key ^ 0x6df239129e61L;
      long viewportKey = key ^ 0x7c5ad5661507L;
      int viewportHigh = (int) (viewportKey >>> 32);
      int viewportMid = (int) (viewportKey << 32 >>> 48);
      int viewportLow = (int) (viewportKey << 48 >>> 48);
      int flag = FeatureFlags.isSecondary() ? 1 : 0;
      Object[] args;
      Method method;
      Object panelValue = flag != 0 ? scrollPane : component;
      if (key >= 0L) {
        args = s.a(panelKey);
        method = s.d(7489864080113049050L, key);
        try {
          panelValue = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel panel = (JBPanel) panelValue;
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
      args = s.a(separatorHigh, (char) separatorMid, scrollBar.isVisible(), (char) separatorLow);
      method = s.d(7380211861354844145L, key);
      JSeparator topSeparator;
      try {
        topSeparator = (JSeparator) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(separatorHigh, (char) separatorMid, scrollBar.isVisible(), (char) separatorLow);
      method = s.d(7380211861354844145L, key);
      JSeparator bottomSeparator;
      try {
        bottomSeparator = (JSeparator) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int separatorHeight = JBUI.scale(1);
      args = s.d();
      method = s.d(7491009750784452563L, key);
      int outerGap;
      try {
        outerGap = (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.d();
      method = s.d(7464174980835797642L, key);
      int innerGap;
      try {
        innerGap = (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      JBEmptyBorder topPaddingBorder = JBUI.Borders.emptyTop(outerGap - innerGap);

      Border border;
      Object borderValue = scrollBar;
      if (key >= 0L && scrollBar.isVisible()) {
        args = s.a(paddedHigh, (char) paddedMid, (char) paddedLow);
        method = s.d(7379796426895637885L, key);
        try {
          border = (Border) method.invoke(this, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        if (key >= 0L) {
          args = s.a(insetKey);
          method = s.d(7464325813023459860L, key);
          try {
            borderValue = method.invoke(this, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        border = (Border) borderValue;
      }
      setBorder(border);

      JBEmptyBorder viewportBorder = scrollBar.isVisible() ? topPaddingBorder : null;
      args = s.a(viewportHigh, scrollPane, (char) viewportMid, (char) viewportLow, viewportBorder);
      method = s.d(7379751131915621754L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      JBEmptyBorder paneBorder;
      int topBottom = scrollBar.isVisible() ? 1 : 0;
      int leftRight = flag;
      if (key >= 0L && leftRight == 0 && topBottom == 0) {
        paneBorder = null;
      } else {
        if (key >= 0L) {
          if (leftRight == 0) {
            topBottom = 0;
          }
          args = s.d();
          method = s.d(7380200571486247181L, key);
          try {
            leftRight = (Integer) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        paneBorder = JBUI.Borders.empty(topBottom, leftRight);
      }
      scrollPane.setBorder(paneBorder);

      JBEmptyBorder componentBorder;
      topBottom = scrollBar.isVisible() ? 1 : 0;
      leftRight = flag;
      if (key >= 0L && leftRight == 0 && topBottom == 0) {
        componentBorder = null;
      } else {
        if (key >= 0L) {
          if (leftRight == 0) {
            topBottom = 0;
          }
          args = s.d();
          method = s.d(7380200571486247181L, key);
          try {
            leftRight = (Integer) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        componentBorder = JBUI.Borders.empty(topBottom, leftRight);
      }
      component.setBorder(componentBorder);

      scrollBar.addComponentListener(new SeparatorResizeListener(this, topSeparator, bottomSeparator, scrollPane, topPaddingBorder, component));

      horizontalGroup
        .addComponent(topSeparator)
        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(bottomSeparator);
      verticalGroup
        .addComponent(topSeparator, separatorHeight, separatorHeight, separatorHeight)
        .addComponent(scrollPane)
        .addComponent(bottomSeparator, separatorHeight, separatorHeight, separatorHeight);

      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static void applyViewportBorder(int keyHigh, @NotNull JScrollPane scrollPane, char keyMid, char keyLow,
                                          @Nullable Border border) {
    boolean flag = FeatureFlags.isSecondary();
    final Component view = flag ? scrollPane : scrollPane.getViewport().getView();
    if (!flag && !(view instanceof JComponent)) {
      return;
    }
    ((JComponent)view).setBorder(border);
  }

  static @NotNull JSeparator createSeparator(int keyHigh, char keyMid, boolean visible, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      boolean flag = FeatureFlags.isSecondary();
      JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
      separator.setBackground(JBUI.CurrentTheme.LicenseDialog.LicenseList.getSeparatorColor());
      separator.setVisible(visible);
      if (!flag) {
        separator.setOpaque(true);
        return separator;
      }
      Object[] args = s.a(1);
      Method method = s.d(7808011764963185258L, key);
      try {
        method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return separator;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static @NotNull JComponent createSplitPanel(@NotNull JComponent component, long key, @NotNull JComponent component1) {
    try {
      long panelKey = key ^ 0x2220b9025f77L;
      boolean flag = FeatureFlags.isSecondary();
      Object panelValue = flag ? component : component1;
      if (key >= 0L) {
        Object[] args = s.a(panelKey);
        Method method = s.d(-7988734851368785143L, key);
        try {
          panelValue = method.invoke(null, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBPanel panel = (JBPanel) panelValue;
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.ParallelGroup horizontalGroup = layout.createParallelGroup(GroupLayout.Alignment.LEADING);
      GroupLayout.SequentialGroup verticalGroup = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontalGroup);
      layout.setVerticalGroup(verticalGroup);

      horizontalGroup
        .addComponent(component)
        .addComponent(component1);
      boolean skipGap = false;
      if (key > 0L) {
        verticalGroup
          .addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
          .addGap(JBUI.scale(16))
          .addComponent(component1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
        skipGap = flag;
      }
      if (!skipGap && key >= 0L && !(component instanceof JScrollPane)) {
        verticalGroup
          .addGap(0, 0, Short.MAX_VALUE);
      }

      return panel;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JButton createButton(@NotNull Supplier<LicensedAsset> supplier, long key) {
    try {
      long messageKey = key ^ 0x1ac3fa5b3c7bL;
      long buttonKey = key ^ 0x2e12ad692b9L;
      long styleKey = key ^ 0x6a5295041b6L;
      int styleHigh = (int) (styleKey >>> 32);
      int styleMid = (int) (styleKey << 32 >>> 48);
      int styleLow = (int) (styleKey << 48 >>> 48);
      Object[] args = s.a(messageKey,
                          decryptString(758895300 + 29853, 758895300 + (char) -31066, (int) key), new Object[0]);
      Method method = s.d(-8326834983673958552L, key);
      Object text;
      try {
        text = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(buttonKey, text, (Runnable) () -> {
        try {
          long lambdaKey = 73988611055834L;
          long selectKey = lambdaKey ^ 0x6d808e857738L;
          SessionController controller = (SessionController) s.c(2468544538915995439L, lambdaKey).get(this);
          Object[] getArgs = s.d();
          Method getMethod = s.d(2424542462982324055L, lambdaKey);
          Object selected;
          try {
            selected = getMethod.invoke(supplier, getArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] selectArgs = s.a(selectKey, (LicensedAsset) selected);
          Method selectMethod = s.d(2583505589255819767L, lambdaKey);
          try {
            selectMethod.invoke(controller, selectArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable failure) {
          throw rethrow(failure);
        }
      });
      method = s.d(-8076402023229612272L, key);
      JButton button;
      try {
        button = (JButton) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(styleHigh, button, (char) styleMid, (char) styleLow);
      method = s.d(-8076464758678860675L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      return button;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private @NotNull JComponent createLink(long key) {
    try {
      long messageKey = key ^ 0x56f19ec2a62dL;
      long linkKey = key ^ 0x71ed160d18dbL;
      Object[] args = s.a(messageKey, decryptString(1235596890 + 9946, 1235596890 + 6865, (int) key),
                          new Object[0]);
      Method method = s.d(1596367193879672126L, key);
      Object text;
      try {
        text = method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      args = s.a(text, (ActionListener) actionEvent -> {
        try {
          long lambdaKey = 105726181088237L;
          long actionKey = lambdaKey ^ 0x7388a138ad12L;
          int actionHigh = (int) (actionKey >>> 32);
          int actionMid = (int) (actionKey << 32 >>> 48);
          int actionLow = (int) (actionKey << 48 >>> 48);
          SessionController controller = (SessionController) s.c(-7388951993285884904L, lambdaKey).get(this);
          Object[] actionArgs = s.a(actionHigh, (char) actionMid, (char) actionLow);
          Method actionMethod = s.d(-7392128876653962532L, lambdaKey);
          try {
            actionMethod.invoke(controller, actionArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (Throwable failure) {
          throw rethrow(failure);
        }
      }, linkKey);
      method = s.d(1577363490973276248L, key);
      ActionLink link;
      try {
        link = (ActionLink) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return link;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // decodes an entry of the string table once and caches it
  private static String decryptString(int index, int seed, int key) {
    int slot = (index ^ key ^ 0xffffca71) & 0xffff;
    if (stringCache[slot] == null) {
      char[] chars = stringTable[slot].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 101; break;
        case 1: shift = 197; break;
        case 2: shift = 222; break;
        case 3: shift = 12; break;
        case 4: shift = 213; break;
        case 5: shift = 76; break;
        case 6: shift = 48; break;
        case 7: shift = 138; break;
        case 8: shift = 24; break;
        case 9: shift = 191; break;
        case 10: shift = 75; break;
        case 11: shift = 171; break;
        case 12: shift = 170; break;
        case 13: shift = 212; break;
        case 14: shift = 3; break;
        case 15: shift = 17; break;
        case 16: shift = 211; break;
        case 17: shift = 125; break;
        case 18: shift = 158; break;
        case 19: shift = 208; break;
        case 20: shift = 205; break;
        case 21: shift = 123; break;
        case 22: shift = 10; break;
        case 23: shift = 34; break;
        case 24: shift = 214; break;
        case 25: shift = 115; break;
        case 26: shift = 233; break;
        case 27: shift = 56; break;
        case 28: shift = 1; break;
        case 29: shift = 161; break;
        case 30: shift = 11; break;
        case 31: shift = 97; break;
        case 32: shift = 136; break;
        case 33: shift = 153; break;
        case 34: shift = 126; break;
        case 35: shift = 188; break;
        case 36: shift = 110; break;
        case 37: shift = 70; break;
        case 38: shift = 130; break;
        case 39: shift = 228; break;
        case 40: shift = 113; break;
        case 41: shift = 28; break;
        case 42: shift = 200; break;
        case 43: shift = 225; break;
        case 44: shift = 13; break;
        case 45: shift = 159; break;
        case 46: shift = 92; break;
        case 47: shift = 37; break;
        case 48: shift = 109; break;
        case 49: shift = 85; break;
        case 50: shift = 16; break;
        case 51: shift = 217; break;
        case 52: shift = 98; break;
        case 53: shift = 172; break;
        case 54: shift = 152; break;
        case 55: shift = 100; break;
        case 56: shift = 145; break;
        case 57: shift = 121; break;
        case 58: shift = 74; break;
        case 59: shift = 243; break;
        case 60: shift = 160; break;
        case 61: shift = 30; break;
        case 62: shift = 6; break;
        case 63: shift = 229; break;
        case 64: shift = 186; break;
        case 65: shift = 19; break;
        case 66: shift = 117; break;
        case 67: shift = 210; break;
        case 68: shift = 103; break;
        case 69: shift = 149; break;
        case 70: shift = 196; break;
        case 71: shift = 83; break;
        case 72: shift = 216; break;
        case 73: shift = 52; break;
        case 74: shift = 96; break;
        case 75: shift = 60; break;
        case 76: shift = 44; break;
        case 77: shift = 114; break;
        case 78: shift = 27; break;
        case 79: shift = 148; break;
        case 80: shift = 38; break;
        case 81: shift = 86; break;
        case 82: shift = 119; break;
        case 83: shift = 118; break;
        case 84: shift = 204; break;
        case 85: shift = 14; break;
        case 86: shift = 231; break;
        case 87: shift = 227; break;
        case 88: shift = 65; break;
        case 89: shift = 112; break;
        case 90: shift = 176; break;
        case 91: shift = 63; break;
        case 92: shift = 66; break;
        case 93: shift = 157; break;
        case 94: shift = 240; break;
        case 95: shift = 174; break;
        case 96: shift = 193; break;
        case 97: shift = 2; break;
        case 98: shift = 88; break;
        case 99: shift = 144; break;
        case 100: shift = 7; break;
        case 101: shift = 122; break;
        case 102: shift = 71; break;
        case 103: shift = 36; break;
        case 104: shift = 150; break;
        case 105: shift = 90; break;
        case 106: shift = 4; break;
        case 107: shift = 252; break;
        case 108: shift = 255; break;
        case 109: shift = 50; break;
        case 110: shift = 194; break;
        case 111: shift = 102; break;
        case 112: shift = 87; break;
        case 113: shift = 241; break;
        case 114: shift = 80; break;
        case 115: shift = 107; break;
        case 116: shift = 133; break;
        case 117: shift = 220; break;
        case 118: shift = 89; break;
        case 119: shift = 251; break;
        case 120: shift = 78; break;
        case 121: shift = 207; break;
        case 122: shift = 232; break;
        case 123: shift = 93; break;
        case 124: shift = 108; break;
        case 125: shift = 139; break;
        case 126: shift = 45; break;
        case 127: shift = 201; break;
        case 128: shift = 247; break;
        case 129: shift = 185; break;
        case 130: shift = 238; break;
        case 131: shift = 79; break;
        case 132: shift = 169; break;
        case 133: shift = 254; break;
        case 134: shift = 202; break;
        case 135: shift = 224; break;
        case 136: shift = 62; break;
        case 137: shift = 77; break;
        case 138: shift = 137; break;
        case 139: shift = 0; break;
        case 140: shift = 41; break;
        case 141: shift = 91; break;
        case 142: shift = 249; break;
        case 143: shift = 147; break;
        case 144: shift = 199; break;
        case 145: shift = 43; break;
        case 146: shift = 143; break;
        case 147: shift = 163; break;
        case 148: shift = 177; break;
        case 149: shift = 189; break;
        case 150: shift = 192; break;
        case 151: shift = 219; break;
        case 152: shift = 135; break;
        case 153: shift = 116; break;
        case 154: shift = 166; break;
        case 155: shift = 99; break;
        case 156: shift = 142; break;
        case 157: shift = 180; break;
        case 158: shift = 155; break;
        case 159: shift = 51; break;
        case 160: shift = 168; break;
        case 161: shift = 35; break;
        case 162: shift = 67; break;
        case 163: shift = 162; break;
        case 164: shift = 151; break;
        case 165: shift = 250; break;
        case 166: shift = 242; break;
        case 167: shift = 84; break;
        case 168: shift = 235; break;
        case 169: shift = 141; break;
        case 170: shift = 178; break;
        case 171: shift = 244; break;
        case 172: shift = 253; break;
        case 173: shift = 198; break;
        case 174: shift = 57; break;
        case 175: shift = 203; break;
        case 176: shift = 131; break;
        case 177: shift = 69; break;
        case 178: shift = 195; break;
        case 179: shift = 187; break;
        case 180: shift = 59; break;
        case 181: shift = 111; break;
        case 182: shift = 164; break;
        case 183: shift = 8; break;
        case 184: shift = 29; break;
        case 185: shift = 49; break;
        case 186: shift = 15; break;
        case 187: shift = 32; break;
        case 188: shift = 183; break;
        case 189: shift = 53; break;
        case 190: shift = 82; break;
        case 191: shift = 181; break;
        case 192: shift = 230; break;
        case 193: shift = 39; break;
        case 194: shift = 184; break;
        case 195: shift = 175; break;
        case 196: shift = 18; break;
        case 197: shift = 105; break;
        case 198: shift = 134; break;
        case 199: shift = 22; break;
        case 200: shift = 209; break;
        case 201: shift = 173; break;
        case 202: shift = 234; break;
        case 203: shift = 226; break;
        case 204: shift = 47; break;
        case 205: shift = 94; break;
        case 206: shift = 248; break;
        case 207: shift = 21; break;
        case 208: shift = 223; break;
        case 209: shift = 33; break;
        case 210: shift = 239; break;
        case 211: shift = 120; break;
        case 212: shift = 182; break;
        case 213: shift = 156; break;
        case 214: shift = 23; break;
        case 215: shift = 124; break;
        case 216: shift = 106; break;
        case 217: shift = 218; break;
        case 218: shift = 55; break;
        case 219: shift = 40; break;
        case 220: shift = 179; break;
        case 221: shift = 68; break;
        case 222: shift = 206; break;
        case 223: shift = 73; break;
        case 224: shift = 95; break;
        case 225: shift = 154; break;
        case 226: shift = 9; break;
        case 227: shift = 167; break;
        case 228: shift = 104; break;
        case 229: shift = 26; break;
        case 230: shift = 190; break;
        case 231: shift = 58; break;
        case 232: shift = 237; break;
        case 233: shift = 245; break;
        case 234: shift = 221; break;
        case 235: shift = 140; break;
        case 236: shift = 215; break;
        case 237: shift = 5; break;
        case 238: shift = 42; break;
        case 239: shift = 64; break;
        case 240: shift = 246; break;
        case 241: shift = 165; break;
        case 242: shift = 127; break;
        case 243: shift = 146; break;
        case 244: shift = 132; break;
        case 245: shift = 25; break;
        case 246: shift = 61; break;
        case 247: shift = 31; break;
        case 248: shift = 20; break;
        case 249: shift = 129; break;
        case 250: shift = 54; break;
        case 251: shift = 72; break;
        case 252: shift = 236; break;
        case 253: shift = 81; break;
        case 254: shift = 128; break;
        default: shift = 46; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char c = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (c ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (c ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      stringCache[slot] = new String(chars).intern();
    }
    return stringCache[slot];
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
