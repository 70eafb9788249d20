/*
 * Builds a text description of any object from its JavaBean properties, as the class's simple name
 * followed by one name-and-value entry per property. getBeanProperties asks the Introspector for a
 * class's property descriptors once, drops names in a fixed ignore set, and caches the resulting
 * PropertyInfo list per class; describeObject walks that list, calls each getter reflectively and
 * appends the rendered value. Values may be rendered through a per-class virtual method found by
 * MethodHandles lookup and cached, or replaced by a fixed string when the getter carries
 * SkipInString. Every literal the class needs comes from decodeString, which reads tables the
 * static initializer fills first.
 */
package com.jetbrains.cipher;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

public class ReflectiveToString {
    /**
     * Maps a class to its filtered property list; entries are written only by getBeanProperties
     * and never removed, so each class is introspected once unless two threads miss at the same
     * time.
     */
    private static final ConcurrentHashMap<Class, List<PropertyInfo>> beanPropertyCache = new ConcurrentHashMap<>();
    /**
     * Maps a class to the rendering handle found by findMethodHandle; a failed lookup returns null
     * and is not stored, so it is retried on the next call.
     */
    private static final ConcurrentHashMap<Class, MethodHandle> methodHandleCache = new ConcurrentHashMap<>();

    /**
     * Filled once by the static initializer before any static method can run, so collectProperties
     * can rely on it being non-null.
     */
    private static Set<String> ignoredNames;

    /**
     * Exact, case-sensitive membership test against the names fixed at class initialization; the
     * long argument takes no part in the result.
     */
    public static boolean isIgnored(String name, long n) {
        return ignoredNames.contains(name);
    }

    /**
     * Returns the cached list when one exists; otherwise builds it with collectProperties and
     * stores it. When ControlFlags reports cache-only mode, the cache result is returned even if
     * it is null, so callers in that mode must be ready for a missing list.
     */
    public static List getBeanProperties(Class clazz, long n) {
        // The incoming key is shifted by a fixed mask before it reaches collectProperties, which
        // derives its own keys from this value in turn.
        long k = n ^ 0x611878ada9a9L;
        boolean cacheOnly = ControlFlags.isCacheOnly();
        List properties = beanPropertyCache.get(clazz);
        if (cacheOnly || properties != null) {
            return properties;
        }
        // Two threads that miss at once may both introspect; the later put simply replaces an
        // equal list.
        properties = collectProperties(k, clazz);
        beanPropertyCache.put(clazz, properties);
        return properties;
    }

    /**
     * Turns every non-ignored bean descriptor into a PropertyInfo carrying the name, property
     * type, getter and setter, plus three values split out of the key. Any introspection failure
     * is rethrown wrapped in a RuntimeException.
     */
    private static List collectProperties(long k, Class clazz) {
        long k2 = k ^ 0x24d4718b49e6L;
        long k3 = k ^ 0x24c488083161L;
        int targetHash = (int) (k3 >>> 32);
        // Shifting left by 32 then unsigned right by 48 keeps bits 16 to 31 only.
        char obfuscatedChar = (char) ((int) (k3 << 32 >>> 48));
        // Shifting left by 48 then unsigned right by 48 keeps the low 16 bits only.
        char usageChar = (char) ((int) (k3 << 48 >>> 48));
        boolean enabled = ControlFlags.isEnabled();
        try {
            List properties = new ArrayList<>();
            // Introspector.getBeanInfo includes properties inherited from superclasses, including
            // the one backed by getClass, so the ignore set is what keeps such names out of the
            // list.
            BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
            PropertyDescriptor[] descriptors = beanInfo.getPropertyDescriptors();

            // The loop is bottom-tested on the enabled flag: with the flag on it walks every
            // descriptor and returns from the index check; with it off it runs one pass that adds
            // nothing and falls out to return an empty list.
            int index = 0;
            do {
                // An empty descriptor array returns the empty list on the first pass, before any
                // element is read.
                if (index >= descriptors.length) {
                    return properties;
                }
                final PropertyDescriptor pd = descriptors[index];
                final String name = pd.getName();
                boolean ignored = isIgnored(name, k2);
                if (enabled) {
                    if (ignored) {
                        // a negative key retries the same descriptor
                        if (k < 0L) {
                            continue;
                        }
                    } else {
                        // Descriptors with no getter or setter are still added; getGetter may then
                        // yield null, which describeObject would reach when it invokes it.
                        properties.add(new PropertyInfo(targetHash, name, pd.getPropertyType(), pd.getReadMethod(), obfuscatedChar, usageChar, pd.getWriteMethod()));
                    }
                }
                // Advancing here, after both branches, is what moves past both kept and ignored
                // descriptors when the key is non-negative.
                index++;
            } while (enabled);

            return properties;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null means no usable rendering method was found for the class, and describeObject then falls
     * back to String.valueOf.
     */
    @Nullable
    private static MethodHandle findMethodHandle(long n, Class clazz) throws NoSuchMethodException, IllegalAccessException {
        boolean enabled = ControlFlags.isEnabled();
        ConcurrentHashMap<Class, MethodHandle> cache = methodHandleCache;
        if (n <= 0L) {
            return (MethodHandle) (Object) cache;
        }
        // With the flag off, no new lookup is made; only a handle already cached can be returned,
        // and otherwise the result is null.
        if (!enabled || cache.containsKey(clazz)) {
            return cache.get(clazz);
        }
        MethodHandles.Lookup lookup = MethodHandles.lookup();
        try {
            // Looks up an instance method on clazz, named by a decoded constant, that takes a
            // String and an Object and returns a String; the varargs array supplies the second
            // parameter type. Inherited public methods resolve too, and the lookup's access rules
            // apply.
            MethodHandle methodHandle1 = lookup.findVirtual(clazz, decodeString(1560519420 + 32079, -1560519420 + -(char) -29624, (int) n), MethodType.methodType(String.class, String.class, new Class[]{Object.class}));
            methodHandleCache.put(clazz, methodHandle1);
            return methodHandle1;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Produces the simple class name followed by one entry per cached property, in the order the
     * Introspector reported them. The four derived keys feed getBeanProperties, the PropertyInfo
     * accessors and findMethodHandle, while k itself selects rendering branches and decodes the
     * separator strings.
     */
    public static String describeObject(Object object, long k) {
        final long k2 = k ^ 0x348f5a365868L;
        final long k3 = k ^ 0x21a4021c7d87L;
        final long k4 = k ^ 0x55382a03bd24L;
        final long k5 = k ^ 0x4f91fad7fdb7L;
        boolean proceed = ControlFlags.isEnabled();
        StringBuilder sb = new StringBuilder();
        // A null object fails here with NullPointerException, before anything is appended.
        final Class clazz = object.getClass();
        sb.append(clazz.getSimpleName());
        sb.append("");
        boolean first = true;

        // The property list comes from the per-class cache, so repeated calls for the same class
        // do no further introspection.
        Iterator iterator = getBeanProperties(clazz, k2).iterator();
        while (iterator.hasNext()) {
            PropertyInfo prop = (PropertyInfo) iterator.next();
            try {
                final String name = prop.getName(k3);
                final Method getter = prop.getGetter(k4);
                // The getter is called on every property, even one whose value will later be
                // replaced by a fixed string, so any side effect of a getter always happens.
                final Object value = getter.invoke(object);
                // When the flag is off the loop stops after the first getter call, so the result
                // is just the class name.
                if (!proceed) {
                    break;
                }
                String valueStr;
                // The SkipInString marker is read from the getter method, not from a field, so it
                // must be placed on the accessor to take effect.
                Annotation annotation = getter.getAnnotation(SkipInString.class);
                // Value choice: with a positive k and an unmarked getter the value is rendered
                // through the class's own handle, or String.valueOf if none exists. With a
                // positive k and a marked getter, a null value gives an empty string and a
                // non-null value whose toString is non-empty gives a fixed decoded string, so the
                // real value is not shown.
                if (k > 0L && annotation == null) {
                    final MethodHandle methodHandle = findMethodHandle(k5, clazz);
                    if (methodHandle != null) {
                        // The handle is bound to the object, so the call runs the instance method
                        // with the property name and raw value as its two arguments; it can throw
                        // any Throwable, which is why the outer catch is broad.
                        valueStr = (String) methodHandle.bindTo(object).invokeWithArguments(Arrays.asList(name, value));
                    } else {
                        valueStr = String.valueOf(value);
                    }
                } else if ((k > 0L ? value : annotation) == null) {
                    valueStr = "";
                } else if (!value.toString().isEmpty()) {
                    valueStr = decodeString(-1479256020 - 31279, -1479256020 + -(char) -27144, (int) k);
                } else {
                    valueStr = "";
                }
                // With a positive k a separator goes before every entry except the first; with a
                // non-positive k the else branch runs every time and entries are joined with
                // nothing between them. Example: properties a and b with k > 0 give a, then
                // separator, then b.
                if (k > 0L && !first) {
                    sb.append(decodeString(-1479256020 - 31278, -1479256020 - 28735, (int) k));
                } else {
                    first = false;
                }
                // Each entry is the property name, a decoded joining string, then the chosen value
                // text.
                sb.append(name).append(decodeString(-1479256020 - 31277, -1479256020 - 32683, (int) k)).append(valueStr).append("");
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
            if (!proceed) {
                break;
            }
        }

        return sb.toString();
    }

    /**
     * Returns its argument as is, with no wrapping or logging.
     */
    private static Exception passThrough(Exception e) {
        return e;
    }

    /**
     * Filled in order by the static initializer; slot j holds the j-th chunk after the
     * per-position XOR pass, still encoded for decodeString.
     */
    private static final String[] encodedStrings = new String[10];
    /**
     * Lazily filled cache parallel to encodedStrings: once slot j is decoded it is returned on
     * every later call without decoding again.
     */
    private static final String[] decodedStrings = new String[10];
    static {
        long key = 31940839745537L;
        int j3 = 0;
        String targetString = "";
        int i = targetString.length();
        // j is the length of the next chunk and j2 its start; after each chunk the character just
        // past it gives the next length, so the packed text is a run of length-prefixed chunks.
        int j = 22;
        int j2 = -1;
        int xorKey = 75;
        boolean lastPart = false;
        j2++;
        String substr = targetString.substring(j2, j2 + j);
        while (true) {
            char[] chars = substr.toCharArray();
            int salt = 0;
            do {
                int mask;
                // The mask cycles through seven values by character position and is combined with
                // xorKey, so position 9 uses 9 % 7 = 2, mask 121, and XOR key 75 ^ 121 = 50.
                switch (salt % 7) {
                    case 0:
                        mask = 6;
                        break;
                    case 1:
                        mask = 80;
                        break;
                    case 2:
                        mask = 121;
                        break;
                    case 3:
                        mask = 95;
                        break;
                    case 4:
                        mask = 8;
                        break;
                    case 5:
                        mask = 112;
                        break;
                    default:
                        mask = 105;
                        break;
                }
                chars[salt] = (char) (chars[salt] ^ (xorKey ^ mask));
                salt++;
            } while (salt < chars.length);
            // Chunks land in encodedStrings in the order they are read, so a string's slot is
            // fixed by its position in the packed text.
            encodedStrings[j3++] = new String(chars).intern();
            // When the current text is used up the loop either ends, if the second text was
            // already processed, or switches to the second text with a starting length of 7 and a
            // key of 41.
            if ((j2 += j) < i) {
                j = targetString.charAt(j2);
            } else if (lastPart) {
                break;
            } else {
                targetString = "";
                i = targetString.length();
                j = 7;
                j2 = -1;
                lastPart = true;
            }
            // The key is reset per chunk, 75 for the first packed text and 41 for the second,
            // while the mask pattern restarts at position zero for each chunk.
            xorKey = lastPart ? 41 : 75;
            j2++;
            substr = targetString.substring(j2, j2 + j);
        }
        // Six names are decoded with the low 32 bits of key and stored in a HashSet, so duplicates
        // collapse and lookups in isIgnored take constant time on average.
        ignoredNames = new HashSet<String>(Arrays.asList(new String[]{
                decodeString(-832032360 - 9822, 832032360 - 12104, (int) key),
                decodeString(-832032360 - 9821, 832032360 - 13568, (int) key),
                decodeString(-832032360 - 9824, -832032360 - -13927, (int) key),
                decodeString(-832032360 - 9823, -832032360 - 6454, (int) key),
                decodeString(-832032360 - 9826, 832032360 - 12387, (int) key),
                decodeString(-832032360 - 9825, 832032360 + 12208, (int) key)
        }));
    }

    /**
     * Maps index and k2 to a slot, decodes that slot's encoded string on first use and caches the
     * result, so later calls with the same slot return the same interned string whatever k1 is.
     */
    private static String decodeString(int index, int k1, int k2) {
        // XORing with k2 and a fixed constant then keeping the low 16 bits gives the slot, so the
        // same literal index lands on different slots under different k2 values.
        int hashIndex = (index ^ k2 ^ 0x233f) & 0xffff;
        if (decodedStrings[hashIndex] == null) {
            final char[] charArr = encodedStrings[hashIndex].toCharArray();
            // The low byte of the first encoded character chooses a starting byte from the
            // 256-entry substitution table below; the character is read before any decoding
            // touches it.
            final int obfuscatedByte = charArr[0] & 255;
            int byte1;
            switch (obfuscatedByte) {
                case 0:
                    byte1 = 179;
                    break;
                case 1:
                    byte1 = 190;
                    break;
                case 2:
                    byte1 = 134;
                    break;
                case 3:
                    byte1 = 222;
                    break;
                case 4:
                    byte1 = 132;
                    break;
                case 5:
                    byte1 = 144;
                    break;
                case 6:
                    byte1 = 141;
                    break;
                case 7:
                    byte1 = 229;
                    break;
                case 8:
                    byte1 = 156;
                    break;
                case 9:
                    byte1 = 155;
                    break;
                case 10:
                    byte1 = 133;
                    break;
                case 11:
                    byte1 = 74;
                    break;
                case 12:
                    byte1 = 253;
                    break;
                case 13:
                    byte1 = 230;
                    break;
                case 14:
                    byte1 = 163;
                    break;
                case 15:
                    byte1 = 121;
                    break;
                case 16:
                    byte1 = 80;
                    break;
                case 17:
                    byte1 = 8;
                    break;
                case 18:
                    byte1 = 137;
                    break;
                case 19:
                    byte1 = 228;
                    break;
                case 20:
                    byte1 = 72;
                    break;
                case 21:
                    byte1 = 251;
                    break;
                case 22:
                    byte1 = 87;
                    break;
                case 23:
                    byte1 = 24;
                    break;
                case 24:
                    byte1 = 180;
                    break;
                case 25:
                    byte1 = 100;
                    break;
                case 26:
                    byte1 = 128;
                    break;
                case 27:
                    byte1 = 149;
                    break;
                case 28:
                    byte1 = 165;
                    break;
                case 29:
                    byte1 = 41;
                    break;
                case 30:
                    byte1 = 213;
                    break;
                case 31:
                    byte1 = 55;
                    break;
                case 32:
                    byte1 = 92;
                    break;
                case 33:
                    byte1 = 57;
                    break;
                case 34:
                    byte1 = 207;
                    break;
                case 35:
                    byte1 = 36;
                    break;
                case 36:
                    byte1 = 181;
                    break;
                case 37:
                    byte1 = 99;
                    break;
                case 38:
                    byte1 = 173;
                    break;
                case 39:
                    byte1 = 174;
                    break;
                case 40:
                    byte1 = 250;
                    break;
                case 41:
                    byte1 = 136;
                    break;
                case 42:
                    byte1 = 31;
                    break;
                case 43:
                    byte1 = 215;
                    break;
                case 44:
                    byte1 = 103;
                    break;
                case 45:
                    byte1 = 151;
                    break;
                case 46:
                    byte1 = 126;
                    break;
                case 47:
                    byte1 = 217;
                    break;
                case 48:
                    byte1 = 188;
                    break;
                case 49:
                    byte1 = 221;
                    break;
                case 50:
                    byte1 = 178;
                    break;
                case 51:
                    byte1 = 39;
                    break;
                case 52:
                    byte1 = 3;
                    break;
                case 53:
                    byte1 = 245;
                    break;
                case 54:
                    byte1 = 43;
                    break;
                case 55:
                    byte1 = 17;
                    break;
                case 56:
                    byte1 = 191;
                    break;
                case 57:
                    byte1 = 104;
                    break;
                case 58:
                    byte1 = 94;
                    break;
                case 59:
                    byte1 = 119;
                    break;
                case 60:
                    byte1 = 116;
                    break;
                case 61:
                    byte1 = 32;
                    break;
                case 62:
                    byte1 = 96;
                    break;
                case 63:
                    byte1 = 235;
                    break;
                case 64:
                    byte1 = 1;
                    break;
                case 65:
                    byte1 = 112;
                    break;
                case 66:
                    byte1 = 110;
                    break;
                case 67:
                    byte1 = 197;
                    break;
                case 68:
                    byte1 = 38;
                    break;
                case 69:
                    byte1 = 231;
                    break;
                case 70:
                    byte1 = 73;
                    break;
                case 71:
                    byte1 = 102;
                    break;
                case 72:
                    byte1 = 65;
                    break;
                case 73:
                    byte1 = 159;
                    break;
                case 74:
                    byte1 = 10;
                    break;
                case 75:
                    byte1 = 26;
                    break;
                case 76:
                    byte1 = 67;
                    break;
                case 77:
                    byte1 = 88;
                    break;
                case 78:
                    byte1 = 184;
                    break;
                case 79:
                    byte1 = 82;
                    break;
                case 80:
                    byte1 = 61;
                    break;
                case 81:
                    byte1 = 148;
                    break;
                case 82:
                    byte1 = 45;
                    break;
                case 83:
                    byte1 = 175;
                    break;
                case 84:
                    byte1 = 12;
                    break;
                case 85:
                    byte1 = 234;
                    break;
                case 86:
                    byte1 = 200;
                    break;
                case 87:
                    byte1 = 76;
                    break;
                case 88:
                    byte1 = 237;
                    break;
                case 89:
                    byte1 = 78;
                    break;
                case 90:
                    byte1 = 59;
                    break;
                case 91:
                    byte1 = 14;
                    break;
                case 92:
                    byte1 = 29;
                    break;
                case 93:
                    byte1 = 232;
                    break;
                case 94:
                    byte1 = 84;
                    break;
                case 95:
                    byte1 = 164;
                    break;
                case 96:
                    byte1 = 145;
                    break;
                case 97:
                    byte1 = 252;
                    break;
                case 98:
                    byte1 = 60;
                    break;
                case 99:
                    byte1 = 158;
                    break;
                case 100:
                    byte1 = 66;
                    break;
                case 101:
                    byte1 = 255;
                    break;
                case 102:
                    byte1 = 242;
                    break;
                case 103:
                    byte1 = 138;
                    break;
                case 104:
                    byte1 = 195;
                    break;
                case 105:
                    byte1 = 225;
                    break;
                case 106:
                    byte1 = 176;
                    break;
                case 107:
                    byte1 = 97;
                    break;
                case 108:
                    byte1 = 2;
                    break;
                case 109:
                    byte1 = 75;
                    break;
                case 110:
                    byte1 = 142;
                    break;
                case 111:
                    byte1 = 68;
                    break;
                case 112:
                    byte1 = 85;
                    break;
                case 113:
                    byte1 = 47;
                    break;
                case 114:
                    byte1 = 206;
                    break;
                case 115:
                    byte1 = 51;
                    break;
                case 116:
                    byte1 = 40;
                    break;
                case 117:
                    byte1 = 123;
                    break;
                case 118:
                    byte1 = 115;
                    break;
                case 119:
                    byte1 = 248;
                    break;
                case 120:
                    byte1 = 209;
                    break;
                case 121:
                    byte1 = 98;
                    break;
                case 122:
                    byte1 = 239;
                    break;
                case 123:
                    byte1 = 22;
                    break;
                case 124:
                    byte1 = 186;
                    break;
                case 125:
                    byte1 = 37;
                    break;
                case 126:
                    byte1 = 70;
                    break;
                case 127:
                    byte1 = 202;
                    break;
                case 128:
                    byte1 = 20;
                    break;
                case 129:
                    byte1 = 93;
                    break;
                case 130:
                    byte1 = 193;
                    break;
                case 131:
                    byte1 = 152;
                    break;
                case 132:
                    byte1 = 130;
                    break;
                case 133:
                    byte1 = 199;
                    break;
                case 134:
                    byte1 = 11;
                    break;
                case 135:
                    byte1 = 226;
                    break;
                case 136:
                    byte1 = 233;
                    break;
                case 137:
                    byte1 = 172;
                    break;
                case 138:
                    byte1 = 247;
                    break;
                case 139:
                    byte1 = 81;
                    break;
                case 140:
                    byte1 = 101;
                    break;
                case 141:
                    byte1 = 27;
                    break;
                case 142:
                    byte1 = 143;
                    break;
                case 143:
                    byte1 = 28;
                    break;
                case 144:
                    byte1 = 114;
                    break;
                case 145:
                    byte1 = 131;
                    break;
                case 146:
                    byte1 = 95;
                    break;
                case 147:
                    byte1 = 69;
                    break;
                case 148:
                    byte1 = 216;
                    break;
                case 149:
                    byte1 = 25;
                    break;
                case 150:
                    byte1 = 105;
                    break;
                case 151:
                    byte1 = 236;
                    break;
                case 152:
                    byte1 = 187;
                    break;
                case 153:
                    byte1 = 113;
                    break;
                case 154:
                    byte1 = 18;
                    break;
                case 155:
                    byte1 = 49;
                    break;
                case 156:
                    byte1 = 86;
                    break;
                case 157:
                    byte1 = 249;
                    break;
                case 158:
                    byte1 = 89;
                    break;
                case 159:
                    byte1 = 205;
                    break;
                case 160:
                    byte1 = 162;
                    break;
                case 161:
                    byte1 = 23;
                    break;
                case 162:
                    byte1 = 170;
                    break;
                case 163:
                    byte1 = 154;
                    break;
                case 164:
                    byte1 = 183;
                    break;
                case 165:
                    byte1 = 167;
                    break;
                case 166:
                    byte1 = 168;
                    break;
                case 167:
                    byte1 = 241;
                    break;
                case 168:
                    byte1 = 122;
                    break;
                case 169:
                    byte1 = 182;
                    break;
                case 170:
                    byte1 = 218;
                    break;
                case 171:
                    byte1 = 166;
                    break;
                case 172:
                    byte1 = 71;
                    break;
                case 173:
                    byte1 = 171;
                    break;
                case 174:
                    byte1 = 219;
                    break;
                case 175:
                    byte1 = 160;
                    break;
                case 176:
                    byte1 = 16;
                    break;
                case 177:
                    byte1 = 108;
                    break;
                case 178:
                    byte1 = 208;
                    break;
                case 179:
                    byte1 = 211;
                    break;
                case 180:
                    byte1 = 243;
                    break;
                case 181:
                    byte1 = 246;
                    break;
                case 182:
                    byte1 = 79;
                    break;
                case 183:
                    byte1 = 90;
                    break;
                case 184:
                    byte1 = 117;
                    break;
                case 185:
                    byte1 = 227;
                    break;
                case 186:
                    byte1 = 33;
                    break;
                case 187:
                    byte1 = 120;
                    break;
                case 188:
                    byte1 = 4;
                    break;
                case 189:
                    byte1 = 52;
                    break;
                case 190:
                    byte1 = 53;
                    break;
                case 191:
                    byte1 = 6;
                    break;
                case 192:
                    byte1 = 135;
                    break;
                case 193:
                    byte1 = 21;
                    break;
                case 194:
                    byte1 = 189;
                    break;
                case 195:
                    byte1 = 62;
                    break;
                case 196:
                    byte1 = 223;
                    break;
                case 197:
                    byte1 = 5;
                    break;
                case 198:
                    byte1 = 150;
                    break;
                case 199:
                    byte1 = 54;
                    break;
                case 200:
                    byte1 = 7;
                    break;
                case 201:
                    byte1 = 139;
                    break;
                case 202:
                    byte1 = 185;
                    break;
                case 203:
                    byte1 = 244;
                    break;
                case 204:
                    byte1 = 111;
                    break;
                case 205:
                    byte1 = 64;
                    break;
                case 206:
                    byte1 = 109;
                    break;
                case 207:
                    byte1 = 220;
                    break;
                case 208:
                    byte1 = 127;
                    break;
                case 209:
                    byte1 = 254;
                    break;
                case 210:
                    byte1 = 19;
                    break;
                case 211:
                    byte1 = 77;
                    break;
                case 212:
                    byte1 = 147;
                    break;
                case 213:
                    byte1 = 204;
                    break;
                case 214:
                    byte1 = 201;
                    break;
                case 215:
                    byte1 = 13;
                    break;
                case 216:
                    byte1 = 196;
                    break;
                case 217:
                    byte1 = 44;
                    break;
                case 218:
                    byte1 = 194;
                    break;
                case 219:
                    byte1 = 106;
                    break;
                case 220:
                    byte1 = 30;
                    break;
                case 221:
                    byte1 = 48;
                    break;
                case 222:
                    byte1 = 125;
                    break;
                case 223:
                    byte1 = 83;
                    break;
                case 224:
                    byte1 = 238;
                    break;
                case 225:
                    byte1 = 118;
                    break;
                case 226:
                    byte1 = 50;
                    break;
                case 227:
                    byte1 = 140;
                    break;
                case 228:
                    byte1 = 34;
                    break;
                case 229:
                    byte1 = 224;
                    break;
                case 230:
                    byte1 = 146;
                    break;
                case 231:
                    byte1 = 107;
                    break;
                case 232:
                    byte1 = 42;
                    break;
                case 233:
                    byte1 = 169;
                    break;
                case 234:
                    byte1 = 63;
                    break;
                case 235:
                    byte1 = 198;
                    break;
                case 236:
                    byte1 = 56;
                    break;
                case 237:
                    byte1 = 15;
                    break;
                case 238:
                    byte1 = 46;
                    break;
                case 239:
                    byte1 = 177;
                    break;
                case 240:
                    byte1 = 210;
                    break;
                case 241:
                    byte1 = 192;
                    break;
                case 242:
                    byte1 = 153;
                    break;
                case 243:
                    byte1 = 161;
                    break;
                case 244:
                    byte1 = 58;
                    break;
                case 245:
                    byte1 = 240;
                    break;
                case 246:
                    byte1 = 214;
                    break;
                case 247:
                    byte1 = 35;
                    break;
                case 248:
                    byte1 = 203;
                    break;
                case 249:
                    byte1 = 157;
                    break;
                case 250:
                    byte1 = 91;
                    break;
                case 251:
                    byte1 = 0;
                    break;
                case 252:
                    byte1 = 9;
                    break;
                case 253:
                    byte1 = 129;
                    break;
                case 254:
                    byte1 = 212;
                    break;
                default:
                    byte1 = 124;
                    break;
            }

            // Two running keys are made from k1 ^ k2: its low byte and its second byte, each minus
            // the table byte and wrapped into 0 to 255. For a low byte of 5 and a table byte of
            // 179, 5 - 179 = -174, and adding 256 gives 82.
            int mixedKey = k1 ^ k2;
            int targetByte = (mixedKey & '\u00ff') - byte1;
            if (targetByte < 0) targetByte += 256;
            int targetByte2 = ((mixedKey & '\uffff') >>> 8) - byte1;
            if (targetByte2 < 0) targetByte2 += 256;
            // Even positions use the first running key and odd positions the second, so the two
            // interleaved streams are decoded independently.
            for (int i3 = 0; i3 < charArr.length; i3++) {
                if (i3 % 2 == 0) {
                    final int i4 = i3;
                    charArr[i4] = (char) (charArr[i4] ^ targetByte);
                    // After each character the key becomes the decoded character XOR the key
                    // rotated right by 3 within eight bits, so every output character depends on
                    // all earlier ones in its stream. For key 16, 16 >>> 3 is 2 and 16 << 5 is
                    // 512, and after masking 512 contributes nothing, leaving 2.
                    targetByte = ((charArr[i3] ^ ((targetByte >>> 3) | (targetByte << 5))) & 0xff);
                } else {
                    final int i4 = i3;
                    charArr[i4] = (char) (charArr[i4] ^ targetByte2);
                    targetByte2 = ((charArr[i3] ^ ((targetByte2 >>> 3) | (targetByte2 << 5))) & 0xff);
                }
            }
            // Interning means repeated decodes of equal text share one String instance.
            decodedStrings[hashIndex] = new String(charArr).intern();
        }
        return decodedStrings[hashIndex];
    }

}
