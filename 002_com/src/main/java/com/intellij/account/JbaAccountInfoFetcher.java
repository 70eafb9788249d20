package com.intellij.account;

import com.intellij.ide.licensing.AccountToken;
import com.intellij.ide.dialogs.AccountSession;
import com.intellij.ide.licensing.CacheEntryKind;
import com.intellij.ide.licensing.model.LicenseFilter;
import com.intellij.ide.licensing.model.LicenseSource;
import com.intellij.ide.licensing.LicensedAsset;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.messages.MessageBus;
import com.jetbrains.cipher.RemoteMessage;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Instant;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds JBA account data, licenses and service configuration through reflective accessors.
 */
public final class JbaAccountInfoFetcher {

  private static String decodeString(int indexPart, int maskPart, int key) {
    int string_key = (indexPart ^ key ^ 0xffffdef2) & 0xffff;
    if (strings_cache[string_key] == null){
      char[] char_table = RAW_STRINGS[string_key].toCharArray();
      int offset;
      switch (char_table[0] & 255) {
        case 0   : offset = 150; break;
        case 1   : offset = 228; break;
        case 2   : offset = 212; break;
        case 3   : offset = 214; break;
        case 4   : offset = 198; break;
        case 5   : offset = 28; break;
        case 6   : offset = 76; break;
        case 7   : offset = 114; break;
        case 8   : offset = 48; break;
        case 9   : offset = 25; break;
        case 10   : offset = 104; break;
        case 11   : offset = 35; break;
        case 12   : offset = 254; break;
        case 13   : offset = 161; break;
        case 14   : offset = 60; break;
        case 15   : offset = 157; break;
        case 16   : offset = 81; break;
        case 17   : offset = 147; break;
        case 18   : offset = 244; break;
        case 19   : offset = 208; break;
        case 20   : offset = 14; break;
        case 21   : offset = 84; break;
        case 22   : offset = 142; break;
        case 23   : offset = 101; break;
        case 24   : offset = 153; break;
        case 25   : offset = 54; break;
        case 26   : offset = 192; break;
        case 27   : offset = 98; break;
        case 28   : offset = 94; break;
        case 29   : offset = 21; break;
        case 30   : offset = 175; break;
        case 31   : offset = 203; break;
        case 32   : offset = 71; break;
        case 33   : offset = 177; break;
        case 34   : offset = 131; break;
        case 35   : offset = 152; break;
        case 36   : offset = 134; break;
        case 37   : offset = 146; break;
        case 38   : offset = 70; break;
        case 39   : offset = 78; break;
        case 40   : offset = 145; break;
        case 41   : offset = 163; break;
        case 42   : offset = 231; break;
        case 43   : offset = 44; break;
        case 44   : offset = 87; break;
        case 45   : offset = 169; break;
        case 46   : offset = 194; break;
        case 47   : offset = 239; break;
        case 48   : offset = 213; break;
        case 49   : offset = 17; break;
        case 50   : offset = 56; break;
        case 51   : offset = 3; break;
        case 52   : offset = 178; break;
        case 53   : offset = 210; break;
        case 54   : offset = 229; break;
        case 55   : offset = 234; break;
        case 56   : offset = 63; break;
        case 57   : offset = 139; break;
        case 58   : offset = 189; break;
        case 59   : offset = 39; break;
        case 60   : offset = 89; break;
        case 61   : offset = 174; break;
        case 62   : offset = 238; break;
        case 63   : offset = 99; break;
        case 64   : offset = 140; break;
        case 65   : offset = 136; break;
        case 66   : offset = 61; break;
        case 67   : offset = 18; break;
        case 68   : offset = 20; break;
        case 69   : offset = 126; break;
        case 70   : offset = 160; break;
        case 71   : offset = 74; break;
        case 72   : offset = 36; break;
        case 73   : offset = 123; break;
        case 74   : offset = 110; break;
        case 75   : offset = 66; break;
        case 76   : offset = 176; break;
        case 77   : offset = 217; break;
        case 78   : offset = 166; break;
        case 79   : offset = 193; break;
        case 80   : offset = 125; break;
        case 81   : offset = 119; break;
        case 82   : offset = 127; break;
        case 83   : offset = 27; break;
        case 84   : offset = 106; break;
        case 85   : offset = 24; break;
        case 86   : offset = 148; break;
        case 87   : offset = 151; break;
        case 88   : offset = 95; break;
        case 89   : offset = 191; break;
        case 90   : offset = 215; break;
        case 91   : offset = 245; break;
        case 92   : offset = 34; break;
        case 93   : offset = 197; break;
        case 94   : offset = 96; break;
        case 95   : offset = 68; break;
        case 96   : offset = 223; break;
        case 97   : offset = 144; break;
        case 98   : offset = 138; break;
        case 99   : offset = 86; break;
        case 100   : offset = 184; break;
        case 101   : offset = 130; break;
        case 102   : offset = 133; break;
        case 103   : offset = 120; break;
        case 104   : offset = 143; break;
        case 105   : offset = 49; break;
        case 106   : offset = 200; break;
        case 107   : offset = 38; break;
        case 108   : offset = 85; break;
        case 109   : offset = 219; break;
        case 110   : offset = 10; break;
        case 111   : offset = 118; break;
        case 112   : offset = 11; break;
        case 113   : offset = 12; break;
        case 114   : offset = 222; break;
        case 115   : offset = 29; break;
        case 116   : offset = 77; break;
        case 117   : offset = 46; break;
        case 118   : offset = 45; break;
        case 119   : offset = 241; break;
        case 120   : offset = 26; break;
        case 121   : offset = 168; break;
        case 122   : offset = 7; break;
        case 123   : offset = 91; break;
        case 124   : offset = 108; break;
        case 125   : offset = 173; break;
        case 126   : offset = 113; break;
        case 127   : offset = 204; break;
        case 128   : offset = 0; break;
        case 129   : offset = 100; break;
        case 130   : offset = 128; break;
        case 131   : offset = 195; break;
        case 132   : offset = 55; break;
        case 133   : offset = 51; break;
        case 134   : offset = 79; break;
        case 135   : offset = 31; break;
        case 136   : offset = 53; break;
        case 137   : offset = 255; break;
        case 138   : offset = 83; break;
        case 139   : offset = 247; break;
        case 140   : offset = 216; break;
        case 141   : offset = 23; break;
        case 142   : offset = 137; break;
        case 143   : offset = 107; break;
        case 144   : offset = 246; break;
        case 145   : offset = 149; break;
        case 146   : offset = 141; break;
        case 147   : offset = 253; break;
        case 148   : offset = 252; break;
        case 149   : offset = 112; break;
        case 150   : offset = 179; break;
        case 151   : offset = 154; break;
        case 152   : offset = 97; break;
        case 153   : offset = 32; break;
        case 154   : offset = 227; break;
        case 155   : offset = 42; break;
        case 156   : offset = 117; break;
        case 157   : offset = 237; break;
        case 158   : offset = 43; break;
        case 159   : offset = 207; break;
        case 160   : offset = 171; break;
        case 161   : offset = 230; break;
        case 162   : offset = 103; break;
        case 163   : offset = 5; break;
        case 164   : offset = 75; break;
        case 165   : offset = 93; break;
        case 166   : offset = 109; break;
        case 167   : offset = 58; break;
        case 168   : offset = 242; break;
        case 169   : offset = 1; break;
        case 170   : offset = 186; break;
        case 171   : offset = 4; break;
        case 172   : offset = 102; break;
        case 173   : offset = 90; break;
        case 174   : offset = 92; break;
        case 175   : offset = 202; break;
        case 176   : offset = 41; break;
        case 177   : offset = 62; break;
        case 178   : offset = 180; break;
        case 179   : offset = 80; break;
        case 180   : offset = 233; break;
        case 181   : offset = 40; break;
        case 182   : offset = 121; break;
        case 183   : offset = 190; break;
        case 184   : offset = 243; break;
        case 185   : offset = 129; break;
        case 186   : offset = 221; break;
        case 187   : offset = 158; break;
        case 188   : offset = 226; break;
        case 189   : offset = 2; break;
        case 190   : offset = 206; break;
        case 191   : offset = 8; break;
        case 192   : offset = 249; break;
        case 193   : offset = 220; break;
        case 194   : offset = 155; break;
        case 195   : offset = 69; break;
        case 196   : offset = 19; break;
        case 197   : offset = 105; break;
        case 198   : offset = 135; break;
        case 199   : offset = 170; break;
        case 200   : offset = 218; break;
        case 201   : offset = 248; break;
        case 202   : offset = 15; break;
        case 203   : offset = 165; break;
        case 204   : offset = 33; break;
        case 205   : offset = 65; break;
        case 206   : offset = 159; break;
        case 207   : offset = 6; break;
        case 208   : offset = 115; break;
        case 209   : offset = 52; break;
        case 210   : offset = 30; break;
        case 211   : offset = 88; break;
        case 212   : offset = 240; break;
        case 213   : offset = 185; break;
        case 214   : offset = 250; break;
        case 215   : offset = 47; break;
        case 216   : offset = 122; break;
        case 217   : offset = 37; break;
        case 218   : offset = 132; break;
        case 219   : offset = 124; break;
        case 220   : offset = 167; break;
        case 221   : offset = 64; break;
        case 222   : offset = 13; break;
        case 223   : offset = 59; break;
        case 224   : offset = 172; break;
        case 225   : offset = 22; break;
        case 226   : offset = 199; break;
        case 227   : offset = 73; break;
        case 228   : offset = 181; break;
        case 229   : offset = 205; break;
        case 230   : offset = 182; break;
        case 231   : offset = 9; break;
        case 232   : offset = 57; break;
        case 233   : offset = 111; break;
        case 234   : offset = 16; break;
        case 235   : offset = 225; break;
        case 236   : offset = 211; break;
        case 237   : offset = 209; break;
        case 238   : offset = 183; break;
        case 239   : offset = 235; break;
        case 240   : offset = 164; break;
        case 241   : offset = 188; break;
        case 242   : offset = 236; break;
        case 243   : offset = 187; break;
        case 244   : offset = 196; break;
        case 245   : offset = 116; break;
        case 246   : offset = 67; break;
        case 247   : offset = 156; break;
        case 248   : offset = 72; break;
        case 249   : offset = 232; break;
        case 250   : offset = 251; break;
        case 251   : offset = 50; break;
        case 252   : offset = 82; break;
        case 253   : offset = 224; break;
        case 254   : offset = 162; break;
        default   : offset = 201; break;
      }
      int base = offset;
      int mask = maskPart ^ key;
      // even and odd positions are decoded with two separate rolling keys
      int evenKey = (mask & 255) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mask & 65535) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < char_table.length; i++) {
        if (i % 2 == 0) {
          char_table[i] = (char) (char_table[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ char_table[i]) & 255;
        } else {
          char_table[i] = (char) (char_table[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ char_table[i]) & 255;
        }
      }
      strings_cache[string_key] = new String(char_table).intern();
      return strings_cache[string_key];
    } else {
      return strings_cache[string_key];
    }
  }

  private static int state;
  private static final String[] RAW_STRINGS;
  private static final String[] strings_cache;

  static {
    String[] decoded = new String[23];
    int count = 0;
    setState(0);
    String packed = "";
    int packedLength = ""
        .length();
    char chunkLength = '\u0006';
    int position = -1;
    int chunkKey = 125;
    boolean lastPart = false;
    position++;
    String chunk = packed.substring(position, position + chunkLength);
    while (true) {
      char[] chars = chunk.toCharArray();
      int index = 0;
      // every chunk gets at least one decode step
      do {
        int salt;
        switch (index % 7) {
          case 0: salt = 39; break;
          case 1: salt = 36; break;
          case 2: salt = 26; break;
          case 3: salt = 5; break;
          case 4: salt = 122; break;
          case 5: salt = 82; break;
          default: salt = 119; break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ salt));
        index++;
      } while (index < chars.length);
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        position++;
        chunk = packed.substring(position, position + chunkLength);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "";
      packedLength = ""
          .length();
      chunkLength = '\u001e';
      position = -1;
      chunkKey = 30;
      lastPart = true;
      position++;
      chunk = packed.substring(position, position + chunkLength);
    }
    RAW_STRINGS = decoded;
    strings_cache = new String[23];
  }

  /**
   * Reads the JBA user data from the given session.
   *
   * @return the account data, or {@code null} if the session or its first value is missing.
   */
  @Nullable
  public static JBAccountInfoService.JBAData fetchAccountData(
          @Nullable int seed, @Nullable AccountSession session, char seedMid, char seedLow) {
    try {
      long key = (long) seed << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      long secondKey = key ^ 0x4a570b97426fL;
      int secondKeyHigh = (int) (secondKey >>> 32);
      int secondKeyMid = (int) (secondKey << 32 >>> 48);
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x72a581860803L;
      int thirdKeyHigh = (int) (thirdKey >>> 32);
      int thirdKeyMid = (int) (thirdKey << 32 >>> 48);
      int thirdKeyLow = (int) (thirdKey << 48 >>> 48);
      long fourthKey = key ^ 0x2b6fbe5deddeL;
      int fourthKeyHigh = (int) (fourthKey >>> 32);
      int fourthKeyMid = (int) (fourthKey << 32 >>> 48);
      int fourthKeyLow = (int) (fourthKey << 48 >>> 48);
      int flag = checkStateFlag();
      if (flag != 0 && session == null) {
        return null;
      }
      Object[] firstArguments = MethodInvoker.noArgs();
      Method firstAccessor = MethodInvoker.lookup(-4580998855234436531L, key);
      String firstValue;
      try {
        firstValue = (String) firstAccessor.invoke(session, firstArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (firstValue == null) {
        return null;
      }
      Object[] secondArguments = MethodInvoker.args(secondKeyHigh, (char) secondKeyMid, (char) secondKeyLow);
      Method secondAccessor = MethodInvoker.lookup(-4590878464787685892L, key);
      String secondValue;
      try {
        secondValue = (String) secondAccessor.invoke(session, secondArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArguments = MethodInvoker.args(thirdKeyHigh, (char) thirdKeyMid, (char) thirdKeyLow);
      Method thirdAccessor = MethodInvoker.lookup(-4327702370429101110L, key);
      String thirdValue;
      try {
        thirdValue = (String) thirdAccessor.invoke(session, thirdArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fourthArguments = MethodInvoker.args(fourthKeyHigh, (char) fourthKeyMid, (char) fourthKeyLow);
      Method fourthAccessor = MethodInvoker.lookup(-4586778762904528360L, key);
      String fourthValue;
      try {
        fourthValue = (String) fourthAccessor.invoke(session, fourthArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JBAData(firstValue, secondValue, thirdValue, fourthValue);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Reads the licensed assets from the given source and converts each of them into a JBA license.
   */
  @NotNull
  public static JBAccountInfoService.LicenseListResult.LicenseList fetchLicenseList(
          @NotNull LicenseSource source, long key) {
    try {
      int stateValue = getState();
      Object result = source;
      if (key > 0L) {
        if (stateValue == 0 && source == null) {
          Object[] checkArguments = MethodInvoker.args(0);
          Method stateChecker = MethodInvoker.lookup(8688399752799508274L, key);
          try {
            stateChecker.invoke(null, checkArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Object[] arguments = MethodInvoker.noArgs();
        Method reader = MethodInvoker.lookup(8756033392724055158L, key);
        try {
          result = reader.invoke(source, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      List<LicensedAsset> assets = (List<LicensedAsset>) result;
      List<JBAccountInfoService.JbaLicense> licenses = ContainerUtil.map(assets, JbaAccountInfoFetcher::convertLicense);
      return new JBAccountInfoService.LicenseListResult.LicenseList(licenses);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public static JBAccountInfoService.JbaLicense readLicense(
          @NotNull long key, @NotNull LicensedAsset asset) {
    try {
      long firstKey = key ^ 0x177693f3e49eL;
      int firstKeyHigh = (int) (firstKey >>> 32);
      int firstKeyMid = (int) (firstKey << 32 >>> 48);
      int firstKeyLow = (int) (firstKey << 48 >>> 48);
      long secondKey = key ^ 0x5710c11b913bL;
      long kindKey = key ^ 0x44d9554eec1eL;
      int kindKeyHigh = (int) (kindKey >>> 32);
      int kindKeyMid = (int) (kindKey << 32 >>> 48);
      int kindKeyLow = (int) (kindKey << 48 >>> 48);
      long typeKey = key ^ 0x48c1d20edd9bL;
      long packKey = key ^ 0x5ad460c28e4L;
      long thirdKey = key ^ 0x4ab89b429423L;
      long dateKey = key ^ 0x1cd629bdf91L;
      int flag = checkStateFlag();
      if (flag != 0 && asset == null) {
        Object[] checkArguments = MethodInvoker.args(1);
        Method stateChecker = MethodInvoker.lookup(-7430059378213570750L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] firstArguments = MethodInvoker.args(firstKeyHigh, (char) firstKeyMid, (char) firstKeyLow);
      Method firstAccessor = MethodInvoker.lookup(-7417345712183937832L, key);
      String firstValue;
      try {
        firstValue = (String) firstAccessor.invoke(asset, firstArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArguments = MethodInvoker.args(secondKey);
      Method secondAccessor = MethodInvoker.lookup(-7310948927106588831L, key);
      String secondValue;
      try {
        secondValue = (String) secondAccessor.invoke(asset, secondArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] kindArguments = MethodInvoker.args(kindKeyHigh, (char) kindKeyMid, (char) kindKeyLow, asset);
      Method kindReader = MethodInvoker.lookup(-7430012269191224302L, key);
      JBAccountInfoService.LicenseKind kind;
      try {
        kind = (JBAccountInfoService.LicenseKind) kindReader.invoke(null, kindArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] typeArguments = MethodInvoker.args(asset, typeKey);
      Method typeReader = MethodInvoker.lookup(-7429917512465940226L, key);
      JBAccountInfoService.LicenseeType licenseeType;
      try {
        licenseeType = (JBAccountInfoService.LicenseeType) typeReader.invoke(null, typeArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] packArguments = MethodInvoker.args(asset, packKey);
      Method packReader = MethodInvoker.lookup(-7429833299959537435L, key);
      JBAccountInfoService.LicensePack pack;
      try {
        pack = (JBAccountInfoService.LicensePack) packReader.invoke(null, packArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArguments = MethodInvoker.args(thirdKey);
      Method thirdAccessor = MethodInvoker.lookup(-7288415805486268375L, key);
      String thirdValue;
      try {
        thirdValue = (String) thirdAccessor.invoke(asset, thirdArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] dateArguments = MethodInvoker.args(dateKey);
      Method dateAccessor = MethodInvoker.lookup(-7401167076863623239L, key);
      Date date;
      try {
        date = (Date) dateAccessor.invoke(asset, dateArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Instant expiration;
      if (flag != 0 && date == null) {
        expiration = null;
      } else {
        expiration = date.toInstant();
      }
      JBAccountInfoService.JbaLicense license =
              new JBAccountInfoService.JbaLicense(firstValue, secondValue, kind, licenseeType, pack, thirdValue, expiration);
      boolean marker = flag != 0;
      if (key >= 0L) {
        if (marker) {
          return license;
        }
        marker = AccountToken.getFlag();
      }
      AccountToken.setFlag(marker);
      return license;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicensePack readLicensePack(@NotNull LicensedAsset asset, long key) {
    try {
      long firstKey = key ^ 0x733da38e8d35L;
      long secondKey = key ^ 0x292851fe245aL;
      long thirdKey = key ^ 0x1fa3de56bffcL;
      int thirdKeyHigh = (int) (thirdKey >>> 32);
      int thirdKeyMid = (int) (thirdKey << 32 >>> 48);
      int thirdKeyLow = (int) (thirdKey << 48 >>> 48);
      int flag = checkStateFlag();
      if (flag != 0 && asset == null) {
        Object[] checkArguments = MethodInvoker.args(2);
        Method stateChecker = MethodInvoker.lookup(-5762595477630935130L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBAccountInfoService.LicensePack pack;
      resolved: {
        Object[] firstArguments = MethodInvoker.args(firstKey);
        Method firstCheck = MethodInvoker.lookup(-5762839348096900447L, key);
        boolean matches;
        try {
          matches = (Boolean) firstCheck.invoke(asset, firstArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && flag != 0) {
          if (matches) {
            pack = JBAccountInfoService.LicensePack.ALL_PRODUCTS_PACK;
            break resolved;
          }
          Object[] secondArguments = MethodInvoker.args(secondKey);
          Method secondCheck = MethodInvoker.lookup(-5762776757207386678L, key);
          try {
            matches = (Boolean) secondCheck.invoke(asset, secondArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (flag != 0) {
          if (matches) {
            pack = JBAccountInfoService.LicensePack.DOTULTIMATE;
            break resolved;
          }
          Object[] thirdArguments = MethodInvoker.args(thirdKeyHigh, (char) thirdKeyMid, (char) thirdKeyLow);
          Method thirdCheck = MethodInvoker.lookup(-5762650987067209294L, key);
          try {
            matches = (Boolean) thirdCheck.invoke(asset, thirdArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (matches) {
          pack = JBAccountInfoService.LicensePack.STUDENT;
          if (key < 0L || flag != 0) {
            break resolved;
          }
        }
        pack = JBAccountInfoService.LicensePack.NONE;
      }
      if (key >= 0L && pack == null) {
        Object[] checkArguments = MethodInvoker.args(3);
        Method stateChecker = MethodInvoker.lookup(-5762595477630935130L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return pack;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseeType readLicenseeType(@NotNull LicensedAsset asset, long key) {
    try {
      long firstKey = key ^ 0x1133623e082fL;
      long secondKey = key ^ 0x13f3d64b7d27L;
      long thirdKey = key ^ 0xffe61b5b0f8L;
      long fourthKey = key ^ 0x4b97ccee3105L;
      long fifthKey = key ^ 0x56e76fb90e20L;
      int stateValue = getState();
      if (stateValue == 0 && asset == null) {
        Object[] checkArguments = MethodInvoker.args(4);
        Method stateChecker = MethodInvoker.lookup(5005866010541812441L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBAccountInfoService.LicenseeType type;
      resolved: {
        Object[] firstArguments = MethodInvoker.args(firstKey);
        Method firstCheck = MethodInvoker.lookup(5005272734513825433L, key);
        boolean matches;
        try {
          matches = (Boolean) firstCheck.invoke(asset, firstArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (key >= 0L && stateValue == 0) {
          if (matches) {
            type = JBAccountInfoService.LicenseeType.COMPANY;
            break resolved;
          }
          Object[] secondArguments = MethodInvoker.args(secondKey);
          Method secondCheck = MethodInvoker.lookup(5005240980301479721L, key);
          try {
            matches = (Boolean) secondCheck.invoke(asset, secondArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (key > 0L && stateValue == 0) {
          if (matches) {
            type = JBAccountInfoService.LicenseeType.INDIVIDUAL;
            break resolved;
          }
          Object[] thirdArguments = MethodInvoker.args(thirdKey);
          Method thirdCheck = MethodInvoker.lookup(5005425542659592788L, key);
          try {
            matches = (Boolean) thirdCheck.invoke(asset, thirdArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (matches) {
            type = JBAccountInfoService.LicenseeType.INDIVIDUAL;
            break resolved;
          }
          Object[] fourthArguments = MethodInvoker.args(fourthKey);
          Method fourthCheck = MethodInvoker.lookup(5005392379439294795L, key);
          try {
            matches = (Boolean) fourthCheck.invoke(asset, fourthArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (stateValue == 0) {
          if (matches) {
            type = JBAccountInfoService.LicenseeType.STUDENT;
            break resolved;
          }
          Object[] fifthArguments = MethodInvoker.args(fifthKey);
          Method fifthCheck = MethodInvoker.lookup(5005546071091458382L, key);
          try {
            matches = (Boolean) fifthCheck.invoke(asset, fifthArguments);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (matches) {
          type = JBAccountInfoService.LicenseeType.CLASSROOM;
          if (key <= 0L || stateValue == 0) {
            break resolved;
          }
        }
        type = JBAccountInfoService.LicenseeType.UNKNOWN;
      }
      if (key > 0L && type == null) {
        Object[] checkArguments = MethodInvoker.args(5);
        Method stateChecker = MethodInvoker.lookup(5005866010541812441L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return type;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.LicenseKind readLicenseKind(
          @NotNull int seed, char seedMid, char seedLow, @NotNull LicensedAsset asset) {
    try {
      long key = (long) seed << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      long firstKey = key ^ 0x5c14a2a22517L;
      long secondKey = key ^ 0x5d79839a6da2L;
      int flag = checkStateFlag();
      if (flag != 0 && asset == null) {
        Object[] checkArguments = MethodInvoker.args(6);
        Method stateChecker = MethodInvoker.lookup(8430004603135449948L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      String licenseText;
      if (flag != 0 && !(asset instanceof CacheEntryKind)) {
        licenseText = "";
      } else {
        CacheEntryKind entry = (CacheEntryKind) asset;
        Object[] arguments = MethodInvoker.args(firstKey);
        Method reader = MethodInvoker.lookup(8512185238118853359L, key);
        Object properties;
        try {
          properties = reader.invoke(entry, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] valueArguments = MethodInvoker.args(secondKey, new LicenseFilter());
        Method valueReader = MethodInvoker.lookup(8512096889144607191L, key);
        Object value;
        try {
          value = valueReader.invoke(properties, valueArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        licenseText = String.valueOf(value);
      }
      boolean matches = licenseText.startsWith(decodeString(-180090180 - 24851, 180090180 + 4539, (int) key));
      if (seed >= 0 && flag != 0) {
        if (matches) {
          JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.TRIAL;
          if (kind != null) {
            return kind;
          }
          Object[] checkArguments = MethodInvoker.args(7);
          Method stateChecker = MethodInvoker.lookup(8430004603135449948L, key);
          try {
            stateChecker.invoke(null, checkArguments);
            return kind;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        matches = licenseText.startsWith(decodeString(-180090180 - 24852, 180090180 + 21880, (int) key));
      }
      if (matches) {
        JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.FREE;
        if (kind != null) {
          return kind;
        }
        Object[] checkArguments = MethodInvoker.args(8);
        Method stateChecker = MethodInvoker.lookup(8430004603135449948L, key);
        try {
          stateChecker.invoke(null, checkArguments);
          return kind;
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      JBAccountInfoService.LicenseKind kind = JBAccountInfoService.LicenseKind.STANDARD;
      if (seedLow > '\0' && kind == null) {
        Object[] checkArguments = MethodInvoker.args(9);
        Method stateChecker = MethodInvoker.lookup(8430004603135449948L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return kind;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the JBA service configuration together with its OAuth providers.
   */
  @NotNull
  public static JBAccountInfoService.JbaServiceConfiguration fetchServiceConfiguration(long key) throws IOException {
    try {
      long firstKey = key ^ 0x7f8e6b46c178L;
      long secondKey = key ^ 0x7c96c9d309e8L;
      int secondKeyHigh = (int) (secondKey >>> 32);
      int secondKeyMid = (int) (secondKey << 32 >>> 48);
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x2f6fbecc741aL;
      long sourceKey = key ^ 0x39bae04309c1L;
      long providersKey = key ^ 0x2f80b4e78e19L;
      Object[] firstArguments = MethodInvoker.args(firstKey);
      Method firstReader = MethodInvoker.lookup(4812896168898042753L, key);
      String firstValue;
      try {
        firstValue = (String) firstReader.invoke(null, firstArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArguments = MethodInvoker.args(secondKeyHigh, (char) secondKeyMid, (char) secondKeyLow);
      Method secondReader = MethodInvoker.lookup(4829987866467599171L, key);
      String secondValue;
      try {
        secondValue = (String) secondReader.invoke(null, secondArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArguments = MethodInvoker.args(thirdKey);
      Method thirdReader = MethodInvoker.lookup(4825175646296897585L, key);
      String thirdValue;
      try {
        thirdValue = (String) thirdReader.invoke(null, thirdArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] sourceArguments = MethodInvoker.args(sourceKey);
      Method sourceReader = MethodInvoker.lookup(4898994508174719421L, key);
      Object providerSource;
      try {
        providerSource = sourceReader.invoke(null, sourceArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] providersArguments = MethodInvoker.args(providersKey);
      Method providersReader = MethodInvoker.lookup(4788547268000481234L, key);
      List<RemoteMessage> messages;
      try {
        messages = (List<RemoteMessage>) providersReader.invoke(providerSource, providersArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      List<JBAccountInfoService.JbaOAuthProvider> providers =
              ContainerUtil.map(messages, JbaAccountInfoFetcher::toOAuthProvider);
      return new JBAccountInfoService.JbaServiceConfiguration(firstValue, secondValue, thirdValue, providers);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  private static JBAccountInfoService.JbaOAuthProvider toOAuthProvider(@NotNull RemoteMessage message) {
    try {
      long key = 68797451269650L;
      long firstKey = key ^ 0x464c7811d07bL;
      long secondKey = key ^ 0x192c4f2900d3L;
      int secondKeyHigh = (int) (secondKey >>> 32);
      int secondKeyMid = (int) (secondKey << 32 >>> 48);
      int secondKeyLow = (int) (secondKey << 48 >>> 48);
      long thirdKey = key ^ 0x16c051bde5c9L;
      long fourthKey = key ^ 0x2969645bc522L;
      int fourthKeyHigh = (int) (fourthKey >>> 32);
      int fourthKeyMid = (int) (fourthKey << 32 >>> 48);
      int fourthKeyLow = (int) (fourthKey << 48 >>> 48);
      int stateValue = getState();
      if (stateValue == 0 && message == null) {
        Object[] checkArguments = MethodInvoker.args(10);
        Method stateChecker = MethodInvoker.lookup(-741939563281032683L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] firstArguments = MethodInvoker.args(firstKey);
      Method firstAccessor = MethodInvoker.lookup(-783633428059526433L, key);
      String firstValue;
      try {
        firstValue = (String) firstAccessor.invoke(message, firstArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondArguments = MethodInvoker.args(secondKeyHigh, (char) secondKeyMid, (char) secondKeyLow);
      Method secondAccessor = MethodInvoker.lookup(-753403074274358980L, key);
      String secondValue;
      try {
        secondValue = (String) secondAccessor.invoke(message, secondArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] thirdArguments = MethodInvoker.args(thirdKey);
      Method thirdAccessor = MethodInvoker.lookup(-753258094846885874L, key);
      String thirdValue;
      try {
        thirdValue = (String) thirdAccessor.invoke(message, thirdArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fourthArguments = MethodInvoker.args(fourthKeyHigh, (char) fourthKeyMid, (char) fourthKeyLow);
      Method fourthAccessor = MethodInvoker.lookup(-753342789467432440L, key);
      String fourthValue;
      try {
        fourthValue = (String) fourthAccessor.invoke(message, fourthArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return new JBAccountInfoService.JbaOAuthProvider(firstValue, secondValue, thirdValue, fourthValue);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  private static String readConfigString(long key) {
    try {
      long configKey = key ^ 0x1b54f3209d0eL;
      try {
        Object[] arguments = MethodInvoker.args(configKey);
        Method reader = MethodInvoker.lookup(3954737891254583161L, key);
        try {
          return (String) reader.invoke(null, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } catch (IOException e) {
        return null;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Publishes the given account data to the {@code AuthStateListener} subscribers of the application bus.
   */
  public static void notifyAuthStateChanged(@Nullable int seed, char seedMid,
                                            @Nullable JBAccountInfoService.JBAData data, char seedLow) {
    try {
      long key = (long) seed << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      int flag = checkStateFlag();
      Application application = ApplicationManager.getApplication();
      Object listener = application;
      if (flag != 0) {
        if (application == null) {
          return;
        }
        Object[] arguments = MethodInvoker.noArgs();
        Method busGetter = MethodInvoker.lookup(-5573786898724830184L, key);
        MessageBus bus;
        try {
          bus = (MessageBus) busGetter.invoke(application, arguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        listener = bus.syncPublisher(JBAccountInfoService.AuthStateListener.TOPIC);
      }
      ((JBAccountInfoService.AuthStateListener) listener).authStateChanged(data);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the current account token.
   *
   * @throws IllegalStateException if the preceding check reports {@code false}
   */
  @NotNull
  public static AccountToken fetchUserSession(long key) {
    try {
      long checkKey = key ^ 0x4449b2561dd2L;
      long tokenKey = key ^ 0xa27cd838b89L;
      Object[] checkArguments = MethodInvoker.args(checkKey);
      Method check = MethodInvoker.lookup(1793963372651941232L, key);
      boolean ready;
      try {
        ready = (Boolean) check.invoke(null, checkArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (!ready) {
        throw new IllegalStateException(decodeString(-1915063770 - -21925, 1915063770 - (char) -30239, (int) key));
      }
      Object[] tokenArguments = MethodInvoker.args(tokenKey);
      Method tokenReader = MethodInvoker.lookup(1751887803387206846L, key);
      AccountToken token;
      try {
        token = (AccountToken) tokenReader.invoke(null, tokenArguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (key >= 0L && token == null) {
        Object[] stateArguments = MethodInvoker.args(11);
        Method stateChecker = MethodInvoker.lookup(1917723263196378428L, key);
        try {
          stateChecker.invoke(null, stateArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return token;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Checks that the identifier contains only letters, digits and underscores.
   *
   * @throws IllegalArgumentException if the identifier contains any other character
   */
  public static void validateIdentifier(@NotNull int seed, char seedMid, char seedLow, @NotNull String identifier) {
    try {
      long key = (long) seed << 32 | (long) seedMid << 48 >>> 32 | (long) seedLow << 48 >>> 48;
      int stateValue = getState();
      if (stateValue == 0 && identifier == null) {
        Object[] checkArguments = MethodInvoker.args(12);
        Method stateChecker = MethodInvoker.lookup(5257201806884071252L, key);
        try {
          stateChecker.invoke(null, checkArguments);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      char[] identifierArray = identifier.toCharArray();
      int length = identifierArray.length;
      int index = 0;
      while (index < length) {
        char ch = identifierArray[index];
        if (seedLow > '\0' && stateValue == 0) {
          if (ch != '_' && !Character.isLetterOrDigit(ch)) {
            throw new IllegalArgumentException(decodeString(-1235859030 + -(char) -19448,
                    -1235859030 + -(char) -25111, (int) key) + identifier);
          }
          index++;
        }
        if (stateValue != 0) {
          break;
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static JBAccountInfoService.JbaLicense convertLicense(LicensedAsset asset) {
    try {
      long key = 42903687603201L;
      Object[] arguments = MethodInvoker.args(key ^ 0x202e14fdbf44L, asset);
      Method converter = MethodInvoker.lookup(2857719559593066757L, key);
      try {
        return (JBAccountInfoService.JbaLicense) converter.invoke(null, arguments);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds the error message for the given check code and throws it.
   */
  private static void throwFormattedError(int code) {
    long key = 20865920098041L;
    int stateValue = getState();

    String format;
    switch (code) {
      case 3, 5, 7, 8, 9, 11:
        format = decodeString(-969000510 - -17996, -969000510 - -21298, (int) key);
        break;
      default:
        format = decodeString(-969000510 - -17997, 969000510 - (char) -21944, (int) key);
        break;
    }

    int size;
    if (stateValue != 0) {
      size = code;
    } else {
      switch (code) {
        case 3, 5, 7, 8, 9, 11:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }

    Object[] arguments = new Object[size];
    if (stateValue == 0) {
      switch (code) {
        case 1, 2, 4, 6:
          arguments[0] = decodeString(-969000510 - -17994, 969000510 - (char) -18222, (int) key);
          break;
        case 3, 5, 7, 8, 9, 11:
          arguments[0] = decodeString(-969000510 - -17985, 969000510 - 22983, (int) key);
          break;
        case 10:
          arguments[0] = decodeString(-969000510 - -17984, -969000510 - -23137, (int) key);
          break;
        case 12:
          arguments[0] = decodeString(-969000510 - -17983, 969000510 - (char) -20980, (int) key);
          break;
        default:
          arguments[0] = decodeString(-969000510 - -17995, 969000510 - (char) -21734, (int) key);
          break;
      }
    }

    // outside the normal state every slot assignment falls through to the following ones
    switch (code) {
      default:
        arguments[1] = decodeString(-969000510 - -17982, 969000510 - (char) -23760, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 3:
        arguments[1] = decodeString(-969000510 - -17989, -969000510 - -21260, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 5:
        arguments[1] = decodeString(-969000510 - -17988, -969000510 - -(char) -20233, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 7, 8, 9:
        arguments[1] = decodeString(-969000510 - -17987, 969000510 - (char) -19836, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 11:
        arguments[1] = decodeString(-969000510 - -17986, 969000510 - (char) -24696, (int) key);
    }

    switch (code) {
      default:
        arguments[2] = decodeString(-969000510 - -18009, 969000510 - (char) -29544, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 1:
        arguments[2] = decodeString(-969000510 - -18008, 969000510 - (char) -27546, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 2:
        arguments[2] = decodeString(-969000510 - -18007, -969000510 - -26715, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 3, 5, 7, 8, 9, 11:
        if (stateValue == 0) {
          break;
        }
      case 4:
        arguments[2] = decodeString(-969000510 - -18006, -969000510 - -(char) -27812, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 6:
        arguments[2] = decodeString(-969000510 - -18013, 969000510 - 20742, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 10:
        arguments[2] = decodeString(-969000510 - -18012, -969000510 - -19809, (int) key);
        if (stateValue == 0) {
          break;
        }
      case 12:
        arguments[2] = decodeString(-969000510 - -18011, -969000510 - -20397, (int) key);
    }

    String formattedStr = String.format(format, arguments);

    RuntimeException error;
    switch (code) {
      case 3, 5, 7, 8, 9, 11:
        error = new IllegalStateException(formattedStr);
        break;
      default:
        error = new IllegalArgumentException(formattedStr);
        break;
    }
    throw error;
  }

  public static void setState(int newState) {
    state = newState;
  }

  public static int getState() {
    return state;
  }

  public static int checkStateFlag() {
    int currentState = getState();
    int flag = 0;
    if (currentState == 0) {
      flag |= 40;
    }
    else {
      flag |= 0;
    }
    return flag;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
