package app.reflect;

public class MemberResolver {
    private static final Object[] cache;
    private static final String[] decodedStrings;

    // Decodes the cached string at the index packed into the key once and returns that index.
    private static int decryptCachedString(long seed, long complexKey) {
        // Shifting by 48 copies the key's low 16 bits into the top bits, so the index comes from
        // bits 46 and up of the mixed value.
        long mixed = seed ^ (complexKey << 48 | complexKey);
        int index = (int) (mixed >>> 46);
        // Each slot is decoded at most once; later calls only return the index.
        if (decodedStrings[index] != null) {
            return index;
        }
        Object cached = cache[index];
        // Entries that are not strings are left undecoded, and their slot in decodedStrings stays
        // null.
        if (!(cached instanceof String)) {
            return index;
        }
        // Bits 42 to 47 pick one of 64 offsets, each between 0 and 63.
        int offset = switch ((int) (mixed >>> 42 & 63L)) {
            case 0 -> 14;
            case 1 -> 40;
            case 2 -> 0;
            case 3 -> 31;
            case 4 -> 56;
            case 5 -> 9;
            case 6 -> 53;
            case 7 -> 24;
            case 8 -> 41;
            case 9 -> 55;
            case 10 -> 36;
            case 11 -> 23;
            case 12 -> 62;
            case 13 -> 19;
            case 14 -> 12;
            case 15 -> 57;
            case 16 -> 61;
            case 17 -> 52;
            case 18 -> 29;
            case 19 -> 46;
            case 20 -> 47;
            case 21 -> 49;
            case 22 -> 43;
            case 23 -> 6;
            case 24 -> 28;
            case 25 -> 34;
            case 26 -> 60;
            case 27 -> 17;
            case 28 -> 11;
            case 29 -> 25;
            case 30 -> 1;
            case 31 -> 10;
            case 32 -> 3;
            case 33 -> 51;
            case 34 -> 48;
            case 35 -> 58;
            case 36 -> 5;
            case 37 -> 42;
            case 38 -> 38;
            case 39 -> 33;
            case 40 -> 32;
            case 41 -> 39;
            case 42 -> 22;
            case 43 -> 30;
            case 44 -> 18;
            case 45 -> 27;
            case 46 -> 15;
            case 47 -> 7;
            case 48 -> 59;
            case 49 -> 35;
            case 50 -> 45;
            case 51 -> 16;
            case 52 -> 2;
            case 53 -> 8;
            case 54 -> 37;
            case 55 -> 26;
            case 56 -> 21;
            case 57 -> 63;
            case 58 -> 50;
            case 59 -> 13;
            case 60 -> 54;
            case 61 -> 20;
            case 62 -> 4;
            default -> 44;
        };
        int i;
        int[] bytes = new int[6];
        for (i = 0; i < 6; ++i) {
            // The key is six 7-bit groups from bits 35 down to 0, minus the offset, wrapped into 0
            // to 127. For example, group 5 with offset 14 gives 119.
            int b = (int) (mixed >>> 7 * (5 - i) & 127L) - offset;
            if (b < 0) {
                b += 128;
            }
            bytes[i] = b;
        }
        char[] chars = ((String) cached).toCharArray();
        for (i = 0; i < chars.length; ++i) {
            int key = bytes[i % bytes.length];
            // A zero key byte stops decoding, so the remaining chars are kept unchanged.
            if (key == 0) break;
            chars[i] = (char) (chars[i] ^ key);
        }
        MemberResolver.decodedStrings[index] = new String(chars);
        return index;
    }

}
