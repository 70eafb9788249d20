/*
 * Serves eight strings by index from a table of DES ciphertexts, decrypts each on its first
 * request and keeps the plaintext in cache. The static block decrypts two length-prefixed literals
 * with a key taken from baseKey and fills table with nine ciphertexts. getString pairs each index
 * with a fixed slot number and constant and mixes in the caller's key and baseKey.
 * getDecryptedString turns that mix into both a cache slot and a DES key, so a wrong caller key
 * gives a bad slot or a failed decryption. Cipher objects are kept per thread id in cipherCache.
 */
package com.intellij.crypto.strings;

import com.intellij.ide.keys.util.KeyDerivation;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class LocalizedStrings {
    private static final long baseKey = KeyDerivation.create(3143462798366360242L, -5608507826180014043L, null).derive(61431469847161L);
    private static final String[] table;
    private static final String[] cache;
    /**
     * Maps a thread id to an Object[] holding a Cipher, a SecretKeyFactory and a zero IV, so each
     * thread reuses its own Cipher instead of sharing one.
     */
    private static final Map cipherCache;
    
    public static String getString(final long key, final int index) {
        // Each case XORs its own constant into this value. The result is both the 64-bit DES key
        // for that string and, through its low 15 bits, its cache slot.
        final long mixedKey = key ^ LocalizedStrings.baseKey;
        switch (index) {
            case 0: {
                return getDecryptedString(20731, 0x1C2DBE0412357465L ^ mixedKey);
            }
            case 1: {
                return getDecryptedString(4717, 0x216961FFF8D336F0L ^ mixedKey);
            }
            case 2: {
                return getDecryptedString(20599, 0xA37F91BD01D74EDL ^ mixedKey);
            }
            case 3: {
                return getDecryptedString(21821, 0x77256E7F5982F1A2L ^ mixedKey);
            }
            case 4: {
                return getDecryptedString(10532, 0x276C6C24C29C0DBFL ^ mixedKey);
            }
            case 5: {
                return getDecryptedString(14404, 0x45A6C435F7A21CD8L ^ mixedKey);
            }
            case 6: {
                return getDecryptedString(29179, 0x44D09184805E5563L ^ mixedKey);
            }
            case 7: {
                return getDecryptedString(17864, 0x36B85492E06F6151L ^ mixedKey);
            }
            default: {
                // Any index outside 0 to 7 ends here. The message prefix is decrypted by the same
                // path, so a wrong key can fail before the IllegalArgumentException is built.
                throw new IllegalArgumentException(getDecryptedString(4030, 0x3E4B7A0093DD2B28L ^ mixedKey) + index);
            }
        }
    }
    
    /**
     * Decodes the bytes the same way as DateFormatUtil.unspoil.
     */
    private static String unspoil(final byte[] bytes) {
        int count = 0;
        final int length;
        final char[] chars = new char[length = bytes.length];
        int i = 0;
        while (i < length) {
            if ((bytes[i] & 0xFF) < 192) {
                chars[count++] = (char)(bytes[i] & 0xFF);
            }
            else if ((bytes[i] & 0xFF) < 224) {
                char c = (char)((char)(bytes[i] & 0xFF & 0x1F) << 6);
                i++;
                c |= (char)(bytes[i] & 0x3F);
                chars[count++] = c;
            }
            else if (i < length - 2) {
                char c2 = (char)((char)(bytes[i++] & 0xFF & 0xF) << 12);
                c2 |= (char)((char)(bytes[i++] & 0x3F) << 6);
                c2 |= (char)(bytes[i] & 0x3F);
                chars[count++] = c2;
            }
            ++i;
        }
        return new String(chars, 0, count);
    }
    
    private static String getDecryptedString(final int pos, final long key) {
        try {
            // Only the low 15 bits of key reach the slot, XORed with pos and 0x6D60. The result
            // must fall in 0 to 8, or the array access throws.
            final int index = pos ^ (int)(key & 0x7FFFL) ^ 0x6D60;
            // Once a slot holds a string, later calls return it directly without decrypting again.
            if (LocalizedStrings.cache[index] == null) {
                Object[] ciphers;
                try {
                    final Long threadId = Thread.currentThread().getId();
                    ciphers = (Object[])LocalizedStrings.cipherCache.get(threadId);
                    if (ciphers == null) {
                        // Built once per thread id and then stored, so later misses on that thread
                        // skip the provider lookups.
                        ciphers = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8]) };
                        LocalizedStrings.cipherCache.put(threadId, ciphers);
                    }
                }
                catch (Exception ex) {
                    throw new RuntimeException("", ex);
                }
                // All 64 bits of key become the eight DES key bytes, most significant first.
                final byte[] key2 = new byte[8];
                key2[0] = (byte)(key >>> 56);
                for (int i = 1; i < 8; ++i) {
                    key2[i] = (byte)(key << i * 8 >>> 56);
                }
                ((Cipher)ciphers[0]).init(2, ((SecretKeyFactory)ciphers[1]).generateSecret(new DESKeySpec(key2)), (IvParameterSpec)ciphers[2]);
                final byte[] bytes = LocalizedStrings.table[index].getBytes("ISO-8859-1");
                LocalizedStrings.cache[index] = unspoil(((Cipher)ciphers[0]).doFinal(bytes));
            }
            return LocalizedStrings.cache[index];
        }
        catch (Throwable cause) {
            // Padding errors from a wrong key, and any other failure, propagate unwrapped and
            // unchecked.
            throw sneakyThrow(cause);
        }
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        try {
            final long key = LocalizedStrings.baseKey ^ 0x3D3366E61D7EL;
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)(key >>> 56);
            for (int i = 1; i < 8; ++i) {
                keyBytes[i] = (byte)(key << i * 8 >>> 56);
            }
            cipher.init(2, factory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            final String[] strings = new String[9];
            int count = 0;
            // each encrypted chunk after the first is preceded by a char holding its length
            final String encoded = "";
            final int encodedLength = "".length();
            // Worked example: position goes from -1 to 0, chars 0 to 23 (0x18 is 24) are
            // decrypted, and position becomes 24. If text remains, the char at 24 gives the next
            // length, and the ++ steps past it.
            char chunkLength = '\u0018';
            int position = -1;
            while (true) {
                ++position;
                // ISO-8859-1 maps each char from 0 to 255 onto one byte, so each chunk is passed
                // as raw ciphertext. doFinal resets the cipher, so every chunk decrypts under the
                // same key and zero IV.
                final String decoded = unspoil(cipher.doFinal(encoded.substring(position, position + chunkLength).getBytes("ISO-8859-1"))).intern();
                strings[count++] = decoded;
                position += chunkLength;
                if (position >= encodedLength) {
                    break;
                }
                chunkLength = encoded.charAt(position);
            }
            final String encoded2 = "";
            final int encodedLength2 = "".length();
            // The second literal opens with a 32-char chunk (the space char), and its entries
            // follow the first literal's, because count keeps running.
            char chunkLength2 = ' ';
            int position2 = -1;
            while (true) {
                ++position2;
                final String decoded = unspoil(cipher.doFinal(encoded2.substring(position2, position2 + chunkLength2).getBytes("ISO-8859-1"))).intern();
                strings[count++] = decoded;
                position2 += chunkLength2;
                if (position2 >= encodedLength2) {
                    break;
                }
                chunkLength2 = encoded2.charAt(position2);
            }
            // The fields are assigned only after both loops succeed. The nine-entry table and
            // cache match the nine getDecryptedString calls in getString.
            table = strings;
            cache = new String[9];
            cipherCache = new HashMap<>(13);
        }
        catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }
}
