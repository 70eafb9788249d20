/*
 * Fills the fourteen public UUID fields at class load from strings decrypted with DES. The static
 * initializer derives an eight-byte key from a seed and walks two encoded strings in
 * length-prefixed chunks. It decrypts each chunk, turns the bytes into text with a, and parses the
 * results in order. It also sets a static int mode, which l reads, x(int) writes and x() maps to
 * 40 or 0.
 */
package com.jetbrains.l;

import com.intellij.ide.l.u.ss;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.reflect.ReflectException;

public class x_2 {
    public static UUID y;
    public static UUID u;
    public static UUID k;
    public static UUID P;
    public static UUID S;
    public static UUID K;
    public static UUID d;
    public static UUID l;
    public static UUID A;
    public static UUID E;
    public static UUID q;
    public static UUID f;
    public static UUID U;
    public static UUID x;
    private static int m;

    static {
        try {
            ss keySource = ss.a(7244098468753330485L, -4123687632066775302L, null);
            // The seed comes from keySource and is XORed with a constant, and the key bytes below
            // are built only from this seed.
            long keySeed = keySource.a(279046517759984L) ^ 0x33ea5e0fadc7L;
            // m has no initializer, so it is 0 here on first load and mode becomes 35, which makes
            // x() return 0 until mode is set back to 0.
            if (l() == 0) {
                x(35);
            }
            // The DES key is the big-endian byte form of the derived seed
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte) (int) (keySeed >>> 56);
            for (int i = 1; i < 8; i++) {
                // Shifting left by i*8 and then unsigned right by 56 leaves byte i of the seed in
                // the low 8 bits, so keyBytes[7] is the least significant byte.
                keyBytes[i] = (byte) (int) (keySeed << i * 8 >>> 56);
            }
            // Mode 2 is Cipher.DECRYPT_MODE, and the IV is eight zero bytes.
            cipher.init(2, keyFactory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            String[] values = new String[14];
            int n = 0;
            String encoded = "";
            int length = ""
                    .length();
            // The first chunk is 40 bytes ('(' is char 40), and each later chunk length is read
            // from the char just before that chunk.
            char chunkLength = '(';
            int offset = -1;
            while (true) {
                // Steps past the length char, or on the first pass from -1 to 0, so substring
                // starts at the chunk's first byte.
                offset++;
                // ISO-8859-1 maps each char from 0 to 255 to one byte, so the chars of encoded
                // pass through as ciphertext bytes unchanged.
                String decoded = a(cipher.doFinal(encoded.substring(offset, offset + chunkLength).getBytes("ISO-8859-1"))).intern();
                values[n++] = decoded;
                if ((offset += chunkLength) >= length) {
                    break;
                }
                chunkLength = encoded.charAt(offset);
            }
            String encoded2 = "";
            int length2 = ""
                    .length();
            char chunkLength2 = '(';
            int offset2 = -1;
            while (true) {
                // This is the same chunk walk over the second string, and n keeps counting, so its
                // results follow the first string's results in values.
                offset2++;
                String decoded = a(cipher.doFinal(encoded2.substring(offset2, offset2 + chunkLength2).getBytes("ISO-8859-1"))).intern();
                values[n++] = decoded;
                if ((offset2 += chunkLength2) >= length2) {
                    break;
                }
                chunkLength2 = encoded2.charAt(offset2);
            }
            // The order of values fixes which UUID each field gets, and a string not in UUID form
            // makes fromString throw, which the catch passes on.
            y = UUID.fromString(values[0]);
            u = UUID.fromString(values[1]);
            k = UUID.fromString(values[2]);
            P = UUID.fromString(values[3]);
            S = UUID.fromString(values[4]);
            K = UUID.fromString(values[5]);
            d = UUID.fromString(values[6]);
            l = UUID.fromString(values[7]);
            A = UUID.fromString(values[8]);
            E = UUID.fromString(values[9]);
            q = UUID.fromString(values[10]);
            f = UUID.fromString(values[11]);
            U = UUID.fromString(values[12]);
            x = UUID.fromString(values[13]);
        } catch (Throwable thrown) {
            // rethrow$ throws the original Throwable itself, so class initialization fails with
            // it, and the outer throw is never reached.
            throw rethrow$(thrown);
        }
    }

    public static void x(int mode) {
        x_2.m = mode;
    }

    public static int l() {
        return m;
    }

    public static int x() {
        int mode = l();
        try {
            // Mode 0 gives 40, and any other mode gives 0.
            if (mode == 0) {
                return 40;
            }
            return 0;
        } catch (ReflectException e) {
            throw a(e);
        }
    }

    private static ReflectException a(ReflectException e) {
        return e;
    }

    /**
     * Decodes bytes into chars in a UTF-8-like way. A value below 192 is copied as one char, 192
     * to 223 starts a two-byte char built from 5+6 bits, and higher values start a three-byte char
     * built from 4+6+6 bits. For example, C3 A9 gives (0x03<<6)|0x29 = 0xE9.
     */
    private static String a(byte[] bytes) {
        int count = 0;
        int length;
        char[] chars = new char[length = bytes.length];
        for (int i = 0; i < length; i++) {
            int value;
            if ((value = 0xFF & bytes[i]) < 192) {
                chars[count++] = (char) value;
            } else if (value < 224) {
                char high = (char) ((char) (value & 0x1F) << 6);
                i++;
                char combined = (char) (high | (char) (bytes[i] & 0x3F));
                chars[count++] = combined;
            } else if (i < length - 2) {
                char high = (char) ((char) (value & 0xF) << 12);
                i++;
                char middle = (char) (high | (char) (bytes[i] & 0x3F) << 6);
                i++;
                char combined = (char) (middle | (char) (bytes[i] & 0x3F));
                chars[count++] = combined;
            }
        }
        // count can be less than length, because each multi-byte sequence yields one char.
        return new String(chars, 0, count);
    }

    /**
     * T is inferred as an unchecked type at the call, which lets any Throwable pass without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
