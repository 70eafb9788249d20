/*
 * Holds ten DES ciphertexts built at class load and returns their plaintexts on demand, caching
 * each one after its first decryption. Unlike LocalizedStrings, getString takes the index first
 * and accepts only 1 and 4 through 11. Each accepted index is tied to a fixed slot number and
 * constant, which, XORed with the caller's key and baseKey, give both the cache slot and the DES
 * key. table, cache and cipherCache are all assigned at the end of the static block, so a failure
 * there leaves the class without a successful initialization.
 */
package com.intellij.crypto.strings;

import com.intellij.ide.keys.util.KeyDerivation;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * <p>
 * Service class - used to store strings in a class in an encoded form.
 * Used to get a string stored in an array by index and a key derived through KeyDerivation.
 * </p>
 */
public class StringDecoder {
    private static final long baseKey = KeyDerivation.create(-3538545180918663412L, -7881975389188879541L, null).derive(279021010320624L);
    private static final String[] table;
    private static final String[] cache;
    private static final Map cipherCache;
    
    public static String getString(final int index, final long key) {
        // A change to either the caller's key or baseKey shifts every derived slot and DES key at
        // once.
        final long key2 = StringDecoder.baseKey ^ key;
        switch (index) {
            // Indexes 0, 2 and 3 have no case, so like 12 or -1 they fall through to default.
            case 1: {
                return getDecryptedString(28883, 0x742B3FD718437C61L ^ key2);
            }
            case 4: {
                return getDecryptedString(24837, 0x4C109DCDDA71EDB6L ^ key2);
            }
            case 5: {
                return getDecryptedString(6469, 0x15F911D60CC495F5L ^ key2);
            }
            case 6: {
                return getDecryptedString(1801, 0x20D5B91E9BDC0BB8L ^ key2);
            }
            case 7: {
                return getDecryptedString(9788, 0x15BA5AB179C7AA8AL ^ key2);
            }
            case 8: {
                return getDecryptedString(6208, 0x5752F5CD27A914F7L ^ key2);
            }
            case 9: {
                return getDecryptedString(17971, 0x7D81482B91C54A87L ^ key2);
            }
            case 10: {
                return getDecryptedString(8458, 0x44E97144812A2DBFL ^ key2);
            }
            case 11: {
                return getDecryptedString(8782, 0x2375E7BCE752AEF4L ^ key2);
            }
            default: {
                // This message prefix is decrypted by the same path, so a wrong key can throw here
                // instead of producing the IllegalArgumentException.
                throw new IllegalArgumentException(getDecryptedString(11659, 0x630E6572D88CA130L ^ key2) + index);
            }
        }
    }
    
    /**
     * Decodes the bytes the same way as DateFormatUtil.unspoil, as UTF-8 up to three bytes per
     * char, and drops a three-byte lead that has fewer than two bytes after it.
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
            // Only the low 15 bits of key count, XORed with pos and 0x662D. Valid results run from
            // 0 to 9 for the ten-entry cache, and anything else makes the array access throw.
            final int index = pos ^ (int)(key & 0x7FFFL) ^ 0x662D;
            // Once a slot is filled, it is returned without touching any Cipher.
            if (StringDecoder.cache[index] == null) {
                Object[] ciphers;
                try {
                    // The thread id is boxed to Long so that it matches the keys stored by put.
                    final Long threadId = Thread.currentThread().getId();
                    ciphers = (Object[])StringDecoder.cipherCache.get(threadId);
                    if (ciphers == null) {
                        // Each thread id gets its own Cipher, factory and zero IV, so init and
                        // doFinal on one thread do not reuse another thread's Cipher object.
                        ciphers = new Object[] { Cipher.getInstance("DES/CBC/PKCS5Padding"), SecretKeyFactory.getInstance("DES"), new IvParameterSpec(new byte[8]) };
                        StringDecoder.cipherCache.put(threadId, ciphers);
                    }
                }
                catch (Exception ex) {
                    // Provider lookup failures are wrapped in a RuntimeException with an empty
                    // message.
                    throw new RuntimeException("", ex);
                }
                // The whole 64-bit key becomes the eight DES key bytes, most significant first:
                // 0x0102030405060708 gives 01, 02, and so on up to 08.
                final byte[] key2 = new byte[8];
                key2[0] = (byte)(key >>> 56);
                for (int i = 1; i < 8; ++i) {
                    key2[i] = (byte)(key << i * 8 >>> 56);
                }
                ((Cipher)ciphers[0]).init(2, ((SecretKeyFactory)ciphers[1]).generateSecret(new DESKeySpec(key2)), (IvParameterSpec)ciphers[2]);
                // ISO-8859-1 turns each table char back into one ciphertext byte.
                final byte[] bytes = StringDecoder.table[index].getBytes("ISO-8859-1");
                StringDecoder.cache[index] = unspoil(((Cipher)ciphers[0]).doFinal(bytes));
            }
            return StringDecoder.cache[index];
        }
        catch (Throwable cause) {
            // A wrong key usually ends in a padding failure from doFinal, which is rethrown here
            // unchecked.
            throw sneakyThrow(cause);
        }
    }
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(cause), so the
        // compiler sees the block end there.
        throw (T)thrown;
    }
    
    static {
        try {
            final long key = StringDecoder.baseKey ^ 0x3063F7CE0FCDL;
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            keyBytes[0] = (byte)(key >>> 56);
            for (int i = 1; i < 8; ++i) {
                keyBytes[i] = (byte)(key << i * 8 >>> 56);
            }
            cipher.init(2, factory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            final String[] strings = new String[10];
            int count = 0;
            // each encrypted chunk after the first is preceded by a char holding its length
            final String encoded = "";
            final int encodedLength = "".length();
            // Worked example: chars 0 to 15 (0x10 is 16) are decrypted and position lands on 16.
            // If that index is inside the literal, its char gives the next length; a value of 8
            // would mean chars 17 to 24 come next.
            char chunkLength = '\u0010';
            int position = -1;
            while (true) {
                ++position;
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
            // The second literal also starts with a 16-char chunk, and its entries are appended
            // after the first literal's, because count keeps running.
            char chunkLength2 = '\u0010';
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
            // The ten-entry table and cache match the ten getDecryptedString calls reachable from
            // getString.
            table = strings;
            cache = new String[10];
            cipherCache = new HashMap<>(13);
        }
        catch (Throwable cause) {
            throw sneakyThrow(cause);
        }
    }
}
