package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ActionItem;
import com.intellij.ide.remote.session.ViewModel;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.components.JBPanel;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

class ConnectionPage extends BannerPanel<ViewModel> {

  ConnectionPage(@NotNull long key, @NotNull ViewModel model) {
    super(key ^ 0x7eb1badf730dL, model);
  }

  @Override
  protected boolean isHeaderVisible() {
    return true;
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x57b97ab2c919L;
      long buttonsKey = key ^ 0x4ffd390baf85L;
      long errorsKey = key ^ 0x302fd443c999L;
      Object[] panelArgs = MethodInvoker.pack(panelKey);
      Method panelFactory = MethodInvoker.method(525859454727617895L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      GroupLayout groupLayout = new GroupLayout(panel);
      panel.setLayout(groupLayout);

      GroupLayout.SequentialGroup horizontalGroup = groupLayout.createSequentialGroup();
      GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();

      groupLayout.setHorizontalGroup(horizontalGroup);
      groupLayout.setVerticalGroup(verticalGroup);

      Object[] buttonsArgs = MethodInvoker.pack(buttonsKey);
      Method buttonsFactory = MethodInvoker.method(474801119820618596L, key);
      JComponent buttonsComponent;
      try {
        buttonsComponent = (JComponent)buttonsFactory.invoke(this, buttonsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] errorsArgs = MethodInvoker.pack(errorsKey);
      Method errorsFactory = MethodInvoker.method(474850557542620233L, key);
      JComponent errorsComponent;
      try {
        errorsComponent = (JComponent)errorsFactory.invoke(this, errorsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      horizontalGroup.addGap(0, 0, Short.MAX_VALUE)
        .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(buttonsComponent)
                    .addComponent(errorsComponent))
        .addGap(0, 0, Short.MAX_VALUE);
      verticalGroup
        .addGap(0, 0, Short.MAX_VALUE)
        .addComponent(buttonsComponent).addGap(JBUI.scale(40))
        .addComponent(errorsComponent).addGap(JBUI.scale(14))
        .addGap(0, 0, Short.MAX_VALUE);
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  int getTabIndex(long key) {
    return 0;
  }

  private @NotNull JComponent createErrorPanel(long key) {
    try {
      long panelKey = key ^ 0x184443b9669cL;
      long packedListenerKey = key ^ 0x78b1156f6d00L;
      int listenerInt = (int)(packedListenerKey >>> 32);
      int listenerChar1 = (int)(packedListenerKey << 32 >>> 48);
      int listenerChar2 = (int)(packedListenerKey << 48 >>> 48);
      Object[] panelArgs = MethodInvoker.pack(panelKey);
      Method panelFactory = MethodInvoker.method(-6284362481777618206L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ViewModel model = (ViewModel)MethodInvoker.field(-6283868973326600794L, key).get(this);
      Object[] listenerArgs = MethodInvoker.pack(listenerInt, MethodInvoker.field(-6283969097748034406L, key).get(null),
                                                 (char)listenerChar1, (Consumer<String>)message -> {
        try {
          long lambdaKey = 112325633782844L;
          long textKey = lambdaKey ^ 0x5633f1188552L;
          panel.removeAll();
          boolean disabled = FeatureFlags.isDisabled();

          GroupLayout groupLayout = new GroupLayout(panel);
          panel.setLayout(groupLayout);

          GroupLayout.ParallelGroup horizontalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();

          groupLayout.setHorizontalGroup(horizontalGroup);
          groupLayout.setVerticalGroup(verticalGroup);
          if (disabled) return;

          if (message != null) {
            JLabel icon = new JLabel(AppUIUtil.loadApplicationIcon(ScaleContext.create(panel), 48));
            JLabel messageLabel = new JLabel(message);
            Object[] textArgs = MethodInvoker.pack(textKey,
                                                   decryptString(-645912960 - -10224, -645912960 - -13208, (int)lambdaKey),
                                                   new Object[0]);
            Method textLookup = MethodInvoker.method(3843944616278808129L, lambdaKey);
            String text;
            try {
              text = (String)textLookup.invoke(null, textArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            JLabel link = new JLabel(text);
            messageLabel.setFont(JBFont.regular().biggerOn(17.0f).asBold());

            horizontalGroup
              .addComponent(icon)
              .addComponent(messageLabel)
              .addComponent(link);

            verticalGroup
              .addGap(JBUI.scale(8))
              .addComponent(icon)
              .addGap(JBUI.scale(14))
              .addComponent(messageLabel)
              .addGap(JBUI.scale(6))
              .addComponent(link);
          }

          panel.revalidate();
          panel.repaint();
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, (char)listenerChar2);
      Method addListener = MethodInvoker.method(-6326312167456221876L, key);
      try {
        addListener.invoke(model, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private @NotNull JComponent createButtonsPanel(long key) {
    try {
      long panelKey = key ^ 0x6796aef10080L;
      long packedListenerKey = key ^ 0x763f8270b1cL;
      int listenerInt = (int)(packedListenerKey >>> 32);
      int listenerChar1 = (int)(packedListenerKey << 32 >>> 48);
      int listenerChar2 = (int)(packedListenerKey << 48 >>> 48);
      Object[] panelArgs = MethodInvoker.pack(panelKey);
      Method panelFactory = MethodInvoker.method(-3542914208099060482L, key);
      JBPanel panel;
      try {
        panel = (JBPanel)panelFactory.invoke(null, panelArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      ViewModel model = (ViewModel)MethodInvoker.field(-3542281610486574150L, key).get(this);
      Object[] listenerArgs = MethodInvoker.pack(listenerInt, MethodInvoker.field(-3539855408637468373L, key).get(null),
                                                 (char)listenerChar1, (Consumer<List>)screenItems -> {
        try {
          long lambdaKey = 60990397158517L;
          long nameKey = lambdaKey ^ 0x41ed99202224L;
          long descriptionKey = lambdaKey ^ 0x19ad6d08fa4fL;
          long linkKey = lambdaKey ^ 0x560f288493b6L;
          long firstButtonKey = lambdaKey ^ 0x78809df40d88L;
          long packedFirstButtonKey = lambdaKey ^ 0x1b059566d8d6L;
          int firstButtonInt = (int)(packedFirstButtonKey >>> 32);
          int firstButtonChar1 = (int)(packedFirstButtonKey << 32 >>> 48);
          int firstButtonChar2 = (int)(packedFirstButtonKey << 48 >>> 48);
          long packedTrailingKey = lambdaKey ^ 0x424a0848748eL;
          int trailingInt = (int)(packedTrailingKey >>> 32);
          int trailingChar1 = (int)(packedTrailingKey << 32 >>> 48);
          int trailingChar2 = (int)(packedTrailingKey << 48 >>> 48);
          panel.removeAll();

          GroupLayout groupLayout = new GroupLayout(panel);
          panel.setLayout(groupLayout);

          GroupLayout.ParallelGroup horizontalGroup = groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER);
          GroupLayout.SequentialGroup verticalGroup = groupLayout.createSequentialGroup();
          boolean enabled = FeatureFlags.isEnabled();

          groupLayout.setHorizontalGroup(horizontalGroup);
          groupLayout.setVerticalGroup(verticalGroup);

          List<JButton> buttons = new ArrayList<>();
          if (!enabled) return;

          if (screenItems != null) {
            int i = 0;
            while (true) {
              Object[] sizeArgs = MethodInvoker.noArgs();
              Method sizeMethod = MethodInvoker.method(1608692806333579477L, lambdaKey);
              int size;
              try {
                size = (Integer)sizeMethod.invoke(screenItems, sizeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (i < size) {
                Object[] getArgs = MethodInvoker.pack(i);
                Method getMethod = MethodInvoker.method(1608030004729339199L, lambdaKey);
                Object item;
                try {
                  item = getMethod.invoke(screenItems, getArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                ActionItem screenItem = (ActionItem)item;
                Object[] nameArgs = MethodInvoker.pack(nameKey);
                Method nameMethod = MethodInvoker.method(1672261458101637700L, lambdaKey);
                String name;
                try {
                  name = (String)nameMethod.invoke(screenItem, nameArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] descriptionArgs = MethodInvoker.pack(descriptionKey);
                Method descriptionMethod = MethodInvoker.method(1672344043121253233L, lambdaKey);
                String description;
                try {
                  description = (String)descriptionMethod.invoke(screenItem, descriptionArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] itemArgs = MethodInvoker.pack(screenItem);
                Method itemMethod = MethodInvoker.method(1654394730064175606L, lambdaKey);
                try {
                  itemMethod.invoke(null, itemArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] buttonArgs = MethodInvoker.pack(name, description, linkKey,
                                                         (Supplier<CompletionStage>)() -> screenItem.perform());
                Method buttonFactory = MethodInvoker.method(1678606009940373014L, lambdaKey);
                JButton button;
                try {
                  button = (JButton)buttonFactory.invoke(this, buttonArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }

                if (!enabled) break;
                int buttonWidth = i;
                if (enabled) {
                  // the first button gets extra setup
                  if (i == 0) {
                    Object[] firstArgs = MethodInvoker.pack(button, firstButtonKey);
                    Method firstMethod = MethodInvoker.method(1644508164849806426L, lambdaKey);
                    try {
                      firstMethod.invoke(this, firstArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] secondArgs = MethodInvoker.pack(firstButtonInt, button, (char)firstButtonChar1, (char)firstButtonChar2);
                    Method secondMethod = MethodInvoker.method(1624321410296632605L, lambdaKey);
                    try {
                      secondMethod.invoke(this, secondArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  Object[] addArgs = MethodInvoker.pack(button);
                  Method addMethod = MethodInvoker.method(1609115725459649749L, lambdaKey);
                  try {
                    addMethod.invoke(buttons, addArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  buttonWidth = JBUI.scale(286);
                }
                int buttonHeight = JBUI.scale(46);
                horizontalGroup.addComponent(button, GroupLayout.DEFAULT_SIZE, buttonWidth, buttonWidth);
                verticalGroup.addComponent(button, GroupLayout.DEFAULT_SIZE, buttonHeight, buttonHeight);
                if (enabled) {
                  Object[] currentSizeArgs = MethodInvoker.noArgs();
                  Method currentSizeMethod = MethodInvoker.method(1608692806333579477L, lambdaKey);
                  int currentSize;
                  try {
                    currentSize = (Integer)currentSizeMethod.invoke(screenItems, currentSizeArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (i < currentSize - 1) {
                    verticalGroup.addGap(JBUI.scale(6));
                  }
                  i++;
                }
                if (enabled) continue;
              }
              verticalGroup.addGap(JBUI.scale(24));
              break;
            }

            Object[] trailingArgs = MethodInvoker.pack(trailingInt, (char)trailingChar1, (char)trailingChar2);
            Method trailingFactory = MethodInvoker.method(1678077521110740637L, lambdaKey);
            JButton trailingButton;
            try {
              trailingButton = (JButton)trailingFactory.invoke(null, trailingArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            horizontalGroup.addComponent(trailingButton);
            verticalGroup.addComponent(trailingButton);
            verticalGroup.addGap(JBUI.scale(8));
          }

          Object[] toArrayArgs = MethodInvoker.pack(new JButton[0]);
          Method toArrayMethod = MethodInvoker.method(1678148744602263502L, lambdaKey);
          Object buttonsArray;
          try {
            buttonsArray = toArrayMethod.invoke(buttons, toArrayArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          groupLayout.linkSize(0, (Component[])buttonsArray);

          panel.revalidate();
          panel.repaint();
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, (char)listenerChar2);
      Method addListener = MethodInvoker.method(-3591599498746252464L, key);
      try {
        addListener.invoke(model, listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

    // Decodes an entry of the string table on first use and caches it.
    private static String decryptString(int indexKey, int maskKey, int seed) {
        int slot = (indexKey ^ seed ^ 0x7a4c) & 0xFFFF;
        if (decodedCache[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int keyMask;
            switch (chars[0] & 0xFF) {
                case 0:
                    keyMask = 200;
                    break;
                case 1:
                    keyMask = 78;
                    break;
                case 2:
                    keyMask = 12;
                    break;
                case 3:
                    keyMask = 85;
                    break;
                case 4:
                    keyMask = 86;
                    break;
                case 5:
                    keyMask = 1;
                    break;
                case 6:
                    keyMask = 114;
                    break;
                case 7:
                    keyMask = 181;
                    break;
                case 8:
                    keyMask = 220;
                    break;
                case 9:
                    keyMask = 152;
                    break;
                case 10:
                    keyMask = 110;
                    break;
                case 11:
                    keyMask = 142;
                    break;
                case 12:
                    keyMask = 7;
                    break;
                case 13:
                    keyMask = 6;
                    break;
                case 14:
                    keyMask = 242;
                    break;
                case 15:
                    keyMask = 190;
                    break;
                case 16:
                    keyMask = 221;
                    break;
                case 17:
                    keyMask = 33;
                    break;
                case 18:
                    keyMask = 173;
                    break;
                case 19:
                    keyMask = 132;
                    break;
                case 20:
                    keyMask = 17;
                    break;
                case 21:
                    keyMask = 115;
                    break;
                case 22:
                    keyMask = 109;
                    break;
                case 23:
                    keyMask = 194;
                    break;
                case 24:
                    keyMask = 130;
                    break;
                case 25:
                    keyMask = 165;
                    break;
                case 26:
                    keyMask = 66;
                    break;
                case 27:
                    keyMask = 46;
                    break;
                case 28:
                    keyMask = 128;
                    break;
                case 29:
                    keyMask = 204;
                    break;
                case 30:
                    keyMask = 239;
                    break;
                case 31:
                    keyMask = 88;
                    break;
                case 32:
                    keyMask = 215;
                    break;
                case 33:
                    keyMask = 210;
                    break;
                case 34:
                    keyMask = 25;
                    break;
                case 35:
                    keyMask = 164;
                    break;
                case 36:
                    keyMask = 141;
                    break;
                case 37:
                    keyMask = 35;
                    break;
                case 38:
                    keyMask = 39;
                    break;
                case 39:
                    keyMask = 191;
                    break;
                case 40:
                    keyMask = 251;
                    break;
                case 41:
                    keyMask = 223;
                    break;
                case 42:
                    keyMask = 185;
                    break;
                case 43:
                    keyMask = 75;
                    break;
                case 44:
                    keyMask = 129;
                    break;
                case 45:
                    keyMask = 203;
                    break;
                case 46:
                    keyMask = 22;
                    break;
                case 47:
                    keyMask = 61;
                    break;
                case 48:
                    keyMask = 37;
                    break;
                case 49:
                    keyMask = 201;
                    break;
                case 50:
                    keyMask = 31;
                    break;
                case 51:
                    keyMask = 65;
                    break;
                case 52:
                    keyMask = 56;
                    break;
                case 53:
                    keyMask = 189;
                    break;
                case 54:
                    keyMask = 240;
                    break;
                case 55:
                    keyMask = 252;
                    break;
                case 56:
                    keyMask = 214;
                    break;
                case 57:
                    keyMask = 238;
                    break;
                case 58:
                    keyMask = 209;
                    break;
                case 59:
                    keyMask = 254;
                    break;
                case 60:
                    keyMask = 134;
                    break;
                case 61:
                    keyMask = 8;
                    break;
                case 62:
                    keyMask = 15;
                    break;
                case 63:
                    keyMask = 21;
                    break;
                case 64:
                    keyMask = 161;
                    break;
                case 65:
                    keyMask = 148;
                    break;
                case 66:
                    keyMask = 236;
                    break;
                case 67:
                    keyMask = 32;
                    break;
                case 68:
                    keyMask = 207;
                    break;
                case 69:
                    keyMask = 113;
                    break;
                case 70:
                    keyMask = 124;
                    break;
                case 71:
                    keyMask = 5;
                    break;
                case 72:
                    keyMask = 116;
                    break;
                case 73:
                    keyMask = 87;
                    break;
                case 74:
                    keyMask = 135;
                    break;
                case 75:
                    keyMask = 101;
                    break;
                case 76:
                    keyMask = 150;
                    break;
                case 77:
                    keyMask = 233;
                    break;
                case 78:
                    keyMask = 226;
                    break;
                case 79:
                    keyMask = 122;
                    break;
                case 80:
                    keyMask = 48;
                    break;
                case 81:
                    keyMask = 27;
                    break;
                case 82:
                    keyMask = 59;
                    break;
                case 83:
                    keyMask = 118;
                    break;
                case 84:
                    keyMask = 29;
                    break;
                case 85:
                    keyMask = 38;
                    break;
                case 86:
                    keyMask = 157;
                    break;
                case 87:
                    keyMask = 72;
                    break;
                case 88:
                    keyMask = 83;
                    break;
                case 89:
                    keyMask = 255;
                    break;
                case 90:
                    keyMask = 197;
                    break;
                case 91:
                    keyMask = 40;
                    break;
                case 92:
                    keyMask = 3;
                    break;
                case 93:
                    keyMask = 249;
                    break;
                case 94:
                    keyMask = 195;
                    break;
                case 95:
                    keyMask = 153;
                    break;
                case 96:
                    keyMask = 145;
                    break;
                case 97:
                    keyMask = 139;
                    break;
                case 98:
                    keyMask = 30;
                    break;
                case 99:
                    keyMask = 140;
                    break;
                case 100:
                    keyMask = 45;
                    break;
                case 101:
                    keyMask = 107;
                    break;
                case 102:
                    keyMask = 144;
                    break;
                case 103:
                    keyMask = 131;
                    break;
                case 104:
                    keyMask = 127;
                    break;
                case 105:
                    keyMask = 98;
                    break;
                case 106:
                    keyMask = 71;
                    break;
                case 107:
                    keyMask = 121;
                    break;
                case 108:
                    keyMask = 91;
                    break;
                case 109:
                    keyMask = 196;
                    break;
                case 110:
                    keyMask = 250;
                    break;
                case 111:
                    keyMask = 44;
                    break;
                case 112:
                    keyMask = 11;
                    break;
                case 113:
                    keyMask = 155;
                    break;
                case 114:
                    keyMask = 95;
                    break;
                case 115:
                    keyMask = 156;
                    break;
                case 116:
                    keyMask = 186;
                    break;
                case 117:
                    keyMask = 52;
                    break;
                case 118:
                    keyMask = 97;
                    break;
                case 119:
                    keyMask = 163;
                    break;
                case 120:
                    keyMask = 76;
                    break;
                case 121:
                    keyMask = 193;
                    break;
                case 122:
                    keyMask = 143;
                    break;
                case 123:
                    keyMask = 120;
                    break;
                case 124:
                    keyMask = 82;
                    break;
                case 125:
                    keyMask = 54;
                    break;
                case 126:
                    keyMask = 172;
                    break;
                case 127:
                    keyMask = 84;
                    break;
                case 128:
                    keyMask = 126;
                    break;
                case 129:
                    keyMask = 62;
                    break;
                case 130:
                    keyMask = 49;
                    break;
                case 131:
                    keyMask = 175;
                    break;
                case 132:
                    keyMask = 90;
                    break;
                case 133:
                    keyMask = 168;
                    break;
                case 134:
                    keyMask = 222;
                    break;
                case 135:
                    keyMask = 180;
                    break;
                case 136:
                    keyMask = 166;
                    break;
                case 137:
                    keyMask = 211;
                    break;
                case 138:
                    keyMask = 117;
                    break;
                case 139:
                    keyMask = 74;
                    break;
                case 140:
                    keyMask = 53;
                    break;
                case 141:
                    keyMask = 192;
                    break;
                case 142:
                    keyMask = 0;
                    break;
                case 143:
                    keyMask = 58;
                    break;
                case 144:
                    keyMask = 96;
                    break;
                case 145:
                    keyMask = 167;
                    break;
                case 146:
                    keyMask = 92;
                    break;
                case 147:
                    keyMask = 93;
                    break;
                case 148:
                    keyMask = 182;
                    break;
                case 149:
                    keyMask = 169;
                    break;
                case 150:
                    keyMask = 14;
                    break;
                case 151:
                    keyMask = 94;
                    break;
                case 152:
                    keyMask = 170;
                    break;
                case 153:
                    keyMask = 106;
                    break;
                case 154:
                    keyMask = 136;
                    break;
                case 155:
                    keyMask = 51;
                    break;
                case 156:
                    keyMask = 206;
                    break;
                case 157:
                    keyMask = 253;
                    break;
                case 158:
                    keyMask = 111;
                    break;
                case 159:
                    keyMask = 34;
                    break;
                case 160:
                    keyMask = 243;
                    break;
                case 161:
                    keyMask = 108;
                    break;
                case 162:
                    keyMask = 224;
                    break;
                case 163:
                    keyMask = 225;
                    break;
                case 164:
                    keyMask = 217;
                    break;
                case 165:
                    keyMask = 198;
                    break;
                case 166:
                    keyMask = 60;
                    break;
                case 167:
                    keyMask = 158;
                    break;
                case 168:
                    keyMask = 20;
                    break;
                case 169:
                    keyMask = 89;
                    break;
                case 170:
                    keyMask = 100;
                    break;
                case 171:
                    keyMask = 26;
                    break;
                case 172:
                    keyMask = 57;
                    break;
                case 173:
                    keyMask = 228;
                    break;
                case 174:
                    keyMask = 219;
                    break;
                case 175:
                    keyMask = 47;
                    break;
                case 176:
                    keyMask = 80;
                    break;
                case 177:
                    keyMask = 199;
                    break;
                case 178:
                    keyMask = 237;
                    break;
                case 179:
                    keyMask = 146;
                    break;
                case 180:
                    keyMask = 119;
                    break;
                case 181:
                    keyMask = 133;
                    break;
                case 182:
                    keyMask = 188;
                    break;
                case 183:
                    keyMask = 24;
                    break;
                case 184:
                    keyMask = 79;
                    break;
                case 185:
                    keyMask = 73;
                    break;
                case 186:
                    keyMask = 77;
                    break;
                case 187:
                    keyMask = 184;
                    break;
                case 188:
                    keyMask = 23;
                    break;
                case 189:
                    keyMask = 227;
                    break;
                case 190:
                    keyMask = 230;
                    break;
                case 191:
                    keyMask = 241;
                    break;
                case 192:
                    keyMask = 68;
                    break;
                case 193:
                    keyMask = 125;
                    break;
                case 194:
                    keyMask = 67;
                    break;
                case 195:
                    keyMask = 159;
                    break;
                case 196:
                    keyMask = 69;
                    break;
                case 197:
                    keyMask = 112;
                    break;
                case 198:
                    keyMask = 16;
                    break;
                case 199:
                    keyMask = 43;
                    break;
                case 200:
                    keyMask = 50;
                    break;
                case 201:
                    keyMask = 138;
                    break;
                case 202:
                    keyMask = 171;
                    break;
                case 203:
                    keyMask = 55;
                    break;
                case 204:
                    keyMask = 4;
                    break;
                case 205:
                    keyMask = 99;
                    break;
                case 206:
                    keyMask = 216;
                    break;
                case 207:
                    keyMask = 104;
                    break;
                case 208:
                    keyMask = 232;
                    break;
                case 209:
                    keyMask = 105;
                    break;
                case 210:
                    keyMask = 42;
                    break;
                case 211:
                    keyMask = 246;
                    break;
                case 212:
                    keyMask = 235;
                    break;
                case 213:
                    keyMask = 160;
                    break;
                case 214:
                    keyMask = 234;
                    break;
                case 215:
                    keyMask = 70;
                    break;
                case 216:
                    keyMask = 183;
                    break;
                case 217:
                    keyMask = 103;
                    break;
                case 218:
                    keyMask = 102;
                    break;
                case 219:
                    keyMask = 19;
                    break;
                case 220:
                    keyMask = 151;
                    break;
                case 221:
                    keyMask = 245;
                    break;
                case 222:
                    keyMask = 213;
                    break;
                case 223:
                    keyMask = 147;
                    break;
                case 224:
                    keyMask = 202;
                    break;
                case 225:
                    keyMask = 10;
                    break;
                case 226:
                    keyMask = 205;
                    break;
                case 227:
                    keyMask = 41;
                    break;
                case 228:
                    keyMask = 149;
                    break;
                case 229:
                    keyMask = 176;
                    break;
                case 230:
                    keyMask = 179;
                    break;
                case 231:
                    keyMask = 137;
                    break;
                case 232:
                    keyMask = 13;
                    break;
                case 233:
                    keyMask = 154;
                    break;
                case 234:
                    keyMask = 18;
                    break;
                case 235:
                    keyMask = 63;
                    break;
                case 236:
                    keyMask = 9;
                    break;
                case 237:
                    keyMask = 244;
                    break;
                case 238:
                    keyMask = 229;
                    break;
                case 239:
                    keyMask = 81;
                    break;
                case 240:
                    keyMask = 174;
                    break;
                case 241:
                    keyMask = 247;
                    break;
                case 242:
                    keyMask = 64;
                    break;
                case 243:
                    keyMask = 248;
                    break;
                case 244:
                    keyMask = 36;
                    break;
                case 245:
                    keyMask = 2;
                    break;
                case 246:
                    keyMask = 218;
                    break;
                case 247:
                    keyMask = 178;
                    break;
                case 248:
                    keyMask = 177;
                    break;
                case 249:
                    keyMask = 28;
                    break;
                case 250:
                    keyMask = 231;
                    break;
                case 251:
                    keyMask = 212;
                    break;
                case 252:
                    keyMask = 123;
                    break;
                case 253:
                    keyMask = 208;
                    break;
                case 254:
                    keyMask = 187;
                    break;
                default:
                    keyMask = 162;
                    break;
            }
            int mixedKey = maskKey ^ seed;
            int firstByteDecoded = (mixedKey & 0xFF) - keyMask;
            if (firstByteDecoded < 0) {
                firstByteDecoded += 256;
            }
            int secondByteDecoded = ((mixedKey & 0xFFFF) >>> 8) - keyMask;
            if (secondByteDecoded < 0) {
                secondByteDecoded += 256;
            }
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ firstByteDecoded);
                    firstByteDecoded = ((firstByteDecoded >>> 3 | firstByteDecoded << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ secondByteDecoded);
                    secondByteDecoded = ((secondByteDecoded >>> 3 | secondByteDecoded << 5) ^ chars[i]) & 0xFF;
                }
            }
            decodedCache[slot] = new String(chars).intern();
        }
        return decodedCache[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    // Fills the string table from two length-prefixed blocks, each decoded with its own key.
    static {
        String[] encoded = new String[10];
        int i = 0;
        String line = "";
        int length = "".length();
        int decodeStep = '\u0015';
        int row = -1;
        int blockKey = 112;
        boolean secondBlock = false;
        while (true) {
            row += 1;
            String encodedPart = line.substring(row, row + decodeStep);
            char[] chars = encodedPart.toCharArray();
            int j = 0;
            do {
                int xorKey;
                switch (j % '\u0007') {
                    case '\u0000':
                        xorKey = '\u001c';
                        break;
                    case '\u0001':
                        xorKey = '\u001b';
                        break;
                    case '\u0002':
                        xorKey = '\u0006';
                        break;
                    case '\u0003':
                        xorKey = 'T';
                        break;
                    case '\u0004':
                        xorKey = 'y';
                        break;
                    case '\u0005':
                        xorKey = '\u0065';
                        break;
                    default:
                        xorKey = '.';
                        break;
                }
                chars[j] = (char) (chars[j] ^ (blockKey ^ xorKey));
                j += 1;
            } while (j < chars.length);
            encoded[i++] = new String(chars).intern();
            if ((row += decodeStep) < length) {
                decodeStep = line.charAt(row);
                continue;
            }
            if (secondBlock) {
                break;
            }
            line = "";
            length = "".length();
            decodeStep = '\u0012';
            row = -1;
            blockKey = 55;
            secondBlock = true;
        }
        encodedStrings = encoded;
        decodedCache = new String[10];
    }
}
