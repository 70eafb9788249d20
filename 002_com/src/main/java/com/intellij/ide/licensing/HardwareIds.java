/*
 * Builds a machine identifier string and decides whether the host looks like a virtual machine,
 * using a pair of hardware identifiers read in a platform-specific way. composeMachineId packs
 * three seeds into a 64-bit base, anonymizes the vendor id through MachineIdManager, turns it into
 * text with methods looked up in ReflectionTable, and prefixes one of two strings chosen by a
 * boolean check that is also looked up there. isVirtualMachine gets an identifier pair from a
 * reader selected by the current OS and matches it against name lists and prefixes. Readers exist
 * for WMI, IOKit and plain files. Every literal string comes from decodeString, whose cache all
 * methods share. Values from FlowGuard choose between branches, and checked exceptions leave
 * unwrapped through sneakyThrow.
 */
package com.intellij.ide.licensing;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ReflectionTable;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class HardwareIds {
  /**
   * Assigned last in the static initializer, after both string tables exist.
   */
  private static final Logger logger;

  // Encoded string constants, unpacked once when the class is loaded.
  private static final String[] encodedStrings;
  // Used to lazily decode obfuscated strings.
  private static final String[] decodedStrings;

  static {
    // Each chunk unpacked from the two blocks fills one slot, in order. The two blocks together
    // must yield at most 27 chunks, or the store at count overflows the array.
    String[] decoded = new String[27];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    // Only the first chunk's length comes from here. After each chunk, the char that follows it
    // gives the next chunk's length. The position++ at the top of the loop then steps past that
    // char: first chunk [0,25), length char at 25, next chunk starts at 26.
    char chunkLength = '\u0019';
    int position = -1;
    int key = 26;
    boolean lastPart = false;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask repeats every seven chars within a chunk and is XORed with the block key. For
        // example, j=8 gives j%7=1 and mask 127, so with key 26 the char is XORed with 26^127=101.
        switch (j % 7) {
          case 0: mask = 51; break;
          case 1: mask = 127; break;
          case 2: mask = 4; break;
          case 3: mask = 68; break;
          case 4: mask = 2; break;
          case 5: mask = 43; break;
          default: mask = 46; break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mask));
        j++;
      }
      while (j < chars.length);
      // Interning makes equal decoded strings share one instance with other interned strings.
      decoded[count++] = new String(chars).intern();
      position += chunkLength;
      // When no length char remains after the chunk, the current block is finished.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // lastPart makes the loop stop after the second block, so exactly two blocks are read.
      if (lastPart) break;
      // Switch to the second packed block, which uses another key.
      packed = "";
      packedLength = packed.length();
      chunkLength = '\n';
      position = -1;
      key = 107;
      lastPart = true;
    }
    encodedStrings = decoded;
    // A parallel cache of the same size, filled one slot at a time by decodeString. A slot stays
    // null until its first request.
    decodedStrings = new String[27];
    logger = Logger.getInstance(HardwareIds.class);
  }

  /**
   * Returns prefix + sequence. The prefix is one of two decoded strings, picked by the boolean
   * check. The sequence is either the vendor id passed through or its anonymized form converted to
   * text. Any exception, checked or not, leaves through sneakyThrow.
   */
  static String composeMachineId(int seed0, char seed1, char seed2, String vendorId) {
    try {
      // seed0 fills bits 32..63 and seed1 bits 16..31. The <<48 then >>>32 drops anything above 16
      // bits. seed2 fills bits 0..15. For example seeds (1, 2, 3) give 0x0000000100020003. A
      // negative seed0 sign-extends, so base is negative. The (int) base passed to decodeString is
      // just (seed1 << 16) | seed2.
      long base = (long) seed0 << 32 | (long) seed1 << 48 >>> 32 | (long) seed2 << 48 >>> 48;
      // The check receives this XORed key rather than base itself.
      long vmKey = base ^ 0x1543ffa39ebaL;
      // A nonzero flag skips anonymization and conversion: vendorId is passed through unchanged as
      // the sequence.
      int flag = FlowGuard.primaryFlag();

      String id;
      if (flag != 0) {
        id = vendorId;
      }
      else {
        // An empty vendor id is rejected before MachineIdManager is called. The exception message
        // is also a decoded string.
        if (vendorId.isEmpty()) {
          throw new IllegalArgumentException(decodeString(-580246890 - -23723, -580246890 - -3081, (int) base));
        }
        id = MachineIdManager.INSTANCE.getAnonymizedMachineId(vendorId);
      }

      String sequence;
      if (flag != 0) {
        sequence = id;
      }
      else if (id == null) {
        // A null anonymized id gives a fixed decoded sequence instead of a converted one.
        sequence = decodeString(-580246890 - -23722, -580246890 - -7770, (int) base);
      }
      else {
        // The reflective targets are resolved from the lookup table by key.
        Object[] idArgs = ReflectionTable.args(id.getBytes(StandardCharsets.UTF_8));
        // A static method takes the UTF-8 bytes of the id and returns an object. A second method,
        // invoked on that object, gives the text used as sequence.
        Method factory = ReflectionTable.method(-7346735589763509315L, base);
        Object converted;
        try {
          converted = factory.invoke(null, idArgs);
        }
        catch (InvocationTargetException e) {
          // Unwrapping means the outer catch rethrows the callee's own exception, not the
          // reflection wrapper.
          throw e.getTargetException();
        }
        Object[] noArgs = ReflectionTable.noArgs();
        Method toText = ReflectionTable.method(-7471380805636366544L, base);
        try {
          sequence = (String) toText.invoke(converted, noArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }

      Object[] vmArgs = ReflectionTable.args(vmKey);
      Method vmCheck = ReflectionTable.method(-7346671153309922668L, base);
      boolean virtual;
      try {
        // The Boolean result is unboxed, so a null return raises NullPointerException.
        virtual = (Boolean) vmCheck.invoke(null, vmArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      String prefix;
      if (virtual) {
        prefix = decodeString(-580246890 - -23725, 580246890 + 4937, (int) base);
      }
      else {
        prefix = decodeString(-580246890 - -23724, 580246890 - 8333, (int) base);
      }
      // The result keeps the prefix and sequence in this order, with no separator between them.
      return prefix + sequence;
    }
    catch (Throwable t) {
      // sneakyThrow never returns. Its declared return type only lets this be written as a throw
      // statement, and t is thrown as-is without wrapping.
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns whether the platform identifier pair matches a known name or prefix. Checks run in
   * order, and the first positive match returns. The pair's first value is tested against a
   * six-name list, then the second against a four-name list, then against prefix and substring
   * rules.
   */
  private static boolean isVirtualMachine(long base) {
    try {
      long platformKey = base ^ 0x40a5fdecc9f5L;
      // When the flag is nonzero, a null pair, such as an unknown OS or a failed read, ends the
      // check as false.
      int flag = FlowGuard.secondaryFlag();
      Object[] platformArgs = ReflectionTable.args(platformKey);
      Method platformIds = ReflectionTable.method(337897018883608820L, base);
      Pair pair;
      try {
        pair = (Pair) platformIds.invoke(null, platformArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object firstValue;
      if (flag == 0) {
        firstValue = pair;
      }
      else {
        if (pair == null) return false;
        firstValue = pair.first;
      }
      String first = (String) firstValue;
      String second = (String) pair.second;

      // Six decoded names are passed to a static factory. The object it returns is then queried
      // for containment by a method invoked on that object.
      Object[] firstNameArgs = ReflectionTable.args(decodeString(583654710 + 1225, -583654710 - 134, (int) base),
                                                    decodeString(583654710 + 1224, -583654710 - 2685, (int) base),
                                                    decodeString(583654710 + 1223, 583654710 - 14153, (int) base),
                                                    decodeString(583654710 + 1222, 583654710 - 508, (int) base),
                                                    decodeString(583654710 + 1213, 583654710 - 4514, (int) base),
                                                    decodeString(583654710 + 1212, -583654710 - -16457, (int) base));
      Method firstNames = ReflectionTable.method(337939221205773367L, base);
      Object knownFirst;
      try {
        knownFirst = firstNames.invoke(null, firstNameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] firstLookup = ReflectionTable.args(first);
      Method contains = ReflectionTable.method(364989061403221809L, base);
      boolean matches;
      try {
        matches = (Boolean) contains.invoke(knownFirst, firstLookup);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With a zero flag, the first containment result is final. Otherwise a miss goes on to the
      // second list.
      if (flag == 0 || matches) return matches;

      Object[] secondNameArgs = ReflectionTable.args(decodeString(583654710 + 1211, -583654710 - -12500, (int) base),
                                                     decodeString(583654710 + 1210, -583654710 - -5682, (int) base),
                                                     decodeString(583654710 + 1217, 583654710 - 8413, (int) base),
                                                     decodeString(583654710 + 1216, -583654710 - 4226, (int) base));
      // The same containment method key as for the first list is used again, here on the second
      // list's object.
      Method secondNames = ReflectionTable.method(338046864504988491L, base);
      Object knownSecond;
      try {
        knownSecond = secondNames.invoke(null, secondNameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] secondLookup = ReflectionTable.args(second);
      Method containsSecond = ReflectionTable.method(364989061403221809L, base);
      try {
        matches = (Boolean) containsSecond.invoke(knownSecond, secondLookup);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag == 0 || matches) return matches;

      // Trace: when base is not positive or the flag is zero, both guarded blocks are skipped, so
      // the result is only whether first starts with the first decoded prefix. When base > 0 and
      // the flag is nonzero, the method returns true on either of two prefix combinations. Failing
      // both, the result becomes whether second starts with the last decoded prefix.
      matches = first.startsWith(decodeString(583654710 + 1215, 583654710 - 7294, (int) base));
      if (base > 0L && flag != 0) {
        if (matches && second.startsWith(decodeString(583654710 + 1214, 583654710 - 1681, (int) base))) return true;
        matches = first.startsWith(decodeString(583654710 + 1205, -583654710 - -2101, (int) base));
      }
      if (base > 0L && flag != 0) {
        if (matches) {
          if (second.startsWith(decodeString(583654710 + 1204, 583654710 + 1383, (int) base))) return true;
          // Here a substring match anywhere in second is enough, not only a prefix.
          if (second.contains(decodeString(583654710 + 1203, 583654710 - 6226, (int) base))) return true;
        }
        matches = second.startsWith(decodeString(583654710 + 1202, 583654710 + 7797, (int) base));
      }
      return matches;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static Pair<String, String> getPlatformIds(long base) {
    try {
      // Each reader gets its own key derived from base. Only the key for the selected reader is
      // used.
      long firstReaderKey = base ^ 0x31df8ddf066fL;
      long secondReaderKey = base ^ 0x48c2c7a7a353L;
      long thirdReaderKey = base ^ 0x5edbad5c8d2L;
      try {
        Object[] readerArgs;
        Method reader;
        // An int table fetched by reflection maps OS.CURRENT.ordinal() to 1, 2 or 3. Each value
        // selects one reader, and any other value means no identifiers, so null is returned.
        switch (((int[]) ReflectionTable.field(-3655584302042397342L, base).get(null))[OS.CURRENT.ordinal()]) {
          case 1:
            readerArgs = ReflectionTable.args(firstReaderKey);
            reader = ReflectionTable.method(-3655614567434834866L, base);
            break;
          case 2:
            readerArgs = ReflectionTable.args(secondReaderKey);
            reader = ReflectionTable.method(-3656001145160335775L, base);
            break;
          case 3:
            readerArgs = ReflectionTable.args(thirdReaderKey);
            reader = ReflectionTable.method(-3656063515824010172L, base);
            break;
          default:
            return null;
        }
        try {
          return (Pair<String, String>) reader.invoke(null, readerArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable e) {
        ((Logger) ReflectionTable.field(-3655815537325462086L, base).get(null)).debug(e);
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs one WMI query with a 2000 ms timeout and reads two properties from the first row only.
   */
  private static Pair<String, String> readWmiIds(long classId) throws Exception {
    try {
      int flag = FlowGuard.primaryFlag();
      // The flag value 2 is COINIT_APARTMENTTHREADED. The returned HRESULT is not checked, so a
      // thread already initialized differently still goes on to run the query.
      Ole32.INSTANCE.CoInitializeEx(null, 2);
      WbemcliUtil.WmiResult<WmiProperty> result =
        new WbemcliUtil.WmiQuery<>(decodeString(1392094470 + (char) -32401, 1392094470 + 32414, (int) classId), WmiProperty.class)
          .execute(2000);

      Object boardId;
      if (flag != 0) {
        boardId = result;
      }
      else {
        // With a zero flag, an empty result gives null, so getValue is never called on a missing
        // row.
        if (result.getResultCount() <= 0) return null;
        boardId = result.getValue((WmiProperty) ReflectionTable.field(-3806522548985587305L, classId).get(null), 0);
      }
      Object biosId = result.getValue((WmiProperty) ReflectionTable.field(-3806280338644522214L, classId).get(null), 0);

      // With a zero flag, both values must be Strings. A null or non-string property value gives
      // null instead of a half-filled pair.
      if (flag == 0 && (!(boardId instanceof String) || !(biosId instanceof String))) return null;

      return new Pair<>((String)boardId, (String)biosId);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Looks up one IOKit service, reads two byte-array properties from it, and returns both as UTF-8
   * text. Native.toString stops at the first NUL byte.
   */
  private static Pair<String, String> readMacIds(long base) {
    int flag = FlowGuard.secondaryFlag();
    @SuppressWarnings("SpellCheckingInspection")
    IOKit.IOService ioReg = IOKitUtil.getMatchingService(decodeString(411166590 + (char) -23606, -411166590 + -(char) -16955, (int) base));
    int propertyIndex = flag;
    // When base >= 0 and the flag is nonzero, a missing service gives null, and the first property
    // name comes from a fixed index. In the other cases, the flag value itself is used as the
    // index.
    if (base >= 0L) {
      if (flag != 0 && ioReg == null) return null;
      propertyIndex = 411166590 + (char) -23603;
    }
    byte[] serial = ioReg.getByteArrayProperty(decodeString(propertyIndex, 411166590 + (char) -3064, (int) base));
    // With a nonzero flag, a missing property gives null instead of a conversion.
    String model = flag != 0 && serial == null ? null : Native.toString(serial, StandardCharsets.UTF_8);
    byte[] deviceId = ioReg.getByteArrayProperty(decodeString(411166590 + (char) -23604, -411166590 + -(char) -5377, (int) base));
    String firmware = flag != 0 && deviceId == null ? null : Native.toString(deviceId, StandardCharsets.UTF_8);
    // Released only after both properties have been read, since both reads use the same service
    // handle.
    ioReg.release();
    String required = model;
    // When base >= 0 and the flag is nonzero, both strings must be present. In the other cases,
    // only model is checked, and firmware may be null in the returned pair.
    if (base >= 0L && flag != 0) {
      if (model == null) return null;
      required = firmware;
    }
    return required == null ? null : new Pair<>(model, firmware);
  }

  /**
   * Reads two files from one decoded directory and trims surrounding whitespace, such as a
   * trailing newline. A missing or unreadable file throws, and the exception goes to the caller.
   */
  private static Pair<String, String> readLinuxIds(long base) throws Exception {
    @SuppressWarnings("SpellCheckingInspection")
    Path productFile = Path.of(decodeString(1710332430 - (char) -18102, -1710332430 - -(char) -7018, (int) base));
    String productId = Files.readString(productFile.resolve(decodeString(1710332430 - (char) -18103, 1710332430 - (char) -25374, (int) base))).trim();
    String vendorId = Files.readString(productFile.resolve(decodeString(1710332430 - (char) -18104, 1710201360 + (char) -2809, (int) base))).trim();
    return new Pair<>(productId, vendorId);
  }

  // Decodes an obfuscated string.
  private static String decodeString(int index, int salt, int key) {
    // index, key and the constant are XORed, and the low 16 bits pick the cache slot. The slot
    // must be 0..26 for both arrays. Because key is the low half of base, one call site lands on
    // the same slot only when it gets the same base.
    int slot = (index ^ key ^ 0xffffe6e1) & 0xffff;
    // Two threads may decode the same slot at once. The decoding is deterministic, so each writes
    // an equal string.
    if (decodedStrings[slot] == null) {
      char[] c = encodedStrings[slot].toCharArray();
      int seed;
      // The low byte of the stored string's first char picks a seed from a fixed 256-entry table.
      // Every byte value has a seed.
      switch (c[0] & 0xff) {
        case 0: seed = 172; break;
        case 1: seed = 86; break;
        case 2: seed = 72; break;
        case 3: seed = 131; break;
        case 4: seed = 99; break;
        case 5: seed = 36; break;
        case 6: seed = 114; break;
        case 7: seed = 124; break;
        case 8: seed = 190; break;
        case 9: seed = 32; break;
        case 10: seed = 196; break;
        case 11: seed = 181; break;
        case 12: seed = 39; break;
        case 13: seed = 30; break;
        case 14: seed = 249; break;
        case 15: seed = 229; break;
        case 16: seed = 139; break;
        case 17: seed = 83; break;
        case 18: seed = 45; break;
        case 19: seed = 161; break;
        case 20: seed = 193; break;
        case 21: seed = 203; break;
        case 22: seed = 97; break;
        case 23: seed = 92; break;
        case 24: seed = 64; break;
        case 25: seed = 116; break;
        case 26: seed = 56; break;
        case 27: seed = 0; break;
        case 28: seed = 89; break;
        case 29: seed = 158; break;
        case 30: seed = 135; break;
        case 31: seed = 167; break;
        case 32: seed = 175; break;
        case 33: seed = 244; break;
        case 34: seed = 17; break;
        case 35: seed = 213; break;
        case 36: seed = 75; break;
        case 37: seed = 163; break;
        case 38: seed = 90; break;
        case 39: seed = 155; break;
        case 40: seed = 201; break;
        case 41: seed = 54; break;
        case 42: seed = 126; break;
        case 43: seed = 243; break;
        case 44: seed = 13; break;
        case 45: seed = 205; break;
        case 46: seed = 50; break;
        case 47: seed = 151; break;
        case 48: seed = 233; break;
        case 49: seed = 160; break;
        case 50: seed = 108; break;
        case 51: seed = 93; break;
        case 52: seed = 152; break;
        case 53: seed = 148; break;
        case 54: seed = 95; break;
        case 55: seed = 169; break;
        case 56: seed = 144; break;
        case 57: seed = 188; break;
        case 58: seed = 149; break;
        case 59: seed = 150; break;
        case 60: seed = 211; break;
        case 61: seed = 242; break;
        case 62: seed = 96; break;
        case 63: seed = 76; break;
        case 64: seed = 37; break;
        case 65: seed = 177; break;
        case 66: seed = 65; break;
        case 67: seed = 14; break;
        case 68: seed = 38; break;
        case 69: seed = 69; break;
        case 70: seed = 46; break;
        case 71: seed = 77; break;
        case 72: seed = 238; break;
        case 73: seed = 85; break;
        case 74: seed = 239; break;
        case 75: seed = 67; break;
        case 76: seed = 31; break;
        case 77: seed = 227; break;
        case 78: seed = 115; break;
        case 79: seed = 4; break;
        case 80: seed = 194; break;
        case 81: seed = 231; break;
        case 82: seed = 61; break;
        case 83: seed = 202; break;
        case 84: seed = 23; break;
        case 85: seed = 162; break;
        case 86: seed = 122; break;
        case 87: seed = 58; break;
        case 88: seed = 34; break;
        case 89: seed = 138; break;
        case 90: seed = 168; break;
        case 91: seed = 74; break;
        case 92: seed = 228; break;
        case 93: seed = 180; break;
        case 94: seed = 9; break;
        case 95: seed = 183; break;
        case 96: seed = 156; break;
        case 97: seed = 182; break;
        case 98: seed = 73; break;
        case 99: seed = 154; break;
        case 100: seed = 33; break;
        case 101: seed = 230; break;
        case 102: seed = 225; break;
        case 103: seed = 16; break;
        case 104: seed = 41; break;
        case 105: seed = 215; break;
        case 106: seed = 237; break;
        case 107: seed = 232; break;
        case 108: seed = 51; break;
        case 109: seed = 136; break;
        case 110: seed = 140; break;
        case 111: seed = 219; break;
        case 112: seed = 49; break;
        case 113: seed = 112; break;
        case 114: seed = 173; break;
        case 115: seed = 247; break;
        case 116: seed = 236; break;
        case 117: seed = 110; break;
        case 118: seed = 132; break;
        case 119: seed = 100; break;
        case 120: seed = 20; break;
        case 121: seed = 141; break;
        case 122: seed = 10; break;
        case 123: seed = 24; break;
        case 124: seed = 52; break;
        case 125: seed = 28; break;
        case 126: seed = 250; break;
        case 127: seed = 187; break;
        case 128: seed = 8; break;
        case 129: seed = 252; break;
        case 130: seed = 234; break;
        case 131: seed = 57; break;
        case 132: seed = 178; break;
        case 133: seed = 102; break;
        case 134: seed = 218; break;
        case 135: seed = 165; break;
        case 136: seed = 191; break;
        case 137: seed = 235; break;
        case 138: seed = 146; break;
        case 139: seed = 103; break;
        case 140: seed = 12; break;
        case 141: seed = 185; break;
        case 142: seed = 220; break;
        case 143: seed = 189; break;
        case 144: seed = 248; break;
        case 145: seed = 117; break;
        case 146: seed = 59; break;
        case 147: seed = 197; break;
        case 148: seed = 40; break;
        case 149: seed = 216; break;
        case 150: seed = 105; break;
        case 151: seed = 113; break;
        case 152: seed = 6; break;
        case 153: seed = 26; break;
        case 154: seed = 214; break;
        case 155: seed = 48; break;
        case 156: seed = 255; break;
        case 157: seed = 123; break;
        case 158: seed = 60; break;
        case 159: seed = 246; break;
        case 160: seed = 170; break;
        case 161: seed = 171; break;
        case 162: seed = 223; break;
        case 163: seed = 210; break;
        case 164: seed = 129; break;
        case 165: seed = 2; break;
        case 166: seed = 111; break;
        case 167: seed = 94; break;
        case 168: seed = 134; break;
        case 169: seed = 200; break;
        case 170: seed = 47; break;
        case 171: seed = 101; break;
        case 172: seed = 78; break;
        case 173: seed = 98; break;
        case 174: seed = 137; break;
        case 175: seed = 159; break;
        case 176: seed = 195; break;
        case 177: seed = 53; break;
        case 178: seed = 87; break;
        case 179: seed = 91; break;
        case 180: seed = 109; break;
        case 181: seed = 66; break;
        case 182: seed = 11; break;
        case 183: seed = 199; break;
        case 184: seed = 204; break;
        case 185: seed = 253; break;
        case 186: seed = 128; break;
        case 187: seed = 184; break;
        case 188: seed = 70; break;
        case 189: seed = 176; break;
        case 190: seed = 80; break;
        case 191: seed = 254; break;
        case 192: seed = 174; break;
        case 193: seed = 81; break;
        case 194: seed = 224; break;
        case 195: seed = 120; break;
        case 196: seed = 153; break;
        case 197: seed = 133; break;
        case 198: seed = 209; break;
        case 199: seed = 62; break;
        case 200: seed = 192; break;
        case 201: seed = 22; break;
        case 202: seed = 207; break;
        case 203: seed = 18; break;
        case 204: seed = 241; break;
        case 205: seed = 104; break;
        case 206: seed = 25; break;
        case 207: seed = 142; break;
        case 208: seed = 130; break;
        case 209: seed = 71; break;
        case 210: seed = 79; break;
        case 211: seed = 3; break;
        case 212: seed = 240; break;
        case 213: seed = 179; break;
        case 214: seed = 84; break;
        case 215: seed = 206; break;
        case 216: seed = 222; break;
        case 217: seed = 251; break;
        case 218: seed = 125; break;
        case 219: seed = 145; break;
        case 220: seed = 55; break;
        case 221: seed = 106; break;
        case 222: seed = 5; break;
        case 223: seed = 166; break;
        case 224: seed = 164; break;
        case 225: seed = 15; break;
        case 226: seed = 19; break;
        case 227: seed = 217; break;
        case 228: seed = 221; break;
        case 229: seed = 127; break;
        case 230: seed = 63; break;
        case 231: seed = 121; break;
        case 232: seed = 35; break;
        case 233: seed = 119; break;
        case 234: seed = 42; break;
        case 235: seed = 186; break;
        case 236: seed = 198; break;
        case 237: seed = 107; break;
        case 238: seed = 208; break;
        case 239: seed = 1; break;
        case 240: seed = 29; break;
        case 241: seed = 245; break;
        case 242: seed = 226; break;
        case 243: seed = 88; break;
        case 244: seed = 157; break;
        case 245: seed = 7; break;
        case 246: seed = 212; break;
        case 247: seed = 21; break;
        case 248: seed = 118; break;
        case 249: seed = 44; break;
        case 250: seed = 147; break;
        case 251: seed = 143; break;
        case 252: seed = 27; break;
        case 253: seed = 43; break;
        case 254: seed = 82; break;
        default: seed = 68; break;
      }
      // Decrypt.
      int mixed = salt ^ key;
      // mixed is salt ^ key. Each state byte is one byte of mixed minus the seed, taken mod 256.
      // For example, a low byte of 16 with seed 172 gives 16-172=-156, then +256=100.
      int s0 = (mixed & 0xff) - seed;
      if (s0 < 0) s0 += 0x100;
      int s1 = ((mixed & 0xffff) >>> 0x8) - seed;
      if (s1 < 0) s1 += 0x100;
      // Even positions use s0 and odd positions use s1. After each char, its state is rotated
      // right by 3 within 8 bits and XORed with the decoded char. For example, s0=100 (01100100)
      // rotates to 10001100=140 before that XOR. The & 0xff keeps the state to one byte.
      for (int i = 0; i < c.length; i++) {
        if (i % 2 == 0) {
          c[i] = (char) (c[i] ^ s0);
          s0 = ((s0 >>> 0x3 | s0 << 0x5) ^ c[i]) & 0xff;
        } else {
          c[i] = (char) (c[i] ^ s1);
          s1 = ((s1 >>> 0x3 | s1 << 0x5) ^ c[i]) & 0xff;
        }
      }
      // The decoded string is cached, so later calls for this slot skip decoding.
      decodedStrings[slot] = new String(c).intern();
    }
    return decodedStrings[slot];
  }

  /**
   * Casting to the inferred type T hides the checked exception from the compiler. That cast is
   * erased, so t is thrown unchanged at runtime.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }
}
