/*
 * Turns pairs of long keys into reflective Class, Field and Method objects, and turns numbered
 * entries of an encoded string table into plain strings. A key pair picks a slot shared by the
 * parallel arrays cache and descriptors: slotIndex decodes the slot's stored text into descriptors
 * once, and getField and getMethod split that descriptor into class keys and a name. They resolve
 * each class key through resolveClass, search the class hierarchy and overwrite the slot in cache
 * with the member, so later calls skip all parsing. decryptString works the same way on the
 * parallel arrays encrypted and decrypted, and the remaining static helpers pack their arguments,
 * boxing primitives, into new Object arrays.
 */
package app.reflect;

import com.intellij.ide.l.u.ss;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Cached lazy resolver for reflective member lookups, and small helpers that box primitive
 * arguments into {@code Object} arrays for callers.
 */
public class MemberResolver {

    // Per slot: the descriptor string until resolved, then the resolved Class, Field or Method.
    private static Object[] cache;

    // Per slot: the descriptor string used to resolve the entry in cache.
    private static String[] descriptors;

    /**
     * Mixed by XOR into the first key of every pair in slotIndex, so a caller's key constant maps
     * to its slot only together with this value; it is fixed once during class initialisation,
     * before any static lookup here runs.
     */
    private static final long keySeed = ss.a(-4486726620398819668L, -6779989059372929928L, null).a(97527938989664L);

    /**
     * Encoded entries read by decryptString; an entry's index is the same index used for
     * decrypted, and an entry is decoded only while its decrypted slot is still null.
     */
    private static String[] encrypted;

    // Lazily filled plain-text counterparts of encrypted.
    private static String[] decrypted;

    /**
     * Resolves and caches a {@link Class} for the given encoded key, returning the cached entry
     * directly when it has already been materialised as a {@link Class} instead of a String name.
     */
    private static Class resolveClass(long key1, long key2) {
        // Also decodes the slot's descriptor, so descriptors[index] is filled before it is read
        // below; for a class slot the descriptor is the name handed to Class.forName.
        int index = slotIndex(key1, key2);

        Class retval;

        // A String here means the slot has not been resolved yet; after the first successful call
        // it holds the Class itself.
        Object resolved = cache[index];

        try {
            if (resolved instanceof String) {
                // Class.forName loads and initialises the class by name; the name comes from the
                // decoded descriptors entry, not from the still encoded String in cache.
                retval = Class.forName(descriptors[index]);
                // Replacing the String with the Class makes the instanceof test fail on later
                // calls, so each slot's name is loaded only once.
                cache[index] = retval;
                return retval;
            }
        } catch (Exception ex) {
            // Any failure, such as ClassNotFoundException, is rethrown unchecked with only its
            // toString text, so the original exception is not attached as a cause.
            throw new RuntimeException(ex.toString());
        }

        // Precondition: the key pair must name a class slot, since a slot already resolved to a
        // Field or Method would make this cast throw ClassCastException.
        retval = (Class) resolved;

        return retval;
    }

    /**
     * Looks only at fields declared directly on cls, whatever their access, and needs an equal
     * name and the identical type object, so a field declared with a subtype or supertype of type
     * does not match.
     */
    private static Field find(Class cls, String name, Class type) {
        Field[] fields = cls.getDeclaredFields();

        for (int i = 0; i < fields.length; ++i) {
            if (fields[i].getName().equals(name)) {
                if (fields[i].getType() == type) {
                    return fields[i];
                }
            }
        }

        // null tells the callers to keep searching in interfaces or superclasses.
        return null;
    }

    private static Field findInherited(Class cls, String name, Class type) {
        Field retval;

        retval = find(cls, name, type);

        if (retval != null) {
            return retval;
        }

        Class[] interfaces = cls.getInterfaces();

        // getInterfaces returns an empty array when there are none, so the loop then simply does
        // not run.
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                retval = findInherited(interfaces[i], name, type);

                if (retval != null) {
                    return retval;
                }
            }
        }

        return null;
    }

    /**
     * Resolves (and caches) a {@link Field} from a descriptor holding the owner class key, the field
     * name and the field type key, separated by the character 8; class keys are base-36 numbers.
     */
    public static Field getField(long key1, long key2) {
        Field retval = null;

        // Decodes this slot's descriptor as a side effect; a field descriptor is owner key,
        // separator char 8, field name, separator, type key, with no trailing separator.
        int index = slotIndex(key1, key2);

        Object resolved = cache[index];

        if (resolved instanceof String) {
            // Read from descriptors rather than cache, because only descriptors holds the decoded
            // text.
            String key = descriptors[index];
            // indexOf(8) looks for the character with code 8, not the digit; everything before it
            // is the owner class key.
            int pos1 = key.indexOf(8);
            // Class keys are base-36 text; writing the separator as |, the descriptor 1a|count|2b
            // gives owner key 36 + 10 = 46, name count and type key 2 * 36 + 11 = 83. A key that
            // does not parse throws NumberFormatException.
            long className = Long.parseLong(key.substring(0, pos1), 36);
            // The parsed number becomes key1 with key2 of 0, so after XOR with keySeed it names
            // another slot whose descriptor is a class name.
            Class cls = resolveClass(className, 0);

            int pos2 = key.indexOf(8, pos1 + 1);
            String fieldName = key.substring(pos1 + 1, pos2);

            pos1 = pos2 + 1;

            // The type key runs to the end of the string, which is why no third indexOf is needed.
            long fieldTypeName = Long.parseLong(key.substring(pos1), 36);
            // Resolving the type to a Class first lets find compare field types by identity rather
            // than by name.
            Class fieldType = resolveClass(fieldTypeName, 0);

            Class currentCls = cls;

            // Each pass checks one class of the superclass chain, starting at the owner: its own
            // declared fields, then fields reachable through its interfaces, then the next
            // superclass. The first match in that order wins, so the owner's interfaces are
            // searched before the owner's superclass.
            while (true) {
                retval = find(currentCls, fieldName, fieldType);

                if (retval != null) {
                    // The Field replaces the descriptor String in cache, so the next call with the
                    // same keys takes the else branch and returns it directly.
                    cache[index] = retval;
                    return retval;
                }

                // Each interface of the current class is walked depth-first by findInherited
                // before the search moves up to the superclass.
                Class[] interfaces = currentCls.getInterfaces();

                if (interfaces != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        retval = findInherited(interfaces[i], fieldName, fieldType);

                        if (retval != null) {
                            cache[index] = retval;
                            return retval;
                        }
                    }
                }

                // Reaching Object with no match ends the search with an unchecked exception whose
                // text names the owner, the type and the field, for example NoSuchFieldException
                // in a.B int count.
                if (currentCls.getName().equals("java.lang.Object")) {
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("NoSuchFieldException in ").append(cls.getName()).append(' ').append(fieldType.getName()).append(' ').append(fieldName);
                    throw new RuntimeException(buffer.toString());
                }

                // getSuperclass returns null for interfaces and primitive types, and Object was
                // handled above, so null here means currentCls has no superclass.
                currentCls = currentCls.getSuperclass();

                if (currentCls == null) {
                    // The search goes on from the class resolved from this fixed key, so the loop
                    // runs until a match or until a class named java.lang.Object is reached.
                    currentCls = resolveClass(1798105138610477L, 0);
                }
            }
        } else {
            // Precondition: the slot must have been resolved by getField earlier; any other
            // non-String entry fails this cast.
            retval = (Field) resolved;
        }

        return retval;
    }

    /**
     * A method must match name, identical return type, parameter count and each parameter type by
     * identity; only methods declared on cls itself are checked, in the unspecified order
     * getDeclaredMethods gives, and the first match is returned.
     */
    private static Method find(Class cls, String name, Class retType, int numParms, Class[] parmTypes) {
        Method[] methods = cls.getDeclaredMethods();

        for (int i = 0; i < methods.length; ++i) {
            if (methods[i].getName().equals(name)) {
                if (methods[i].getReturnType() == retType) {
                    Class[] methodParms = methods[i].getParameterTypes();

                    // Checking the count first keeps the loop below from reading past the end of
                    // methodParms or parmTypes.
                    if (methodParms.length == numParms) {
                        boolean match = true;

                        // With zero parameters this loop does not run and match stays true, so a
                        // no-argument method matches on name and return type alone.
                        for (int j = 0; j < numParms; j++) {
                            if (methodParms[j] != parmTypes[j]) {
                                match = false;
                                break;
                            }
                        }

                        if (match) {
                            return methods[i];
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same depth-first walk as the field version: cls, then each interface and its parents in
     * getInterfaces order, never superclasses.
     */
    private static Method findInherited(Class cls, String name, Class retType, int numParms, Class[] parmTypes) {
        Method retval;

        retval = find(cls, name, retType, numParms, parmTypes);

        if (retval != null) {
            return retval;
        }

        Class[] interfaces = cls.getInterfaces();

        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                retval = findInherited(interfaces[i], name, retType, numParms, parmTypes);

                if (retval != null) {
                    return retval;
                }
            }
        }

        return null;
    }

    /**
     * Resolves (and caches) a {@link Method} from an encoded key, walking the superclass hierarchy
     * and then the interface hierarchy looking for a signature match. The descriptor holds the
     * owner class key, the method name, the parameter type keys and lastly the return type key.
     */
    public static Method getMethod(long key1, long key2) {
        Method retval = null;

        // Decodes the descriptor; after the owner key and method name, every type key, the
        // parameters first and the return type last, is followed by a separator char 8, including
        // the final one.
        int index = slotIndex(key1, key2);

        Object resolved = cache[index];

        if (resolved instanceof String) {
            String key = descriptors[index];
            int pos1 = key.indexOf(8);
            long className = Long.parseLong(key.substring(0, pos1), 36);
            Class cls = resolveClass(className, 0);

            int pos2 = key.indexOf(8, pos1 + 1);
            String methodName = key.substring(pos1 + 1, pos2);

            // Counts the separators after the name; since each type key ends with one, the count
            // equals the number of type keys, parameters plus return type. Starting at -1 balances
            // the first pass of the do loop. For 1a|run|2b|3c| separators are found after 2b and
            // after 3c, so numParms ends at 2.
            int numParms = -1;
            int pos = pos2;

            do {
                numParms++;
                pos++;
            } while ((pos = key.indexOf(8, pos)) > -1);

            // One entry fewer than numParms, since the last key is the return type, not a
            // parameter.
            Class[] parmTypes = new Class[numParms - 1];

            Class retType = null;

            // pos1 moves to the first type key, just after the separator that ends the name.
            pos1 = pos2 + 1;

            for (int i = 0; i < numParms; i++) {
                pos2 = key.indexOf(8, pos1);

                // Every key is resolved into retType, but only the earlier ones are copied into
                // parmTypes, so after the loop retType holds the last key, the return type. In the
                // example, 2b becomes the only parameter type and 3c the return type.
                retType = resolveClass(Long.parseLong(key.substring(pos1, pos2), 36), 0);

                if (i < numParms - 1) {
                    parmTypes[i] = retType;
                }

                // Skips past the separator that ends this key, so the next indexOf finds the one
                // ending the following key.
                pos1 = pos2 + 1;
            }

            // First pass: only methods declared on the owner and its superclasses up to Object, so
            // a method declared on a class is preferred to a matching interface method.
            Class currentCls = cls;

            while (true) {
                // numParms - 1 is the real parameter count, matching the length of parmTypes.
                retval = find(currentCls, methodName, retType, numParms - 1, parmTypes);

                if (retval != null) {
                    cache[index] = retval;
                    return retval;
                }

                if (currentCls.getName().equals("java.lang.Object")) {
                    break;
                }

                currentCls = currentCls.getSuperclass();

                if (currentCls == null) {
                    // If the chain reaches null before Object, this pass ends here and the class
                    // resolved from the fixed key is not searched in it.
                    currentCls = resolveClass(1798105138610477L, 0);
                    break;
                }
            }

            // Second pass starts again at the owner and, for every class on the superclass chain,
            // searches its interfaces depth-first; this finds abstract or default methods that no
            // class in the chain declares.
            currentCls = cls;

            while (true) {
                Class[] interfaces = currentCls.getInterfaces();

                if (interfaces != null) {
                    for (int i = 0; i < interfaces.length; i++) {
                        retval = findInherited(interfaces[i], methodName, retType, numParms - 1, parmTypes);

                        if (retval != null) {
                            cache[index] = retval;
                            return retval;
                        }
                    }
                }

                if (currentCls.getName().equals("java.lang.Object")) {
                    break;
                }

                currentCls = currentCls.getSuperclass();

                if (currentCls == null) {
                    // Unlike the first pass, a null superclass here moves on to the class from the
                    // fixed key and the loop continues with it.
                    currentCls = resolveClass(1798105138610477L, 0);
                }
            }

            // No match in either pass: the unchecked exception's text gives the full signature,
            // for example NoSuchMethodException in a.B void run(int, java.lang.String).
            StringBuffer buffer = new StringBuffer();
            buffer.append("NoSuchMethodException in ").append(cls.getName()).append(' ').append(retType.getName()).append(' ').append(methodName).append('(');

            // A comma goes only between names, so there is no trailing comma, and zero parameters
            // gives empty parentheses.
            for (int i = 0; i < numParms - 1; i++) {
                buffer.append(parmTypes[i].getName());
                if (i + 1 < numParms - 1) {
                    buffer.append(", ");
                }
            }

            buffer.append(')');
            throw new RuntimeException(buffer.toString());
        } else {
            // The slot was already resolved by an earlier getMethod call with the same keys.
            retval = (Method) resolved;
        }

        return retval;
    }

    /**
     * Returns a new empty array on each call, for calls that carry no arguments.
     */
    public static Object[] noParms() {
        return new Object[0];
    }

    /**
     * Letters in these helper names give the argument kinds in order: L an Object stored as is, J
     * a long boxed to Long, Z a boolean boxed to Boolean and B an int boxed to Integer; parmsBBB
     * differs, taking an int followed by two chars that become Character objects. Each call builds
     * a new array in parameter order.
     */
    public static Object[] parmsBBB(int m0, char m1, char m2) {
        // The boxing constructors create a fresh wrapper object on every call rather than reusing
        // a cached instance.
        return new Object[]{new Integer(m0), new Character(m1), new Character(m2)};
    }

    public static Object[] parmsJ(long m0) {
        return new Object[]{new Long(m0)};
    }

    public static Object[] parmsLJ(Object m0, long m1) {
        return new Object[]{m0, new Long(m1)};
    }

    public static Object[] parmsLL(Object m0, Object m1) {
        return new Object[]{m0, m1};
    }

    public static Object[] parmsL(Object m0) {
        return new Object[]{m0};
    }

    public static Object[] parmsZ(boolean m0) {
        return new Object[]{new Boolean(m0)};
    }

    public static Object[] parmsLJL(Object m0, long m1, Object m2) {
        return new Object[]{m0, new Long(m1), m2};
    }

    public static Object[] parmsB(int m0) {
        return new Object[]{new Integer(m0)};
    }

    public static Object[] parmsZZZB(boolean m0, boolean m1, boolean m2, int m3) {
        return new Object[]{new Boolean(m0), new Boolean(m1), new Boolean(m2), new Integer(m3)};
    }

    public static Object[] parmsLB(Object m0, int m1) {
        return new Object[]{m0, new Integer(m1)};
    }

    public static Object[] parmsLJJL(Object m0, long m1, long m2, Object m3) {
        return new Object[]{m0, new Long(m1), new Long(m2), m3};
    }

    public static Object[] parmsBL(int m0, Object m1) {
        return new Object[]{new Integer(m0), m1};
    }

    public static Object[] parmsZZ(boolean m0, boolean m1) {
        return new Object[]{new Boolean(m0), new Boolean(m1)};
    }

    public static Object[] parmsJL(long m0, Object m1) {
        return new Object[]{new Long(m0), m1};
    }

    public static Object[] parmsLLL(Object m0, Object m1, Object m2) {
        return new Object[]{m0, m1, m2};
    }

    public static Object[] parmsLLLL(Object m0, Object m1, Object m2, Object m3) {
        return new Object[]{m0, m1, m2, m3};
    }

    public static Object[] parmsBB(int m0, int m1) {
        return new Object[]{new Integer(m0), new Integer(m1)};
    }

    public static Object[] parmsLBL(Object m0, int m1, Object m2) {
        return new Object[]{m0, new Integer(m1), m2};
    }

    /**
     * Object arguments are stored as references, so a mutable object passed in stays shared with
     * the caller.
     */
    public static Object[] parmsLLLLLL(Object m0, Object m1, Object m2, Object m3, Object m4, Object m5) {
        return new Object[]{m0, m1, m2, m3, m4, m5};
    }

    public static Object[] parmsLZ(Object m0, boolean m1) {
        return new Object[]{m0, new Boolean(m1)};
    }

    /**
     * Decodes (and caches) the encrypted string table entry selected by the given values.
     */
    public static String decryptString(int slot, int value1, int value2) {
        // Only the low 16 bits are kept, so the index lies in 0..65535; value2 takes part in both
        // the index and the masks below, value1 only in the masks. For example slot 0x3286 with
        // value2 0 gives index 0.
        int index = (slot ^ value2 ^ 0x3286) & 0xFFFF;

        // null means not yet decoded; once filled, later calls go straight to the return.
        if (decrypted[index] == null) {
            // toCharArray gives a copy, so encrypted keeps the encoded text. The first character
            // picks the table value below, so an empty entry would make data[0] throw
            // ArrayIndexOutOfBoundsException.
            char[] data = encrypted[index].toCharArray();

            int key;

            // Only the low byte of the first character selects one of 256 table values, with
            // default covering the last byte value; the first character is still decoded by the
            // loop below like every other one.
            switch (data[0] & 0xFF) {
                case 0x00:
                    key = 0xab;
                    break;
                case 0x01:
                    key = 0x18;
                    break;
                case 0x02:
                    key = 0xfa;
                    break;
                case 0x03:
                    key = 0xf2;
                    break;
                case 0x04:
                    key = 0x7a;
                    break;
                case 0x05:
                    key = 0x66;
                    break;
                case 0x06:
                    key = 0xfd;
                    break;
                case 0x07:
                    key = 0x03;
                    break;
                case 0x08:
                    key = 0xaf;
                    break;
                case 0x09:
                    key = 0x33;
                    break;
                case 0x0a:
                    key = 0xe3;
                    break;
                case 0x0b:
                    key = 0xa0;
                    break;
                case 0x0c:
                    key = 0x53;
                    break;
                case 0x0d:
                    key = 0xc3;
                    break;
                case 0x0e:
                    key = 0x1f;
                    break;
                case 0x0f:
                    key = 0xeb;
                    break;
                case 0x10:
                    key = 0xa5;
                    break;
                case 0x11:
                    key = 0xf0;
                    break;
                case 0x12:
                    key = 0x82;
                    break;
                case 0x13:
                    key = 0x9d;
                    break;
                case 0x14:
                    key = 0x59;
                    break;
                case 0x15:
                    key = 0x19;
                    break;
                case 0x16:
                    key = 0x21;
                    break;
                case 0x17:
                    key = 0xd7;
                    break;
                case 0x18:
                    key = 0x00;
                    break;
                case 0x19:
                    key = 0x4b;
                    break;
                case 0x1a:
                    key = 0x45;
                    break;
                case 0x1b:
                    key = 0x23;
                    break;
                case 0x1c:
                    key = 0x7f;
                    break;
                case 0x1d:
                    key = 0x5a;
                    break;
                case 0x1e:
                    key = 0xd8;
                    break;
                case 0x1f:
                    key = 0x77;
                    break;
                case 0x20:
                    key = 0xff;
                    break;
                case 0x21:
                    key = 0x8c;
                    break;
                case 0x22:
                    key = 0xbe;
                    break;
                case 0x23:
                    key = 0x6e;
                    break;
                case 0x24:
                    key = 0x40;
                    break;
                case 0x25:
                    key = 0x51;
                    break;
                case 0x26:
                    key = 0x09;
                    break;
                case 0x27:
                    key = 0xdc;
                    break;
                case 0x28:
                    key = 0xa8;
                    break;
                case 0x29:
                    key = 0x0b;
                    break;
                case 0x2a:
                    key = 0x5b;
                    break;
                case 0x2b:
                    key = 0x14;
                    break;
                case 0x2c:
                    key = 0x76;
                    break;
                case 0x2d:
                    key = 0x10;
                    break;
                case 0x2e:
                    key = 0xe9;
                    break;
                case 0x2f:
                    key = 0x37;
                    break;
                case 0x30:
                    key = 0xea;
                    break;
                case 0x31:
                    key = 0x57;
                    break;
                case 0x32:
                    key = 0x20;
                    break;
                case 0x33:
                    key = 0x43;
                    break;
                case 0x34:
                    key = 0x85;
                    break;
                case 0x35:
                    key = 0x6f;
                    break;
                case 0x36:
                    key = 0x02;
                    break;
                case 0x37:
                    key = 0x67;
                    break;
                case 0x38:
                    key = 0xdd;
                    break;
                case 0x39:
                    key = 0x4a;
                    break;
                case 0x3a:
                    key = 0x8f;
                    break;
                case 0x3b:
                    key = 0x36;
                    break;
                case 0x3c:
                    key = 0xc2;
                    break;
                case 0x3d:
                    key = 0xb3;
                    break;
                case 0x3e:
                    key = 0x3a;
                    break;
                case 0x3f:
                    key = 0xbc;
                    break;
                case 0x40:
                    key = 0xe6;
                    break;
                case 0x41:
                    key = 0x69;
                    break;
                case 0x42:
                    key = 0xe5;
                    break;
                case 0x43:
                    key = 0xa7;
                    break;
                case 0x44:
                    key = 0xb0;
                    break;
                case 0x45:
                    key = 0x0e;
                    break;
                case 0x46:
                    key = 0x29;
                    break;
                case 0x47:
                    key = 0xb4;
                    break;
                case 0x48:
                    key = 0xdb;
                    break;
                case 0x49:
                    key = 0x41;
                    break;
                case 0x4a:
                    key = 0x0c;
                    break;
                case 0x4b:
                    key = 0xd0;
                    break;
                case 0x4c:
                    key = 0xd5;
                    break;
                case 0x4d:
                    key = 0xa1;
                    break;
                case 0x4e:
                    key = 0xc6;
                    break;
                case 0x4f:
                    key = 0x3d;
                    break;
                case 0x50:
                    key = 0x13;
                    break;
                case 0x51:
                    key = 0xfe;
                    break;
                case 0x52:
                    key = 0xe7;
                    break;
                case 0x53:
                    key = 0xce;
                    break;
                case 0x54:
                    key = 0xd4;
                    break;
                case 0x55:
                    key = 0xb9;
                    break;
                case 0x56:
                    key = 0x73;
                    break;
                case 0x57:
                    key = 0x42;
                    break;
                case 0x58:
                    key = 0x2f;
                    break;
                case 0x59:
                    key = 0xda;
                    break;
                case 0x5a:
                    key = 0x8b;
                    break;
                case 0x5b:
                    key = 0x0a;
                    break;
                case 0x5c:
                    key = 0x34;
                    break;
                case 0x5d:
                    key = 0x39;
                    break;
                case 0x5e:
                    key = 0x52;
                    break;
                case 0x5f:
                    key = 0x4f;
                    break;
                case 0x60:
                    key = 0x9c;
                    break;
                case 0x61:
                    key = 0xaa;
                    break;
                case 0x62:
                    key = 0x2d;
                    break;
                case 0x63:
                    key = 0xca;
                    break;
                case 0x64:
                    key = 0x80;
                    break;
                case 0x65:
                    key = 0xd9;
                    break;
                case 0x66:
                    key = 0xde;
                    break;
                case 0x67:
                    key = 0xc4;
                    break;
                case 0x68:
                    key = 0xa4;
                    break;
                case 0x69:
                    key = 0xc1;
                    break;
                case 0x6a:
                    key = 0xcb;
                    break;
                case 0x6b:
                    key = 0xb7;
                    break;
                case 0x6c:
                    key = 0xef;
                    break;
                case 0x6d:
                    key = 0xf9;
                    break;
                case 0x6e:
                    key = 0x96;
                    break;
                case 0x6f:
                    key = 0xf7;
                    break;
                case 0x70:
                    key = 0x3b;
                    break;
                case 0x71:
                    key = 0x1d;
                    break;
                case 0x72:
                    key = 0xee;
                    break;
                case 0x73:
                    key = 0x87;
                    break;
                case 0x74:
                    key = 0x15;
                    break;
                case 0x75:
                    key = 0x4e;
                    break;
                case 0x76:
                    key = 0xe0;
                    break;
                case 0x77:
                    key = 0x27;
                    break;
                case 0x78:
                    key = 0x94;
                    break;
                case 0x79:
                    key = 0xe1;
                    break;
                case 0x7a:
                    key = 0xc8;
                    break;
                case 0x7b:
                    key = 0x68;
                    break;
                case 0x7c:
                    key = 0x0d;
                    break;
                case 0x7d:
                    key = 0x71;
                    break;
                case 0x7e:
                    key = 0x32;
                    break;
                case 0x7f:
                    key = 0x95;
                    break;
                case 0x80:
                    key = 0x84;
                    break;
                case 0x81:
                    key = 0x74;
                    break;
                case 0x82:
                    key = 0xa9;
                    break;
                case 0x83:
                    key = 0xdf;
                    break;
                case 0x84:
                    key = 0x01;
                    break;
                case 0x85:
                    key = 0xba;
                    break;
                case 0x86:
                    key = 0x47;
                    break;
                case 0x87:
                    key = 0xfc;
                    break;
                case 0x88:
                    key = 0xa2;
                    break;
                case 0x89:
                    key = 0x7b;
                    break;
                case 0x8a:
                    key = 0x89;
                    break;
                case 0x8b:
                    key = 0x55;
                    break;
                case 0x8c:
                    key = 0x58;
                    break;
                case 0x8d:
                    key = 0xd1;
                    break;
                case 0x8e:
                    key = 0x6b;
                    break;
                case 0x8f:
                    key = 0xa3;
                    break;
                case 0x90:
                    key = 0xb2;
                    break;
                case 0x91:
                    key = 0x1c;
                    break;
                case 0x92:
                    key = 0xcd;
                    break;
                case 0x93:
                    key = 0x46;
                    break;
                case 0x94:
                    key = 0xd3;
                    break;
                case 0x95:
                    key = 0xf6;
                    break;
                case 0x96:
                    key = 0x99;
                    break;
                case 0x97:
                    key = 0xe2;
                    break;
                case 0x98:
                    key = 0x98;
                    break;
                case 0x99:
                    key = 0xbb;
                    break;
                case 0x9a:
                    key = 0xf5;
                    break;
                case 0x9b:
                    key = 0x17;
                    break;
                case 0x9c:
                    key = 0x2b;
                    break;
                case 0x9d:
                    key = 0xd6;
                    break;
                case 0x9e:
                    key = 0x11;
                    break;
                case 0x9f:
                    key = 0x50;
                    break;
                case 0xa0:
                    key = 0x28;
                    break;
                case 0xa1:
                    key = 0x64;
                    break;
                case 0xa2:
                    key = 0x26;
                    break;
                case 0xa3:
                    key = 0x30;
                    break;
                case 0xa4:
                    key = 0xc7;
                    break;
                case 0xa5:
                    key = 0x4c;
                    break;
                case 0xa6:
                    key = 0x88;
                    break;
                case 0xa7:
                    key = 0x31;
                    break;
                case 0xa8:
                    key = 0x72;
                    break;
                case 0xa9:
                    key = 0x7e;
                    break;
                case 0xaa:
                    key = 0x44;
                    break;
                case 0xab:
                    key = 0x79;
                    break;
                case 0xac:
                    key = 0x9f;
                    break;
                case 0xad:
                    key = 0x5e;
                    break;
                case 0xae:
                    key = 0x2c;
                    break;
                case 0xaf:
                    key = 0x5f;
                    break;
                case 0xb0:
                    key = 0x9e;
                    break;
                case 0xb1:
                    key = 0xf4;
                    break;
                case 0xb2:
                    key = 0x8a;
                    break;
                case 0xb3:
                    key = 0x35;
                    break;
                case 0xb4:
                    key = 0x5c;
                    break;
                case 0xb5:
                    key = 0xf1;
                    break;
                case 0xb6:
                    key = 0x38;
                    break;
                case 0xb7:
                    key = 0xd2;
                    break;
                case 0xb8:
                    key = 0xae;
                    break;
                case 0xb9:
                    key = 0x3c;
                    break;
                case 0xba:
                    key = 0x78;
                    break;
                case 0xbb:
                    key = 0x83;
                    break;
                case 0xbc:
                    key = 0x97;
                    break;
                case 0xbd:
                    key = 0xed;
                    break;
                case 0xbe:
                    key = 0x0f;
                    break;
                case 0xbf:
                    key = 0x93;
                    break;
                case 0xc0:
                    key = 0x61;
                    break;
                case 0xc1:
                    key = 0x49;
                    break;
                case 0xc2:
                    key = 0xb6;
                    break;
                case 0xc3:
                    key = 0xc9;
                    break;
                case 0xc4:
                    key = 0xf3;
                    break;
                case 0xc5:
                    key = 0x9b;
                    break;
                case 0xc6:
                    key = 0xe8;
                    break;
                case 0xc7:
                    key = 0xb5;
                    break;
                case 0xc8:
                    key = 0x4d;
                    break;
                case 0xc9:
                    key = 0x07;
                    break;
                case 0xca:
                    key = 0x6c;
                    break;
                case 0xcb:
                    key = 0xc0;
                    break;
                case 0xcc:
                    key = 0x48;
                    break;
                case 0xcd:
                    key = 0x04;
                    break;
                case 0xce:
                    key = 0x2e;
                    break;
                case 0xcf:
                    key = 0x7d;
                    break;
                case 0xd0:
                    key = 0xac;
                    break;
                case 0xd1:
                    key = 0x62;
                    break;
                case 0xd2:
                    key = 0xb8;
                    break;
                case 0xd3:
                    key = 0x3e;
                    break;
                case 0xd4:
                    key = 0x1e;
                    break;
                case 0xd5:
                    key = 0x56;
                    break;
                case 0xd6:
                    key = 0xe4;
                    break;
                case 0xd7:
                    key = 0x08;
                    break;
                case 0xd8:
                    key = 0x91;
                    break;
                case 0xd9:
                    key = 0xcc;
                    break;
                case 0xda:
                    key = 0xcf;
                    break;
                case 0xdb:
                    key = 0x70;
                    break;
                case 0xdc:
                    key = 0x06;
                    break;
                case 0xdd:
                    key = 0x16;
                    break;
                case 0xde:
                    key = 0x25;
                    break;
                case 0xdf:
                    key = 0x12;
                    break;
                case 0xe0:
                    key = 0x8d;
                    break;
                case 0xe1:
                    key = 0x75;
                    break;
                case 0xe2:
                    key = 0xbd;
                    break;
                case 0xe3:
                    key = 0x05;
                    break;
                case 0xe4:
                    key = 0x3f;
                    break;
                case 0xe5:
                    key = 0x9a;
                    break;
                case 0xe6:
                    key = 0xb1;
                    break;
                case 0xe7:
                    key = 0x24;
                    break;
                case 0xe8:
                    key = 0x60;
                    break;
                case 0xe9:
                    key = 0x54;
                    break;
                case 0xea:
                    key = 0x1a;
                    break;
                case 0xeb:
                    key = 0xfb;
                    break;
                case 0xec:
                    key = 0x8e;
                    break;
                case 0xed:
                    key = 0x2a;
                    break;
                case 0xee:
                    key = 0x90;
                    break;
                case 0xef:
                    key = 0x86;
                    break;
                case 0xf0:
                    key = 0x1b;
                    break;
                case 0xf1:
                    key = 0x22;
                    break;
                case 0xf2:
                    key = 0xbf;
                    break;
                case 0xf3:
                    key = 0x65;
                    break;
                case 0xf4:
                    key = 0x6d;
                    break;
                case 0xf5:
                    key = 0xa6;
                    break;
                case 0xf6:
                    key = 0x7c;
                    break;
                case 0xf7:
                    key = 0x63;
                    break;
                case 0xf8:
                    key = 0x6a;
                    break;
                case 0xf9:
                    key = 0x81;
                    break;
                case 0xfa:
                    key = 0xf8;
                    break;
                case 0xfb:
                    key = 0x92;
                    break;
                case 0xfc:
                    key = 0x5d;
                    break;
                case 0xfd:
                    key = 0xad;
                    break;
                case 0xfe:
                    key = 0xec;
                    break;
                default:
                    key = 0xc5;
                    break;
            }

            int t;
            // t keeps the full XOR of the two values; m1 takes its low byte and m2 its second
            // byte, each minus the table key modulo 256. For value1 ^ value2 = 0x1234 and a table
            // key of 100, m1 = 52 - 100 = -48, wrapped to 208, and m2 = 18 - 100 = -82, wrapped to
            // 174.
            int m1 = (t = value1 ^ value2);
            m1 &= 0x0FF;
            m1 -= key;

            // Adding 256 brings a negative difference back into 0..255, as -48 becomes 208.
            if (m1 < 0) {
                m1 += 256;
            }

            // Masking t to 16 bits before shifting by 8 leaves bits 8..15, so bits above 15 of
            // value1 and value2 have no effect on the result.
            int m2 = (t & 0xffff) >>> 8;
            m2 -= key;

            if (m2 < 0) {
                m2 += 256;
            }

            // Even positions use m1 and odd positions m2, two separate running bytes. After a
            // character is decoded, its mask is rotated right by 3 within 8 bits and XORed with
            // the decoded character, so each later character depends on every earlier one of the
            // same parity. For m1 = 208, binary 11010000, the rotation gives 00011010 = 26 before
            // the XOR.
            for (int i = 0; i < data.length; i++) {
                if ((i % 2) == 0) {
                    data[i] ^= m1;
                    // The & 0xFF keeps the mask within one byte, dropping the bits that the shift
                    // left by 5 and a decoded character above 255 would add.
                    m1 = ((((m1 >>> 3) | m1 << (8 - 3))) ^ data[i]) & 0xFF;
                } else {
                    data[i] ^= m2;
                    m2 = ((((m2 >>> 3) | m2 << (8 - 3))) ^ data[i]) & 0xFF;
                }
            }

            // intern makes equal decoded strings share one instance, which is then cached for this
            // index.
            decrypted[index] = new String(data).intern();
        }

        return decrypted[index];
    }

    // The slot of a key pair; its descriptor is decoded on the way.
    private static int slotIndex(long key1, long key2) {
        // key2 is passed on unchanged; with key2 of 0, as resolveClass uses, the slot depends only
        // on key1 XOR keySeed.
        return decryptCachedString(key1 ^ keySeed, key2);
    }

    // Decodes the cached string at the index packed into the key once and returns that index.
    private static int decryptCachedString(long seed, long complexKey) {
        // complexKey is placed both in the low bits and, shifted by 48, in the top 16 bits, and
        // the result is XORed with seed; for complexKey 0, mixed is just seed. Bits 0..41 of mixed
        // feed six 7-bit values, bits 42..47 choose the offset and bits 46..63 the slot.
        long mixed = seed ^ (complexKey << 48 | complexKey);
        // The unsigned shift keeps the top 18 bits, so the index lies in 0..262143 and is never
        // negative; cache and descriptors must be long enough for every index the keys in use
        // produce.
        int index = (int) (mixed >>> 46);
        // A stored descriptor means the slot was decoded before, so all later calls return here
        // without further work.
        if (descriptors[index] != null) {
            return index;
        }
        Object cached = cache[index];
        // Entries that are not strings are left undecoded, and their slot in descriptors stays
        // null.
        if (!(cached instanceof String)) {
            return index;
        }
        // Six bits, 42..47, pick the offset from this table; bits 46 and 47 also form part of the
        // slot index.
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
        // Each of the six values is a 7-bit field of mixed, from bits 35..41 for the first down to
        // bits 0..6 for the last, minus offset modulo 128. For a field value of 5 and offset 14, 5
        // - 14 = -9 wraps to 119.
        int[] bytes = new int[6];
        for (i = 0; i < 6; ++i) {
            int b = (int) (mixed >>> 7 * (5 - i) & 127L) - offset;
            if (b < 0) {
                b += 128;
            }
            bytes[i] = b;
        }
        // Decodes a copy of the cached String; cache keeps the encoded text, so the instanceof
        // String test in the callers still marks the slot as unresolved.
        char[] chars = ((String) cached).toCharArray();
        for (i = 0; i < chars.length; ++i) {
            // The six values repeat every six characters; the first zero value stops decoding and
            // leaves the remaining characters unchanged, so if bytes[2] is 0 only characters 0 and
            // 1 are XORed.
            int key = bytes[i % bytes.length];
            if (key == 0) break;
            chars[i] = (char) (chars[i] ^ key);
        }
        // Storing the descriptor marks the slot as decoded for the check at the top of this
        // method.
        MemberResolver.descriptors[index] = new String(chars);
        return index;
    }

}
