package com.intellij.ide.remote.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

import com.intellij.account.data.ClientCallback;
import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.ConnectionInfo;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.DescriptionText;
import com.intellij.ide.dialogs.Provider;
import com.jetbrains.codeWithMe.model.MethodInvoker;

class TrialChecker extends RemoteCallBridge implements LicenseStatus {

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

  // Unpacks the encoded string table.
  static {
    String[] strings = new String[7];
    int count = 0;
    String packed = "";
    int length = "".length();
    int segmentLength = '>';
    int salt = 5;
    boolean lastPack = false;
    int offset = -1;
    while (true) {
      offset++;
      char[] cs = packed.substring(offset, offset + segmentLength).toCharArray();
      int pos = 0;
      do {
        int mask;
        switch (pos % 7) {
          case 0:
            mask = 44;
            break;
          case 1:
            mask = 86;
            break;
          case 2:
            mask = 8;
            break;
          case 3:
            mask = 26;
            break;
          case 4:
            mask = 109;
            break;
          case 5:
            mask = 42;
            break;
          default:
            mask = 92;
            break;
        }
        cs[pos] = (char)(cs[pos] ^ (salt ^ mask));
        pos++;
      }
      while (pos < cs.length);
      strings[count++] = new String(cs).intern();
      offset += segmentLength;
      if (offset < length) {
        segmentLength = packed.charAt(offset);
        continue;
      }
      if (lastPack) {
        break;
      }
      packed = "";
      length = "".length();
      segmentLength = '\u0006';
      offset = -1;
      salt = 89;
      lastPack = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[7];
  }

  TrialChecker(@NotNull AccountToken accountToken,
               @NotNull ClientContext context,
               @NotNull ClientSession session, long seed)
    throws IllegalAccessException {
    super(accountToken, context, (Provider)MethodInvoker.field(4729757762080635624L, seed).get(null),
          seed ^ 0x5b10920f7100L, session);


    try {
      Object status = MethodInvoker.field(4675454074008202786L, seed).get(null);
      Object[] args = MethodInvoker.args(context, (seed ^ 0x3d771f2858b6L), session);
      Method method = MethodInvoker.method(5182177052822328170L, seed);
      Object object;
      try {
        object = method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args1 = MethodInvoker.args(0x74c6de739698L ^ seed, status,
                                          object);
      method = MethodInvoker.method(4750176837115642012L, seed);
      try {
        method.invoke(this, args1);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static TrialResult evaluateTrial(@NotNull ClientContext clientContext,
                                           @NotNull long seed,
                                           @NotNull ClientSession clientSession) {

    try {
      int textArg0 = (int)((0x7e0c2cc42494L ^ seed) >>> 32);
      int textArg1 = (int)(((0x7e0c2cc42494L ^ seed) << 32) >>> 48);
      int textArg2 = (int)(((0x7e0c2cc42494L ^ seed) << 48) >>> 48);
      long infoKey = 0x4c26afd0591eL ^ seed;

      int checkArg0 = (int)((0x2fcd178a3ef8L ^ seed) >>> 32);
      int checkArg1 = (int)(((0x2fcd178a3ef8L ^ seed) << 32) >>> 48);
      int checkArg2 = (int)(((0x2fcd178a3ef8L ^ seed) << 48) >>> 48);
      long callbackKey = 0x38fe5e363bd7L ^ seed;
      long flagKey = 0x27090bd52771L ^ seed;
      long dateKey = 0x6449975b5fbeL ^ seed;
      long startKey = 0x29ee30b51cb5L ^ seed;


      AccountToken[] tokens = ContextRegistry.accountTokens();


      if (clientContext == null) {
        Object[] errorArgs = MethodInvoker.args(3);
        Method errorMethod = MethodInvoker.method(2259687011267832903L, seed);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (seed > 0 && tokens != null && clientSession == null) {
        Object[] errorArgs = MethodInvoker.args(4);
        Method errorMethod = MethodInvoker.method(2259687011267832903L, seed);
        try {
          errorMethod.invoke(null, errorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] args;
      if (seed < 0) {
        args = tokens;
      }
      else {
        if (tokens != null) {
          Object[] textArgs = MethodInvoker.args(textArg0, (char)textArg1, (char)textArg2);
          Method textMethod = MethodInvoker.method(1865654020566086916L, seed);
          DescriptionText text;
          try {
            text = (DescriptionText)textMethod.invoke(clientSession, textArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (text == (DescriptionText)MethodInvoker.field(1940981952749946525L, seed).get(null))
            return new ExpiredResult();
        }
        args = MethodInvoker.args(infoKey, clientContext);
      }
      Method method = MethodInvoker.method(1833088647560773551L, seed);
      ConnectionInfo info;
      try {
        info = (ConnectionInfo)method.invoke(clientSession, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (seed > 0 && tokens != null) {
        if (info == null) {
          return new InvalidConnectionResult();
        }
        Object[] checkArgs = MethodInvoker.args(checkArg0, (char)checkArg1, (char)checkArg2);
        Method checkMethod = MethodInvoker.method(1940635845196745411L, seed);
        boolean valid;
        try {
          valid = (Boolean)checkMethod.invoke(info, checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!valid) {
          return new InvalidConnectionResult();
        }
      }
      if (seed > 0) {
        args = MethodInvoker.args(callbackKey);
      }
      else {
        args = tokens;
      }

      method = MethodInvoker.method(1879018395203793927L, seed);
      ClientCallback callback;
      try {
        callback = (ClientCallback)method.invoke(info, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      if (seed > 0 && tokens != null) {
        if (callback == null) {
          return new ExpiredResult();
        }
        Object[] flagArgs = MethodInvoker.args(flagKey);
        Method flagMethod = MethodInvoker.method(1878198750512326744L, seed);
        boolean flag;
        try {
          flag = (Boolean)flagMethod.invoke(callback, flagArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (flag) {
          return new ExpiredResult();
        }
      }
      if (seed > 0) {
        args = MethodInvoker.args(dateKey);
      }
      else {
        args = tokens;
      }

      method = MethodInvoker.method(1830326517892824982L, seed);
      Date until;
      try {
        until = (Date)method.invoke(callback, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (seed >= 0) {
        if (tokens != null && until == null) {
          return new ExpiredResult();
        }
        args = MethodInvoker.noArgs();
      }
      else {
        args = tokens;
      }
      method = MethodInvoker.method(1732253396854162312L, seed);
      Instant instant;
      try {
        instant = (Instant)method.invoke(until, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Instant end = instant.plus(1L, ChronoUnit.DAYS);

      Instant now = Instant.now();

      // Without registry tokens the expiry flag itself serves as the day count.
      int daysLeft = now.isAfter(end) ? 1 : 0;
      if (tokens != null) {
        if (daysLeft != 0)
          return new ExpiredResult();
        daysLeft = (int)ChronoUnit.DAYS.between(now, end);
      }

      ChronoUnit unit = ChronoUnit.DAYS;
      Object[] startArgs = MethodInvoker.args(startKey);
      method = MethodInvoker.method(1931672091895315271L, seed);
      Object start;
      try {
        start = method.invoke(callback, startArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] noArgs = MethodInvoker.noArgs();
      method = MethodInvoker.method(1732253396854162312L, seed);
      Instant startInstant;
      try {
        startInstant = (Instant)method.invoke(start, noArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      int days = Math.min(Math.max((int)unit.between(startInstant, end), 0), daysLeft + 1);
      return new DaysLeft(days);
    }
    catch (Throwable e) {
      throw rethrow(e);
    }
  }

  private static void throwArgumentError(int i) {
    long seed = 100312209311075L;
    AccountToken[] tokens = ContextRegistry.accountTokens();


    String message = decodeString3(-1046856090 - -10398, 1046856090 + 9263,
                                   (int)seed);
    Object[] args = new Object[3];

    if (tokens != null) {
      switch (i) {
        case 1:
        case 3:
          args[0] = decodeString3(-1046856090 - -10400, -1046856090 - 1428,
                                  (int)seed);
          break;
        case 2:
        case 4:
          args[0] =
                 decodeString3(-1046856090 - -10401, -1046856090 - 11576,
                               (int)seed);
          break;
        default:
          args[0] =
                 decodeString3(-1046856090 - -10399, 1046856090 - 2164,
                               (int)seed);
          break;
      }
    }

    args[1] = decodeString3(-1046856090 - -10394, 1046856090 - 4980,
                            (int)seed);

    if (tokens != null) {
      if ((i == 3) || (i == 4))
        args[2] =
          decodeString3(-1046856090 - -10396, -1046856090 - -8429,
                        (int)seed);
      else
        args[2] = decodeString3(-1046856090 - -10395, 1046856090 - 1187,
                                (int)seed);
    }
    String format = String.format(message, args);
    throw new IllegalArgumentException(format);
  }

  private static String decodeString3(int n, int key, int i) {
    int idx = (n ^ i ^ 0x2267) & 0xFFFF;
    if (decodedStrings[idx] == null) {
      char[] cs = encodedStrings[idx].toCharArray();
      int o;
      switch (cs[0] & 0xFF) {
        case 0:
          o = 211;
          break;
        case 1:
          o = 159;
          break;
        case 2:
          o = 207;
          break;
        case 3:
          o = 227;
          break;
        case 4:
          o = 109;
          break;
        case 5:
          o = 195;
          break;
        case 6:
          o = 228;
          break;
        case 7:
          o = 210;
          break;
        case 8:
          o = 251;
          break;
        case 9:
          o = 55;
          break;
        case 10:
          o = 134;
          break;
        case 11:
          o = 244;
          break;
        case 12:
          o = 191;
          break;
        case 13:
          o = 51;
          break;
        case 14:
          o = 234;
          break;
        case 15:
          o = 113;
          break;
        case 16:
          o = 61;
          break;
        case 17:
          o = 181;
          break;
        case 18:
          o = 28;
          break;
        case 19:
          o = 169;
          break;
        case 20:
          o = 131;
          break;
        case 21:
          o = 123;
          break;
        case 22:
          o = 167;
          break;
        case 23:
          o = 150;
          break;
        case 24:
          o = 138;
          break;
        case 25:
          o = 112;
          break;
        case 26:
          o = 189;
          break;
        case 27:
          o = 54;
          break;
        case 28:
          o = 164;
          break;
        case 29:
          o = 133;
          break;
        case 30:
          o = 100;
          break;
        case 31:
          o = 157;
          break;
        case 32:
          o = 176;
          break;
        case 33:
          o = 90;
          break;
        case 34:
          o = 73;
          break;
        case 35:
          o = 236;
          break;
        case 36:
          o = 43;
          break;
        case 37:
          o = 250;
          break;
        case 38:
          o = 200;
          break;
        case 39:
          o = 5;
          break;
        case 40:
          o = 72;
          break;
        case 41:
          o = 183;
          break;
        case 42:
          o = 202;
          break;
        case 43:
          o = 40;
          break;
        case 44:
          o = 6;
          break;
        case 45:
          o = 95;
          break;
        case 46:
          o = 174;
          break;
        case 47:
          o = 46;
          break;
        case 48:
          o = 238;
          break;
        case 49:
          o = 105;
          break;
        case 50:
          o = 142;
          break;
        case 51:
          o = 101;
          break;
        case 52:
          o = 121;
          break;
        case 53:
          o = 225;
          break;
        case 54:
          o = 188;
          break;
        case 55:
          o = 33;
          break;
        case 56:
          o = 190;
          break;
        case 57:
          o = 11;
          break;
        case 58:
          o = 148;
          break;
        case 59:
          o = 218;
          break;
        case 60:
          o = 15;
          break;
        case 61:
          o = 242;
          break;
        case 62:
          o = 204;
          break;
        case 63:
          o = 166;
          break;
        case 64:
          o = 152;
          break;
        case 65:
          o = 128;
          break;
        case 66:
          o = 219;
          break;
        case 67:
          o = 130;
          break;
        case 68:
          o = 154;
          break;
        case 69:
          o = 2;
          break;
        case 70:
          o = 196;
          break;
        case 71:
          o = 102;
          break;
        case 72:
          o = 132;
          break;
        case 73:
          o = 235;
          break;
        case 74:
          o = 149;
          break;
        case 75:
          o = 111;
          break;
        case 76:
          o = 76;
          break;
        case 77:
          o = 70;
          break;
        case 78:
          o = 221;
          break;
        case 79:
          o = 114;
          break;
        case 80:
          o = 77;
          break;
        case 81:
          o = 23;
          break;
        case 82:
          o = 32;
          break;
        case 83:
          o = 224;
          break;
        case 84:
          o = 229;
          break;
        case 85:
          o = 81;
          break;
        case 86:
          o = 173;
          break;
        case 87:
          o = 18;
          break;
        case 88:
          o = 223;
          break;
        case 89:
          o = 21;
          break;
        case 90:
          o = 140;
          break;
        case 91:
          o = 1;
          break;
        case 92:
          o = 254;
          break;
        case 93:
          o = 198;
          break;
        case 94:
          o = 246;
          break;
        case 95:
          o = 161;
          break;
        case 96:
          o = 217;
          break;
        case 97:
          o = 60;
          break;
        case 98:
          o = 172;
          break;
        case 99:
          o = 147;
          break;
        case 100:
          o = 94;
          break;
        case 101:
          o = 127;
          break;
        case 102:
          o = 34;
          break;
        case 103:
          o = 66;
          break;
        case 104:
          o = 214;
          break;
        case 105:
          o = 137;
          break;
        case 106:
          o = 84;
          break;
        case 107:
          o = 104;
          break;
        case 108:
          o = 98;
          break;
        case 109:
          o = 247;
          break;
        case 110:
          o = 89;
          break;
        case 111:
          o = 168;
          break;
        case 112:
          o = 120;
          break;
        case 113:
          o = 141;
          break;
        case 114:
          o = 17;
          break;
        case 115:
          o = 144;
          break;
        case 116:
          o = 209;
          break;
        case 117:
          o = 151;
          break;
        case 118:
          o = 69;
          break;
        case 119:
          o = 83;
          break;
        case 120:
          o = 197;
          break;
        case 121:
          o = 68;
          break;
        case 122:
          o = 30;
          break;
        case 123:
          o = 26;
          break;
        case 124:
          o = 126;
          break;
        case 125:
          o = 239;
          break;
        case 126:
          o = 160;
          break;
        case 127:
          o = 93;
          break;
        case 128:
          o = 91;
          break;
        case 129:
          o = 171;
          break;
        case 130:
          o = 58;
          break;
        case 131:
          o = 29;
          break;
        case 132:
          o = 88;
          break;
        case 133:
          o = 75;
          break;
        case 134:
          o = 182;
          break;
        case 135:
          o = 216;
          break;
        case 136:
          o = 103;
          break;
        case 137:
          o = 213;
          break;
        case 138:
          o = 63;
          break;
        case 139:
          o = 192;
          break;
        case 140:
          o = 117;
          break;
        case 141:
          o = 243;
          break;
        case 142:
          o = 107;
          break;
        case 143:
          o = 42;
          break;
        case 144:
          o = 156;
          break;
        case 145:
          o = 24;
          break;
        case 146:
          o = 52;
          break;
        case 147:
          o = 39;
          break;
        case 148:
          o = 62;
          break;
        case 149:
          o = 14;
          break;
        case 150:
          o = 80;
          break;
        case 151:
          o = 145;
          break;
        case 152:
          o = 180;
          break;
        case 153:
          o = 233;
          break;
        case 154:
          o = 208;
          break;
        case 155:
          o = 49;
          break;
        case 156:
          o = 36;
          break;
        case 157:
          o = 206;
          break;
        case 158:
          o = 56;
          break;
        case 159:
          o = 92;
          break;
        case 160:
          o = 177;
          break;
        case 161:
          o = 38;
          break;
        case 162:
          o = 193;
          break;
        case 163:
          o = 4;
          break;
        case 164:
          o = 116;
          break;
        case 165:
          o = 249;
          break;
        case 166:
          o = 79;
          break;
        case 167:
          o = 48;
          break;
        case 168:
          o = 97;
          break;
        case 169:
          o = 53;
          break;
        case 170:
          o = 220;
          break;
        case 171:
          o = 57;
          break;
        case 172:
          o = 124;
          break;
        case 173:
          o = 78;
          break;
        case 174:
          o = 201;
          break;
        case 175:
          o = 237;
          break;
        case 176:
          o = 67;
          break;
        case 177:
          o = 240;
          break;
        case 178:
          o = 115;
          break;
        case 179:
          o = 203;
          break;
        case 180:
          o = 3;
          break;
        case 181:
          o = 74;
          break;
        case 182:
          o = 129;
          break;
        case 183:
          o = 47;
          break;
        case 184:
          o = 87;
          break;
        case 185:
          o = 12;
          break;
        case 186:
          o = 187;
          break;
        case 187:
          o = 110;
          break;
        case 188:
          o = 22;
          break;
        case 189:
          o = 82;
          break;
        case 190:
          o = 165;
          break;
        case 191:
          o = 19;
          break;
        case 192:
          o = 20;
          break;
        case 193:
          o = 41;
          break;
        case 194:
          o = 215;
          break;
        case 195:
          o = 199;
          break;
        case 196:
          o = 135;
          break;
        case 197:
          o = 179;
          break;
        case 198:
          o = 252;
          break;
        case 199:
          o = 64;
          break;
        case 200:
          o = 222;
          break;
        case 201:
          o = 186;
          break;
        case 202:
          o = 245;
          break;
        case 203:
          o = 253;
          break;
        case 204:
          o = 194;
          break;
        case 205:
          o = 85;
          break;
        case 206:
          o = 13;
          break;
        case 207:
          o = 212;
          break;
        case 208:
          o = 184;
          break;
        case 209:
          o = 118;
          break;
        case 210:
          o = 106;
          break;
        case 211:
          o = 119;
          break;
        case 212:
          o = 155;
          break;
        case 213:
          o = 44;
          break;
        case 214:
          o = 170;
          break;
        case 215:
          o = 59;
          break;
        case 216:
          o = 232;
          break;
        case 217:
          o = 255;
          break;
        case 218:
          o = 35;
          break;
        case 219:
          o = 37;
          break;
        case 220:
          o = 136;
          break;
        case 221:
          o = 8;
          break;
        case 222:
          o = 96;
          break;
        case 223:
          o = 65;
          break;
        case 224:
          o = 125;
          break;
        case 225:
          o = 27;
          break;
        case 226:
          o = 158;
          break;
        case 227:
          o = 122;
          break;
        case 228:
          o = 25;
          break;
        case 229:
          o = 16;
          break;
        case 230:
          o = 31;
          break;
        case 231:
          o = 146;
          break;
        case 232:
          o = 226;
          break;
        case 233:
          o = 9;
          break;
        case 234:
          o = 241;
          break;
        case 235:
          o = 178;
          break;
        case 236:
          o = 231;
          break;
        case 237:
          o = 10;
          break;
        case 238:
          o = 230;
          break;
        case 239:
          o = 185;
          break;
        case 240:
          o = 143;
          break;
        case 241:
          o = 205;
          break;
        case 242:
          o = 163;
          break;
        case 243:
          o = 175;
          break;
        case 244:
          o = 45;
          break;
        case 245:
          o = 108;
          break;
        case 246:
          o = 248;
          break;
        case 247:
          o = 71;
          break;
        case 248:
          o = 7;
          break;
        case 249:
          o = 162;
          break;
        case 250:
          o = 0;
          break;
        case 251:
          o = 86;
          break;
        case 252:
          o = 99;
          break;
        case 253:
          o = 153;
          break;
        case 254:
          o = 139;
          break;
        default:
          o = 50;
          break;
      }

      int m = o;
      int j = (key ^ i) & 0xFF;
      j = (j - m) < 0 ? (j - m) + 256 : (j - m);
      int k = ((key ^ i) & 0xFFFF) >>> 8;
      k = (k - m) < 0 ? (k - m) + 256 : (k - m);
      for (int l = 0; l < cs.length; l++) {
        if (l % 2 == 0) {
          cs[l] = ((char)(cs[l] ^ j));
          j = (cs[l] ^ ((j >>> 3) | (j << 5))) & 0xFF;
        }
        else {
          cs[l] = ((char)(cs[l] ^ k));
          k = (cs[l] ^ ((k >>> 3) | (k << 5))) & 0xFF;
        }
      }
      decodedStrings[idx] = (new String(cs).intern());
    }
    return decodedStrings[idx];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
