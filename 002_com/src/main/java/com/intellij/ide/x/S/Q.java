/*
 * Implements the Y interface mostly through reflection: each method resolves its Methods and field
 * lookups from fixed constants plus a long key, invokes them, and unwraps
 * InvocationTargetException so callers see the callee's own exception. x(long, V) creates an lX
 * through a factory read from a field, wraps it in an l, stores the wrapper in a field, wires two
 * of its members to fields of this and then starts it. l(long) reverses that wiring and may make a
 * final reflected call on the object it holds. x(boolean, long, String) hands a Runnable to the
 * application executor; that Runnable makes a timed request and then builds a k on the Swing event
 * thread. Four small methods pass a single p or E to a reflected call on an object read from a
 * field, and a(int, int, int) decodes message strings into the cache b only when first asked for.
 */
package com.intellij.ide.x.S;

import com.intellij.ide.licensing.N;
import com.intellij.ide.licensing.lX;
import com.intellij.ide.licensing.xc;
import com.intellij.ide.licensing.xr;
import com.intellij.ide.dialogs.xv;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.jetbrains.cipher.V;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every public method takes a long key, or that key split into an int and two chars. The method
 * passes the same key to each s.c and s.d lookup it makes, and it XORs the key with its own
 * constants to get the sub-keys it forwards as call arguments.
 */
public final class Q implements Y {
    /**
     * An empty ArrayList at construction. It keeps duplicates and insertion order, and only
     * reflected calls elsewhere in the class change it.
     */
    final Collection<p> S = new ArrayList<>();
    /**
     * An empty ArrayList at construction, with element type E, the same type that x_4 iterates and
     * that l(long, E) and k(long, E) take.
     */
    final Collection<E> l = new ArrayList<>();
    /**
     * Assigned once, from the constructor's provider argument.
     */
    private final xr k;
    /**
     * Not set by the constructor, so it holds null until something writes it.
     */
    private x x;
    /**
     * Assigned once, from the constructor's handler argument.
     */
    private final N q;
    /**
     * The stored form of the message strings, filled by the static initializer. Its four slots are
     * read only by a(int, int, int).
     */
    private static final String[] a;
    /**
     * Holds the decoded strings at the same indices as a. A null slot means that slot has not been
     * decoded yet.
     */
    private static final String[] b;

    // Unpacks the encrypted string table into a; b caches the decoded strings.
    static {
        // Four entries, which matches the length of b. Every index into both arrays comes from
        // a(int, int, int).
        String[] decoded = new String[4];
        int count = 0;
        String packed = "";
        int packedLength = ""
                .length();
        // The length of the first chunk. The length of each later chunk is read from the character
        // that directly follows the previous chunk.
        char chunkLength = '*';
        int offset = -1;
        outer: while (true) {
            // The XOR seed for the first stage. The second stage replaces it with its own seed
            // before it decodes.
            int seed = 21;
            offset++;
            // offset is advanced first so that the substring starts after the length character
            // rather than on it.
            String chunk = packed.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int seedCopy = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                // This loop alternates between an end check and decoding one character. Each
                // decode sets pending, so the next pass checks whether index has reached the chunk
                // length.
                while (true) {
                    if (pending != 0) {
                        int limitSnapshot = limit;
                        char[] bufferSnapshot = buffer;
                        int seedSnapshot = seedCopy;
                        limit = limitSnapshot;
                        // The whole chunk is decoded at this point. The stage then decides whether
                        // to read the next chunk, switch to the second source, or publish the
                        // finished table.
                        if (limitSnapshot <= index) {
                            // The decoded chunk is interned, so equal strings share one instance.
                            String value = new String(buffer).intern();
                            int limitAtEnd = limit;
                            switch (currentStage) {
                                case 0:
                                    decoded[count++] = value;
                                    // Adding chunkLength moves offset onto the next length
                                    // character. If offset is past the end, this stage is
                                    // finished.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // Only the second stage reaches this point, so a and b are
                                    // each assigned exactly once, after every chunk has been
                                    // decoded. b starts with every slot null, so decoding of
                                    // individual messages waits until a(int, int, int) asks for
                                    // them.
                                    a = decoded;
                                    b = new String[4];
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    // The first stage is used up. offset and the length are reset
                                    // for the second source, and control falls through to set the
                                    // second seed and stage marker.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u001b';
                                    offset = -1;
                                    break;
                            }
                            // The second stage begins with its own seed and stage marker 0. Stage
                            // 0 is what sends finished strings into a and b.
                            seed = 109;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int xorSeed = seedCopy;
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char[] targetChars = target;
                        int targetIndex = position;
                        int seedValue = xorSeed;
                        char original = target[position];
                        int mask;
                        // The mask repeats every seven characters. A character is XORed with the
                        // stage seed combined with the mask for its position modulo 7.
                        switch (index % 7) {
                            case 0:
                                mask = 3;
                                break;
                            case 1:
                                mask = 38;
                                break;
                            case 2:
                                mask = 98;
                                break;
                            case 3:
                                mask = 81;
                                break;
                            case 4:
                                mask = 39;
                                break;
                            case 5:
                                mask = 64;
                                break;
                            default:
                                mask = 12;
                                break;
                        }
                        // XOR undoes itself, so running this same seed and mask sequence over
                        // plain text would produce the stored form.
                        targetChars[targetIndex] = (char) (original ^ (seedValue ^ mask));
                        index++;
                        // Both stage seeds are nonzero, so every pass decodes exactly one
                        // character and then hands control back to the end check.
                        if (seedCopy != 0) {
                            pending = 1;
                            break;
                        }
                        xorSeed = seedCopy;
                        target = buffer;
                        position = seedCopy;
                    }
                }
            }
        }
    }

    /**
     * Stores the two collaborators and makes no reflected call. The two collections start empty
     * through their initializers.
     */
    public Q(xr provider, N handler) {
        k = provider;
        this.q = handler;
    }

    /**
     * Reads a receiver from a field of this and calls a key-selected Method on it with a sub-key,
     * getting a CompletableFuture back. If key is positive and the result is null, a static
     * reflected method is called with the single argument 0 before returning. If key is zero or
     * negative, the result is returned without that call.
     */
    @Override
    @NotNull
    public CompletableFuture x_3(long key) {
        try {
            // XOR with a fixed constant flips the same bits of key every time. Example: key 0
            // gives the constant itself, and key equal to the constant gives 0.
            long derivedKey = key ^ 0x2c5d4d4dc7f9L;
            try {
                Object target = com.jetbrains.codeWithMe.model.s.c(3387319335154499501L, key).get(this);
                Object[] args = com.jetbrains.codeWithMe.model.s.a(derivedKey);
                Method method = com.jetbrains.codeWithMe.model.s.d(3395315900675053007L, key);
                CompletableFuture future;
                try {
                    future = (CompletableFuture) method.invoke(target, args);
                } catch (InvocationTargetException ex) {
                    // The InvocationTargetException wrapper is removed here, so callers receive
                    // the exception the callee actually threw.
                    throw ex.getTargetException();
                }
                if (key > 0L && future == null) {
                    Object[] errorArgs = com.jetbrains.codeWithMe.model.s.a(0);
                    Method errorMethod = com.jetbrains.codeWithMe.model.s.d(3387525587948644199L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return future;
            } catch (IllegalStateException ex) {
                // a returns its argument unchanged, so this rethrows the same
                // IllegalStateException.
                throw a(ex);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets any checked Throwable leave a method that declares none. Its
            // RuntimeException return type exists only so the compiler accepts the throw
            // statement.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Creates and starts the object tied to value, in this order: a preparatory reflected call on
     * this, a String name taken from value, an lX from a factory field, a wrapper stored into a
     * field, two wiring calls, and a start call. The wrapper has to be stored before the wiring
     * and start calls, because each of those reads it back through the field instead of using the
     * local variable.
     */
    @Override
    public void x(long key, V value) {
        try {
            long prepareKey = key ^ 0xd618e30ffbL;
            long nameKey = key ^ 0x2a0dd70059e6L;
            long packedKey = key ^ 0x347ad511447eL;
            // Splits packedKey into an int made of bits 32 to 63 and two 16-bit values made of
            // bits 16 to 31 and bits 0 to 15. Example: 0x0000_1234_5678_9ABC gives 0x1234, 0x5678
            // and 0x9ABC. The two 16-bit parts are passed as chars.
            int keyHigh = (int) (packedKey >>> 32);
            int keyMiddle = (int) (packedKey << 32 >>> 48);
            int keyLow = (int) (packedKey << 48 >>> 48);
            long startKey = key ^ 0x19c8f5388d75L;
            // Read first. Together with the sign of key, this value decides whether a null value
            // stops the name lookup.
            boolean enabled = e.x_3();
            Object[] args = com.jetbrains.codeWithMe.model.s.a(prepareKey);
            Method method = com.jetbrains.codeWithMe.model.s.d(8972562158054856684L, key);
            boolean checkNull;
            try {
                // Runs on this before value is looked at, so this call happens even when value
                // turns out to be null.
                method.invoke(this, args);
                checkNull = enabled;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            String name;
            resolved: {
                Object current;
                InvocationTargetException failure;
                converted: {
                    try {
                        current = value;
                        // A negative key skips both the null check and the reflected lookup, and
                        // value itself is cast to String to become the name.
                        if (key < 0L) {
                            break converted;
                        }
                        // When key is zero or positive and the flag is set, a null value gives a
                        // null name instead of a reflected call on value.
                        if (checkNull) {
                            if (current == null) {
                                name = null;
                                break resolved;
                            }
                            current = value;
                        }
                    } catch (IllegalStateException ex) {
                        throw a(ex);
                    }
                    Object[] nameArgs = com.jetbrains.codeWithMe.model.s.a(nameKey);
                    Method nameMethod = com.jetbrains.codeWithMe.model.s.d(8971898115937428290L, key);
                    Object receiver = current;
                    try {
                        // Otherwise the name is the result of a reflected call on value, cast to
                        // String.
                        current = nameMethod.invoke(receiver, nameArgs);
                    } catch (InvocationTargetException ex) {
                        failure = ex;
                        throw failure.getTargetException();
                    }
                }
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    name = (String) current;
                    break resolved;
                } catch (InvocationTargetException ex) {
                    failure = ex;
                }
                throw failure.getTargetException();
            }
            String sessionName = name;
            Object factory = com.jetbrains.codeWithMe.model.s.c(8972154093480537132L, key).get(this);
            Object service = com.jetbrains.codeWithMe.model.s.c(8972059251701994420L, key).get(this);
            Object[] noArgs = com.jetbrains.codeWithMe.model.s.d();
            Method currentMethod = com.jetbrains.codeWithMe.model.s.d(8972440023258622513L, key);
            Object currentValue;
            try {
                // Passing null as the receiver means the target is a static method. Its result
                // becomes the last argument of the creation call.
                currentValue = currentMethod.invoke(null, noArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The argument order must match the reflected parameter list: the int part of the key,
            // the name, the service, the two char parts, and currentValue last.
            Object[] createArgs = com.jetbrains.codeWithMe.model.s.a(keyHigh, sessionName, service, (char) keyMiddle, (char) keyLow, currentValue);
            Method createMethod = com.jetbrains.codeWithMe.model.s.d(9051042955364435081L, key);
            lX created;
            try {
                created = (lX) createMethod.invoke(factory, createArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The new l is given this and the created lX. From here on, this wrapper is what the
            // field holds.
            l wrapper = new l(this, created);
            // Written first so that each later read through the same lookup returns this new
            // wrapper.
            com.jetbrains.codeWithMe.model.s.c(8971567189692934755L, key).set(this, wrapper);
            Object registered = com.jetbrains.codeWithMe.model.s.c(8971567189692934755L, key).get(this);
            Object firstTarget = com.jetbrains.codeWithMe.model.s.c(8971995179471589724L, key).get(registered);
            Object[] firstArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(8972350877366698339L,
                    key).get(this));
            Method firstAddMethod = com.jetbrains.codeWithMe.model.s.d(8971494418696007986L, key);
            try {
                // Both wiring calls use the same Method constant. They differ only in which member
                // of the wrapper receives the call and which field of this is passed in.
                firstAddMethod.invoke(firstTarget, firstArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object registeredAgain = com.jetbrains.codeWithMe.model.s.c(8971567189692934755L, key).get(this);
            Object secondTarget = com.jetbrains.codeWithMe.model.s.c(8971791548120213974L, key).get(registeredAgain);
            Object[] secondArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(8972400050578308220L,
                    key).get(this));
            Method secondAddMethod = com.jetbrains.codeWithMe.model.s.d(8971494418696007986L, key);
            try {
                secondAddMethod.invoke(secondTarget, secondArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object started = com.jetbrains.codeWithMe.model.s.c(8971567189692934755L, key).get(this);
            Object[] startArgs = com.jetbrains.codeWithMe.model.s.a(startKey);
            Method startMethod = com.jetbrains.codeWithMe.model.s.d(8971695906045812012L, key);
            try {
                // The start call comes last, after both wiring calls, and uses its own sub-key.
                startMethod.invoke(started, startArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Makes a preparatory reflected call on this straight away. It then passes a Runnable to a
     * reflected method on the application ExecutorService; the Runnable fetches an xc result and
     * later builds a k from it. The flag and message arguments are captured and reach the k
     * unchanged.
     */
    @Override
    public void x(boolean flag, @Nullable long key, @Nullable String message) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.s.a(key ^ 0x5869300e383aL);
            Method method = com.jetbrains.codeWithMe.model.s.d(5423927149391634477L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The shared application pool from AppExecutorUtil. The Runnable below is handed to a
            // reflected method on this pool rather than run on the calling thread here.
            ExecutorService appExecutorService = AppExecutorUtil.getAppExecutorService();
            Object[] taskArgs = com.jetbrains.codeWithMe.model.s.a((Runnable) () -> {
                try {
                    // The lambdas use fixed keys instead of the outer key, so their lookups are
                    // the same whatever key the caller passed.
                    long lambdaKey = 27246386415279L;
                    long requestKey = lambdaKey ^ 0x12cdd26dcc0eL;
                    Object channel = com.jetbrains.codeWithMe.model.s.c(406226153475609868L, lambdaKey).get(this);
                    Object source = com.jetbrains.codeWithMe.model.s.c(406276479529134740L, lambdaKey).get(this);
                    Object[] noArgs = com.jetbrains.codeWithMe.model.s.d();
                    Method currentMethod = com.jetbrains.codeWithMe.model.s.d(406670582613644049L, lambdaKey);
                    Object currentValue;
                    try {
                        currentValue = currentMethod.invoke(null, noArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // The first argument is null. requestKey is the fixed lambda key XORed with a
                    // constant, and source and currentValue follow it.
                    Object[] requestArgs = com.jetbrains.codeWithMe.model.s.a(null, requestKey, source, currentValue);
                    Method requestMethod = com.jetbrains.codeWithMe.model.s.d(406357014224570191L, lambdaKey);
                    lX request;
                    try {
                        request = (lX) requestMethod.invoke(channel, requestArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    lX pendingRequest = request;
                    // The reply is obtained through a call that takes a 1000 ms timeout argument.
                    // It is then cast to xc and captured by the UI lambda.
                    Object[] waitArgs = com.jetbrains.codeWithMe.model.s.a(1000L, TimeUnit.MILLISECONDS);
                    Method waitMethod = com.jetbrains.codeWithMe.model.s.d(559178224793141979L, lambdaKey);
                    Object response;
                    try {
                        response = waitMethod.invoke(pendingRequest, waitArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    xc result = (xc) response;
                    // All work on the k object is posted with invokeLater, so it runs on the Swing
                    // event dispatch thread after the pooled task has its xc result.
                    SwingUtilities.invokeLater(() -> {
                        try {
                            long uiKey = 120429834808823L;
                            long dialogKey = uiKey ^ 0x128e4df60bd6L;
                            long initKey = uiKey ^ 0x269cbc0bdf0dL;
                            long packedKey = uiKey ^ 0x373456042cd7L;
                            int keyHigh = (int) (packedKey >>> 32);
                            int keyMiddle = (int) (packedKey << 32 >>> 48);
                            int keyLow = (int) (packedKey << 48 >>> 48);
                            // The k is built from this, a sub-key, the xc result, and the flag and
                            // message captured from the enclosing method.
                            k dialog = new k(this, dialogKey, result, flag, message);
                            Object firstTarget = com.jetbrains.codeWithMe.model.s.c(3385248143667397412L, uiKey).get(dialog);
                            Object[] firstArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(3385597244461290267L,
                                    uiKey).get(this));
                            Method firstAddMethod = com.jetbrains.codeWithMe.model.s.d(3384765114668622666L, uiKey);
                            try {
                                // As in x(long, V), one Method constant is applied to two members
                                // of the new object, and each call receives a different field of
                                // this.
                                firstAddMethod.invoke(firstTarget, firstArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object secondTarget = com.jetbrains.codeWithMe.model.s.c(3385030940492168110L, uiKey).get(dialog);
                            Object[] secondArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(3385687787064389124L,
                                    uiKey).get(this));
                            Method secondAddMethod = com.jetbrains.codeWithMe.model.s.d(3384765114668622666L, uiKey);
                            try {
                                secondAddMethod.invoke(secondTarget, secondArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] initArgs = com.jetbrains.codeWithMe.model.s.a(initKey);
                            Method initMethod = com.jetbrains.codeWithMe.model.s.d(3384727869226549595L, uiKey);
                            try {
                                // The init call with its sub-key runs before the call that takes
                                // the split key. The k is stored into a field of this only after
                                // both calls succeed, so if either throws, that field keeps its
                                // old value.
                                initMethod.invoke(dialog, initArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            Object[] showArgs = com.jetbrains.codeWithMe.model.s.a(keyHigh, (char) keyMiddle, (char) keyLow);
                            Method showMethod = com.jetbrains.codeWithMe.model.s.d(3384662330282810955L, uiKey);
                            try {
                                showMethod.invoke(dialog, showArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            com.jetbrains.codeWithMe.model.s.c(3384832832630241307L, uiKey).set(this, dialog);
                        } catch (Throwable undeclared$) {
                            throw rethrow$(undeclared$);
                        }
                    });
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
            Method submitMethod = com.jetbrains.codeWithMe.model.s.d(5299360736114093348L, key);
            try {
                submitMethod.invoke(appExecutorService, taskArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Undoes what x(long, V) set up on the object held in a field of type x. When the flag from
     * e.l() is unset, a null field ends the method; otherwise two reflected calls pass fields of
     * this to members of the held object. A key of zero or less then stops. With a positive key, a
     * reflected boolean check on the held object may end the method, and a final reflected call
     * follows when the check is false or when the flag skipped it.
     */
    private void l(long key) {
        try {
            long checkKey = key ^ 0x6c5ec802d229L;
            long closeKey = key ^ 0x6e0bcf67c1e0L;
            boolean flag = e.l();
            x current;
            attached: {
                IllegalStateException failure;
                try {
                    // Read once to decide whether there is anything to undo. It is read again
                    // after the undo calls, so the later calls use the field's current value.
                    current = (x) com.jetbrains.codeWithMe.model.s.c(8321077633359111576L, key).get(this);
                    if (flag) {
                        break attached;
                    }
                    // Nothing is stored, so the method returns before any of the key-dependent
                    // calls below.
                    if (current == null) {
                        return;
                    }
                } catch (IllegalStateException ex) {
                    try {
                        // Catching and rethrowing through a keeps the same IllegalStateException
                        // moving up to the caller.
                        throw a(ex);
                    } catch (IllegalStateException rethrown) {
                        failure = rethrown;
                        throw a(failure);
                    }
                }
                try {
                    Object holder = com.jetbrains.codeWithMe.model.s.c(8321077633359111576L, key).get(this);
                    Object firstTarget = com.jetbrains.codeWithMe.model.s.c(8320944305246625447L, key).get(holder);
                    Object[] firstArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(8322424803549531800L,
                            key).get(this));
                    // These two calls have the same shape as the wiring in x(long, V): one Method
                    // constant, two members of the held object as receivers, and a different field
                    // of this as each argument.
                    Method firstRemoveMethod = com.jetbrains.codeWithMe.model.s.d(8321155323834113490L, key);
                    try {
                        firstRemoveMethod.invoke(firstTarget, firstArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object holderAgain = com.jetbrains.codeWithMe.model.s.c(8321077633359111576L, key).get(this);
                    Object secondTarget = com.jetbrains.codeWithMe.model.s.c(8320739197244515885L, key).get(holderAgain);
                    Object[] secondArgs = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(8322474647585665927L,
                            key).get(this));
                    Method secondRemoveMethod = com.jetbrains.codeWithMe.model.s.d(8321155323834113490L, key);
                    try {
                        secondRemoveMethod.invoke(secondTarget, secondArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    current = (x) com.jetbrains.codeWithMe.model.s.c(8321077633359111576L, key).get(this);
                    break attached;
                } catch (IllegalStateException ex) {
                    failure = ex;
                }
                throw a(failure);
            }
            checked: {
                IllegalStateException failure;
                try {
                    // A key of zero or less stops here, after the undo calls above but before the
                    // check and the final call.
                    if (key <= 0L) {
                        return;
                    }
                    if (flag) {
                        break checked;
                    }
                    Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(checkKey);
                    Method checkMethod = com.jetbrains.codeWithMe.model.s.d(8321375304653600739L, key);
                    x receiver = current;
                    boolean result;
                    try {
                        result = (Boolean) checkMethod.invoke(receiver, checkArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // A true result ends the method without the final call. A false result falls
                    // through, re-reads the field and makes the final call.
                    if (result) {
                        return;
                    }
                } catch (IllegalStateException ex) {
                    try {
                        throw a(ex);
                    } catch (IllegalStateException rethrown) {
                        failure = rethrown;
                        throw a(failure);
                    }
                }
                try {
                    current = (x) com.jetbrains.codeWithMe.model.s.c(8321077633359111576L, key).get(this);
                    break checked;
                } catch (IllegalStateException ex) {
                    failure = ex;
                }
                throw a(failure);
            }
            Object[] closeArgs = com.jetbrains.codeWithMe.model.s.a(closeKey);
            Method closeMethod = com.jetbrains.codeWithMe.model.s.d(8321310328185047905L, key);
            x receiver = current;
            try {
                // The final reflected call on the held object, with its own sub-key.
                closeMethod.invoke(receiver, closeArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * First makes one reflected call, with a sub-key, on an object read from a field of this. It
     * then walks a Collection read from another field; for each E it gets a value from a reflected
     * call on this and passes that value to a reflected call on the listener. The value is
     * recomputed for every listener instead of once. An exception from any listener stops forEach
     * at that element.
     */
    @Override
    public void x_4(long key) {
        try {
            long derivedKey = key ^ 0x2d3879ffe241L;
            Object target = com.jetbrains.codeWithMe.model.s.c(-5036858020444525898L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(derivedKey);
            Method method = com.jetbrains.codeWithMe.model.s.d(-4913280624156305370L, key);
            try {
                method.invoke(target, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            ((Collection) com.jetbrains.codeWithMe.model.s.c(-5035530879008405511L, key).get(this))
                    .forEach((Consumer<E>) listener -> {
                try {
                    long lambdaKey = 128260478316874L;
                    // A fixed lambda key XORed with a constant, so this sub-key does not depend on
                    // the outer key.
                    Object[] stateArgs = com.jetbrains.codeWithMe.model.s.a(lambdaKey ^ 0x3fa9e4821314L);
                    Method stateMethod = com.jetbrains.codeWithMe.model.s.d(-5595110955312674530L, lambdaKey);
                    Object state;
                    try {
                        state = stateMethod.invoke(this, stateArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    Object[] notifyArgs = com.jetbrains.codeWithMe.model.s.a(state);
                    Method notifyMethod = com.jetbrains.codeWithMe.model.s.d(-5595071006429539309L, lambdaKey);
                    try {
                        notifyMethod.invoke(listener, notifyArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            });
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Chooses between two static fields of type e. It calls a reflected method on this with the
     * key split into three parts, then asks the result for a String through a no-argument
     * reflected call. A null String returns the first static value and any other String returns
     * the second.
     */
    @Override
    public e x(long key) {
        try {
            long packedKey = key ^ 0x62a3be354d79L;
            // The same split as in x(long, V): bits 32 to 63, bits 16 to 31 and bits 0 to 15 of
            // packedKey. x(int, char, char) rebuilds the long from these three parts.
            int keyHigh = (int) (packedKey >>> 32);
            int keyMiddle = (int) (packedKey << 32 >>> 48);
            int keyLow = (int) (packedKey << 48 >>> 48);
            try {
                Object[] args = com.jetbrains.codeWithMe.model.s.a(keyHigh, (char) keyMiddle, (char) keyLow);
                Method method = com.jetbrains.codeWithMe.model.s.d(-6821970042644798480L, key);
                Object info;
                try {
                    info = method.invoke(this, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] noArgs = com.jetbrains.codeWithMe.model.s.d();
                Method nameMethod = com.jetbrains.codeWithMe.model.s.d(-6643286112468295186L, key);
                String name;
                try {
                    name = (String) nameMethod.invoke(info, noArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (name == null) {
                    // get(null) reads a static field, so no instance is needed.
                    return (e) com.jetbrains.codeWithMe.model.s.c(-6909973322112305422L, key).get(null);
                }
            } catch (IllegalStateException ex) {
                throw a(ex);
            }
            return (e) com.jetbrains.codeWithMe.model.s.c(-6910042286176894929L, key).get(null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rebuilds the long key from its three parts, calls a reflected method with a sub-key on an
     * object read from a field of this, and returns the xv result. If the result is null and
     * keyHigh is positive, a static reflected method is first called with the argument 1. If
     * keyHigh is zero or negative, null is returned without that call.
     */
    @Override
    @NotNull
    public xv x(int keyHigh, char keyMiddle, char keyLow) {
        try {
            // Reverses the split. keyHigh fills bits 32 to 63. Each char is shifted left by 48 and
            // then right without sign extension, which places it in bits 16 to 31 or bits 0 to 15.
            // Example: 0x1234, 0x5678 and 0x9ABC rebuild 0x0000_1234_5678_9ABC. A negative keyHigh
            // also works, because its sign-extended upper bits are shifted out of the long.
            long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long derivedKey = key ^ 0x4c2449b8d446L;
            try {
                Object service = com.jetbrains.codeWithMe.model.s.c(-1429041981530243964L, key).get(this);
                Object[] args = com.jetbrains.codeWithMe.model.s.a(derivedKey);
                Method method = com.jetbrains.codeWithMe.model.s.d(-1249480143080339898L, key);
                xv result;
                try {
                    result = (xv) method.invoke(service, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                // Only keyHigh is tested. It is positive exactly when bit 63 of the full key is
                // clear and at least one of bits 32 to 62 is set.
                if (keyHigh > 0 && result == null) {
                    Object[] errorArgs = com.jetbrains.codeWithMe.model.s.a(1);
                    Method errorMethod = com.jetbrains.codeWithMe.model.s.d(-1428835642333240242L, key);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return result;
            } catch (IllegalStateException ex) {
                throw a(ex);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Passes p as the only argument of a key-selected reflected method, called on an object read
     * from a field of this.
     */
    @Override
    public void x(long key, p p) {
        try {
            Object collection = com.jetbrains.codeWithMe.model.s.c(1511896694937670659L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(p);
            Method method = com.jetbrains.codeWithMe.model.s.d(1575804498305606565L, key);
            try {
                method.invoke(collection, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The same shape as x(long, p), but with its own constants for both the field lookup and the
     * method lookup.
     */
    @Override
    public void l(long key, p p) {
        try {
            Object collection = com.jetbrains.codeWithMe.model.s.c(3513200334530474041L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(p);
            Method method = com.jetbrains.codeWithMe.model.s.d(3590167532054302244L, key);
            try {
                method.invoke(collection, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Passes the listener as the only argument of a key-selected reflected method, called on an
     * object read from a field of this.
     */
    @Override
    public void l(long key, E listener) {
        try {
            Object collection = com.jetbrains.codeWithMe.model.s.c(-3133275866091689629L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(listener);
            Method method = com.jetbrains.codeWithMe.model.s.d(-3053152237467327526L, key);
            try {
                method.invoke(collection, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The same shape as l(long, E), but with its own constants for both the field lookup and the
     * method lookup.
     */
    @Override
    public void k(long key, E listener) {
        try {
            Object collection = com.jetbrains.codeWithMe.model.s.c(522836460948896422L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(listener);
            Method method = com.jetbrains.codeWithMe.model.s.d(455602885129861540L, key);
            try {
                method.invoke(collection, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Never returns normally. It builds a message with String.format from strings decoded by
     * a(int, int, int) and throws it as an IllegalStateException. The format and the first
     * argument always come from fixed slots. When the flag from e.l() is unset, kind 1 takes the
     * second argument from one slot and any other kind from a different slot; when the flag is
     * set, the second argument stays null.
     */
    private static void x(int kind) {
        long keySeed = 19654807774887L;
        boolean flag = e.l();
        String format;
        Object[] args;
        done: {
            IllegalStateException failure;
            variant: {
                IllegalStateException pending;
                failed: {
                    try {
                        // Each call decodes one slot through a(int, int, int), which caches the
                        // result, so later calls reuse the decoded text.
                        format = a(-1037419050 - -11257, -1037419050 - 11286, (int) keySeed);
                        args = new Object[2];
                        args[0] = a(-1037419050 - -11256, -1037419050 - 6037, (int) keySeed);
                        if (flag) {
                            break done;
                        }
                        switch (kind) {
                            case 1:
                                break variant;
                            default:
                                break;
                        }
                    } catch (IllegalStateException ex) {
                        try {
                            throw a(ex);
                        } catch (IllegalStateException rethrown) {
                            pending = rethrown;
                            break failed;
                        }
                    }
                    try {
                        try {
                            args[1] = a(-1037419050 - -11255, 1037419050 - 16532, (int) keySeed);
                            if (flag) {
                                break variant;
                            }
                            break done;
                        } catch (IllegalStateException ex) {
                            pending = ex;
                        }
                    } catch (IllegalStateException ex) {
                        failure = ex;
                        throw a(failure);
                    }
                }
                try {
                    throw a(pending);
                } catch (IllegalStateException ex) {
                    failure = ex;
                    throw a(failure);
                }
            }
            try {
                args[1] = a(-1037419050 - -11254, -1037419050 - -4456, (int) keySeed);
                break done;
            } catch (IllegalStateException ex) {
                failure = ex;
            }
            throw a(failure);
        }
        // Every path that does not throw earlier reaches this point, so the method always ends
        // with this throw.
        String message = String.format(format, args);
        throw new IllegalStateException(message);
    }

    /**
     * Returns the exception it is given, unchanged. throw a(ex) therefore rethrows ex with its
     * original stack trace.
     */
    private static IllegalStateException a(IllegalStateException exception) {
        return exception;
    }

    // Decrypts the string stored at the slot derived from the arguments and caches it.
    private static String a(int secret, int mutator, int originalMsg) {
        // The slot index is secret XOR originalMsg XOR a constant, cut to 16 bits. a and b have
        // four entries each, so callers must pass values that produce 0 to 3; any other result
        // makes the array access throw ArrayIndexOutOfBoundsException.
        int tagFilter = (secret ^ originalMsg ^ 0xffff8f68) & 0xffff;
        // A slot is decoded only on its first request. Later calls skip straight to returning the
        // cached interned string.
        if (Q.b[tagFilter] == null) {
            char[] charMsg = Q.a[tagFilter].toCharArray();
            int shift;
            // The shift is chosen by the low byte of the first character while it is still
            // encoded. That byte is always 0 to 255, so only 255 reaches the default.
            switch (charMsg[0] & 0xff) {
                case 0 -> shift = 181;
                case 1 -> shift = 122;
                case 2 -> shift = 158;
                case 3 -> shift = 98;
                case 4 -> shift = 77;
                case 5 -> shift = 106;
                case 6 -> shift = 33;
                case 7 -> shift = 170;
                case 8 -> shift = 45;
                case 9 -> shift = 103;
                case 10 -> shift = 123;
                case 11 -> shift = 192;
                case 12 -> shift = 97;
                case 13 -> shift = 42;
                case 14 -> shift = 227;
                case 15 -> shift = 46;
                case 16 -> shift = 93;
                case 17 -> shift = 117;
                case 18 -> shift = 30;
                case 19 -> shift = 169;
                case 20 -> shift = 196;
                case 21 -> shift = 141;
                case 22 -> shift = 164;
                case 23 -> shift = 91;
                case 24 -> shift = 216;
                case 25 -> shift = 76;
                case 26 -> shift = 251;
                case 27 -> shift = 233;
                case 28 -> shift = 66;
                case 29 -> shift = 57;
                case 30 -> shift = 111;
                case 31 -> shift = 29;
                case 32 -> shift = 101;
                case 33 -> shift = 21;
                case 34 -> shift = 19;
                case 35 -> shift = 237;
                case 36 -> shift = 145;
                case 37 -> shift = 62;
                case 38 -> shift = 136;
                case 39 -> shift = 204;
                case 40 -> shift = 31;
                case 41 -> shift = 190;
                case 42 -> shift = 63;
                case 43 -> shift = 43;
                case 44 -> shift = 88;
                case 45 -> shift = 40;
                case 46 -> shift = 129;
                case 47 -> shift = 113;
                case 48 -> shift = 200;
                case 49 -> shift = 199;
                case 50 -> shift = 175;
                case 51 -> shift = 245;
                case 52 -> shift = 212;
                case 53 -> shift = 118;
                case 54 -> shift = 142;
                case 55 -> shift = 143;
                case 56 -> shift = 225;
                case 57 -> shift = 53;
                case 58 -> shift = 119;
                case 59 -> shift = 159;
                case 60 -> shift = 187;
                case 61 -> shift = 183;
                case 62 -> shift = 65;
                case 63 -> shift = 166;
                case 64 -> shift = 71;
                case 65 -> shift = 68;
                case 66 -> shift = 207;
                case 67 -> shift = 161;
                case 68 -> shift = 191;
                case 69 -> shift = 198;
                case 70 -> shift = 67;
                case 71 -> shift = 172;
                case 72 -> shift = 179;
                case 73 -> shift = 255;
                case 74 -> shift = 83;
                case 75 -> shift = 130;
                case 76 -> shift = 236;
                case 77 -> shift = 195;
                case 78 -> shift = 156;
                case 79 -> shift = 8;
                case 80 -> shift = 252;
                case 81 -> shift = 17;
                case 82 -> shift = 139;
                case 83 -> shift = 182;
                case 84 -> shift = 148;
                case 85 -> shift = 226;
                case 86 -> shift = 137;
                case 87 -> shift = 253;
                case 88 -> shift = 95;
                case 89 -> shift = 10;
                case 90 -> shift = 39;
                case 91 -> shift = 202;
                case 92 -> shift = 114;
                case 93 -> shift = 7;
                case 94 -> shift = 171;
                case 95 -> shift = 58;
                case 96 -> shift = 211;
                case 97 -> shift = 32;
                case 98 -> shift = 203;
                case 99 -> shift = 6;
                case 100 -> shift = 61;
                case 101 -> shift = 163;
                case 102 -> shift = 174;
                case 103 -> shift = 1;
                case 104 -> shift = 41;
                case 105 -> shift = 0;
                case 106 -> shift = 60;
                case 107 -> shift = 157;
                case 108 -> shift = 222;
                case 109 -> shift = 186;
                case 110 -> shift = 246;
                case 111 -> shift = 9;
                case 112 -> shift = 110;
                case 113 -> shift = 240;
                case 114 -> shift = 254;
                case 115 -> shift = 213;
                case 116 -> shift = 36;
                case 117 -> shift = 44;
                case 118 -> shift = 28;
                case 119 -> shift = 135;
                case 120 -> shift = 89;
                case 121 -> shift = 16;
                case 122 -> shift = 238;
                case 123 -> shift = 218;
                case 124 -> shift = 155;
                case 125 -> shift = 208;
                case 126 -> shift = 230;
                case 127 -> shift = 154;
                case 128 -> shift = 35;
                case 129 -> shift = 223;
                case 130 -> shift = 56;
                case 131 -> shift = 126;
                case 132 -> shift = 188;
                case 133 -> shift = 51;
                case 134 -> shift = 14;
                case 135 -> shift = 26;
                case 136 -> shift = 105;
                case 137 -> shift = 150;
                case 138 -> shift = 120;
                case 139 -> shift = 244;
                case 140 -> shift = 94;
                case 141 -> shift = 231;
                case 142 -> shift = 18;
                case 143 -> shift = 178;
                case 144 -> shift = 239;
                case 145 -> shift = 81;
                case 146 -> shift = 250;
                case 147 -> shift = 221;
                case 148 -> shift = 132;
                case 149 -> shift = 47;
                case 150 -> shift = 242;
                case 151 -> shift = 235;
                case 152 -> shift = 131;
                case 153 -> shift = 52;
                case 154 -> shift = 27;
                case 155 -> shift = 85;
                case 156 -> shift = 206;
                case 157 -> shift = 74;
                case 158 -> shift = 241;
                case 159 -> shift = 115;
                case 160 -> shift = 12;
                case 161 -> shift = 75;
                case 162 -> shift = 23;
                case 163 -> shift = 92;
                case 164 -> shift = 243;
                case 165 -> shift = 104;
                case 166 -> shift = 82;
                case 167 -> shift = 194;
                case 168 -> shift = 4;
                case 169 -> shift = 205;
                case 170 -> shift = 185;
                case 171 -> shift = 38;
                case 172 -> shift = 20;
                case 173 -> shift = 102;
                case 174 -> shift = 37;
                case 175 -> shift = 121;
                case 176 -> shift = 134;
                case 177 -> shift = 87;
                case 178 -> shift = 127;
                case 179 -> shift = 79;
                case 180 -> shift = 54;
                case 181 -> shift = 5;
                case 182 -> shift = 229;
                case 183 -> shift = 78;
                case 184 -> shift = 153;
                case 185 -> shift = 70;
                case 186 -> shift = 152;
                case 187 -> shift = 162;
                case 188 -> shift = 72;
                case 189 -> shift = 215;
                case 190 -> shift = 34;
                case 191 -> shift = 193;
                case 192 -> shift = 108;
                case 193 -> shift = 219;
                case 194 -> shift = 147;
                case 195 -> shift = 80;
                case 196 -> shift = 167;
                case 197 -> shift = 210;
                case 198 -> shift = 168;
                case 199 -> shift = 15;
                case 200 -> shift = 234;
                case 201 -> shift = 165;
                case 202 -> shift = 59;
                case 203 -> shift = 232;
                case 204 -> shift = 197;
                case 205 -> shift = 128;
                case 206 -> shift = 146;
                case 207 -> shift = 224;
                case 208 -> shift = 201;
                case 209 -> shift = 177;
                case 210 -> shift = 173;
                case 211 -> shift = 228;
                case 212 -> shift = 180;
                case 213 -> shift = 189;
                case 214 -> shift = 22;
                case 215 -> shift = 100;
                case 216 -> shift = 144;
                case 217 -> shift = 90;
                case 218 -> shift = 55;
                case 219 -> shift = 86;
                case 220 -> shift = 249;
                case 221 -> shift = 247;
                case 222 -> shift = 138;
                case 223 -> shift = 13;
                case 224 -> shift = 96;
                case 225 -> shift = 84;
                case 226 -> shift = 133;
                case 227 -> shift = 209;
                case 228 -> shift = 48;
                case 229 -> shift = 11;
                case 230 -> shift = 24;
                case 231 -> shift = 50;
                case 232 -> shift = 3;
                case 233 -> shift = 214;
                case 234 -> shift = 248;
                case 235 -> shift = 73;
                case 236 -> shift = 124;
                case 237 -> shift = 160;
                case 238 -> shift = 220;
                case 239 -> shift = 2;
                case 240 -> shift = 151;
                case 241 -> shift = 112;
                case 242 -> shift = 69;
                case 243 -> shift = 109;
                case 244 -> shift = 140;
                case 245 -> shift = 125;
                case 246 -> shift = 25;
                case 247 -> shift = 176;
                case 248 -> shift = 64;
                case 249 -> shift = 49;
                case 250 -> shift = 217;
                case 251 -> shift = 149;
                case 252 -> shift = 107;
                case 253 -> shift = 116;
                case 254 -> shift = 99;
                default -> shift = 184;
            }
            int k = shift;
            // kLo and kHi start as the low and high bytes of originalMsg XOR mutator, each minus
            // the shift, modulo 256. Example: 0x1234 with a shift of 60 gives 52 - 60 = -8,
            // corrected to 248, and 18 - 60 = -42, corrected to 214.
            int kLo = (originalMsg ^ mutator) & 0xff;
            kLo -= k;
            // Both the starting byte and the shift are between 0 and 255, so adding 256 once is
            // enough to bring the value back into range.
            if (kLo < 0) {
                kLo += 256;
            }
            int kHi = ((originalMsg ^ mutator) & 0xffff) >>> 8;
            kHi -= k;
            if (kHi < 0) {
                kHi += 256;
            }
            // Even positions use kLo and odd positions use kHi. Both keys stay below 256, so only
            // the low byte of each character changes.
            for(int j = 0; j < charMsg.length; ++j) {
                if (j % 2 == 0) {
                    charMsg[j] ^= kLo;
                    int b = charMsg[j] & 0xff;
                    // The key moves on by an 8-bit rotate right by three, combined with the
                    // just-decoded byte. Example: kLo 9 (00001001) gives 9 >>> 3 = 1 and 9 << 5 =
                    // 288, and their OR is 289. With b = 0, masking keeps 0x21 (00100001) as the
                    // next key.
                    kLo = (kLo >>> 3 | kLo << 5) ^ b;

                    // The mask removes bit 8 and the higher bits left behind by the left shift,
                    // keeping the key in 0 to 255.
                    kLo &= 0xff;
                } else {
                    charMsg[j] ^= kHi;
                    int b = charMsg[j] & 0xff;
                    kHi = (kHi >>> 3 | kHi << 5) ^ b;

                    kHi &= 0xff;
                }
            }

            // Interned and stored in b. Any later call for the same slot returns this instance
            // without decoding again.
            Q.b[tagFilter] = new String(charMsg).intern();
        }

        return Q.b[tagFilter];

    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * thrown as it is without a throws clause at the call site. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
