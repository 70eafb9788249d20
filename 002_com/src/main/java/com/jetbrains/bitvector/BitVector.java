/*
 * Keeps a bit vector as a byte array in the bytes field and gives it hex formatting, hashing,
 * bitwise equality, duplication and inversion on top of Channel. Most of the work is done through
 * MethodInvoker: a method or field is looked up by a long identifier and a key, then invoked or
 * read by reflection. An InvocationTargetException is unwrapped to its cause, and every Throwable
 * leaves through sneakyThrow without being declared. Several paths branch on whether
 * AbstractRemoteObject.controlFlags() returns null, and the ordinary argument checks sit in the
 * null branch. Error text comes from decodeString, which decodes and caches entries of the strings
 * table that the static initializer builds along with the shared codec and the hex digit table.
 */
package com.jetbrains.bitvector;

import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Abstract base for bit vectors. The layout of bytes is implied by the checks and masks below:
 * byte 0 counts the unused low bits of the last byte (0 to 7), and the bytes after it hold the
 * bits.
 */
public abstract class BitVector
        extends Channel
        implements HexFormattable, BitVectorAccess {
    /**
     * Renders the vector as '#' followed by two characters per stored byte, high nibble first. The
     * bytes come from a reflectively resolved instance method, and each character comes from a
     * static char array resolved by field id.
     */
    @Override
    public String formatHex(long key)
            throws IllegalAccessException {
        try {
            // Both derived keys come from the caller's key. rekey is passed to the byte-producing
            // method, and errorKey goes only into a wrapping exception.
            long rekey = key ^ 0x73c7eadf5a09L;
            long errorKey = key ^ 0x330ccf7d0131L;
            int[] flags = AbstractRemoteObject.controlFlags();
            byte[] hex;
            try {
                Object[] args = MethodInvoker.packArgs(rekey);
                // The target is resolved from a fixed id plus the caller's key and invoked on this
                // with rekey as its only argument. Its byte[] result is what gets formatted.
                Method method = MethodInvoker.resolveMethod(-3422913083415334731L, key);
                try {
                    hex = (byte[]) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    // The cause is rethrown rather than the reflective wrapper, so callers see the
                    // original exception. The outer catch then passes it on unchecked.
                    throw e.getTargetException();
                }
            } catch (IOException ioe) {
                // Only an IOException is wrapped here. The new BitVectorException keeps the
                // original message after a decoded prefix, keeps the exception as its cause and
                // carries errorKey.
                throw new BitVectorException(decodeString(525459630 - (char) -15840, 525459630 - 26274, (int) key) + ioe.getMessage(), ioe, errorKey);
            }
            // Capacity is exact for a full run: one '#' plus two characters per byte. For 3 bytes
            // that is 7.
            StringBuffer sb = new StringBuffer(1 + hex.length * 2);
            sb.append('#');
            for (int i = 0; i != hex.length; ) {
                byte b = hex[i];
                // The byte is sign-extended before >>>, so & 0xF is needed to isolate the high
                // nibble. For (byte) 0xA7 the int is 0xFFFFFFA7, >>> 4 gives 0x0FFFFFFA, and & 0xF
                // gives index 10. The low nibble on the next line is index 7.
                sb.append(((char[]) MethodInvoker.resolveField(-3422845385134532652L, key).get(null))[(b >>> 4 & 0xF)]);
                // The low nibble is written and the loop moves to the next byte only when key is
                // non-negative and flags is null.
                if (key >= 0L) {
                    sb.append(((char[]) MethodInvoker.resolveField(-3422845385134532652L, key).get(null))[(b & 0xF)]);
                    if (flags != null) {
                        break;
                    }
                    i++;
                } else if (flags != null) {
                    while (true) {
                    }
                }
            }
            return sb.toString();
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown as is. The throw keyword only satisfies the
            // compiler, since sneakyThrow does not return.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Takes no key from the caller. It uses a fixed key to resolve an instance method and to
     * derive that method's single long argument, then returns its String result.
     */
    @Override
    public String toString() {
        try {
            long key = 117010710729597L;
            Object[] args = MethodInvoker.packArgs(key ^ 0x59b54d77c678L);
            Method method = MethodInvoker.resolveMethod(1587394597420265314L, key);
            try {
                return (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the hash from two parts. One is the last byte with its unused low bits cleared. The
     * other is an int computed by a static method over the stored bytes from index 0 up to the
     * last index. Both parts are read through the same resolved field.
     */
    @Override
    public int hashCode() {
        try {
            long key = 2076693789185L;
            long rekey = key ^ 0x789ddac2be3aL;
            int[] flags = AbstractRemoteObject.controlFlags();
            int n;
            if (flags != null) {
                n = ((byte[]) MethodInvoker.resolveField(9185691429584392419L, key).get(this)).length & 2;
            } else if (((byte[]) MethodInvoker.resolveField(9185691429584392419L, key).get(this)).length < 2) {
                return 1;
            } else {
                // n is the count of unused low bits, read unsigned from byte 0.
                n = ((byte[]) MethodInvoker.resolveField(9185691429584392419L, key).get(this))[0] & 0xFF;
            }
            int last = ((byte[]) MethodInvoker.resolveField(9185691429584392419L, key).get(this)).length - 1;
            // 255 << n clears the low n bits, so pad bits never affect the hash. With a last byte
            // of 0xFF and n = 3, the mask is 0x7F8 and the result is (byte) 0xF8.
            byte headByte = (byte) (((byte[]) MethodInvoker.resolveField(9185691429584392419L, key).get(this))[last] & 255 << n);
            // Passes the whole array together with rekey, start 0 and end last, so the static
            // method sees the range up to but not covering the masked last byte, as far as the
            // call shows.
            Object[] args = MethodInvoker.packArgs((byte[]) MethodInvoker.resolveField(9185691429584392419L, key).get(this), rekey, 0, last);
            Method method = MethodInvoker.resolveMethod(9185772824538580418L, key);
            int hashCodeMiddle;
            try {
                hashCodeMiddle = ((Integer) method.invoke(null, args)).intValue();
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Multiplication binds tighter than XOR, and headByte is sign-extended first. With
            // headByte (byte) 0xF8 = -8 and a middle value of 2, the result is -8 ^ 514 =
            // 0xFFFFFDFA = -518.
            return headByte ^ hashCodeMiddle * 257;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Compares two vectors bit for bit. Every byte before the last must be equal, including the
     * count byte, and the last bytes must be equal once the pad bits are masked off.
     */
    @Override
    boolean bitwiseEquals(Channel obj, long token) {
        try {
            int[] flags = AbstractRemoteObject.controlFlags();
            // With null flags, anything that is not a BitVector, null included, compares unequal
            // before any cast.
            if (flags == null && !(obj instanceof BitVector)) {
                return false;
            }
            BitVector other = (BitVector) obj;
            byte[] ba0 = (byte[]) MethodInvoker.resolveField(5122609749813717134L, token).get(this);
            byte[] ba1 = (byte[]) MethodInvoker.resolveField(5122609749813717134L, token).get(other);
            int bitCount = ba0.length;
            if (flags == null) {
                // For a positive token, vectors of different byte lengths differ. A one-byte
                // vector has no data, so matching lengths of 1 are equal.
                if (token > 0L) {
                    if (ba1.length != bitCount) {
                        return false;
                    }
                    if (bitCount == 1) {
                        return true;
                    }
                } else if (ba1.length == bitCount) {
                    return true;
                }
            }
            int topByte = bitCount - 1;
            // Covers every index below the top byte, index 0 included. Two vectors with different
            // unused-bit counts therefore differ here, before any masking.
            for (int i1 = 0; i1 < topByte; i1++) {
                byte m0 = ba0[i1];
                if (flags != null) {
                    return (m0 & 1) != 0;
                }
                int m1 = ba1[i1];
                if (m0 != m1) {
                    return false;
                }
            }
            // Only this vector's count is read. When topByte > 0, the loop has already required
            // the other vector's byte 0 to be the same.
            int n = ba0[0] & 0xFF;
            int mask = 255;
            if (token < 0L) {
                if (flags == null) {
                    // the top byte is compared with the unshifted int mask, which no byte equals
                    return false;
                }
            } else {
                // 255 << n drops the n unused low bits. For n = 2 the mask becomes 0x3FC.
                mask <<= n;
            }
            byte topMask0 = (byte) (ba0[topByte] & mask);
            // The other side builds the same shifted mask inline, so for a non-negative token both
            // top bytes are masked alike.
            byte topMask1 = (byte) (ba1[topByte] & 255 << n);
            if (flags != null) {
                return (topMask0 & 1) != 0;
            }
            // With n = 2, top bytes 0xB7 and 0xB4 both mask to 0xB4, so the vectors are equal even
            // though their pad bits differ.
            return topMask0 == topMask1;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Checks the input bytes and the unused-bit count k, then hands both to a static builder
     * method resolved from the token. The array the builder returns becomes bytes.
     */
    BitVector(byte[] ba, long token, int k) {

        try {
            // The XORed token is cut into three fields: bits 32 and up, bits 16 to 31, and bits 0
            // to 15. For l = 0x123456789ABC, i = 0x1234, j = 0x5678 and n = 0x9ABC.
            long l = token ^ 0x22d5205934e8L;
            int i = (int) (l >>> 32);
            int j = (int) (l << 32 >>> 48);
            int n = (int) (l << 48 >>> 48);
            int[] flags = AbstractRemoteObject.controlFlags();
            int padBits;
            // The argument checks run only when flags is null. Otherwise padBits is taken from the
            // array length and only the sign check below applies.
            if (flags == null) {
                if (ba == null) {
                    throw new NullPointerException(decodeString(-1004127270 - -1667, 1004127270 - 9134, (int) token));
                }
                // An empty array cannot carry pad bits, so with a non-negative token a nonzero k
                // is rejected.
                if (ba.length == 0 && token >= 0L && k != 0) {
                    throw new IllegalArgumentException(decodeString(-1004127270 - -1666, 1004127270 + 8711, (int) token));
                }
                // A byte holds at most 7 unused bits, so k above 7 is rejected when the array is
                // empty or the token is non-negative.
                if ((ba.length == 0 || token >= 0L) && k > 7) {
                    throw new IllegalArgumentException(decodeString(-1004127270 - -1669, -1004127270 - 13772, (int) token));
                }
                padBits = k;
            } else {
                padBits = ba.length;
            }
            // With null flags, padBits equals k, so this rejects a negative k. Together with the
            // checks above, k must then lie in 0 to 7 for a non-negative token.
            if (padBits < 0) {
                throw new IllegalArgumentException(decodeString(-1004127270 - -1669, -1004127270 - 13772, (int) token));
            }
            // Narrows j and n to char and k to byte for the builder's parameter types. This is
            // lossless for j and n, which fit in 16 bits, and for a checked k.
            Object[] args = MethodInvoker.packArgs(i, ba, (char) j, (byte) k, (char) n);
            Method method = MethodInvoker.resolveMethod(-8310524774679383546L, token);
            byte[] ba1;
            try {
                ba1 = (byte[]) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The field holds whatever array the builder returned, not the argument.
            this.bytes = ba1;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Stores an already-built array. When validate is set, it first checks the array against the
     * count-byte layout.
     */
    BitVector(long token, byte[] ba, boolean validate) {

        try {
            int[] flags = AbstractRemoteObject.controlFlags();
            // With non-null flags, nothing is checked and bytes is left unassigned.
            if (flags == null) {
                if (validate) {
                    if (null == ba) {
                        throw new NullPointerException(decodeString(-204338130 - -(char) -17188, 204338130 - (char) -3283, (int) token));
                    }
                    int padBits;
                    // For a non-positive token, padBits is the array length rather than a value
                    // read from byte 0.
                    if (token <= 0L) {
                        padBits = ba.length;
                    } else {
                        // For a positive token, byte 0 must exist because it is read as the
                        // unsigned count of unused low bits.
                        if (ba.length < 1) {
                            throw new IllegalArgumentException(decodeString(-204338130 - -(char) -17185, -204338130 - -(char) -13674, (int) token));
                        }
                        padBits = ba[0] & 255;
                    }
                    if (padBits > 0) {
                        if (token < 0L) {
                            if (ba.length > 2) {
                                throw new IllegalArgumentException(decodeString(-204338130 - -(char) -17183, -204338130 - -(char) -15097, (int) token));
                            }
                        } else {
                            // A nonzero count needs at least one data byte after the count byte,
                            // and the count may not exceed 7. For example, {3} alone is rejected
                            // and {3, 0xF8} passes.
                            if (ba.length < 2) {
                                throw new IllegalArgumentException(decodeString(-204338130 - -(char) -17186, 204338130 - (char) -18074, (int) token));
                            }
                            if (padBits > 7) {
                                throw new IllegalArgumentException(decodeString(-204338130 - -(char) -17183, -204338130 - -(char) -15097, (int) token));
                            }
                        }
                    }
                }
                // The given array reference is stored directly, with no copy. Later changes to the
                // caller's array show through this vector.
                this.bytes = ba;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a ByteSource over this vector's bytes. The constructor's int and char arguments come
     * from the token, split the same way as in the first constructor.
     */
    @Override
    Channel duplicate(long token) {
        try {
            long l = token ^ 0x769d3c1ee106L;
            int i = (int) (l >>> 32);
            int j = (int) (l << 32 >>> 48);
            int k = (int) (l << 48 >>> 48);
            byte[] ba = (byte[]) MethodInvoker.resolveField(5136109048466729182L, token).get(this);

            return new ByteSource(i, (char) j, ba, false, (char) k);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Wraps this vector's bytes in an InvertedBitVector, passing false and a key derived from the
     * token.
     */
    @Override
    Channel inverted(long token) {
        try {
            byte[] ba = (byte[]) MethodInvoker.resolveField(-6730010252960428797L, token).get(this);

            return new InvertedBitVector(ba, false, token ^ 0x42c64e7ad1e8L);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static Exception passThrough(Exception exception) {
        return exception;
    }

    // Decodes the string at the slot derived from seed and token, caching the result.
    private static String decodeString(int seed, int key, int token) {
        // The slot is the low 16 bits of seed ^ token ^ a fixed mask. Both tables have 8 entries,
        // so only results 0 to 7 index them without an ArrayIndexOutOfBoundsException.
        int shiftSeed = seed ^ token ^ 0xFFFFCB8C;
        int slot = shiftSeed & 0xFFFF;
        // A slot is decoded at most once. Later calls with the same slot return the cached string,
        // whatever key they pass.
        if (stringCache[slot] == null) {
            char[] chars = strings[slot].toCharArray();
            int base;
            // The low byte of the entry's first char selects a base from this fixed table, and the
            // base offsets both stream seeds below. A value of 255 falls to the default.
            switch (chars[0] & 0xFF) {
                case 0:
                    base = 129;
                    break;
                case 1:
                    base = 119;
                    break;
                case 2:
                    base = 251;
                    break;
                case 3:
                    base = 146;
                    break;
                case 4:
                    base = 126;
                    break;
                case 5:
                    base = 15;
                    break;
                case 6:
                    base = 247;
                    break;
                case 7:
                    base = 124;
                    break;
                case 8:
                    base = 49;
                    break;
                case 9:
                    base = 10;
                    break;
                case 10:
                    base = 82;
                    break;
                case 11:
                    base = 222;
                    break;
                case 12:
                    base = 75;
                    break;
                case 13:
                    base = 102;
                    break;
                case 14:
                    base = 87;
                    break;
                case 15:
                    base = 175;
                    break;
                case 16:
                    base = 194;
                    break;
                case 17:
                    base = 145;
                    break;
                case 18:
                    base = 18;
                    break;
                case 19:
                    base = 41;
                    break;
                case 20:
                    base = 167;
                    break;
                case 21:
                    base = 218;
                    break;
                case 22:
                    base = 137;
                    break;
                case 23:
                    base = 17;
                    break;
                case 24:
                    base = 11;
                    break;
                case 25:
                    base = 252;
                    break;
                case 26:
                    base = 233;
                    break;
                case 27:
                    base = 98;
                    break;
                case 28:
                    base = 134;
                    break;
                case 29:
                    base = 220;
                    break;
                case 30:
                    base = 203;
                    break;
                case 31:
                    base = 163;
                    break;
                case 32:
                    base = 161;
                    break;
                case 33:
                    base = 74;
                    break;
                case 34:
                    base = 225;
                    break;
                case 35:
                    base = 186;
                    break;
                case 36:
                    base = 65;
                    break;
                case 37:
                    base = 226;
                    break;
                case 38:
                    base = 221;
                    break;
                case 39:
                    base = 242;
                    break;
                case 40:
                    base = 12;
                    break;
                case 41:
                    base = 150;
                    break;
                case 42:
                    base = 216;
                    break;
                case 43:
                    base = 189;
                    break;
                case 44:
                    base = 165;
                    break;
                case 45:
                    base = 237;
                    break;
                case 46:
                    base = 206;
                    break;
                case 47:
                    base = 210;
                    break;
                case 48:
                    base = 32;
                    break;
                case 49:
                    base = 131;
                    break;
                case 50:
                    base = 114;
                    break;
                case 51:
                    base = 241;
                    break;
                case 52:
                    base = 26;
                    break;
                case 53:
                    base = 177;
                    break;
                case 54:
                    base = 158;
                    break;
                case 55:
                    base = 154;
                    break;
                case 56:
                    base = 36;
                    break;
                case 57:
                    base = 97;
                    break;
                case 58:
                    base = 89;
                    break;
                case 59:
                    base = 142;
                    break;
                case 60:
                    base = 94;
                    break;
                case 61:
                    base = 139;
                    break;
                case 62:
                    base = 227;
                    break;
                case 63:
                    base = 95;
                    break;
                case 64:
                    base = 3;
                    break;
                case 65:
                    base = 21;
                    break;
                case 66:
                    base = 201;
                    break;
                case 67:
                    base = 86;
                    break;
                case 68:
                    base = 23;
                    break;
                case 69:
                    base = 14;
                    break;
                case 70:
                    base = 27;
                    break;
                case 71:
                    base = 248;
                    break;
                case 72:
                    base = 240;
                    break;
                case 73:
                    base = 57;
                    break;
                case 74:
                    base = 209;
                    break;
                case 75:
                    base = 217;
                    break;
                case 76:
                    base = 212;
                    break;
                case 77:
                    base = 43;
                    break;
                case 78:
                    base = 164;
                    break;
                case 79:
                    base = 185;
                    break;
                case 80:
                    base = 13;
                    break;
                case 81:
                    base = 28;
                    break;
                case 82:
                    base = 42;
                    break;
                case 83:
                    base = 72;
                    break;
                case 84:
                    base = 25;
                    break;
                case 85:
                    base = 179;
                    break;
                case 86:
                    base = 9;
                    break;
                case 87:
                    base = 184;
                    break;
                case 88:
                    base = 195;
                    break;
                case 89:
                    base = 100;
                    break;
                case 90:
                    base = 8;
                    break;
                case 91:
                    base = 64;
                    break;
                case 92:
                    base = 188;
                    break;
                case 93:
                    base = 253;
                    break;
                case 94:
                    base = 24;
                    break;
                case 95:
                    base = 92;
                    break;
                case 96:
                    base = 47;
                    break;
                case 97:
                    base = 172;
                    break;
                case 98:
                    base = 204;
                    break;
                case 99:
                    base = 33;
                    break;
                case 100:
                    base = 50;
                    break;
                case 101:
                    base = 211;
                    break;
                case 102:
                    base = 111;
                    break;
                case 103:
                    base = 239;
                    break;
                case 104:
                    base = 144;
                    break;
                case 105:
                    base = 61;
                    break;
                case 106:
                    base = 232;
                    break;
                case 107:
                    base = 76;
                    break;
                case 108:
                    base = 151;
                    break;
                case 109:
                    base = 108;
                    break;
                case 110:
                    base = 68;
                    break;
                case 111:
                    base = 231;
                    break;
                case 112:
                    base = 80;
                    break;
                case 113:
                    base = 214;
                    break;
                case 114:
                    base = 170;
                    break;
                case 115:
                    base = 180;
                    break;
                case 116:
                    base = 51;
                    break;
                case 117:
                    base = 159;
                    break;
                case 118:
                    base = 133;
                    break;
                case 119:
                    base = 81;
                    break;
                case 120:
                    base = 223;
                    break;
                case 121:
                    base = 176;
                    break;
                case 122:
                    base = 34;
                    break;
                case 123:
                    base = 169;
                    break;
                case 124:
                    base = 143;
                    break;
                case 125:
                    base = 122;
                    break;
                case 126:
                    base = 48;
                    break;
                case 127:
                    base = 7;
                    break;
                case 128:
                    base = 117;
                    break;
                case 129:
                    base = 70;
                    break;
                case 130:
                    base = 187;
                    break;
                case 131:
                    base = 109;
                    break;
                case 132:
                    base = 138;
                    break;
                case 133:
                    base = 200;
                    break;
                case 134:
                    base = 73;
                    break;
                case 135:
                    base = 62;
                    break;
                case 136:
                    base = 243;
                    break;
                case 137:
                    base = 228;
                    break;
                case 138:
                    base = 208;
                    break;
                case 139:
                    base = 38;
                    break;
                case 140:
                    base = 198;
                    break;
                case 141:
                    base = 0;
                    break;
                case 142:
                    base = 250;
                    break;
                case 143:
                    base = 182;
                    break;
                case 144:
                    base = 157;
                    break;
                case 145:
                    base = 162;
                    break;
                case 146:
                    base = 110;
                    break;
                case 147:
                    base = 40;
                    break;
                case 148:
                    base = 1;
                    break;
                case 149:
                    base = 148;
                    break;
                case 150:
                    base = 191;
                    break;
                case 151:
                    base = 2;
                    break;
                case 152:
                    base = 91;
                    break;
                case 153:
                    base = 156;
                    break;
                case 154:
                    base = 20;
                    break;
                case 155:
                    base = 60;
                    break;
                case 156:
                    base = 183;
                    break;
                case 157:
                    base = 31;
                    break;
                case 158:
                    base = 149;
                    break;
                case 159:
                    base = 37;
                    break;
                case 160:
                    base = 249;
                    break;
                case 161:
                    base = 202;
                    break;
                case 162:
                    base = 205;
                    break;
                case 163:
                    base = 106;
                    break;
                case 164:
                    base = 29;
                    break;
                case 165:
                    base = 171;
                    break;
                case 166:
                    base = 254;
                    break;
                case 167:
                    base = 105;
                    break;
                case 168:
                    base = 55;
                    break;
                case 169:
                    base = 79;
                    break;
                case 170:
                    base = 128;
                    break;
                case 171:
                    base = 125;
                    break;
                case 172:
                    base = 152;
                    break;
                case 173:
                    base = 132;
                    break;
                case 174:
                    base = 136;
                    break;
                case 175:
                    base = 69;
                    break;
                case 176:
                    base = 66;
                    break;
                case 177:
                    base = 35;
                    break;
                case 178:
                    base = 141;
                    break;
                case 179:
                    base = 101;
                    break;
                case 180:
                    base = 178;
                    break;
                case 181:
                    base = 6;
                    break;
                case 182:
                    base = 121;
                    break;
                case 183:
                    base = 224;
                    break;
                case 184:
                    base = 235;
                    break;
                case 185:
                    base = 46;
                    break;
                case 186:
                    base = 199;
                    break;
                case 187:
                    base = 219;
                    break;
                case 188:
                    base = 215;
                    break;
                case 189:
                    base = 135;
                    break;
                case 190:
                    base = 168;
                    break;
                case 191:
                    base = 234;
                    break;
                case 192:
                    base = 63;
                    break;
                case 193:
                    base = 39;
                    break;
                case 194:
                    base = 90;
                    break;
                case 195:
                    base = 192;
                    break;
                case 196:
                    base = 229;
                    break;
                case 197:
                    base = 113;
                    break;
                case 198:
                    base = 5;
                    break;
                case 199:
                    base = 44;
                    break;
                case 200:
                    base = 230;
                    break;
                case 201:
                    base = 174;
                    break;
                case 202:
                    base = 30;
                    break;
                case 203:
                    base = 245;
                    break;
                case 204:
                    base = 197;
                    break;
                case 205:
                    base = 104;
                    break;
                case 206:
                    base = 78;
                    break;
                case 207:
                    base = 193;
                    break;
                case 208:
                    base = 244;
                    break;
                case 209:
                    base = 107;
                    break;
                case 210:
                    base = 93;
                    break;
                case 211:
                    base = 181;
                    break;
                case 212:
                    base = 255;
                    break;
                case 213:
                    base = 96;
                    break;
                case 214:
                    base = 112;
                    break;
                case 215:
                    base = 127;
                    break;
                case 216:
                    base = 207;
                    break;
                case 217:
                    base = 166;
                    break;
                case 218:
                    base = 213;
                    break;
                case 219:
                    base = 67;
                    break;
                case 220:
                    base = 120;
                    break;
                case 221:
                    base = 147;
                    break;
                case 222:
                    base = 196;
                    break;
                case 223:
                    base = 19;
                    break;
                case 224:
                    base = 53;
                    break;
                case 225:
                    base = 155;
                    break;
                case 226:
                    base = 45;
                    break;
                case 227:
                    base = 190;
                    break;
                case 228:
                    base = 54;
                    break;
                case 229:
                    base = 246;
                    break;
                case 230:
                    base = 118;
                    break;
                case 231:
                    base = 115;
                    break;
                case 232:
                    base = 236;
                    break;
                case 233:
                    base = 77;
                    break;
                case 234:
                    base = 85;
                    break;
                case 235:
                    base = 140;
                    break;
                case 236:
                    base = 71;
                    break;
                case 237:
                    base = 153;
                    break;
                case 238:
                    base = 238;
                    break;
                case 239:
                    base = 103;
                    break;
                case 240:
                    base = 88;
                    break;
                case 241:
                    base = 52;
                    break;
                case 242:
                    base = 58;
                    break;
                case 243:
                    base = 4;
                    break;
                case 244:
                    base = 160;
                    break;
                case 245:
                    base = 83;
                    break;
                case 246:
                    base = 116;
                    break;
                case 247:
                    base = 130;
                    break;
                case 248:
                    base = 56;
                    break;
                case 249:
                    base = 99;
                    break;
                case 250:
                    base = 22;
                    break;
                case 251:
                    base = 173;
                    break;
                case 252:
                    base = 84;
                    break;
                case 253:
                    base = 59;
                    break;
                case 254:
                    base = 16;
                    break;
                default:
                    base = 123;
            }
            int keyIndex;
            // The first seed is the low byte of key ^ token minus base, wrapped into 0 to 255. For
            // a low byte of 16 and a base of 129, 16 - 129 = -113 becomes 143.
            int first = (keyIndex = key ^ token) & 0xFF;
            first -= base;
            if (first < 0) first += 256;
            // The second seed uses bits 8 to 15 of the same XOR, with the same subtraction and
            // wrap.
            int second = (keyIndex & 0xFFFF) >>> 8;
            second -= base;
            if (second < 0) second += 256;
            // Even and odd positions use separate streams. Each step XORs the char with its seed,
            // then sets the next seed from the updated char.
            for (int charIndex = 0; charIndex < chars.length; charIndex++) {
                if (charIndex % 2 == 0) {
                    chars[charIndex] ^= first;
                    // Within 8 bits this is a right rotation by 3. For a seed of 143 (0x8F), (0x11
                    // | 0x11E0) is 0x11F1, whose low byte 0xF1 is 0x8F rotated. The next seed is
                    // the low byte of that value XOR the decoded char.
                    int shifted = first >>> 3 | first << 5;
                    int mixed = shifted ^ chars[charIndex];
                    first = mixed & 0xFF;
                } else {
                    chars[charIndex] ^= second;
                    int shifted = second >>> 3 | second << 5;
                    int mixed = shifted ^ chars[charIndex];
                    second = mixed & 0xFF;
                }
            }
            // Interning makes every caller of a slot get the same String instance.
            stringCache[slot] = new String(chars).intern();
        }
        return stringCache[slot];
    }

    /**
     * Throws the Throwable as the type parameter T. Call sites infer an unchecked type for T, so
     * checked exceptions pass without a throws clause. The RuntimeException return type exists
     * only so callers can write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Package-private and set by the constructors. BitVector's own methods read it reflectively
     * through resolved field ids rather than directly.
     */
    byte[] bytes;
    /**
     * Shared by all instances and built once in the static initializer from the split key, this
     * class and the value 3.
     */
    static final CodecSpec codec;
    /**
     * Uppercase digits in order, so index i is the hex digit for nibble value i.
     */
    private static final char[] hexDigits;
    /**
     * Holds the 8 encoded entries that decodeString reads by slot. The entries come out of the
     * static initializer's segment decoding.
     */
    private static final String[] strings;
    /**
     * Runs parallel to strings: a null slot has not been decoded yet.
     */
    private static final String[] stringCache;

    // Decodes the string table and sets up the shared codec.
    static {
        // The XOR of two constants is cut like the token in the constructors. Bits 32 and up
        // become factorLow, bits 16 to 31 become baseDecodeChar, and bits 0 to 15 become
        // stateDecodeChar, all passed to Codec below.
        long key = 0x26a88a51a069L ^ 0x2dce7ac3c55dL;
        int factorLow = (int) (key >>> 32);
        int baseDecodeChar = (int) (key << 32 >>> 48);
        int stateDecodeChar = (int) (key << 48 >>> 48);
        String[] decoded = new String[8];
        int stringIndex = 0;
        String encoded = "";
        int encodedLength = encoded.length();
        char segmentLength = '\u0015';
        int charOffset = -1;
        outer:
        while (true) {
            int xorKey = 50;
            charOffset++;
            String seg = encoded.substring(charOffset, charOffset + segmentLength);
            int phase = -1;
            while (true) {
                char[] ca = seg.toCharArray();
                int charIndex = 0;
                do {
                    int shift;
                    // The second XOR term cycles with a period of 7 by char position within the
                    // segment.
                    switch (charIndex % 7) {
                        case 0:
                            shift = 74;
                            break;
                        case 1:
                            shift = 76;
                            break;
                        case 2:
                            shift = 63;
                            break;
                        case 3:
                            shift = 36;
                            break;
                        case 4:
                            shift = 27;
                            break;
                        case 5:
                            shift = 20;
                            break;
                        default:
                            shift = 99;
                    }
                    // Each char is XORed with xorKey ^ shift. At position 8 in the first phase, 8
                    // % 7 = 1 gives shift 76, and 50 ^ 76 = 126.
                    ca[charIndex] = (char) (ca[charIndex] ^ (xorKey ^ shift));
                    charIndex++;
                } while (charIndex < ca.length);
                // Segments fill decoded in the order they are read, and decoded has room for 8.
                decoded[stringIndex++] = new String(ca).intern();
                // If data remains, the next char is the next segment's length. Outside phase 0 the
                // outer loop restarts, which resets xorKey to 50.
                if ((charOffset += segmentLength) < encodedLength) {
                    segmentLength = encoded.charAt(charOffset);
                    if (phase != 0) {
                        continue outer;
                    }
                } else if (phase == 0) {
                    break outer;
                } else {
                    // At the end of the first phase, resets the source, its length, the segment
                    // length ('0') and the offset, so reading continues from the start with xorKey
                    // 37.
                    encoded = "";
                    encodedLength = encoded.length();
                    segmentLength = '0';
                    charOffset = -1;
                }
                xorKey = 37;
                charOffset++;
                seg = encoded.substring(charOffset, charOffset + segmentLength);
                phase = 0;
            }
        }
        strings = decoded;
        stringCache = new String[8];
        // Created after the string tables, with the decoded char fields narrowed to char.
        codec = new Codec(factorLow, (char) baseDecodeChar, (char) stateDecodeChar, BitVector.class, 3);
        // Index order matters: formatting looks up a character by nibble value.
        hexDigits = new char[]{
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'
        };
    }
}
