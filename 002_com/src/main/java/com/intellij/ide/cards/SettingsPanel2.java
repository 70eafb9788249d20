package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ide.remote.session.OptionsModel;
import com.intellij.ide.remote.session.PanelEvent;
import com.intellij.ide.accessibility.ConsentFlags;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;

import com.jetbrains.codeWithMe.model.MethodInvoker;

class SettingsPanel2 extends BannerPanel<OptionsModel> implements com.intellij.ide.x.q.l.j {
  private JButton button;

  SettingsPanel2(long key, @NotNull OptionsModel sessionModel) {
    super(key ^ 0x3b6c1d3d9aL, sessionModel);
  }

  @Override
  @NotNull
  JPanel createContentPanel(long key) {
    try {
      long panelKey = key ^ 0x5eb76c577210L;
      long helpKey = key ^ 0x5768624f09aeL;
      long messageKey = key ^ 0x2f76ee7b4b8L;
      long buttonKey = key ^ 0x38cedd8f8a17L;
      long extrasKey = key ^ 0xc1f52e0bc33L;
      long bindKey = key ^ 0x15bb18217740L;
      int bindKey1 = (int) (bindKey >>> 32);
      int bindKey2 = (int) (bindKey << 32 >>> 48);
      int bindKey3 = (int) (bindKey << 48 >>> 48);
      long listenKey = key ^ 0x57b664661069L;
      int listenKey1 = (int) (listenKey >>> 32);
      int listenKey2 = (int) (listenKey << 32 >>> 48);
      int listenKey3 = (int) (listenKey << 48 >>> 48);
      long secondButtonKey = key ^ 0x48188e1a96e7L;
      long buttonRowKey = key ^ 0x39801c47b0faL;
      long checkKey = key ^ 0x1b919c8ea37aL;
      long wrapKey = key ^ 0x2b0af6b70e57L;
      long decorationKey = key ^ 0x654c4bcfc867L;
      long wrapperKey = key ^ 0x665be8423665L;

      JBPanel panel = (JBPanel) call(null, MethodInvoker.args(panelKey, new GridBagLayout()), 526501023179418218L, key);
      boolean suppressed = FeatureFlags.isSuppressed();
      GridBag gb = new GridBag().setDefaultFill(GridBagConstraints.BOTH).setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1);

      JPanel helpPanel = (JPanel) call(this, MethodInvoker.args(helpKey), 474058183787352690L, key);

      Object buttonText = call(null, MethodInvoker.args(messageKey,
                                                        decodeString(1182775680 - (char) -19839, 1182775680 - (char) -20710, (int) key),
                                                        new Object[0]), 338398376006379435L, key);
      Object buttonHint = call(null, MethodInvoker.args(messageKey,
                                                        decodeString(1182775680 - (char) -19838, -1182775680 - -22030, (int) key),
                                                        new Object[0]), 338398376006379435L, key);

      OptionsModel model = (OptionsModel) MethodInvoker.field(526491846316087843L, key).get(this);
      call(null, MethodInvoker.args(model), 528771264891514965L, key);
      Object createdButton = call(this, MethodInvoker.args(buttonKey, buttonText, buttonHint,
                                                           (Supplier<CompletionStage>) () -> model.loadTips()),
                                  443002063655162414L, key);
      MethodInvoker.field(474141099601990434L, key).set(this, createdButton);

      ExpandableOptionsPanel extras = new ExpandableOptionsPanel(this, extrasKey,
                                                                 (OptionsModel) MethodInvoker.field(526491846316087843L, key).get(this));
      call(null, MethodInvoker.args(bindKey1, (char) bindKey2, (char) bindKey3,
                                    (OptionsModel) MethodInvoker.field(526491846316087843L, key).get(this),
                                    MethodInvoker.field(474141099601990434L, key).get(this)),
           134623405980426346L, key);

      JBPanel forms = (JBPanel) call(null, MethodInvoker.args(panelKey, new BorderLayout()), 526501023179418218L, key);
      panel.add(forms, gb.nextLine());

      OptionsModel listenedModel = (OptionsModel) MethodInvoker.field(526491846316087843L, key).get(this);
      call(listenedModel, MethodInvoker.args(listenKey1,
                                             MethodInvoker.field(552775315712668031L, key).get(null),
                                             (char) listenKey2, (char) listenKey3,
                                             MethodInvoker.field(490361950329670846L, key).get(null),
                                             (Consumer<Pair>) pair -> {
        try {
          long lambdaKey = 51783987375078L;
          long stateKey = lambdaKey ^ 0x4cc96f6123c9L;
          forms.removeAll();
          boolean suppressedNow = FeatureFlags.isSuppressed();
          PanelEvent event = (PanelEvent) pair.first;
          Boolean showHelp = (Boolean) pair.second;
          ConsentFlags status = (ConsentFlags) call(event, MethodInvoker.args(stateKey), 2993183470067376051L, lambdaKey);
          if (suppressedNow) {
            return;
          }
          if (status != null) {
            JPanel content;
            if (status == (ConsentFlags) MethodInvoker.field(3000238689481525655L, lambdaKey).get(null)) {
              content = extras;
            }
            else {
              content = showHelp.booleanValue() ? helpPanel : null;
            }
            if (content != null) {
              forms.add(content, decodeString(-433317420 - -3830, -433317420 - -10041, (int) lambdaKey));
            }
          }
          revalidate();
          repaint();
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }), 526864298544708731L, key);

      JComponent[] components = new JComponent[2];
      components[0] = (JButton) MethodInvoker.field(474141099601990434L, key).get(this);
      components[1] = (JButton) call(this, MethodInvoker.args(secondButtonKey), 517148453992486837L, key);
      JComponent buttonRow = (JComponent) call(null, MethodInvoker.args(buttonRowKey, components), 536404447301134984L, key);
      panel.add(buttonRow, gb.nextLine()
                      .insetTop(22));
      panel.add(Box.createVerticalGlue(), gb.nextLine().weighty(1).fillCell());

      Object owner = this;
      if (key >= 0L) {
        boolean applies = false;
        if (!suppressed) {
          OptionsModel checkedModel = (OptionsModel) MethodInvoker.field(526491846316087843L, key).get(this);
          applies = (Boolean) call(checkedModel, MethodInvoker.args(checkKey), 134603031892948823L, key);
        }
        if (applies) {
          ClientSettings settings = (ClientSettings) MethodInvoker.field(526491846316087843L, key).get(this);
          Object title = call(null, MethodInvoker.args(messageKey,
                                                       decodeString(1182775680 - (char) -19837, -1182775680 - -17435, (int) key),
                                                       new Object[0]), 338398376006379435L, key);
          Object description = call(null, MethodInvoker.args(messageKey,
                                                             decodeString(1182775680 - (char) -19836, 1182775680 - 18982, (int) key),
                                                             new Object[0]), 338398376006379435L, key);
          return (JPanel) call(this, MethodInvoker.args(settings, panel, title, false, description, wrapKey, false, null, true),
                               526162373438380314L, key);
        }
        owner = MethodInvoker.field(525952350359069585L, key).get(owner);
      }

      ClientSettings settings = (ClientSettings) MethodInvoker.field(526491846316087843L, key).get(this);
      Object decoration = call(null, MethodInvoker.args(decorationKey,
                                                        (OptionsModel) MethodInvoker.field(526491846316087843L, key).get(this)),
                               134816224541106690L, key);
      return (JPanel) call(null, MethodInvoker.args(owner, settings, panel, panel, decoration, null, wrapperKey, false),
                           445671538926333014L, key);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static @NotNull JComponent createLayoutPanel(long key, @NotNull OptionsModel sessionModel) {
    try {
      long panelKey = key ^ 0x32f5317d017eL;
      long componentKey = key ^ 0x516ac6c75d0dL;
      JBPanel panel = (JBPanel) call(null, MethodInvoker.args(panelKey), -3518614027936844544L, key);
      GroupLayout layout = new GroupLayout(panel);
      panel.setLayout(layout);
      GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
      GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
      layout.setHorizontalGroup(horizontal);
      layout.setVerticalGroup(vertical);
      JComponent component = (JComponent) call(null, MethodInvoker.args(componentKey, sessionModel), -3911366434308847571L, key);
      horizontal.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 0, Short.MAX_VALUE);
      vertical.addComponent(component, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        .addGap(0, 0, Short.MAX_VALUE);
      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private @NotNull JPanel createHelpPanel(long key) {
    try {
      long panelKey = key ^ 0x9df0e187bbeL;
      long listenKey = key ^ 0x60244e2bcb2bL;
      int listenKey1 = (int) (listenKey >>> 32);
      int listenKey2 = (int) (listenKey << 32 >>> 48);
      int listenKey3 = (int) (listenKey << 48 >>> 48);
      JPanel panel = (JBPanel) call(null, MethodInvoker.args(panelKey, new BorderLayout()), 1072092610215158724L, key);
      JEditorPane viewer = new SwingHelper.HtmlViewerBuilder().create();
      OptionsModel model = (OptionsModel) MethodInvoker.field(1071908264184140685L, key).get(this);
      call(model, MethodInvoker.args(listenKey1, MethodInvoker.field(1072353635246467761L, key).get(null), (char) listenKey2,
                                     (Consumer<String>) text -> {
        try {
          long lambdaKey = 122134406247482L;
          long providerKey = lambdaKey ^ 0x5d611e40a688L;
          long formatKey = lambdaKey ^ 0x337fdc6bd2aL;
          int formatKey1 = (int) (formatKey >>> 32);
          int formatKey2 = (int) (formatKey << 32 >>> 48);
          int formatKey3 = (int) (formatKey << 48 >>> 48);
          long textKey = lambdaKey ^ 0xc6431e8731L;
          Object provider = call(null, MethodInvoker.args(providerKey), 3841187757828927935L, lambdaKey);
          Object formatter = call(provider, MethodInvoker.args(formatKey1, (char) formatKey2, (char) formatKey3),
                                  3872638635267046048L, lambdaKey);
          String message = (String) call(formatter, MethodInvoker.args(text, textKey), 3473244226102413425L, lambdaKey);
          viewer.setText(message);
        }
        catch (Throwable t) {
          throw sneakyThrow(t);
        }
      }, (char) listenKey3), 1017659649719989095L, key);
      panel.add(viewer, decodeString(607116240 + 13189, 607116240 + 31537, (int) key));

      return panel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Resolves the method by id and invokes it, rethrowing what the invoked method threw.
  private static Object call(Object target, Object[] args, long methodId, long key) throws Throwable {
    Method method = MethodInvoker.method(methodId, key);
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final String[] encodedStrings;
  private static final String[] decodedStrings3;

  static {
    String[] encodedStringData = new String[16];
    int count = 0;
    String sequence = "";
    int seqEnd = "".length();
    char segmentLength = '\u000f';
    int startOffset = -1;
    segmentLoop:
    while (true) {
      int key = 39;
      startOffset++;
      String segment = sequence.substring(startOffset, startOffset + segmentLength);
      int stage = -1;
      while (true) {
        char[] segChars = segment.toCharArray();
        int index = 0;
        do {
          int mask;
          switch (index % 7) {
            case 0:
              mask = 29;
              break;
            case 1:
              mask = 109;
              break;
            case 2:
              mask = 100;
              break;
            case 3:
              mask = 101;
              break;
            case 4:
              mask = 5;
              break;
            case 5:
              mask = 11;
              break;
            default:
              mask = 106;
              break;
          }
          segChars[index] = (char) (segChars[index] ^ (key ^ mask));
          index++;
        }
        while (index < segChars.length);
        String value = new String(segChars).intern();
        encodedStringData[count++] = value;
        if (stage == 0) {
          if ((startOffset += segmentLength) >= seqEnd) {
            break segmentLoop;
          }
          segmentLength = sequence.charAt(startOffset);
        }
        else {
          if ((startOffset += segmentLength) < seqEnd) {
            segmentLength = sequence.charAt(startOffset);
            continue segmentLoop;
          }
          // switch to the second block of encoded data
          sequence = "";
          seqEnd = "".length();
          segmentLength = '\u0006';
          startOffset = -1;
        }
        key = 2;
        startOffset++;
        segment = sequence.substring(startOffset, startOffset + segmentLength);
        stage = 0;
      }
    }
    encodedStrings = encodedStringData;
    decodedStrings3 = new String[16];
  }

  private static String decodeString(int encodedIndex, int xorKey1, int xorKey2) {
    int idx = (encodedIndex ^ xorKey2 ^ 0x329) & 0xFFFF;
    if (decodedStrings3[idx] == null) {
      char[] src = encodedStrings[idx].toCharArray();
      int key;
      switch (src[0] & 0xFF) {
        case 0:
          key = 255;
          break;
        case 1:
          key = 247;
          break;
        case 2:
          key = 115;
          break;
        case 3:
          key = 245;
          break;
        case 4:
          key = 142;
          break;
        case 5:
          key = 88;
          break;
        case 6:
          key = 121;
          break;
        case 7:
          key = 117;
          break;
        case 8:
          key = 116;
          break;
        case 9:
          key = 230;
          break;
        case 10:
          key = 25;
          break;
        case 11:
          key = 184;
          break;
        case 12:
          key = 66;
          break;
        case 13:
          key = 100;
          break;
        case 14:
          key = 200;
          break;
        case 15:
          key = 222;
          break;
        case 16:
          key = 113;
          break;
        case 17:
          key = 48;
          break;
        case 18:
          key = 223;
          break;
        case 19:
          key = 68;
          break;
        case 20:
          key = 50;
          break;
        case 21:
          key = 33;
          break;
        case 22:
          key = 248;
          break;
        case 23:
          key = 32;
          break;
        case 24:
          key = 104;
          break;
        case 25:
          key = 246;
          break;
        case 26:
          key = 198;
          break;
        case 27:
          key = 250;
          break;
        case 28:
          key = 176;
          break;
        case 29:
          key = 226;
          break;
        case 30:
          key = 243;
          break;
        case 31:
          key = 75;
          break;
        case 32:
          key = 232;
          break;
        case 33:
          key = 251;
          break;
        case 34:
          key = 234;
          break;
        case 35:
          key = 2;
          break;
        case 36:
          key = 156;
          break;
        case 37:
          key = 83;
          break;
        case 38:
          key = 81;
          break;
        case 39:
          key = 8;
          break;
        case 40:
          key = 74;
          break;
        case 41:
          key = 187;
          break;
        case 42:
          key = 61;
          break;
        case 43:
          key = 216;
          break;
        case 44:
          key = 233;
          break;
        case 45:
          key = 87;
          break;
        case 46:
          key = 149;
          break;
        case 47:
          key = 105;
          break;
        case 48:
          key = 130;
          break;
        case 49:
          key = 177;
          break;
        case 50:
          key = 53;
          break;
        case 51:
          key = 0;
          break;
        case 52:
          key = 204;
          break;
        case 53:
          key = 126;
          break;
        case 54:
          key = 238;
          break;
        case 55:
          key = 229;
          break;
        case 56:
          key = 41;
          break;
        case 57:
          key = 124;
          break;
        case 58:
          key = 23;
          break;
        case 59:
          key = 203;
          break;
        case 60:
          key = 6;
          break;
        case 61:
          key = 112;
          break;
        case 62:
          key = 21;
          break;
        case 63:
          key = 118;
          break;
        case 64:
          key = 7;
          break;
        case 65:
          key = 160;
          break;
        case 66:
          key = 182;
          break;
        case 67:
          key = 207;
          break;
        case 68:
          key = 171;
          break;
        case 69:
          key = 44;
          break;
        case 70:
          key = 136;
          break;
        case 71:
          key = 162;
          break;
        case 72:
          key = 227;
          break;
        case 73:
          key = 169;
          break;
        case 74:
          key = 122;
          break;
        case 75:
          key = 120;
          break;
        case 76:
          key = 135;
          break;
        case 77:
          key = 134;
          break;
        case 78:
          key = 15;
          break;
        case 79:
          key = 249;
          break;
        case 80:
          key = 51;
          break;
        case 81:
          key = 209;
          break;
        case 82:
          key = 85;
          break;
        case 83:
          key = 159;
          break;
        case 84:
          key = 84;
          break;
        case 85:
          key = 197;
          break;
        case 86:
          key = 102;
          break;
        case 87:
          key = 137;
          break;
        case 88:
          key = 76;
          break;
        case 89:
          key = 46;
          break;
        case 90:
          key = 29;
          break;
        case 91:
          key = 91;
          break;
        case 92:
          key = 240;
          break;
        case 93:
          key = 193;
          break;
        case 94:
          key = 86;
          break;
        case 95:
          key = 49;
          break;
        case 96:
          key = 150;
          break;
        case 97:
          key = 19;
          break;
        case 98:
          key = 161;
          break;
        case 99:
          key = 103;
          break;
        case 100:
          key = 12;
          break;
        case 101:
          key = 45;
          break;
        case 102:
          key = 157;
          break;
        case 103:
          key = 78;
          break;
        case 104:
          key = 99;
          break;
        case 105:
          key = 208;
          break;
        case 106:
          key = 219;
          break;
        case 107:
          key = 132;
          break;
        case 108:
          key = 133;
          break;
        case 109:
          key = 195;
          break;
        case 110:
          key = 101;
          break;
        case 111:
          key = 237;
          break;
        case 112:
          key = 56;
          break;
        case 113:
          key = 185;
          break;
        case 114:
          key = 11;
          break;
        case 115:
          key = 131;
          break;
        case 116:
          key = 60;
          break;
        case 117:
          key = 18;
          break;
        case 118:
          key = 164;
          break;
        case 119:
          key = 186;
          break;
        case 120:
          key = 97;
          break;
        case 121:
          key = 98;
          break;
        case 122:
          key = 129;
          break;
        case 123:
          key = 114;
          break;
        case 124:
          key = 144;
          break;
        case 125:
          key = 107;
          break;
        case 126:
          key = 236;
          break;
        case 127:
          key = 16;
          break;
        case 128:
          key = 62;
          break;
        case 129:
          key = 167;
          break;
        case 130:
          key = 210;
          break;
        case 131:
          key = 9;
          break;
        case 132:
          key = 163;
          break;
        case 133:
          key = 155;
          break;
        case 134:
          key = 119;
          break;
        case 135:
          key = 235;
          break;
        case 136:
          key = 199;
          break;
        case 137:
          key = 95;
          break;
        case 138:
          key = 153;
          break;
        case 139:
          key = 31;
          break;
        case 140:
          key = 89;
          break;
        case 141:
          key = 194;
          break;
        case 142:
          key = 188;
          break;
        case 143:
          key = 138;
          break;
        case 144:
          key = 64;
          break;
        case 145:
          key = 228;
          break;
        case 146:
          key = 17;
          break;
        case 147:
          key = 108;
          break;
        case 148:
          key = 211;
          break;
        case 149:
          key = 141;
          break;
        case 150:
          key = 55;
          break;
        case 151:
          key = 59;
          break;
        case 152:
          key = 70;
          break;
        case 153:
          key = 244;
          break;
        case 154:
          key = 128;
          break;
        case 155:
          key = 67;
          break;
        case 156:
          key = 94;
          break;
        case 157:
          key = 242;
          break;
        case 158:
          key = 175;
          break;
        case 159:
          key = 214;
          break;
        case 160:
          key = 201;
          break;
        case 161:
          key = 90;
          break;
        case 162:
          key = 42;
          break;
        case 163:
          key = 145;
          break;
        case 164:
          key = 52;
          break;
        case 165:
          key = 146;
          break;
        case 166:
          key = 38;
          break;
        case 167:
          key = 106;
          break;
        case 168:
          key = 127;
          break;
        case 169:
          key = 43;
          break;
        case 170:
          key = 253;
          break;
        case 171:
          key = 34;
          break;
        case 172:
          key = 191;
          break;
        case 173:
          key = 168;
          break;
        case 174:
          key = 14;
          break;
        case 175:
          key = 154;
          break;
        case 176:
          key = 80;
          break;
        case 177:
          key = 180;
          break;
        case 178:
          key = 158;
          break;
        case 179:
          key = 220;
          break;
        case 180:
          key = 24;
          break;
        case 181:
          key = 172;
          break;
        case 182:
          key = 189;
          break;
        case 183:
          key = 165;
          break;
        case 184:
          key = 5;
          break;
        case 185:
          key = 125;
          break;
        case 186:
          key = 1;
          break;
        case 187:
          key = 148;
          break;
        case 188:
          key = 190;
          break;
        case 189:
          key = 22;
          break;
        case 190:
          key = 36;
          break;
        case 191:
          key = 205;
          break;
        case 192:
          key = 109;
          break;
        case 193:
          key = 79;
          break;
        case 194:
          key = 28;
          break;
        case 195:
          key = 4;
          break;
        case 196:
          key = 10;
          break;
        case 197:
          key = 139;
          break;
        case 198:
          key = 252;
          break;
        case 199:
          key = 82;
          break;
        case 200:
          key = 206;
          break;
        case 201:
          key = 239;
          break;
        case 202:
          key = 26;
          break;
        case 203:
          key = 3;
          break;
        case 204:
          key = 140;
          break;
        case 205:
          key = 143;
          break;
        case 206:
          key = 192;
          break;
        case 207:
          key = 183;
          break;
        case 208:
          key = 254;
          break;
        case 209:
          key = 13;
          break;
        case 210:
          key = 217;
          break;
        case 211:
          key = 151;
          break;
        case 212:
          key = 152;
          break;
        case 213:
          key = 173;
          break;
        case 214:
          key = 221;
          break;
        case 215:
          key = 57;
          break;
        case 216:
          key = 71;
          break;
        case 217:
          key = 63;
          break;
        case 218:
          key = 179;
          break;
        case 219:
          key = 225;
          break;
        case 220:
          key = 174;
          break;
        case 221:
          key = 96;
          break;
        case 222:
          key = 47;
          break;
        case 223:
          key = 72;
          break;
        case 224:
          key = 170;
          break;
        case 225:
          key = 147;
          break;
        case 226:
          key = 231;
          break;
        case 227:
          key = 224;
          break;
        case 228:
          key = 20;
          break;
        case 229:
          key = 92;
          break;
        case 230:
          key = 241;
          break;
        case 231:
          key = 123;
          break;
        case 232:
          key = 166;
          break;
        case 233:
          key = 77;
          break;
        case 234:
          key = 218;
          break;
        case 235:
          key = 40;
          break;
        case 236:
          key = 111;
          break;
        case 237:
          key = 58;
          break;
        case 238:
          key = 196;
          break;
        case 239:
          key = 27;
          break;
        case 240:
          key = 202;
          break;
        case 241:
          key = 69;
          break;
        case 242:
          key = 65;
          break;
        case 243:
          key = 213;
          break;
        case 244:
          key = 93;
          break;
        case 245:
          key = 37;
          break;
        case 246:
          key = 215;
          break;
        case 247:
          key = 110;
          break;
        case 248:
          key = 212;
          break;
        case 249:
          key = 30;
          break;
        case 250:
          key = 35;
          break;
        case 251:
          key = 181;
          break;
        case 252:
          key = 39;
          break;
        case 253:
          key = 54;
          break;
        case 254:
          key = 73;
          break;
        default:
          key = 178;
          break;
      }
      int mix = xorKey1 ^ xorKey2;
      int k1 = (mix & 0xFF) - key;
      if (k1 < 0) k1 += 256;
      int k2 = ((mix & 0xFFFF) >>> 8) - key;
      if (k2 < 0) k2 += 256;
      for (int i = 0; i < src.length; i++) {
        if (i % 2 == 0) {
          src[i] = (char) (src[i] ^ k1);
          k1 = ((k1 >>> 3) | (k1 << 5)) ^ src[i];
          k1 &= 0xFF;
        }
        else {
          src[i] = (char) (src[i] ^ k2);
          k2 = ((k2 >>> 3) | (k2 << 5)) ^ src[i];
          k2 &= 0xFF;
        }
      }
      decodedStrings3[idx] = new String(src).intern();
    }
    return decodedStrings3[idx];
  }
}
