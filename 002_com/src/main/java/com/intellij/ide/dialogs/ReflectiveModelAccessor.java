/*
 * Implements ClientContext by routing almost every step through reflection. Each call fetches a
 * Method or field object from Member using a numeric id and a long key, builds its argument array
 * with Member.args, and invokes it. Public methods take a long key, or an int plus two chars that
 * they pack into one. They derive further keys by XOR and pass them to the protected helpers,
 * which are themselves called reflectively on this, and to the calls on callbacks, session objects
 * and static routines. Display text comes from decodeString and goes through a static formatting
 * call found the same way. Branches depend on ConfigFlags, and every Throwable leaves through
 * sneakyThrow after InvocationTargetException is unwrapped.
 */
package com.intellij.ide.dialogs;

import com.intellij.account.model.ClientCallback;
import com.intellij.ide.licensing.ProductContext;
import com.intellij.ide.licensing.CacheEntryKind;
import com.intellij.ide.licensing.DefaultSettings;
import com.intellij.ide.licensing.KeyedName;
import com.intellij.ide.licensing.model.MainAttribute;
import com.intellij.ide.licensing.Provider;
import com.intellij.ide.licensing.ReportState;
import com.intellij.ide.licensing.model.SuffixAttribute;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.Member;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// accesses fields/methods from the ClientSession to provide information about the active session.
public class ReflectiveModelAccessor implements ClientContext {
    /**
     * Assigned once in the constructor, after its null check, and final from then on.
     */
    private final @NotNull ClientSession target;

    public ReflectiveModelAccessor(@NotNull int keyHigh, @NotNull ClientSession target, char keyMid, char keyLow) {
        // A null target goes to throwError with code 0, which is not one of throwError's named
        // cases. Every switch there therefore takes its default branch, and its last switch throws
        // IllegalArgumentException for this code.
        if (target == null) {
            throwError(0);
        }
        this.target = target;
    }

    @Override
    public @NlsSafe @NotNull String resolveString(@NotNull ProductContext product, int keyHigh, char keyMid, char keyLow) {
        // Reflective calls and the unwrapped exceptions they rethrow are all Throwable. The single
        // catch at the end hands whatever escapes to sneakyThrow, so checked exceptions pass
        // through without a throws clause on the interface method.
        try {
            // lookup key packed from the three key parts
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // A null product is routed, with code 1, to a static routine that Member looks up. The
            // numeric codes passed in this way, 1 to 16, are the same values that throwError
            // switches on.
            if (product == null) {
                Object[] errorArgs = Member.args(1);
                // invoke(null, ...) below only works for a static method, so the id must resolve
                // to one. The same key goes into every lookup in this method.
                Method errorMethod = Member.getMethod(-2438423804198186293L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    // getTargetException yields the exception that the invoked method itself
                    // threw. Rethrowing it instead of the wrapper keeps its real type for callers,
                    // and the outer catch passes it on unchanged. Every reflective call in the
                    // class follows this pattern.
                    throw e.getTargetException();
                }
            }
            // The object returned by Member.getField is read with get(this) to obtain the instance
            // that receives the next call. The method found under the next id is then invoked on
            // that value with the product as its only argument.
            Object session = Member.getField(-2436898783031521512L, key).get(this);
            Object[] args = Member.args(product);
            Method method = Member.getMethod(-2337009613320543015L, key);
            String result;
            try {
                // The cast requires the invoked method to return a String or null. Any other type
                // raises ClassCastException, which the outer catch rethrows.
                result = (String) method.invoke(session, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // char is unsigned, so keyMid > '\0' just means keyMid is non-zero. Only in that case
            // does a null result route code 2 to the error routine, and code 2 is one of the two
            // codes that throwError turns into IllegalStateException. With keyMid 0, a null result
            // is returned as is.
            if (keyMid > '\0' && result == null) {
                Object[] errorArgs = Member.args(2);
                Method errorMethod = Member.getMethod(-2438423804198186293L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return result;
        } catch (Throwable t) {
            // sneakyThrow never returns. Writing throw in front of it tells the compiler that this
            // path ends, so the method needs no return after the catch.
            throw sneakyThrow(t);
        }
    }

    @Override
    public @Nullable String lookupString(@NotNull int keyHigh, @NotNull ProductContext product, char keyMid, char keyLow) {
        try {
            // Same packing as in resolveString: keyHigh in the top 32 bits, then keyMid, then
            // keyLow in 16 bits each.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // The XOR constant has 48 bits, so only the lower 48 bits of the key change and the
            // sign is kept. Example: 0x0000000100020003 ^ 0x19a3939695b7 = 0x000019a2939495b4.
            // Every derived key in the class is built the same way with its own constant.
            long lookupKey = key ^ 0x19a3939695b7L;
            // Code 3 for a null product; throwError groups it with code 1 when it picks the first
            // parameter.
            if (product == null) {
                Object[] errorArgs = Member.args(3);
                Method errorMethod = Member.getMethod(5198176515045164224L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Uses the same field-then-method pattern as resolveString, but with different ids,
            // and passes the derived lookupKey ahead of the product. The result may be null and is
            // returned without the null check that resolveString applies.
            Object session = Member.getField(5198630546090072339L, key).get(this);
            Object[] args = Member.args(lookupKey, product);
            Method method = Member.getMethod(5198644085151078339L, key);
            try {
                return (String) method.invoke(session, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public @Nullable String findString(@NotNull long key, @NotNull ClientCallback callback) {
        try {
            // Five values come from the one key. checkKey, formatKey and matchKey are passed to
            // callees. packedKey is split below into the int/char/char form that
            // checkFlagFor-style methods take.
            long checkKey = key ^ 0x485cfc6bac30L;
            long packedKey = key ^ 0x73061ac13424L;
            // Reverses the packing: bits 32 to 63 give packedHigh, bits 16 to 31 packedMid and
            // bits 0 to 15 packedLow. Example: packedKey 0x000019a2939495b4 gives 0x000019a2,
            // 0x9394 and 0x95b4, and re-packing them yields packedKey exactly.
            int packedHigh = (int) (packedKey >>> 32);
            int packedMid = (int) (packedKey << 32 >>> 48);
            int packedLow = (int) (packedKey << 48 >>> 48);
            long formatKey = key ^ 0x1c49e8a42169L;
            long matchKey = key ^ 0x21505fb37688L;
            // Read once and reused, so all three stages below see the same value even if
            // ConfigFlags changes during the call.
            int flag = ConfigFlags.getInt();
            // This null check runs whatever the flag is, unlike the checks in several helpers that
            // depend on it.
            if (callback == null) {
                Object[] errorArgs = Member.args(4);
                Method errorMethod = Member.getMethod(-7814661618347384977L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean result;
            // First stage. The arguments (long, ClientCallback) are invoked on this and match the
            // parameter list of checkFlag. The Boolean result is unboxed into result, which later
            // stages reuse or overwrite.
            Object[] checkArgs = Member.args(checkKey, callback);
            Method checkMethod = Member.getMethod(-7815077900242133994L, key);
            try {
                result = (Boolean) checkMethod.invoke(this, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Second stage, run only for a non-negative key with a zero flag. A negative key skips
            // straight to the third stage.
            if (key >= 0L && flag == 0) {
                // A true first check ends the call here. formatKey, a decoded string and an empty
                // argument array go to a static formatting call, and its String result is
                // returned.
                if (result) {
                    Object[] formatArgs = Member.args(formatKey,
                            decodeString(1069793340 - (char) -22328, -1069793340 - -23812, (int) key), new Object[0]);
                    Method formatMethod = Member.getMethod(-7970485987896823174L, key);
                    try {
                        return (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // The (int, char, char, ClientCallback) shape matches checkFlagFor. The char casts
                // lose nothing, because packedMid and packedLow already fit in 16 bits.
                Object[] forArgs = Member.args(packedHigh, (char) packedMid, (char) packedLow, callback);
                Method forMethod = Member.getMethod(-7814962139792103690L, key);
                try {
                    result = (Boolean) forMethod.invoke(this, forArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Third stage, only with a zero flag. It is also reached when the key is negative,
            // because then the second stage is skipped.
            if (flag == 0) {
                // Uses the same decoded string as the first return. A true second check therefore
                // produces the same message as a true first check.
                if (result) {
                    Object[] formatArgs = Member.args(formatKey,
                            decodeString(1069793340 - (char) -22328, -1069793340 - -23812, (int) key), new Object[0]);
                    Method formatMethod = Member.getMethod(-7970485987896823174L, key);
                    try {
                        return (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // (ClientCallback, long) matches the parameter order of matchesTrue. Its result
                // replaces the earlier one.
                Object[] matchArgs = Member.args(callback, matchKey);
                Method matchMethod = Member.getMethod(-7814924233232779135L, key);
                try {
                    result = (Boolean) matchMethod.invoke(this, matchArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Uses a different decoded string from the two returns above. Traces: with a non-zero
            // flag, both middle stages are skipped, so a true first check ends here. With a zero
            // flag, this is reached with true only when the matcher in the third stage returned
            // true.
            if (result) {
                Object[] formatArgs = Member.args(formatKey,
                        decodeString(1069793340 - (char) -22329, -1069793340 - -(char) -17886, (int) key), new Object[0]);
                Method formatMethod = Member.getMethod(-7970485987896823174L, key);
                try {
                    return (String) formatMethod.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Every stage that ran came out false.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Asks the callback for a boolean through a method that Member looks up, passing a key derived
     * from the caller's key. findString reaches it reflectively.
     */
    protected boolean checkFlag(@NotNull long key, @NotNull ClientCallback callback) {
        try {
            long stateKey = key ^ 0x60737d454becL;
            int flag = ConfigFlags.getInt();
            // The null check runs only while the flag is zero. With a non-zero flag, a null
            // callback reaches Method.invoke, which throws NullPointerException for an instance
            // method on a null target.
            if (flag == 0 && callback == null) {
                Object[] errorArgs = Member.args(5);
                Method errorMethod = Member.getMethod(4592817254469333855L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = Member.args(stateKey);
            Method method = Member.getMethod(4477827677918618414L, key);
            try {
                // The unboxing requires a non-null Boolean from the invoked method.
                return (Boolean) method.invoke(callback, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Same contract as checkFlag, but the key arrives as three parts. findString and
     * formatForProduct call it reflectively with the parts split from a derived key.
     */
    protected boolean checkFlagFor(@NotNull int keyHigh, char keyMid, char keyLow, @NotNull ClientCallback callback) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // The key is re-packed first, and the XOR is then applied to the full 64-bit value,
            // not to the separate parts.
            long stateKey = key ^ 0x1f4036b45205L;
            int flag = ConfigFlags.getInt();
            // Code 6, and again only checked while the flag is zero.
            if (flag == 0 && callback == null) {
                Object[] errorArgs = Member.args(6);
                Method errorMethod = Member.getMethod(-6365611919968605365L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = Member.args(stateKey);
            Method method = Member.getMethod(-6471642631141599158L, key);
            try {
                return (Boolean) method.invoke(callback, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns true only when the callback's state reports a Boolean true for a DefaultSettings
     * attribute. findString calls it reflectively as its third stage.
     */
    protected boolean matchesTrue(@NotNull ClientCallback callback, long key) {
        try {
            long stateKey = key ^ 0x12e43791b4c3L;
            long attributeKey = key ^ 0x138916a9fc76L;
            // Reads getFlag instead of getInt. Both checks below fire only when this value is
            // non-zero, the reverse of the zero tests used in checkFlag and getDate.
            int flag = ConfigFlags.getFlag();
            if (flag != 0 && callback == null) {
                Object[] errorArgs = Member.args(7);
                Method errorMethod = Member.getMethod(-1944253246630188569L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // With a non-zero flag, any callback that is not a CacheEntryKind, including null,
            // yields false without further calls.
            if (flag != 0 && !(callback instanceof CacheEntryKind)) {
                return false;
            }
            // When the flag is zero, the instanceof test above is skipped, so this cast is the
            // only type check.
            CacheEntryKind entry = (CacheEntryKind) callback;
            Object[] stateArgs = Member.args(stateKey);
            Method stateMethod = Member.getMethod(-1732454638389134533L, key);
            Object state;
            try {
                // Two-step read: a state object is fetched from the entry using stateKey, then
                // queried with attributeKey and a fresh DefaultSettings instance.
                state = stateMethod.invoke(entry, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] valueArgs = Member.args(attributeKey, new DefaultSettings());
            Method valueMethod = Member.getMethod(-1732401562579398653L, key);
            Object value;
            try {
                value = valueMethod.invoke(state, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Boolean.TRUE.equals is true only for a Boolean true. A null, false or non-Boolean
            // value all give false here, where the Boolean casts used elsewhere would throw.
            return Boolean.TRUE.equals(value);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public @NlsSafe @NotNull String describe(@NotNull ClientCallback callback, long key) {
        try {
            // Four derived keys: for the state lookup, both attribute reads, the plain-text call
            // and the final formatting call.
            long stateKey = key ^ 0x7c597fb30ce7L;
            long attributeKey = key ^ 0x7d345e8b4452L;
            long textKey = key ^ 0x2e2c131d51cdL;
            long formatKey = key ^ 0x53a4ff35efc5L;
            int flag = ConfigFlags.getInt();
            // Code 8 is routed only when the flag is zero.
            if (flag == 0 && callback == null) {
                Object[] errorArgs = Member.args(8);
                Method errorMethod = Member.getMethod(6710628720771043779L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Starts as the callback itself. In the plain branch it may be replaced by the text
            // the callback returns.
            Object value = callback;
            String text;
            // The attribute path needs all three conditions: a positive key, a zero flag and a
            // CacheEntryKind callback. Anything else takes the plain branch.
            if (key > 0L && flag == 0 && value instanceof CacheEntryKind) {
                CacheEntryKind entry = (CacheEntryKind) callback;
                Object[] stateArgs = Member.args(stateKey);
                Method stateMethod = Member.getMethod(6904435021939262239L, key);
                ReportState state;
                try {
                    state = (ReportState) stateMethod.invoke(entry, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Both attribute reads use the same method id and the same attributeKey. Only the
                // attribute object differs, a SuffixAttribute here and a MainAttribute below.
                Object[] suffixArgs = Member.args(attributeKey, new SuffixAttribute());
                Method suffixMethod = Member.getMethod(6904347293420169255L, key);
                Object suffixValue;
                try {
                    suffixValue = suffixMethod.invoke(state, suffixArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // String.valueOf turns a null attribute into the four-character text "null". That
                // text is not empty, so only an actual empty string, or an object whose toString
                // is empty, skips the separator below.
                String suffix = String.valueOf(suffixValue);
                Object[] mainArgs = Member.args(attributeKey, new MainAttribute());
                Method mainMethod = Member.getMethod(6904347293420169255L, key);
                Object mainValue;
                try {
                    mainValue = mainMethod.invoke(state, mainArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String main = String.valueOf(mainValue);
                String tail;
                // Example: main "A" with suffix "B" gives "A", then the decoded separator, then
                // "B". An empty suffix gives just "A".
                if (StringUtil.isEmpty(suffix)) {
                    tail = "";
                } else {
                    tail = decodeString(676583340 - (char) -558, -676452270 + -(char) -22098, (int) key) + suffix;
                }
                text = main + tail;
            } else {
                // With a positive key, the callback is asked for its text under textKey. Otherwise
                // value is still the callback object itself when it is cast to String below.
                if (key > 0L) {
                    Object[] textArgs = Member.args(textKey);
                    Method textMethod = Member.getMethod(6860175083465983431L, key);
                    try {
                        value = textMethod.invoke(value, textArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                text = (String) value;
            }
            // Decoded template. It is returned as is for a non-positive key, and otherwise filled
            // with text by the static formatting call.
            String message = decodeString(676583340 - (char) -559, -676452270 + -(char) -8960, (int) key);
            if (key <= 0L) {
                return message;
            }
            // Stays 1 when the flag is non-zero, because formatting is skipped. That routes code 1
            // to the error routine below.
            int errorCode = 1;
            if (flag == 0) {
                // A one-element array carries text as the single value for the template.
                Object[] formatValues = new Object[1];
                formatValues[0] = text;
                Object[] formatArgs = Member.args(formatKey, message, formatValues);
                Method formatMethod = Member.getMethod(6903854213147638998L, key);
                try {
                    message = (String) formatMethod.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (message != null) {
                    return message;
                }
                // A null result from formatting switches the code to 9. throwError turns 9, like
                // 2, into IllegalStateException.
                errorCode = 9;
            }
            // Reached with a non-zero flag (code 1) or after a null format result (code 9). If the
            // routine returns normally, message is returned: the raw template in the first case,
            // null in the second.
            Object[] errorArgs = Member.args(errorCode);
            Method errorMethod = Member.getMethod(6710628720771043779L, key);
            try {
                errorMethod.invoke(null, errorArgs);
                return message;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public @NlsSafe @Nullable String getLabel(@NotNull int keyHigh, char keyMid, char keyLow,
                                              @NotNull ClientCallback callback) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // dateKey goes to the getDate-style call. packedKey is split into three parts for the
            // getTimestamp-style call, and formatKey goes to the final formatting.
            long dateKey = key ^ 0x219bcb2e528dL;
            long packedKey = key ^ 0x426ae018db9bL;
            int packedHigh = (int) (packedKey >>> 32);
            int packedMid = (int) (packedKey << 32 >>> 48);
            int packedLow = (int) (packedKey << 48 >>> 48);
            long formatKey = key ^ 0x4f71f38f296bL;
            int flag = ConfigFlags.getInt();
            // Code 10 for a null callback, whatever the flag.
            if (callback == null) {
                Object[] errorArgs = Member.args(10);
                Method errorMethod = Member.getMethod(-7237586342271690899L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // (ClientCallback, long) matches getDate. The cast requires a Date or null.
            Object[] dateArgs = Member.args(callback, dateKey);
            Method dateMethod = Member.getMethod(-7237697615786361332L, key);
            Date date;
            try {
                date = (Date) dateMethod.invoke(this, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // (ClientCallback, int, char, char) matches getTimestamp. Both dates are fetched
            // before any branch, so both calls always run.
            Object[] timestampArgs = Member.args(callback, packedHigh, (char) packedMid, (char) packedLow);
            Method timestampMethod = Member.getMethod(-7239139115443171116L, key);
            Date timestamp;
            try {
                timestamp = (Date) timestampMethod.invoke(this, timestampArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object value = date;
            // Traces with a zero flag. If keyHigh > 0, a null date returns null; then a null
            // timestamp returns null; otherwise the current time is compared with the timestamp.
            // If keyHigh <= 0, only a null date returns null before the current time is compared.
            // With a non-zero flag, date is compared with timestamp directly.
            if (keyHigh > 0 && flag == 0) {
                if (value == null) {
                    return null;
                }
                value = timestamp;
            }
            if (flag == 0) {
                if (value == null) {
                    return null;
                }
                value = new Date();
            }
            // compareMethod is invoked on value, which is a Date at this point, with the timestamp
            // as its argument. The result must be a non-null Boolean for the unboxing below.
            Object[] compareArgs = Member.args(timestamp);
            Method compareMethod = Member.getMethod(-7335095696590416670L, key);
            try {
                value = compareMethod.invoke(value, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            boolean passed = (Boolean) value;
            // The comparison result picks one of two decoded strings. Both are formatted with an
            // empty argument array through the same static method id.
            if (passed) {
                Object[] formatArgs = Member.args(formatKey,
                        decodeString(619174680 + 17498, -619174680 + -(char) -27277, (int) key),
                        new Object[]{});
                Method formatMethod = Member.getMethod(-7394499365709710728L, key);
                try {
                    return (String) formatMethod.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] formatArgs = Member.args(formatKey, decodeString(619174680 + 17499, -619174680 - 20594, (int) key),
                    new Object[]{});
            Method formatMethod = Member.getMethod(-7394499365709710728L, key);
            try {
                return (String) formatMethod.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns whatever Date the callback's looked-up method gives for a derived key. null is
     * allowed.
     */
    protected @Nullable Date getDate(@NotNull ClientCallback callback, long key) {
        try {
            long dateKey = key ^ 0x58172d508e5cL;
            int flag = ConfigFlags.getInt();
            // Code 11 is routed only when the flag is zero. Otherwise a null callback fails inside
            // Method.invoke.
            if (flag == 0 && callback == null) {
                Object[] errorArgs = Member.args(11);
                Method errorMethod = Member.getMethod(-3962098901040560672L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = Member.args(dateKey);
            Method method = Member.getMethod(-3997898925193204108L, key);
            try {
                return (Date) method.invoke(callback, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads a date from a CacheEntryKind's report state, keyed by the entry's own name.
     */
    protected @Nullable Date getTimestamp(@NotNull ClientCallback callback, int keyHigh, char keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // Four derived keys for the state, the name, the KeyedName and the date lookup. They
            // are all XORs of one packed key.
            long stateKey = key ^ 0x22e6931111d2L;
            long nameKey = key ^ 0x6eb553a888daL;
            long entryKey = key ^ 0x4b289ed29f49L;
            long dateKey = key ^ 0x238bb2295967L;
            int flag = ConfigFlags.getInt();
            // Code 12 for a null callback, checked whatever the flag.
            if (callback == null) {
                Object[] errorArgs = Member.args(12);
                Method errorMethod = Member.getMethod(4617790487887449334L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Date date = null;
            // With a zero flag, a callback that is not a CacheEntryKind yields null at once. With
            // a non-zero flag, the cast below is the only type check.
            if (flag == 0 && !(callback instanceof CacheEntryKind)) {
                return date;
            }
            CacheEntryKind entry = (CacheEntryKind) callback;
            Object[] stateArgs = Member.args(stateKey);
            Method stateMethod = Member.getMethod(4820018929740471850L, key);
            ReportState state;
            try {
                // Both the state and the name are read from the same entry. The name is fetched
                // second but is only used to build the lookup key for the state.
                state = (ReportState) stateMethod.invoke(entry, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = Member.args(nameKey);
            Method nameMethod = Member.getMethod(4819199598081511907L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(entry, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // KeyedName pairs the entry's name with entryKey. It is passed together with dateKey
            // to the state's lookup, and that result must be a Date or null.
            Object[] dateArgs = Member.args(dateKey, new KeyedName(name, entryKey));
            Method dateMethod = Member.getMethod(4820107208041641234L, key);
            Object value;
            try {
                value = dateMethod.invoke(state, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            date = (Date) value;
            return date;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public @NlsSafe @Nullable String getDisplayName(@NotNull long key, @NotNull ClientCallback callback) {
        try {
            long nameKey = key ^ 0x21942007c81eL;
            int flag = ConfigFlags.getFlag();
            // Like matchesTrue, this reads getFlag and routes code 13 only when it is non-zero.
            if (flag != 0 && callback == null) {
                Object[] errorArgs = Member.args(13);
                Method errorMethod = Member.getMethod(737128746348496601L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = Member.args(nameKey);
            Method method = Member.getMethod(829572613854297387L, key);
            try {
                return (String) method.invoke(callback, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public @NlsSafe @Nullable String getFormattedName(@NotNull ClientCallback callback, long key) {
        try {
            long stateKey = key ^ 0x65a96c9db058L;
            long attributeKey = key ^ 0x64c44da5f8edL;
            long formatKey = key ^ 0x4a54ec1b537aL;
            // getFlag, not getInt, so the checks below fire on a non-zero value.
            int flag = ConfigFlags.getFlag();
            if (flag != 0 && callback == null) {
                Object[] errorArgs = Member.args(14);
                Method errorMethod = Member.getMethod(-2188775032170664580L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String name;
            // With a non-zero flag, any callback that is not a CacheEntryKind leaves name null.
            // The return for that case happens further down.
            if (flag != 0 && !(callback instanceof CacheEntryKind)) {
                name = null;
            } else {
                CacheEntryKind entry = (CacheEntryKind) callback;
                Object[] stateArgs = Member.args(stateKey);
                Method stateMethod = Member.getMethod(-2058599256149033056L, key);
                ReportState state;
                try {
                    state = (ReportState) stateMethod.invoke(entry, stateArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // A fresh Provider instance is passed as the attribute to read from the state.
                Object[] valueArgs = Member.args(attributeKey, new Provider());
                Method valueMethod = Member.getMethod(-2058652212647455592L, key);
                Object value;
                try {
                    value = valueMethod.invoke(state, valueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                String text;
                // A null attribute value is only tolerated when the flag is non-zero. Otherwise
                // toString runs on it, and a null raises NullPointerException.
                if (flag != 0 && value == null) {
                    text = null;
                } else {
                    text = value.toString();
                }
                name = text;
                // A positive key with a zero flag discards the text just read.
                if (key > 0L && flag == 0) {
                    name = null;
                }
            }
            String pattern = name;
            int size = flag;
            // Traces with a positive key. A non-zero flag and a null name return null; a non-zero
            // flag and a name replace the pattern with a decoded string and format the name into
            // it. A zero flag keeps the pattern as name, which the step above set to null. In both
            // cases size becomes 1.
            if (key > 0L) {
                if (flag != 0) {
                    if (pattern == null) {
                        return null;
                    }
                    pattern = decodeString(997966980 + (char) -24355, 997966980 + 18837, (int) key);
                }
                size = 1;
            }
            // The formatting call receives formatKey, the pattern and this array, whose only slot
            // holds name.
            Object[] formatValues = new Object[size];
            formatValues[0] = name;
            Object[] formatArgs = Member.args(formatKey, pattern, formatValues);
            Method formatMethod = Member.getMethod(-2058018430437490583L, key);
            try {
                return (String) formatMethod.invoke(null, formatArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public @Nullable String formatForProduct(@NotNull ClientCallback callback, @NotNull long key,
                                             @NotNull ProductContext product) {
        try {
            // checkKey and lookupKey are each split into high, mid and low parts. serviceKey,
            // nameKey and formatKey stay whole longs.
            long checkKey = key ^ 0x4cdccf77ee4bL;
            int checkHigh = (int) (checkKey >>> 32);
            int checkMid = (int) (checkKey << 32 >>> 48);
            int checkLow = (int) (checkKey << 48 >>> 48);
            long serviceKey = key ^ 0x21fdaa2cd8daL;
            long lookupKey = key ^ 0x7fab49aac378L;
            int lookupHigh = (int) (lookupKey >>> 32);
            int lookupMid = (int) (lookupKey << 32 >>> 48);
            int lookupLow = (int) (lookupKey << 48 >>> 48);
            long nameKey = key ^ 0x61559af96b67L;
            long formatKey = key ^ 0x23933d12fb06L;
            // Code 15 for a null callback. throwError groups it with 4 to 7 for the first
            // parameter.
            if (callback == null) {
                Object[] errorArgs = Member.args(15);
                Method errorMethod = Member.getMethod(5324241518141146368L, key);
                try {
                    errorMethod.invoke(null, errorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object value = product;
            // Only a non-negative key runs the null-product check (code 16) and the
            // checkFlagFor-style call, whose Boolean replaces value.
            if (key >= 0L) {
                if (value == null) {
                    Object[] errorArgs = Member.args(16);
                    Method errorMethod = Member.getMethod(5324241518141146368L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                Object[] checkArgs = Member.args(checkHigh, (char) checkMid, (char) checkLow, callback);
                Method checkMethod = Member.getMethod(5324541789605362841L, key);
                try {
                    value = checkMethod.invoke(this, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            boolean passed = (Boolean) value;
            if (passed) {
                // The chain runs in order: a static call with serviceKey yields a service object;
                // a call on it with the lookup parts yields a resolver; and a call on the resolver
                // with nameKey, the product and false yields a String.
                Object[] serviceArgs = Member.args(serviceKey);
                Method serviceMethod = Member.getMethod(5412446553188372461L, key);
                Object service;
                try {
                    service = serviceMethod.invoke(null, serviceArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] lookupArgs = Member.args(lookupHigh, (char) lookupMid, (char) lookupLow);
                Method lookupMethod = Member.getMethod(5470779321170248946L, key);
                Object resolver;
                try {
                    resolver = lookupMethod.invoke(service, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] nameArgs = Member.args(nameKey, product, false);
                Method nameMethod = Member.getMethod(5471575852988146018L, key);
                String productName;
                try {
                    productName = (String) nameMethod.invoke(resolver, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // The decoded string is formatted with an empty argument array, and that result is
                // returned.
                Object[] formatArgs = Member.args(formatKey,
                        decodeString(-361359990 - 18542, 361359990 + 15813, (int) key),
                        new Object[]{});
                Method formatMethod = Member.getMethod(5407726818609899541L, key);
                try {
                    return (String) formatMethod.invoke(null, formatArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The check returned false.
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a formatted message for an error code and throws it: IllegalStateException for codes
     * 2 and 9, IllegalArgumentException for all others. The codes match those that the public
     * methods pass to their reflective error routine.
     */
    private static void throwError(final int arg) {
        // A fixed key, so for each code the choice of decoded strings depends only on the len
        // arguments. decodeString receives its lower 32 bits.
        long key = 48001620056665L;
        int flag = ConfigFlags.getFlag();
        String msg;
        // Two format templates: one shared by codes 2 and 9, one for every other code.
        switch (arg) {
            case 2:
            case 9:
                msg = decodeString(-1065599100 - -23967, -1065599100 - -(char) -27288, (int) key);
                break;
            default:
                msg = decodeString(-1065599100 - -23966, 1065599100 - (char) -31075, (int) key);
                break;
        }
        // Without the flag the array has arg slots. With it, there are 2 slots for codes 2 and 9
        // and 3 for every other code, so the fixed indexes below fit.
        int size = arg;
        if (flag != 0) {
            switch (arg) {
                case 2:
                case 9:
                    size = 2;
                    break;
                default:
                    size = 3;
                    break;
            }
        }
        Object[] params = new Object[size];
        // The first parameter is filled only with a non-zero flag, and codes are grouped: 1 and 3;
        // 2 and 9; 4 to 7 and 15; 8 and 10 to 14; 16; everything else.
        if (flag != 0) {
            switch (arg) {
                case 1:
                case 3:
                    params[0] = decodeString(-1065599100 - -23965, 1065599100 - (char) -23274, (int) key);
                    break;
                case 2:
                case 9:
                    params[0] = decodeString(-1065599100 - -23970, -1065599100 - -21835, (int) key);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                case 15:
                    params[0] = decodeString(-1065599100 - -23971, -1065599100 - -(char) -17277, (int) key);
                    break;
                case 8:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    params[0] = decodeString(-1065599100 - -23968, 1065599100 - (char) -17781, (int) key);
                    break;
                case 16:
                    params[0] = decodeString(-1065599100 - -23969, 1065599100 - (char) -24970, (int) key);
                    break;
                default:
                    params[0] = decodeString(-1065599100 - -23964, 1065599100 - (char) -29174, (int) key);
                    break;
            }
        }
        // without the flag each case falls through into the following ones
        switch (arg) {
            // With a non-zero flag, each case sets params[1] once and breaks: default and 2 have
            // their own values, and 9 sets the last one. With a zero flag, a later case overwrites
            // the earlier value, so every path ends with the value of case 9.
            default:
                params[1] = decodeString(-1065599100 - -23990, -1065599100 - -(char) -31330, (int) key);
                if (flag != 0) {
                    break;
                }
            case 2:
                params[1] = decodeString(-1065599100 - -23991, 1065599100 - 19020, (int) key);
                if (flag != 0) {
                    break;
                }
            case 9:
                params[1] = decodeString(-1065599100 - -23988, 1065599100 - (char) -18629, (int) key);
        }
        // With a non-zero flag, each code sets only its own params[2]; codes 15 and 16 share the
        // final value. With a zero flag, execution runs through every later case, so the last
        // assignment reached, that of case 15/16, is what remains.
        switch (arg) {
            default:
                params[2] = decodeString(-1065599100 - -23989, -1065599100 - -(char) -24239, (int) key);
                if (flag != 0) {
                    break;
                }
            case 1:
                params[2] = decodeString(-1065599100 - -23994, -1065599100 - -(char) -25927, (int) key);
                if (flag != 0) {
                    break;
                }
            case 2:
            case 9:
                // Codes 2 and 9 have only two slots when the flag is set, so they break here
                // without touching params[2].
                if (flag != 0) {
                    break;
                }
            case 3:
                params[2] = decodeString(-1065599100 - -23995, 1065599100 - (char) -28642, (int) key);
                if (flag != 0) {
                    break;
                }
            case 4:
                params[2] = decodeString(-1065599100 - -23992, -1065599100 - -26995, (int) key);
                if (flag != 0) {
                    break;
                }
            case 5:
                params[2] = decodeString(-1065599100 - -23993, 1065599100 - 20165, (int) key);
                if (flag != 0) {
                    break;
                }
            case 6:
                params[2] = decodeString(-1065599100 - -23982, -1065599100 - -(char) -27388, (int) key);
                if (flag != 0) {
                    break;
                }
            case 7:
                params[2] = decodeString(-1065599100 - -23983, 1065599100 - (char) -22221, (int) key);
                if (flag != 0) {
                    break;
                }
            case 8:
                params[2] = decodeString(-1065599100 - -23980, 1065599100 - (char) -23621, (int) key);
                if (flag != 0) {
                    break;
                }
            case 10:
                params[2] = decodeString(-1065599100 - -23981, -1065599100 - -(char) -16759, (int) key);
                if (flag != 0) {
                    break;
                }
            case 11:
                params[2] = decodeString(-1065599100 - -23986, 1065599100 - (char) -28858, (int) key);
                if (flag != 0) {
                    break;
                }
            case 12:
                params[2] = decodeString(-1065599100 - -23987, 1065599100 - 20924, (int) key);
                if (flag != 0) {
                    break;
                }
            case 13:
                params[2] = decodeString(-1065599100 - -23984, 1065599100 - 27239, (int) key);
                if (flag != 0) {
                    break;
                }
            case 14:
                params[2] = decodeString(-1065599100 - -23985, 1065599100 - 17914, (int) key);
                if (flag != 0) {
                    break;
                }
            case 15:
            case 16:
                params[2] = decodeString(-1065599100 - -23942, 1065599100 - 29772, (int) key);
        }
        // The array is passed as the varargs of String.format. Formatter ignores arguments beyond
        // those the template refers to.
        String message = String.format(msg, params);
        // Which exception is thrown depends only on the code, not on the flag.
        switch (arg) {
            case 2:
            case 9:
                throw new IllegalStateException(message);
            default: throw new IllegalArgumentException(message);
        }
    }

    // note: encoded string table, entries are decoded lazily by decodeString
    private static final String enc[] = new String[33];
    /**
     * Cache with the same 33 slots as enc. A null slot means that entry has not been decoded yet.
     */
    private static final String dec[];

    static {
        // Chunk state: count is the next slot in enc, position the index just before the next
        // chunk, and chunkLength that chunk's length. mask differs between the two input sets.
        int count = 0;
        String input = "";
        int inputLength = "".length();
        char chunkLength = '\u0018';
        int position = -1;
        int mask = 44;
        boolean lastSet = false;
        while (true) {
            // start new chunk
            position++;
            // position is first moved past the length character, so each chunk starts right after
            // it. The very first chunk starts at 0 with the initial length.
            char[] chars = input.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int salt;
                // The salt cycles through seven values by position in the chunk. Together with the
                // set's mask, it gives the XOR applied to each character.
                switch (index % 7) {
                    case 0:
                        salt = 89;
                        break;
                    case 1:
                        salt = 93;
                        break;
                    case 2:
                        salt = 54;
                        break;
                    case 3:
                        salt = 87;
                        break;
                    case 4:
                        salt = 79;
                        break;
                    case 5:
                        salt = 64;
                        break;
                    default:
                        salt = 44;
                        break;
                }
                // Each character is XORed with mask ^ salt. XOR is its own inverse, so applying
                // the same values again restores the original character.
                chars[index] = (char) (chars[index] ^ (mask ^ salt));
                index++;
            } while (index < chars.length);
            // Stored in order, so chunks fill enc from slot 0. Interning makes equal strings share
            // one instance.
            enc[count++] = new String(chars).intern();
            // After a chunk, position points at the character holding the next chunk's length.
            // Example: with length 24, characters 0 to 23 form the chunk, character 24 gives the
            // next length, and the next chunk starts at 25.
            if ((position += chunkLength) < inputLength) {
                chunkLength = input.charAt(position);
                continue;
            }
            // The loop runs over two input sets in turn and stops once the second set is
            // exhausted.
            if (lastSet) {
                break;
            }
            // switch to the second set of chunks
            input = "";
            inputLength = "".length();
            chunkLength = '\f';
            position = -1;
            mask = 53;
            lastSet = true;
        }
        // Allocated last, so every slot starts as null before the first decodeString call.
        dec = new String[33];
    }

    /**
     * Decodes one entry of enc on first use and caches it in dec. len selects the entry together
     * with key; len1 together with key seeds the decoding.
     */
    private static String decodeString(int len, int len1, final int key) {
        // Only the lower 16 bits form the slot index, so callers must pass len and key values that
        // combine to an index below 33.
        int f = (len ^ key ^ 0xffff8773) & 0xFFFF;
        int code = 0;
        // Decodes only on the first request. Later calls with the same index return the cached
        // string.
        if (dec[f] == null) {
            char[] soft = enc[f].toCharArray();
            // The low byte of the entry's first character selects one substitution value. The
            // cases cover 0 to 254, and the default covers 255.
            switch (0xff & soft[0]) {
                case 0: {
                    code = (byte) 0x9d;
                    break;
                }
                case 1: {
                    code = (byte) 0x42;
                    break;
                }
                case 2: {
                    code = (byte) 0xca;
                    break;
                }
                case 3: {
                    code = (byte) 0xdd;
                    break;
                }
                case 4: {
                    code = (byte) 0x13;
                    break;
                }
                case 5: {
                    code = (byte) 0x79;
                    break;
                }
                case 6: {
                    code = (byte) 0xa2;
                    break;
                }
                case 7: {
                    code = (byte) 0x07;
                    break;
                }
                case 8: {
                    code = (byte) 0x8d;
                    break;
                }
                case 9: {
                    code = (byte) 0x16;
                    break;
                }
                case 10: {
                    code = (byte) 0x00;
                    break;
                }
                case 11: {
                    code = (byte) 0xe8;
                    break;
                }
                case 12: {
                    code = (byte) 0x50;
                    break;
                }
                case 13: {
                    code = (byte) 0x04;
                    break;
                }
                case 14: {
                    code = (byte) 0xc8;
                    break;
                }
                case 15: {
                    code = (byte) 0x64;
                    break;
                }
                case 16: {
                    code = (byte) 0x5d;
                    break;
                }
                case 17: {
                    code = (byte) 0x23;
                    break;
                }
                case 18: {
                    code = (byte) 0x81;
                    break;
                }
                case 19: {
                    code = (byte) 0x1f;
                    break;
                }
                case 20: {
                    code = (byte) 0x24;
                    break;
                }
                case 21: {
                    code = (byte) 0xf7;
                    break;
                }
                case 22: {
                    code = (byte) 0x68;
                    break;
                }
                case 23: {
                    code = (byte) 0x9c;
                    break;
                }
                case 24: {
                    code = (byte) 0xd7;
                    break;
                }
                case 25: {
                    code = (byte) 0x8a;
                    break;
                }
                case 26: {
                    code = (byte) 0x62;
                    break;
                }
                case 27: {
                    code = (byte) 0x5a;
                    break;
                }
                case 28: {
                    code = (byte) 0xdf;
                    break;
                }
                case 29: {
                    code = (byte) 0x73;
                    break;
                }
                case 30: {
                    code = (byte) 0x7d;
                    break;
                }
                case 31: {
                    code = (byte) 0xb4;
                    break;
                }
                case 32: {
                    code = (byte) 0x03;
                    break;
                }
                case 33: {
                    code = (byte) 0x3b;
                    break;
                }
                case 34: {
                    code = (byte) 0xf2;
                    break;
                }
                case 35: {
                    code = (byte) 0x41;
                    break;
                }
                case 36: {
                    code = (byte) 0x84;
                    break;
                }
                case 37: {
                    code = (byte) 0xd8;
                    break;
                }
                case 38: {
                    code = (byte) 0xf3;
                    break;
                }
                case 39: {
                    code = (byte) 0xf8;
                    break;
                }
                case 40: {
                    code = (byte) 0x86;
                    break;
                }
                case 41: {
                    code = (byte) 0x17;
                    break;
                }
                case 42: {
                    code = (byte) 0xcd;
                    break;
                }
                case 43: {
                    code = (byte) 0x82;
                    break;
                }
                case 44: {
                    code = (byte) 0x80;
                    break;
                }
                case 45: {
                    code = (byte) 0x2c;
                    break;
                }
                case 46: {
                    code = (byte) 0x4d;
                    break;
                }
                case 47: {
                    code = (byte) 0xff;
                    break;
                }
                case 48: {
                    code = (byte) 0x14;
                    break;
                }
                case 49: {
                    code = (byte) 0xeb;
                    break;
                }
                case 50: {
                    code = (byte) 0x2f;
                    break;
                }
                case 51: {
                    code = (byte) 0xae;
                    break;
                }
                case 52: {
                    code = (byte) 0xaf;
                    break;
                }
                case 53: {
                    code = (byte) 0x49;
                    break;
                }
                case 54: {
                    code = (byte) 0x63;
                    break;
                }
                case 55: {
                    code = (byte) 0x36;
                    break;
                }
                case 56: {
                    code = (byte) 0x0f;
                    break;
                }
                case 57: {
                    code = (byte) 0x12;
                    break;
                }
                case 58: {
                    code = (byte) 0x3d;
                    break;
                }
                case 59: {
                    code = (byte) 0x05;
                    break;
                }
                case 60: {
                    code = (byte) 0xf1;
                    break;
                }
                case 61: {
                    code = (byte) 0x38;
                    break;
                }
                case 62: {
                    code = (byte) 0x92;
                    break;
                }
                case 63: {
                    code = (byte) 0x44;
                    break;
                }
                case 64: {
                    code = (byte) 0x2e;
                    break;
                }
                case 65: {
                    code = (byte) 0xe1;
                    break;
                }
                case 66: {
                    code = (byte) 0x97;
                    break;
                }
                case 67: {
                    code = (byte) 0x06;
                    break;
                }
                case 68: {
                    code = (byte) 0xd2;
                    break;
                }
                case 69: {
                    code = (byte) 0x35;
                    break;
                }
                case 70: {
                    code = (byte) 0x6e;
                    break;
                }
                case 71: {
                    code = (byte) 0x15;
                    break;
                }
                case 72: {
                    code = (byte) 0x59;
                    break;
                }
                case 73: {
                    code = (byte) 0xd6;
                    break;
                }
                case 74: {
                    code = (byte) 0x88;
                    break;
                }
                case 75: {
                    code = (byte) 0x71;
                    break;
                }
                case 76: {
                    code = (byte) 0x8e;
                    break;
                }
                case 77: {
                    code = (byte) 0x26;
                    break;
                }
                case 78: {
                    code = (byte) 0x1a;
                    break;
                }
                case 79: {
                    code = (byte) 0xc1;
                    break;
                }
                case 80: {
                    code = (byte) 0x9f;
                    break;
                }
                case 81: {
                    code = (byte) 0xbd;
                    break;
                }
                case 82: {
                    code = (byte) 0xda;
                    break;
                }
                case 83: {
                    code = (byte) 0xb9;
                    break;
                }
                case 84: {
                    code = (byte) 0x43;
                    break;
                }
                case 85: {
                    code = (byte) 0x01;
                    break;
                }
                case 86: {
                    code = (byte) 0x22;
                    break;
                }
                case 87: {
                    code = (byte) 0x9e;
                    break;
                }
                case 88: {
                    code = (byte) 0x55;
                    break;
                }
                case 89: {
                    code = (byte) 0x08;
                    break;
                }
                case 90: {
                    code = (byte) 0xfd;
                    break;
                }
                case 91: {
                    code = (byte) 0xe4;
                    break;
                }
                case 92: {
                    code = (byte) 0x37;
                    break;
                }
                case 93: {
                    code = (byte) 0x85;
                    break;
                }
                case 94: {
                    code = (byte) 0xde;
                    break;
                }
                case 95: {
                    code = (byte) 0x45;
                    break;
                }
                case 96: {
                    code = (byte) 0x3e;
                    break;
                }
                case 97: {
                    code = (byte) 0xec;
                    break;
                }
                case 98: {
                    code = (byte) 0x18;
                    break;
                }
                case 99: {
                    code = (byte) 0xd4;
                    break;
                }
                case 100: {
                    code = (byte) 0x8c;
                    break;
                }
                case 101: {
                    code = (byte) 0xed;
                    break;
                }
                case 102: {
                    code = (byte) 0x1c;
                    break;
                }
                case 103: {
                    code = (byte) 0x6c;
                    break;
                }
                case 104: {
                    code = (byte) 0x53;
                    break;
                }
                case 105: {
                    code = (byte) 0x32;
                    break;
                }
                case 106: {
                    code = (byte) 0x5b;
                    break;
                }
                case 107: {
                    code = (byte) 0x67;
                    break;
                }
                case 108: {
                    code = (byte) 0xb8;
                    break;
                }
                case 109: {
                    code = (byte) 0xbb;
                    break;
                }
                case 110: {
                    code = (byte) 0x1d;
                    break;
                }
                case 111: {
                    code = (byte) 0x75;
                    break;
                }
                case 112: {
                    code = (byte) 0x89;
                    break;
                }
                case 113: {
                    code = (byte) 0x19;
                    break;
                }
                case 114: {
                    code = (byte) 0xe0;
                    break;
                }
                case 115: {
                    code = (byte) 0xf5;
                    break;
                }
                case 116: {
                    code = (byte) 0x0e;
                    break;
                }
                case 117: {
                    code = (byte) 0xa5;
                    break;
                }
                case 118: {
                    code = (byte) 0x58;
                    break;
                }
                case 119: {
                    code = (byte) 0x60;
                    break;
                }
                case 120: {
                    code = (byte) 0x4b;
                    break;
                }
                case 121: {
                    code = (byte) 0x7a;
                    break;
                }
                case 122: {
                    code = (byte) 0xc2;
                    break;
                }
                case 123: {
                    code = (byte) 0x78;
                    break;
                }
                case 124: {
                    code = (byte) 0x8f;
                    break;
                }
                case 125: {
                    code = (byte) 0xac;
                    break;
                }
                case 126: {
                    code = (byte) 0x4c;
                    break;
                }
                case 127: {
                    code = (byte) 0x77;
                    break;
                }
                case 128: {
                    code = (byte) 0x2a;
                    break;
                }
                case 129: {
                    code = (byte) 0x72;
                    break;
                }
                case 130: {
                    code = (byte) 0xe5;
                    break;
                }
                case 131: {
                    code = (byte) 0xe7;
                    break;
                }
                case 132: {
                    code = (byte) 0x1b;
                    break;
                }
                case 133: {
                    code = (byte) 0xe2;
                    break;
                }
                case 134: {
                    code = (byte) 0x94;
                    break;
                }
                case 135: {
                    code = (byte) 0xaa;
                    break;
                }
                case 136: {
                    code = (byte) 0x47;
                    break;
                }
                case 137: {
                    code = (byte) 0x83;
                    break;
                }
                case 138: {
                    code = (byte) 0x4a;
                    break;
                }
                case 139: {
                    code = (byte) 0xe3;
                    break;
                }
                case 140: {
                    code = (byte) 0x54;
                    break;
                }
                case 141: {
                    code = (byte) 0x7e;
                    break;
                }
                case 142: {
                    code = (byte) 0x5f;
                    break;
                }
                case 143: {
                    code = (byte) 0x29;
                    break;
                }
                case 144: {
                    code = (byte) 0xbc;
                    break;
                }
                case 145: {
                    code = (byte) 0xa6;
                    break;
                }
                case 146: {
                    code = (byte) 0x52;
                    break;
                }
                case 147: {
                    code = (byte) 0x7b;
                    break;
                }
                case 148: {
                    code = (byte) 0xdc;
                    break;
                }
                case 149: {
                    code = (byte) 0x0d;
                    break;
                }
                case 150: {
                    code = (byte) 0x33;
                    break;
                }
                case 151: {
                    code = (byte) 0x20;
                    break;
                }
                case 152: {
                    code = (byte) 0xad;
                    break;
                }
                case 153: {
                    code = (byte) 0x56;
                    break;
                }
                case 154: {
                    code = (byte) 0x40;
                    break;
                }
                case 155: {
                    code = (byte) 0x10;
                    break;
                }
                case 156: {
                    code = (byte) 0x51;
                    break;
                }
                case 157: {
                    code = (byte) 0x4e;
                    break;
                }
                case 158: {
                    code = (byte) 0x7f;
                    break;
                }
                case 159: {
                    code = (byte) 0xa1;
                    break;
                }
                case 160: {
                    code = (byte) 0xa7;
                    break;
                }
                case 161: {
                    code = (byte) 0xcf;
                    break;
                }
                case 162: {
                    code = (byte) 0xd1;
                    break;
                }
                case 163: {
                    code = (byte) 0xa4;
                    break;
                }
                case 164: {
                    code = (byte) 0x57;
                    break;
                }
                case 165: {
                    code = (byte) 0x7c;
                    break;
                }
                case 166: {
                    code = (byte) 0xb6;
                    break;
                }
                case 167: {
                    code = (byte) 0xc6;
                    break;
                }
                case 168: {
                    code = (byte) 0x61;
                    break;
                }
                case 169: {
                    code = (byte) 0x6f;
                    break;
                }
                case 170: {
                    code = (byte) 0x21;
                    break;
                }
                case 171: {
                    code = (byte) 0x39;
                    break;
                }
                case 172: {
                    code = (byte) 0xa0;
                    break;
                }
                case 173: {
                    code = (byte) 0xfa;
                    break;
                }
                case 174: {
                    code = (byte) 0x09;
                    break;
                }
                case 175: {
                    code = (byte) 0xb3;
                    break;
                }
                case 176: {
                    code = (byte) 0x3f;
                    break;
                }
                case 177: {
                    code = (byte) 0x76;
                    break;
                }
                case 178: {
                    code = (byte) 0x0b;
                    break;
                }
                case 179: {
                    code = (byte) 0x5c;
                    break;
                }
                case 180: {
                    code = (byte) 0xcc;
                    break;
                }
                case 181: {
                    code = (byte) 0xfe;
                    break;
                }
                case 182: {
                    code = (byte) 0x5e;
                    break;
                }
                case 183: {
                    code = (byte) 0xd3;
                    break;
                }
                case 184: {
                    code = (byte) 0x90;
                    break;
                }
                case 185: {
                    code = (byte) 0xe9;
                    break;
                }
                case 186: {
                    code = (byte) 0x6d;
                    break;
                }
                case 187: {
                    code = (byte) 0xb1;
                    break;
                }
                case 188: {
                    code = (byte) 0x96;
                    break;
                }
                case 189: {
                    code = (byte) 0x4f;
                    break;
                }
                case 190: {
                    code = (byte) 0xc0;
                    break;
                }
                case 191: {
                    code = (byte) 0x93;
                    break;
                }
                case 192: {
                    code = (byte) 0xc7;
                    break;
                }
                case 193: {
                    code = (byte) 0xfb;
                    break;
                }
                case 194: {
                    code = (byte) 0xc9;
                    break;
                }
                case 195: {
                    code = (byte) 0x27;
                    break;
                }
                case 196: {
                    code = (byte) 0x87;
                    break;
                }
                case 197: {
                    code = (byte) 0xe6;
                    break;
                }
                case 198: {
                    code = (byte) 0x0a;
                    break;
                }
                case 199: {
                    code = (byte) 0x3c;
                    break;
                }
                case 200: {
                    code = (byte) 0x6a;
                    break;
                }
                case 201: {
                    code = (byte) 0xb0;
                    break;
                }
                case 202: {
                    code = (byte) 0x2b;
                    break;
                }
                case 203: {
                    code = (byte) 0xf0;
                    break;
                }
                case 204: {
                    code = (byte) 0xf4;
                    break;
                }
                case 205: {
                    code = (byte) 0x48;
                    break;
                }
                case 206: {
                    code = (byte) 0xc4;
                    break;
                }
                case 207: {
                    code = (byte) 0xbe;
                    break;
                }
                case 208: {
                    code = (byte) 0x25;
                    break;
                }
                case 209: {
                    code = (byte) 0x98;
                    break;
                }
                case 210: {
                    code = (byte) 0xa9;
                    break;
                }
                case 211: {
                    code = (byte) 0x3a;
                    break;
                }
                case 212: {
                    code = (byte) 0x11;
                    break;
                }
                case 213: {
                    code = (byte) 0xef;
                    break;
                }
                case 214: {
                    code = (byte) 0xba;
                    break;
                }
                case 215: {
                    code = (byte) 0xc3;
                    break;
                }
                case 216: {
                    code = (byte) 0x95;
                    break;
                }
                case 217: {
                    code = (byte) 0x69;
                    break;
                }
                case 218: {
                    code = (byte) 0x8b;
                    break;
                }
                case 219: {
                    code = (byte) 0xd0;
                    break;
                }
                case 220: {
                    code = (byte) 0x2d;
                    break;
                }
                case 221: {
                    code = (byte) 0xa3;
                    break;
                }
                case 222: {
                    code = (byte) 0xf9;
                    break;
                }
                case 223: {
                    code = (byte) 0xb7;
                    break;
                }
                case 224: {
                    code = (byte) 0x28;
                    break;
                }
                case 225: {
                    code = (byte) 0x9b;
                    break;
                }
                case 226: {
                    code = (byte) 0x46;
                    break;
                }
                case 227: {
                    code = (byte) 0x34;
                    break;
                }
                case 228: {
                    code = (byte) 0xee;
                    break;
                }
                case 229: {
                    code = (byte) 0x99;
                    break;
                }
                case 230: {
                    code = (byte) 0x65;
                    break;
                }
                case 231: {
                    code = (byte) 0x9a;
                    break;
                }
                case 232: {
                    code = (byte) 0xcb;
                    break;
                }
                case 233: {
                    code = (byte) 0x1e;
                    break;
                }
                case 234: {
                    code = (byte) 0xce;
                    break;
                }
                case 235: {
                    code = (byte) 0x66;
                    break;
                }
                case 236: {
                    code = (byte) 0x0c;
                    break;
                }
                case 237: {
                    code = (byte) 0x02;
                    break;
                }
                case 238: {
                    code = (byte) 0xd9;
                    break;
                }
                case 239: {
                    code = (byte) 0xdb;
                    break;
                }
                case 240: {
                    code = (byte) 0xf6;
                    break;
                }
                case 241: {
                    code = (byte) 0x70;
                    break;
                }
                case 242: {
                    code = (byte) 0xab;
                    break;
                }
                case 243: {
                    code = (byte) 0x74;
                    break;
                }
                case 244: {
                    code = (byte) 0x31;
                    break;
                }
                case 245: {
                    code = (byte) 0xea;
                    break;
                }
                case 246: {
                    code = (byte) 0xb2;
                    break;
                }
                case 247: {
                    code = (byte) 0xd5;
                    break;
                }
                case 248: {
                    code = (byte) 0xfc;
                    break;
                }
                case 249: {
                    code = (byte) 0xb5;
                    break;
                }
                case 250: {
                    code = (byte) 0x91;
                    break;
                }
                case 251: {
                    code = (byte) 0x30;
                    break;
                }
                case 252: {
                    code = (byte) 0xa8;
                    break;
                }
                case 253: {
                    code = (byte) 0x6b;
                    break;
                }
                case 254: {
                    code = (byte) 0xbf;
                    break;
                }
                default: code = (byte) 0xc5;
            }
            // The byte cast sign-extends: a value of 0x80 or more becomes negative here. The
            // masked subtractions below still give the right difference modulo 256.
            int intKeyByte = code;

            // The two seeds come from the low and high bytes of the lower 16 bits of key ^ len1,
            // each minus the substitution value, modulo 256. Example: a byte of 0x10 and a
            // substitution of (byte) 0x90, which is -112, give 16 + 112 = 128, or 0x80.
            int keyByte = (key ^ len1) & 0xFF;
            int datIdx = 0xFF & (keyByte - intKeyByte);
            if (datIdx < 0) datIdx += 256;

            keyByte = (((key ^ len1) & 0xFFFF) >>> 8);
            int keyIdx = 0xFF & (keyByte - intKeyByte);
            if (keyIdx < 0) keyIdx += 256;

            // Even positions use one running key and odd positions the other. After each
            // character, its running key is rotated right by 3 within 8 bits and XORed with the
            // decoded character. Example: 0x01 rotates to 0x20 before that XOR.
            for (int i = 0; i < soft.length; i++) {
                if (i % 2 == 0) {
                    soft[i] = (char) (soft[i] ^ datIdx);
                    datIdx = (0xFF & ((datIdx >>> 3 | datIdx << 5) ^ soft[i]));
                } else {
                    soft[i] = (char) (soft[i] ^ keyIdx);
                    keyIdx = (0xFF & ((keyIdx >>> 3 | keyIdx << 5) ^ soft[i]));
                }
            }
            // Interned and stored, so later calls return the same instance for this index.
            String s = new String(soft).intern();
            dec[f] = s;
        }
        return dec[f];
    }

    /**
     * The unchecked cast to T is erased at run time, so any Throwable, checked or not, is thrown
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(t); the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
