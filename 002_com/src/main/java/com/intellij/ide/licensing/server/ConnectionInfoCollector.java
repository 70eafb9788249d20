package com.intellij.ide.licensing.server;

import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.MethodInvoker;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectionInfoCollector extends ConnectionInfo {
  private final @NotNull String licenseKey;

  public ConnectionInfoCollector(long key, @NlsContexts.DetailedDescription @NotNull String address, @Nullable @NlsContexts.DetailedDescription String login, @NotNull String licenseKey) {
    super(address, login, key ^ 0x50f9db353088L);
    this.licenseKey = licenseKey;
  }

  public @NotNull String getLicenseKey(int keyHigh, char keyMiddle, char keyLow) {
    try {
      // the key is passed split into three parts
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      return (String) MethodInvoker.findField(5688713418792981513L, key).get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public @Nullable @NlsContexts.DetailedDescription String resolveMessage(long key) {
    try {
      Object[] args = MethodInvoker.args(key ^ 0x4eb3c3565195L);
      Method method = MethodInvoker.findMethod(1975531938500607892L, key);
      try {
        return (String) method.invoke(this, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static @NotNull ConnectionInfo fromResponse(
    @NotNull @NlsContexts.DetailedDescription String address,
    @NotNull AbstractResponse response,
    long key
  ) {
    try {
      long lookupKey = key ^ 0x2c1fdcb1ac04L;
      int lookupHigh = (int) (lookupKey >>> 32);
      int lookupMiddle = (int) (lookupKey << 32 >>> 48);
      int lookupLow = (int) (lookupKey << 48 >>> 48);
      long collectorKey = key ^ 0x62a1fb71d53bL;
      long infoKey = key ^ 0x32582044e5b3L;
      int skip = FlowFlags.skipFlag();

      @NlsContexts.DetailedDescription @Nullable String message = null;
      if (skip != 0 || !StringUtil.isEmptyOrSpaces(response.getMessage())) {
        message = response.getMessage();
      }

      Object[] args = MethodInvoker.args(lookupHigh, response, (char) lookupMiddle, (char) lookupLow);
      Method method = MethodInvoker.findMethod(-1396239091342823996L, key);
      String licenseKey;
      try {
        licenseKey = (String) method.invoke(null, args);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return licenseKey != null
             ? new ConnectionInfoCollector(collectorKey, address, message, licenseKey)
             : new ConnectionInfo(address, message, infoKey);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static @Nullable String extractLicenseKey(int keyHigh, @NotNull AbstractResponse response, char keyMiddle, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long verifyKey = key ^ 0x21179900cb54L;
      int checks = FlowFlags.checkFlag();

      int state = response instanceof ObtainTrialResponse ? 1 : 0;
      if (keyHigh > 0 && checks != 0) {
        if (state != 0) {
          ObtainTrialResponse trialResponse = (ObtainTrialResponse) response;
          Object[] args = MethodInvoker.noArgs();
          Method method = MethodInvoker.findMethod(4655565612502424282L, key);
          TrialRejectedReason rejection;
          try {
            rejection = (TrialRejectedReason) method.invoke(trialResponse, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return rejection == null ? null : rejection.name();
        }
        state = response instanceof ObtainLicenseResponse ? 1 : 0;
      }

      if (checks != 0) {
        if (state == 0) {
          return null;
        }
        Object[] args = MethodInvoker.args(verifyKey, (ObtainLicenseResponse) response);
        Method method = MethodInvoker.findMethod(4655050711541409431L, key);
        try {
          state = ((Boolean) method.invoke(null, args)).booleanValue() ? 1 : 0;
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      if (keyMiddle > '\0') {
        if (state == 0) {
          return null;
        }
        state = 1100463720 + (char) -26496;
      }
      return decode(state, -1100463720 - 25684, (int) key);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static boolean verifyLicense(long key, ObtainLicenseResponse response) {
    try {
      try {
        Object[] args = MethodInvoker.args(decode(-661117080 - -30293, 661117080 - (char) -32393, (int) key));
        Method method = MethodInvoker.findMethod(-8376449889228174962L, key);
        Object base;
        try {
          base = method.invoke(null, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] messageArgs = MethodInvoker.args(response.getMessage());
        Method applyMethod = MethodInvoker.findMethod(-8169387378529484926L, key);
        Object derived;
        try {
          derived = applyMethod.invoke(base, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] noArgs = MethodInvoker.noArgs();
        Method resultMethod = MethodInvoker.findMethod(-8169286111053769087L, key);
        try {
          return (Boolean) resultMethod.invoke(derived, noArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable throwable) {
        ((Logger) MethodInvoker.findField(-8147409562355935160L, key).get(null)).error(throwable);

        return false;
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static final String @NotNull[] $$strings;
  private static final String @NotNull[] $$cache;
  static {
    var decoded = new String[13];
    var count = 0;
    var data = "";
    var dataLength = data.length();
    int partLength = 30;
    var position = -1;
    var key = 106;
    var secondBlock = false;
    for (;;) {
      position++;
      var chars = data.substring(position, position + partLength).toCharArray();
      var i = 0;
      do {
        chars[i] ^= key ^ (i % 7 == 0 ? '\u0050' : i % 7 == 1 ? '\u0024' : i % 7 == 2 ? '\u0060' : i % 7 == 3 ? '\u0024' : i % 7 == 4 ? '\u0010' : i % 7 == 5 ? '\u0054' : '\u0006');
        i++;
      }
      while (i < chars.length);
      decoded[count++] = new String(chars).intern();
      position += partLength;
      if (position < dataLength) {
        partLength = data.charAt(position);
        continue;
      }
      if (secondBlock) {
        break;
      }
      // switch to the second block of encoded data
      data = "";
      dataLength = data.length();
      partLength = 17;
      position = -1;
      key = 73;
      secondBlock = true;
    }
    $$strings = decoded;
    $$cache = new String[13];
  }

  private static @NotNull String decode(int index, int start, int key) {
    index = (index ^ key ^ 0x12eb) & 0xffff;
    if ($$cache[index] == null) {
      var buf = $$strings[index].toCharArray();
      var off = switch (buf[0] & 0xff) {
        case 254 -> 222;
        case 253 -> 98;
        case 252 -> 204;
        case 251 -> 32;
        case 250 -> 105;
        case 249 -> 78;
        case 248 -> 248;
        case 247 -> 77;
        case 246 -> 229;
        case 245 -> 108;
        case 244 -> 24;
        case 243 -> 35;
        case 242 -> 247;
        case 241 -> 75;
        case 240 -> 181;
        case 239 -> 183;
        case 238 -> 130;
        case 237 -> 202;
        case 236 -> 231;
        case 235 -> 163;
        case 234 -> 46;
        case 233 -> 43;
        case 232 -> 127;
        case 231 -> 223;
        case 230 -> 161;
        case 229 -> 125;
        case 228 -> 21;
        case 227 -> 201;
        case 226 -> 10;
        case 225 -> 86;
        case 224 -> 96;
        case 223 -> 216;
        case 222 -> 158;
        case 221 -> 69;
        case 220 -> 220;
        case 219 -> 182;
        case 218 -> 56;
        case 217 -> 26;
        case 216 -> 12;
        case 215 -> 250;
        case 214 -> 225;
        case 213 -> 44;
        case 212 -> 219;
        case 211 -> 134;
        case 210 -> 81;
        case 209 -> 199;
        case 208 -> 72;
        case 207 -> 66;
        case 206 -> 22;
        case 205 -> 171;
        case 204 -> 209;
        case 203 -> 84;
        case 202 -> 122;
        case 201 -> 139;
        case 200 -> 177;
        case 199 -> 205;
        case 198 -> 88;
        case 197 -> 129;
        case 196 -> 237;
        case 195 -> 89;
        case 194 -> 253;
        case 193 -> 138;
        case 192 -> 61;
        case 191 -> 154;
        case 190 -> 149;
        case 189 -> 174;
        case 188 -> 211;
        case 187 -> 176;
        case 186 -> 217;
        case 185 -> 124;
        case 184 -> 37;
        case 183 -> 115;
        case 182 -> 180;
        case 181 -> 234;
        case 180 -> 11;
        case 179 -> 203;
        case 178 -> 232;
        case 177 -> 82;
        case 176 -> 27;
        case 175 -> 71;
        case 174 -> 192;
        case 173 -> 164;
        case 172 -> 38;
        case 171 -> 67;
        case 170 -> 50;
        case 169 -> 68;
        case 168 -> 189;
        case 167 -> 104;
        case 166 -> 73;
        case 165 -> 55;
        case 164 -> 45;
        case 163 -> 51;
        case 162 -> 107;
        case 161 -> 41;
        case 160 -> 85;
        case 159 -> 48;
        case 158 -> 215;
        case 157 -> 109;
        case 156 -> 70;
        case 155 -> 160;
        case 154 -> 87;
        case 153 -> 118;
        case 152 -> 252;
        case 151 -> 63;
        case 150 -> 239;
        case 149 -> 144;
        case 148 -> 186;
        case 147 -> 120;
        case 146 -> 137;
        case 145 -> 153;
        case 144 -> 131;
        case 143 -> 140;
        case 142 -> 190;
        case 141 -> 60;
        case 140 -> 8;
        case 139 -> 80;
        case 138 -> 58;
        case 137 -> 228;
        case 136 -> 179;
        case 135 -> 64;
        case 134 -> 151;
        case 133 -> 141;
        case 132 -> 19;
        case 131 -> 33;
        case 130 -> 162;
        case 129 -> 178;
        case 128 -> 165;
        case 127 -> 79;
        case 126 -> 112;
        case 125 -> 221;
        case 124 -> 238;
        case 123 -> 172;
        case 122 -> 156;
        case 121 -> 142;
        case 120 -> 114;
        case 119 -> 97;
        case 118 -> 99;
        case 117 -> 17;
        case 116 -> 91;
        case 115 -> 198;
        case 114 -> 240;
        case 113 -> 111;
        case 112 -> 40;
        case 111 -> 4;
        case 110 -> 25;
        case 109 -> 254;
        case 108 -> 62;
        case 107 -> 15;
        case 106 -> 206;
        case 105 -> 255;
        case 104 -> 249;
        case 103 -> 57;
        case 102 -> 18;
        case 101 -> 227;
        case 100 -> 20;
        case 99 -> 13;
        case 98 -> 208;
        case 97 -> 152;
        case 96 -> 100;
        case 95 -> 242;
        case 94 -> 1;
        case 93 -> 188;
        case 92 -> 150;
        case 91 -> 3;
        case 90 -> 113;
        case 89 -> 49;
        case 88 -> 159;
        case 87 -> 123;
        case 86 -> 59;
        case 85 -> 76;
        case 84 -> 136;
        case 83 -> 103;
        case 82 -> 246;
        case 81 -> 230;
        case 80 -> 93;
        case 79 -> 119;
        case 78 -> 14;
        case 77 -> 226;
        case 76 -> 173;
        case 75 -> 243;
        case 74 -> 133;
        case 73 -> 102;
        case 72 -> 197;
        case 71 -> 147;
        case 70 -> 210;
        case 69 -> 53;
        case 68 -> 6;
        case 67 -> 241;
        case 66 -> 187;
        case 65 -> 196;
        case 64 -> 184;
        case 63 -> 116;
        case 62 -> 214;
        case 61 -> 168;
        case 60 -> 185;
        case 59 -> 126;
        case 58 -> 213;
        case 57 -> 235;
        case 56 -> 5;
        case 55 -> 92;
        case 54 -> 143;
        case 53 -> 207;
        case 52 -> 106;
        case 51 -> 34;
        case 50 -> 42;
        case 49 -> 94;
        case 48 -> 251;
        case 47 -> 145;
        case 46 -> 157;
        case 45 -> 83;
        case 44 -> 132;
        case 43 -> 54;
        case 42 -> 245;
        case 41 -> 212;
        case 40 -> 175;
        case 39 -> 101;
        case 38 -> 146;
        case 37 -> 166;
        case 36 -> 16;
        case 35 -> 191;
        case 34 -> 30;
        case 33 -> 135;
        case 32 -> 7;
        case 31 -> 128;
        case 30 -> 29;
        case 29 -> 244;
        case 28 -> 110;
        case 27 -> 90;
        case 26 -> 194;
        case 25 -> 224;
        case 24 -> 200;
        case 23 -> 148;
        case 22 -> 31;
        case 21 -> 47;
        case 20 -> 23;
        case 19 -> 9;
        case 18 -> 2;
        case 17 -> 28;
        case 16 -> 155;
        case 15 -> 236;
        case 14 -> 117;
        case 13 -> 170;
        case 12 -> 121;
        case 11 -> 233;
        case 10 -> 218;
        case 9 -> 74;
        case 8 -> 0;
        case 7 -> 36;
        case 6 -> 167;
        case 5 -> 65;
        case 4 -> 193;
        case 3 -> 169;
        case 2 -> 52;
        case 1 -> 95;
        case 0 -> 195;
        default -> 39;
      };
      var mixed = start ^ key;
      var key1 = (mixed & 0xff) - off;
      if (key1 < 0) {
        key1 += 256;
      }
      var key2 = ((mixed & 0xffff) >>> 8) - off;
      if (key2 < 0) {
        key2 += 256;
      }
      for (var i = 0; i < buf.length; i++) {
        if (i % 2 == 0) {
          buf[i] ^= key1;
          key1 = ((key1 >>> 3 | key1 << 5) ^ buf[i]) & 0xff;
        }
        else {
          buf[i] ^= key2;
          key2 = ((key2 >>> 3 | key2 << 5) ^ buf[i]) & 0xff;
        }
      }
      $$cache[index] = new String(buf).intern();
    }
    return $$cache[index];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
