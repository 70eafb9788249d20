package com.intellij.ide.cards;

import com.intellij.icons.AllIcons;
import com.intellij.ide.dialogs.ActionHandler;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.remote.session.StepModel;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class StepPanel<T extends StepModel> extends BaseStepPanel<T> implements ContentView {
  @NotNull
  private final ActionHandler context;
  @NotNull
  private final JComponent titlePanel;
  @NotNull
  private final JComponent contentPanel;
  @NotNull
  private final Disposable disposable;

  StepPanel(@NotNull T model, @NotNull ActionHandler context) {
    super(Provider.DEFAULT, model);
    titlePanel = createPanel();
    contentPanel = createContentPanel();
    disposable = Disposer.newDisposable();
    this.context = context;
    titlePanel.setBorder(JBUI.Borders.empty(8, 40, 0, 40));
    contentPanel.setBorder(JBUI.Borders.empty(0, 4));
    final GroupLayout layout = new GroupLayout(this);
    setLayout(layout);
    final GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
    final GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
    layout.setHorizontalGroup(horizontal);
    layout.setVerticalGroup(vertical);
    rebuildBackButton();
    rebuildContent();

    horizontal
      .addGap(JBUI.scale(4))
      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).
      addComponent(titlePanel).addComponent(contentPanel))
      .addGap(JBUI.scale(4));
    vertical
      .addComponent(titlePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
      .addComponent(contentPanel);
  }

  @Override
  void onStateChange() {
  }

  @Override
  public void removeNotify() {
    Disposer.dispose(disposable);
    super.removeNotify();
  }

  @Override
  public void executeStep() {
    model.executeStep();
  }

  // The title panel stays hidden until a back action is known.
  @NotNull
  static private JComponent createPanel() {
    JBPanel panel = new JBPanel();
    panel.setVisible(false);
    return panel;
  }

  private void rebuildBackButton() {
    model.setBackButton(StepModel.BACK_ACTION, back -> {
      titlePanel.removeAll();
      final GroupLayout layout = new GroupLayout(titlePanel);
      titlePanel.setLayout(layout);
      final GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      final GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      if (back != null) {
        titlePanel.setVisible(true);
        JButton button = this.createButton(SessionBundle.message(
          decrypt(-30801450 + -(char) -9876, -30801450 + -(char) -3955, (int) 82914374514584L)));
        button.putClientProperty(decrypt(-30801450 + -(char) -9877, 30801450 + (char) -13162, (int) 82914374514584L),
                                 new JBColor(0x28000000, 0x33ffffff));
        button.setIcon(AllIcons.Actions.Back);
        button.addActionListener(actionEvent -> back.run());
        horizontal.addComponent(button);
        vertical.addComponent(button);
      } else {
        titlePanel.setVisible(false);
      }

      titlePanel.revalidate();
      titlePanel.repaint();
    });
  }

  @NotNull
  static private JComponent createContentPanel() {
    JBPanel result = new JBPanel();
    return result;
  }

  private void rebuildContent() {
    model.setContent(StepModel.CONTENT, action -> {
      contentPanel.removeAll();
      final GroupLayout layout = new GroupLayout(contentPanel);
      contentPanel.setLayout(layout);
      final GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      final GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      if (action != null) {
        JComponent component = StepComponents.create(action, disposable, context);
        if (component instanceof BannerPanel) {
          final BannerPanel panel = (BannerPanel) component;
          panel.setBackButton(true);
        }
        horizontal.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
        vertical.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
      }

      contentPanel.revalidate();
      contentPanel.repaint();
    });
  }

  private static final String[] encryptedStrings;
  private static final String[] decodedCache;

  // Unpacks the masked string table; entries are decoded lazily by decrypt.
  static {
    String[] strings = new String[11];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u000b';
    int position = -1;
    int mask = 23;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int salt;
        switch (index % 7) {
          case 0:
            salt = 81;
            break;
          case 1:
            salt = 99;
            break;
          case 2:
            salt = 29;
            break;
          case 3:
            salt = 74;
            break;
          case 4:
            salt = 40;
            break;
          case 5:
            salt = 34;
            break;
          default:
            salt = 55;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ salt));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
      } else if (!lastBlock) {
        data = "";
        dataLength = "".length();
        chunkLength = '\u0012';
        position = -1;
        mask = 53;
        lastBlock = true;
      } else {
        break;
      }
    }
    encryptedStrings = strings;
    decodedCache = new String[11];
  }

  private static String decrypt(int id, int seed, int key) {
    int index = (id ^ key ^ 0xffffdff2) & 0xffff;
    if (decodedCache[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int shift = chars[0] & 255;
      switch (shift) {
        case 0:
          shift = 171;
          break;
        case 1:
          shift = 66;
          break;
        case 2:
          shift = 31;
          break;
        case 3:
          shift = 169;
          break;
        case 4:
          shift = 89;
          break;
        case 5:
          shift = 15;
          break;
        case 6:
          shift = 102;
          break;
        case 7:
          shift = 28;
          break;
        case 8:
          shift = 191;
          break;
        case 9:
          shift = 150;
          break;
        case 10:
          shift = 110;
          break;
        case 11:
          shift = 57;
          break;
        case 12:
          shift = 221;
          break;
        case 13:
          shift = 90;
          break;
        case 14:
          shift = 16;
          break;
        case 15:
          shift = 217;
          break;
        case 16:
          shift = 163;
          break;
        case 17:
          shift = 139;
          break;
        case 18:
          shift = 144;
          break;
        case 19:
          shift = 184;
          break;
        case 20:
          shift = 253;
          break;
        case 21:
          shift = 72;
          break;
        case 22:
          shift = 147;
          break;
        case 23:
          shift = 174;
          break;
        case 24:
          shift = 82;
          break;
        case 25:
          shift = 91;
          break;
        case 26:
          shift = 8;
          break;
        case 27:
          shift = 138;
          break;
        case 28:
          shift = 168;
          break;
        case 29:
          shift = 17;
          break;
        case 30:
          shift = 50;
          break;
        case 31:
          shift = 36;
          break;
        case 32:
          shift = 141;
          break;
        case 33:
          shift = 14;
          break;
        case 34:
          shift = 244;
          break;
        case 35:
          shift = 81;
          break;
        case 36:
          shift = 29;
          break;
        case 37:
          shift = 196;
          break;
        case 38:
          shift = 112;
          break;
        case 39:
          shift = 101;
          break;
        case 40:
          shift = 41;
          break;
        case 41:
          shift = 209;
          break;
        case 42:
          shift = 226;
          break;
        case 43:
          shift = 73;
          break;
        case 44:
          shift = 140;
          break;
        case 45:
          shift = 88;
          break;
        case 46:
          shift = 106;
          break;
        case 47:
          shift = 59;
          break;
        case 48:
          shift = 54;
          break;
        case 49:
          shift = 34;
          break;
        case 50:
          shift = 61;
          break;
        case 51:
          shift = 25;
          break;
        case 52:
          shift = 123;
          break;
        case 53:
          shift = 97;
          break;
        case 54:
          shift = 11;
          break;
        case 55:
          shift = 136;
          break;
        case 56:
          shift = 24;
          break;
        case 57:
          shift = 202;
          break;
        case 58:
          shift = 142;
          break;
        case 59:
          shift = 213;
          break;
        case 60:
          shift = 237;
          break;
        case 61:
          shift = 84;
          break;
        case 62:
          shift = 87;
          break;
        case 63:
          shift = 160;
          break;
        case 64:
          shift = 78;
          break;
        case 65:
          shift = 53;
          break;
        case 66:
          shift = 68;
          break;
        case 67:
          shift = 192;
          break;
        case 68:
          shift = 19;
          break;
        case 69:
          shift = 105;
          break;
        case 70:
          shift = 71;
          break;
        case 71:
          shift = 252;
          break;
        case 72:
          shift = 98;
          break;
        case 73:
          shift = 146;
          break;
        case 74:
          shift = 162;
          break;
        case 75:
          shift = 18;
          break;
        case 76:
          shift = 132;
          break;
        case 77:
          shift = 203;
          break;
        case 78:
          shift = 122;
          break;
        case 79:
          shift = 1;
          break;
        case 80:
          shift = 145;
          break;
        case 81:
          shift = 92;
          break;
        case 82:
          shift = 173;
          break;
        case 83:
          shift = 216;
          break;
        case 84:
          shift = 67;
          break;
        case 85:
          shift = 199;
          break;
        case 86:
          shift = 149;
          break;
        case 87:
          shift = 246;
          break;
        case 88:
          shift = 134;
          break;
        case 89:
          shift = 156;
          break;
        case 90:
          shift = 0;
          break;
        case 91:
          shift = 99;
          break;
        case 92:
          shift = 74;
          break;
        case 93:
          shift = 27;
          break;
        case 94:
          shift = 206;
          break;
        case 95:
          shift = 83;
          break;
        case 96:
          shift = 26;
          break;
        case 97:
          shift = 20;
          break;
        case 98:
          shift = 205;
          break;
        case 99:
          shift = 52;
          break;
        case 100:
          shift = 93;
          break;
        case 101:
          shift = 255;
          break;
        case 102:
          shift = 245;
          break;
        case 103:
          shift = 47;
          break;
        case 104:
          shift = 35;
          break;
        case 105:
          shift = 251;
          break;
        case 106:
          shift = 9;
          break;
        case 107:
          shift = 55;
          break;
        case 108:
          shift = 177;
          break;
        case 109:
          shift = 201;
          break;
        case 110:
          shift = 114;
          break;
        case 111:
          shift = 23;
          break;
        case 112:
          shift = 76;
          break;
        case 113:
          shift = 179;
          break;
        case 114:
          shift = 233;
          break;
        case 115:
          shift = 240;
          break;
        case 116:
          shift = 211;
          break;
        case 117:
          shift = 215;
          break;
        case 118:
          shift = 248;
          break;
        case 119:
          shift = 190;
          break;
        case 120:
          shift = 7;
          break;
        case 121:
          shift = 242;
          break;
        case 122:
          shift = 128;
          break;
        case 123:
          shift = 58;
          break;
        case 124:
          shift = 223;
          break;
        case 125:
          shift = 37;
          break;
        case 126:
          shift = 236;
          break;
        case 127:
          shift = 148;
          break;
        case 128:
          shift = 243;
          break;
        case 129:
          shift = 118;
          break;
        case 130:
          shift = 204;
          break;
        case 131:
          shift = 187;
          break;
        case 132:
          shift = 194;
          break;
        case 133:
          shift = 183;
          break;
        case 134:
          shift = 218;
          break;
        case 135:
          shift = 44;
          break;
        case 136:
          shift = 75;
          break;
        case 137:
          shift = 126;
          break;
        case 138:
          shift = 124;
          break;
        case 139:
          shift = 46;
          break;
        case 140:
          shift = 94;
          break;
        case 141:
          shift = 13;
          break;
        case 142:
          shift = 159;
          break;
        case 143:
          shift = 151;
          break;
        case 144:
          shift = 195;
          break;
        case 145:
          shift = 222;
          break;
        case 146:
          shift = 119;
          break;
        case 147:
          shift = 10;
          break;
        case 148:
          shift = 198;
          break;
        case 149:
          shift = 64;
          break;
        case 150:
          shift = 108;
          break;
        case 151:
          shift = 3;
          break;
        case 152:
          shift = 135;
          break;
        case 153:
          shift = 197;
          break;
        case 154:
          shift = 220;
          break;
        case 155:
          shift = 85;
          break;
        case 156:
          shift = 65;
          break;
        case 157:
          shift = 153;
          break;
        case 158:
          shift = 250;
          break;
        case 159:
          shift = 121;
          break;
        case 160:
          shift = 143;
          break;
        case 161:
          shift = 208;
          break;
        case 162:
          shift = 225;
          break;
        case 163:
          shift = 49;
          break;
        case 164:
          shift = 69;
          break;
        case 165:
          shift = 193;
          break;
        case 166:
          shift = 70;
          break;
        case 167:
          shift = 43;
          break;
        case 168:
          shift = 214;
          break;
        case 169:
          shift = 77;
          break;
        case 170:
          shift = 127;
          break;
        case 171:
          shift = 189;
          break;
        case 172:
          shift = 219;
          break;
        case 173:
          shift = 96;
          break;
        case 174:
          shift = 231;
          break;
        case 175:
          shift = 175;
          break;
        case 176:
          shift = 249;
          break;
        case 177:
          shift = 181;
          break;
        case 178:
          shift = 230;
          break;
        case 179:
          shift = 130;
          break;
        case 180:
          shift = 228;
          break;
        case 181:
          shift = 165;
          break;
        case 182:
          shift = 178;
          break;
        case 183:
          shift = 170;
          break;
        case 184:
          shift = 227;
          break;
        case 185:
          shift = 200;
          break;
        case 186:
          shift = 234;
          break;
        case 187:
          shift = 247;
          break;
        case 188:
          shift = 210;
          break;
        case 189:
          shift = 229;
          break;
        case 190:
          shift = 164;
          break;
        case 191:
          shift = 109;
          break;
        case 192:
          shift = 12;
          break;
        case 193:
          shift = 32;
          break;
        case 194:
          shift = 152;
          break;
        case 195:
          shift = 125;
          break;
        case 196:
          shift = 116;
          break;
        case 197:
          shift = 238;
          break;
        case 198:
          shift = 232;
          break;
        case 199:
          shift = 254;
          break;
        case 200:
          shift = 115;
          break;
        case 201:
          shift = 51;
          break;
        case 202:
          shift = 155;
          break;
        case 203:
          shift = 207;
          break;
        case 204:
          shift = 176;
          break;
        case 205:
          shift = 120;
          break;
        case 206:
          shift = 48;
          break;
        case 207:
          shift = 185;
          break;
        case 208:
          shift = 45;
          break;
        case 209:
          shift = 161;
          break;
        case 210:
          shift = 33;
          break;
        case 211:
          shift = 154;
          break;
        case 212:
          shift = 30;
          break;
        case 213:
          shift = 21;
          break;
        case 214:
          shift = 182;
          break;
        case 215:
          shift = 212;
          break;
        case 216:
          shift = 166;
          break;
        case 217:
          shift = 113;
          break;
        case 218:
          shift = 5;
          break;
        case 219:
          shift = 56;
          break;
        case 220:
          shift = 4;
          break;
        case 221:
          shift = 157;
          break;
        case 222:
          shift = 86;
          break;
        case 223:
          shift = 60;
          break;
        case 224:
          shift = 129;
          break;
        case 225:
          shift = 63;
          break;
        case 226:
          shift = 158;
          break;
        case 227:
          shift = 224;
          break;
        case 228:
          shift = 235;
          break;
        case 229:
          shift = 42;
          break;
        case 230:
          shift = 2;
          break;
        case 231:
          shift = 103;
          break;
        case 232:
          shift = 167;
          break;
        case 233:
          shift = 239;
          break;
        case 234:
          shift = 107;
          break;
        case 235:
          shift = 137;
          break;
        case 236:
          shift = 100;
          break;
        case 237:
          shift = 188;
          break;
        case 238:
          shift = 80;
          break;
        case 239:
          shift = 172;
          break;
        case 240:
          shift = 104;
          break;
        case 241:
          shift = 22;
          break;
        case 242:
          shift = 38;
          break;
        case 243:
          shift = 131;
          break;
        case 244:
          shift = 180;
          break;
        case 245:
          shift = 39;
          break;
        case 246:
          shift = 133;
          break;
        case 247:
          shift = 111;
          break;
        case 248:
          shift = 117;
          break;
        case 249:
          shift = 186;
          break;
        case 250:
          shift = 95;
          break;
        case 251:
          shift = 6;
          break;
        case 252:
          shift = 79;
          break;
        case 253:
          shift = 241;
          break;
        case 254:
          shift = 40;
          break;
        default:
          shift = 62;
      }

      int mixed = seed ^ key;
      int evenKey = (mixed & 255) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }

      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }

      for (int i = 0; i < chars.length; ++i) {
        if (i % 2 == 0) {
          chars[i] ^= evenKey;
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        } else {
          chars[i] ^= oddKey;
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      }

      decodedCache[index] = (new String(chars)).intern();
    }

    return decodedCache[index];
  }
}
