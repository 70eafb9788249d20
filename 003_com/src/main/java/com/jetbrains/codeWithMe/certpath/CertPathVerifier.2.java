package com.jetbrains.codeWithMe.certpath;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class CertPathVerifier {
  public static final String certPathName;

  private final byte[] bytes;

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;

  // Concatenates the given arrays and appends a fixed UTF-8 suffix.
  private static byte[] joinBytes(Collection<byte[]> arrays) {
    // Passed as the xtra argument below. The int cast keeps only the low 32 bits of this long.
    final long _dummy = 67569762716489L;

    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (byte[] array : arrays) {
        out.write(array);
      }
      // The suffix is taken from the string table at run time, so it is appended after all the
      // given arrays and is present even when the collection is empty. A null element in the
      // collection throws NullPointerException before the suffix is written.
      out.write(CertPathVerifier.decodeString(1337176140 + (char)-16275, -1337176140 - 24608, (int)_dummy).getBytes(StandardCharsets.UTF_8));
      return out.toByteArray();
    }
    catch (IOException e) {
      // ByteArrayOutputStream does not really fail here, but write(byte[]) is declared to throw
      // IOException, so the exception is wrapped unchecked to keep the signature free of it.
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the argument unchanged, so "throw returnException(e)" throws exactly e.
   */
  private static Exception returnException(Exception e) {return e;}

  // Decodes an entry of the string table once and caches the interned result.
  private static String decodeString(int n, int seed, int xtra) {
    // Folds the requested number into a table index in 0..65535. The result must still fall inside
    // encodedStrings, or the lookup throws ArrayIndexOutOfBoundsException. Callers must pass the
    // same xtra here and below, because it affects both the index and the keys.
    n = (n ^ xtra ^ 0x3be1) & 0xffff;

    // The result is cached per index, with no locking. Two threads that race both decode the same
    // text, and intern() makes them store the same String instance, so the race only costs
    // repeated work.
    if (decodedStrings[n] == null) {
      // An empty entry would make data[0] throw. Every table entry therefore needs at least one
      // char, and that char is itself decoded along with the rest.
      final char[] data = encodedStrings[n].toCharArray();
      int mask;

      // Only the low byte of the first char selects the mask. Chars that differ only in their high
      // byte share a mask, and 255 falls to the default.
      switch (data[0] & 0xff) {
        case 0: mask = 68; break;
        case 1: mask = 67; break;
        case 2: mask = 22; break;
        case 3: mask = 144; break;
        case 4: mask = 93; break;
        case 5: mask = 52; break;
        case 6: mask = 53; break;
        case 7: mask = 217; break;
        case 8: mask = 201; break;
        case 9: mask = 204; break;
        case 10: mask = 241; break;
        case 11: mask = 8; break;
        case 12: mask = 206; break;
        case 13: mask = 12; break;
        case 14: mask = 240; break;
        case 15: mask = 227; break;
        case 16: mask = 232; break;
        case 17: mask = 40; break;
        case 18: mask = 147; break;
        case 19: mask = 160; break;
        case 20: mask = 75; break;
        case 21: mask = 71; break;
        case 22: mask = 228; break;
        case 23: mask = 197; break;
        case 24: mask = 196; break;
        case 25: mask = 25; break;
        case 26: mask = 190; break;
        case 27: mask = 185; break;
        case 28: mask = 43; break;
        case 29: mask = 198; break;
        case 30: mask = 207; break;
        case 31: mask = 15; break;
        case 32: mask = 87; break;
        case 33: mask = 133; break;
        case 34: mask = 210; break;
        case 35: mask = 184; break;
        case 36: mask = 42; break;
        case 37: mask = 154; break;
        case 38: mask = 26; break;
        case 39: mask = 253; break;
        case 40: mask = 110; break;
        case 41: mask = 130; break;
        case 42: mask = 33; break;
        case 43: mask = 179; break;
        case 44: mask = 23; break;
        case 45: mask = 66; break;
        case 46: mask = 223; break;
        case 47: mask = 32; break;
        case 48: mask = 122; break;
        case 49: mask = 137; break;
        case 50: mask = 121; break;
        case 51: mask = 125; break;
        case 52: mask = 69; break;
        case 53: mask = 146; break;
        case 54: mask = 230; break;
        case 55: mask = 51; break;
        case 56: mask = 118; break;
        case 57: mask = 114; break;
        case 58: mask = 155; break;
        case 59: mask = 131; break;
        case 60: mask = 78; break;
        case 61: mask = 162; break;
        case 62: mask = 18; break;
        case 63: mask = 74; break;
        case 64: mask = 140; break;
        case 65: mask = 46; break;
        case 66: mask = 149; break;
        case 67: mask = 238; break;
        case 68: mask = 9; break;
        case 69: mask = 167; break;
        case 70: mask = 103; break;
        case 71: mask = 219; break;
        case 72: mask = 89; break;
        case 73: mask = 117; break;
        case 74: mask = 177; break;
        case 75: mask = 88; break;
        case 76: mask = 138; break;
        case 77: mask = 20; break;
        case 78: mask = 104; break;
        case 79: mask = 36; break;
        case 80: mask = 174; break;
        case 81: mask = 29; break;
        case 82: mask = 134; break;
        case 83: mask = 10; break;
        case 84: mask = 72; break;
        case 85: mask = 255; break;
        case 86: mask = 120; break;
        case 87: mask = 86; break;
        case 88: mask = 31; break;
        case 89: mask = 16; break;
        case 90: mask = 95; break;
        case 91: mask = 205; break;
        case 92: mask = 188; break;
        case 93: mask = 127; break;
        case 94: mask = 236; break;
        case 95: mask = 148; break;
        case 96: mask = 1; break;
        case 97: mask = 82; break;
        case 98: mask = 97; break;
        case 99: mask = 124; break;
        case 100: mask = 249; break;
        case 101: mask = 234; break;
        case 102: mask = 252; break;
        case 103: mask = 215; break;
        case 104: mask = 54; break;
        case 105: mask = 136; break;
        case 106: mask = 220; break;
        case 107: mask = 222; break;
        case 108: mask = 4; break;
        case 109: mask = 182; break;
        case 110: mask = 14; break;
        case 111: mask = 132; break;
        case 112: mask = 251; break;
        case 113: mask = 199; break;
        case 114: mask = 200; break;
        case 115: mask = 119; break;
        case 116: mask = 11; break;
        case 117: mask = 233; break;
        case 118: mask = 41; break;
        case 119: mask = 157; break;
        case 120: mask = 237; break;
        case 121: mask = 180; break;
        case 122: mask = 161; break;
        case 123: mask = 172; break;
        case 124: mask = 211; break;
        case 125: mask = 39; break;
        case 126: mask = 76; break;
        case 127: mask = 202; break;
        case 128: mask = 191; break;
        case 129: mask = 98; break;
        case 130: mask = 47; break;
        case 131: mask = 195; break;
        case 132: mask = 27; break;
        case 133: mask = 165; break;
        case 134: mask = 141; break;
        case 135: mask = 81; break;
        case 136: mask = 2; break;
        case 137: mask = 166; break;
        case 138: mask = 63; break;
        case 139: mask = 90; break;
        case 140: mask = 38; break;
        case 141: mask = 109; break;
        case 142: mask = 65; break;
        case 143: mask = 203; break;
        case 144: mask = 216; break;
        case 145: mask = 170; break;
        case 146: mask = 129; break;
        case 147: mask = 187; break;
        case 148: mask = 189; break;
        case 149: mask = 60; break;
        case 150: mask = 156; break;
        case 151: mask = 13; break;
        case 152: mask = 30; break;
        case 153: mask = 145; break;
        case 154: mask = 34; break;
        case 155: mask = 212; break;
        case 156: mask = 143; break;
        case 157: mask = 59; break;
        case 158: mask = 153; break;
        case 159: mask = 17; break;
        case 160: mask = 58; break;
        case 161: mask = 0; break;
        case 162: mask = 224; break;
        case 163: mask = 115; break;
        case 164: mask = 113; break;
        case 165: mask = 242; break;
        case 166: mask = 229; break;
        case 167: mask = 152; break;
        case 168: mask = 214; break;
        case 169: mask = 48; break;
        case 170: mask = 158; break;
        case 171: mask = 226; break;
        case 172: mask = 92; break;
        case 173: mask = 248; break;
        case 174: mask = 79; break;
        case 175: mask = 128; break;
        case 176: mask = 70; break;
        case 177: mask = 28; break;
        case 178: mask = 193; break;
        case 179: mask = 181; break;
        case 180: mask = 96; break;
        case 181: mask = 239; break;
        case 182: mask = 83; break;
        case 183: mask = 169; break;
        case 184: mask = 150; break;
        case 185: mask = 183; break;
        case 186: mask = 225; break;
        case 187: mask = 94; break;
        case 188: mask = 55; break;
        case 189: mask = 186; break;
        case 190: mask = 61; break;
        case 191: mask = 100; break;
        case 192: mask = 176; break;
        case 193: mask = 99; break;
        case 194: mask = 213; break;
        case 195: mask = 105; break;
        case 196: mask = 44; break;
        case 197: mask = 45; break;
        case 198: mask = 139; break;
        case 199: mask = 151; break;
        case 200: mask = 164; break;
        case 201: mask = 247; break;
        case 202: mask = 111; break;
        case 203: mask = 64; break;
        case 204: mask = 24; break;
        case 205: mask = 107; break;
        case 206: mask = 6; break;
        case 207: mask = 102; break;
        case 208: mask = 91; break;
        case 209: mask = 171; break;
        case 210: mask = 221; break;
        case 211: mask = 112; break;
        case 212: mask = 168; break;
        case 213: mask = 231; break;
        case 214: mask = 37; break;
        case 215: mask = 209; break;
        case 216: mask = 218; break;
        case 217: mask = 116; break;
        case 218: mask = 159; break;
        case 219: mask = 84; break;
        case 220: mask = 56; break;
        case 221: mask = 135; break;
        case 222: mask = 49; break;
        case 223: mask = 108; break;
        case 224: mask = 50; break;
        case 225: mask = 250; break;
        case 226: mask = 235; break;
        case 227: mask = 175; break;
        case 228: mask = 101; break;
        case 229: mask = 3; break;
        case 230: mask = 77; break;
        case 231: mask = 57; break;
        case 232: mask = 178; break;
        case 233: mask = 123; break;
        case 234: mask = 254; break;
        case 235: mask = 85; break;
        case 236: mask = 173; break;
        case 237: mask = 194; break;
        case 238: mask = 243; break;
        case 239: mask = 245; break;
        case 240: mask = 19; break;
        case 241: mask = 246; break;
        case 242: mask = 7; break;
        case 243: mask = 80; break;
        case 244: mask = 62; break;
        case 245: mask = 142; break;
        case 246: mask = 126; break;
        case 247: mask = 35; break;
        case 248: mask = 21; break;
        case 249: mask = 208; break;
        case 250: mask = 106; break;
        case 251: mask = 163; break;
        case 252: mask = 244; break;
        case 253: mask = 73; break;
        case 254: mask = 192; break;
        default: mask = 5; break;
      }

      // Both starting keys come from the same seed ^ xtra value. The low byte feeds even
      // positions, and the next byte feeds odd positions. Bits above 16 are ignored.
      int combined = seed ^ xtra;
      // Subtracting the mask and wrapping keeps the key in 0..255. For example, a low byte of 16
      // with mask 68 gives -52, and adding 256 makes it 204.
      int evenKey = (combined & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Same wrap as above, applied to bits 8..15 of the combined value.
      int oddKey = ((combined & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // Even and odd positions use separate rolling keys, each updated from the decoded char.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          // Only the low 8 bits of each char are changed, since the key never exceeds 255. The
          // high byte passes through unchanged.
          data[i] = (char) (data[i] ^ evenKey);
          // This is an 8-bit rotate right by 3, then XOR with the char just decoded. For example,
          // a key of 1 rotates to 32. Each key therefore depends on every earlier plain char at
          // its parity, so changing one stored char alters all later chars of that parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ data[i]) & 0xff;
        }
      }

      // Interning lets repeated lookups, and equal literals elsewhere, share one instance.
      decodedStrings[n] = new String(data).intern();
    }

    return decodedStrings[n];
  }

  /**
   * Throws any Throwable, checked or not, without the caller declaring it: T is erased, so the
   * cast is unchecked and never fails. The RuntimeException return type is never produced. It only
   * lets call sites write "throw rethrow$(e)" so the compiler sees the statement end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
