/*
 * Produces an integer date code by formatting a Date with a pattern that is stored only as DES
 * ciphertext and decrypted once, when the class loads. The static block builds a DES key from
 * baseKey, decrypts in CBC mode with a zero IV, decodes the bytes with unspoil and interns the
 * result into pattern, which every formatDateCode call reads. The same initialization also
 * switches on the static enabled flag, which the three accessors read or change.
 */
package com.intellij.crypto.strings;

import com.intellij.ide.keys.util.KeyDerivation;

import app.reflect.ReflectException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DateFormatUtil {
    private static boolean enabled;
    /**
     * Fixed at class load. The static block XORs it with a constant to get the DES key, so
     * changing these arguments changes the key that pattern is decrypted with.
     */
    private static final long baseKey = KeyDerivation.create(7445917019049697285L, 2595982422058101414L, null).derive(129944819779395L);
    private static final String pattern;
    
    public static int formatDateCode(final int keyHigh, final char keyMid, final char keyLow, final Date date) {
        // the combined key is computed but not used
        final long key = ((long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48) ^ DateFormatUtil.baseKey;
        // A new SimpleDateFormat is built on each call with Locale.US, so the text does not depend
        // on the default locale. Integer.valueOf then needs that text to be a plain decimal
        // number, or it throws NumberFormatException.
        return Integer.valueOf(new SimpleDateFormat(DateFormatUtil.pattern, Locale.US).format(date));
    }
    
    public static void setEnabled(final boolean enabled) {
        DateFormatUtil.enabled = enabled;
    }
    
    public static boolean isEnabled() {
        return DateFormatUtil.enabled;
    }
    
    public static boolean isDisabled() {
        // This is only the negation of isEnabled, and the catch just rethrows ReflectException
        // unchanged.
        final boolean disabled = !isEnabled();
        try {
            if (disabled) {
                final boolean b = true;
                return b;
            }
            final boolean b = false;
            return b;
        }
        catch (ReflectException cause) {
            throw cause;
        }
    }
    
    private static String unspoil(final byte[] bytes) {
        int count = 0;
        final int length = bytes.length;
        final char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            // Bytes below 0xC0 become one char each. Leads 0xC0 to 0xDF take one more byte, and
            // higher leads take two, as in UTF-8. For example, 0xC3 0xA9 gives (0x03 << 6) | 0x29
            // = 0xE9.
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
    
    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    static {
        try {
            final long key = DateFormatUtil.baseKey ^ 0x58B67A9D4479L;
            setEnabled(true);
            final Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            final SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            final byte[] keyBytes = new byte[8];
            // Splits the key into bytes, most significant first. Shifting left by 8*i and then
            // right by 56 isolates byte i, so 0x0102030405060708 yields 01, 02, and so on up to
            // 08.
            keyBytes[0] = (byte)(key >>> 56);
            for (int i = 1; i < 8; ++i) {
                keyBytes[i] = (byte)(key << i * 8 >>> 56);
            }
            cipher.init(2, factory.generateSecret(new DESKeySpec(keyBytes)), new IvParameterSpec(new byte[8]));
            pattern = unspoil(cipher.doFinal("".getBytes("ISO-8859-1"))).intern();
        }
        catch (Throwable cause) {
            // Because sneakyThrow is declared to return RuntimeException, it can be used in a
            // throw, so the compiler sees that the block ends here and pattern stays definitely
            // assigned.
            throw sneakyThrow(cause);
        }
    }
}
