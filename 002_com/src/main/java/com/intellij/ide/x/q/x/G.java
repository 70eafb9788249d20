/*
 * G holds a context, a handler map, a store and an extender, and drives a selection workflow
 * around them. The private method x(int, char, char) writes properties on this instance, registers
 * a factory that maps items to handlers, picks a selection from the handler map's keys, and wires
 * listeners and subscriptions; the other methods open browser links or run checks and follow-up
 * calls. Nearly every step calls a Method returned by s.d for a fixed long id and a key, passing
 * an argument array built by s.a, then unwraps any InvocationTargetException and rethrows the
 * result through sneakyThrow. Keys are 48-bit values, passed whole as a long or split into an int
 * and two chars, and each call gets its key from the caller's key XOR a constant. Branches depend
 * on whether D.x() returned null and on the signs of the key parts, and error messages come from a
 * twelve-entry string table that the static initializer fills and decodeString decodes lazily.
 */
package com.intellij.ide.x.q.x;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

/**
 * Each public method here overrides a supertype method and takes its key either as one long (U, p,
 * C) or as an int and two chars (m, t).
 */
public class G extends k implements xi {
    /**
     * Logger for this class, created as the last step of the static initializer, after both string
     * tables have been assigned.
     */
    private static final Logger f;
    @NotNull
    private final com.intellij.ide.x.U u;
    /**
     * Handler map taken from the constructor's raw Map argument by reference; the field is final
     * but the map object is the one the caller passed.
     */
    private final Map<com.intellij.ide.x.f, xE> E;
    /**
     * Store argument from the constructor, assigned only after its null check has passed.
     */
    private final com.intellij.ide.dialogs.W K;
    /**
     * Extender argument from the constructor, assigned only after its null check has passed.
     */
    private final com.intellij.ide.x.S.Y P;
    private final Executor A = AppExecutorUtil.getAppExecutorService();
    /**
     * Twelve still-encoded strings, written once by the static initializer; decodeString indexes
     * it with a slot from 0 to 11.
     */
    private static final String[] encodedStrings;
    /**
     * Cache of decoded strings, the same length as encodedStrings; a null slot means decodeString
     * has not decoded that entry yet.
     */
    private static final String[] decodedStrings;

    // Unpacks the encrypted string table.
    static {
        // Collects one string per chunk in the order the chunks are read; across both packed
        // sources there can be no more than twelve chunks, or the store overruns the array.
        String[] table = new String[12];
        int count = 0;
        // First packed source; every chunk after the first is preceded by one char that gives its
        // length, and the first chunk's length is the initial chunkLength below.
        String packed = "";
        int packedLength = ""
                .length();
        // Length of the first chunk only; each later length is read from the packed string itself.
        char chunkLength = '+';
        // Starts one position before the first char because the outer loop increments offset
        // before it takes a chunk.
        int offset = -1;
        outer: while (true) {
            // Reset to 42 on each pass of the outer loop, which only chunks of the first source
            // reach; chunks of the second source arrive through the seed = 41 path further down.
            int seed = 42;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            // Decides what happens after a chunk is stored: -1 while the first source is being
            // read, 0 once the second source has begun.
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int modeCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int seedValue = seed;
                int pending;
                // A chunk of at most one char goes straight to the XOR step; a longer chunk runs
                // the end check first, which at index 0 always falls through to the XOR step.
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                // Alternates between an end check (pending set) and decoding one char in place
                // (pending clear) until every position of the buffer has been rewritten.
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int seedCopy = seedValue;
                        limit = limitCopy;
                        // Every position from 0 to limit - 1 has been XORed, so buffer now holds
                        // the decoded chunk.
                        if (limitCopy <= index) {
                            String decoded = new String(buffer).intern();
                            int limitSnapshot = limit;
                            // Both branches store the string and advance offset; they differ only
                            // in what they do when their source has no more chunks.
                            switch (currentMode) {
                                case 0:
                                    table[count++] = decoded;
                                    // offset moves to the char just after the chunk, which holds
                                    // the next chunk's length; a 5-char chunk at 10 occupies 10 to
                                    // 14, leaves offset at 15, the char there gives the next
                                    // length, and the next chunk starts at 16 after the increment.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // Second source finished: publish the table, allocate an empty
                                    // cache of the same size, create the logger and leave all the
                                    // loops.
                                    encodedStrings = table;
                                    decodedStrings = new String[12];
                                    f = Logger.getInstance(G.class);
                                    break outer;
                                default:
                                    // Chunk of the first source; while more chunks remain, the
                                    // outer loop restarts with seed 42.
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    // First source exhausted: switch to the second source, whose
                                    // first chunk has length 16, reset offset to -1 and fall
                                    // through to the shared setup below.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u0010';
                                    offset = -1;
                                    break;
                            }
                            // Shared by both cases: right after the switch to the second source,
                            // and for each later chunk of it; offset points at a length char, or
                            // is -1 after the switch, so the increment lands on the chunk's first
                            // char.
                            seed = 41;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            // Setting mode 0 and breaking out of the innermost loop makes the
                            // middle loop reload chunk, mode and seed into fresh locals for this
                            // chunk.
                            mode = 0;
                            break;
                        }
                        // Not finished yet: clearing pending makes the next pass decode the char
                        // at index.
                        pending = 0;
                        continue;
                    }
                    int mask = seedValue;
                    char[] source = buffer;
                    int position = index;
                    while (true) {
                        char[] target = source;
                        int targetIndex = position;
                        int maskValue = mask;
                        char ch = source[position];
                        int salt;
                        // The salt repeats with period 7 over the positions within a chunk, so
                        // position 7 uses the same salt as position 0.
                        switch (index % 7) {
                            case 0:
                                salt = 102;
                                break;
                            case 1:
                                salt = 85;
                                break;
                            case 2:
                                salt = 24;
                                break;
                            case 3:
                                salt = 16;
                                break;
                            case 4:
                                salt = 121;
                                break;
                            case 5:
                                salt = 98;
                                break;
                            default:
                                salt = 60;
                                break;
                        }
                        // Each char is XORed with seed ^ salt; at position 8, 8 % 7 = 1 selects
                        // salt 85, and with seed 42 the mask is 42 ^ 85 = 127.
                        target[targetIndex] = (char) (ch ^ (maskValue ^ salt));
                        index++;
                        // The seed is only ever 42 or 41, so this branch is always taken and
                        // exactly one char is decoded before control returns to the end check.
                        if (seedValue != 0) {
                            pending = 1;
                            break;
                        }
                        mask = seedValue;
                        source = buffer;
                        position = seedValue;
                    }
                }
            }
        }
    }

    /**
     * Null-checks the four object arguments, stores them, then invokes two methods on this: an
     * init call given a whole long key and a setup call given a key split into an int and two
     * chars. Every key used here, including the one for the superclass constructor, is derived
     * from the 48-bit key packed from keyHigh, keyMid and keyLow. An exception thrown by either
     * call leaves the constructor unchanged through sneakyThrow.
     */
    G(@NotNull com.intellij.ide.x.U context, @NotNull int keyHigh, @NotNull com.intellij.ide.x.S.Y extender,
            @NotNull com.intellij.ide.dialogs.W store, char keyMid, char keyLow, @NotNull Map handlers) throws IllegalAccessException {
        // The superclass call must come first, so the key is assembled inline here instead of from
        // the locals below; it passes a static value read through s.c and cast to I, plus key ^
        // 0x4d441b5c3a4c split into its top int and two 16-bit chars.
        super((com.intellij.ide.dialogs.I) com.jetbrains.codeWithMe.model.s.c(1284865825102691320L, (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(null),
                (int) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x4d441b5c3a4cL) >>> 32),
                (char) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x4d441b5c3a4cL) << 32 >>> 48),
                (char) ((((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48) ^ 0x4d441b5c3a4cL) << 48 >>> 48));
        // Packs the parts into one long: keyHigh in bits 32 and up, keyMid in bits 16 to 31,
        // keyLow in bits 0 to 15. With keyHigh 1, keyMid 2 and keyLow 3 the key is 0x100020003; a
        // negative keyHigh is sign-extended, so bits 48 to 63 are then all ones.
        long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
        long superKey = key ^ 0x4d441b5c3a4cL;
        int superKeyHigh = (int) (superKey >>> 32);
        int superKeyMid = (int) (superKey << 32 >>> 48);
        int superKeyLow = (int) (superKey << 48 >>> 48);
        // initKey is passed to the init call as one long, while setupKey is split back into parts:
        // its high int is bits 32 to 63, << 32 >>> 48 extracts bits 16 to 31, and << 48 >>> 48
        // extracts bits 0 to 15, which reverses the packing above.
        long initKey = key ^ 0x821f8ccd5b0L;
        long setupKey = key ^ 0x3a77cd68ef78L;
        int setupKeyHigh = (int) (setupKey >>> 32);
        int setupKeyMid = (int) (setupKey << 32 >>> 48);
        int setupKeyLow = (int) (setupKey << 48 >>> 48);
        // Each null argument calls x with its position among the checked arguments: 0 for context,
        // 1 extender, 2 store, 3 handlers. x always ends by throwing, so construction stops at the
        // first null and no field is assigned.
        if (context == null) {
            x(0);
        }
        if (extender == null) {
            x(1);
        }
        if (store == null) {
            x(2);
        }
        if (handlers == null) {
            x(3);
        }
        try {
            // The fields are set before the init and setup calls, so both methods, invoked on
            // this, run against a fully assigned instance.
            this.u = context;
            E = handlers;
            K = store;
            P = extender;
            // The init call runs first and the setup call second; both take this as their
            // receiver.
            Object[] initArgs = com.jetbrains.codeWithMe.model.s.a(initKey);
            Method initMethod = com.jetbrains.codeWithMe.model.s.d(1182209337310642012L, key);
            try {
                initMethod.invoke(this, initArgs);
            } catch (InvocationTargetException e) {
                // Unwrapping InvocationTargetException makes the constructor fail with the
                // exception the target method threw rather than with the reflection wrapper.
                throw e.getTargetException();
            }
            // setupKey is passed as its high int plus two chars; the casts to char keep only the
            // low 16 bits of each extracted part.
            Object[] setupArgs = com.jetbrains.codeWithMe.model.s.a(setupKeyHigh, (char) setupKeyMid, (char) setupKeyLow);
            Method setupMethod = com.jetbrains.codeWithMe.model.s.d(1182308967198864918L, key);
            try {
                setupMethod.invoke(this, setupArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Invokes a method on the value this holds under s.c id 9027607936732668227, with two
     * arguments: key ^ 0x5eafff6101f0 and null. The value is read at each call, so the receiver is
     * whatever this holds under that id at the time.
     */
    @Override
    public void U(long key) {
        try {
            long resetKey = key ^ 0x5eafff6101f0L;
            Object target = com.jetbrains.codeWithMe.model.s.c(9027607936732668227L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(resetKey, null);
            Method method = com.jetbrains.codeWithMe.model.s.d(8947605309342422378L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Rebuilds the 48-bit key from its parts and invokes a static method (null receiver) with six
     * arguments in this order: a value read from this, true, the high int of callKey, its bits 16
     * to 31 as a char, null, and its bits 0 to 15 as a char.
     */
    @Override
    public void m(int keyHigh, char keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // callKey = key ^ 0x340200f99a38; only its split parts reach the call, never the whole
            // long.
            long callKey = key ^ 0x340200f99a38L;
            Object[] args = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-4581665008977109919L,
                    key).get(this), true, (int) (callKey >>> 32), (char) (int) (callKey << 32 >>> 48), null,
                    (char) (int) (callKey << 48 >>> 48));
            Method method = com.jetbrains.codeWithMe.model.s.d(-4537331966883009223L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Works on the store value read from this. When D.x() returned non-null, it asks the store a
     * yes-or-no question with the parts of checkKey and returns at once on false; on true it calls
     * a method on a second value with disposeKey and reads the store again. It then calls a method
     * on the store with finishKey. When D.x() returned null, the question and the disposeKey call
     * are skipped and only the finishKey call runs.
     */
    @Override
    public void p(long key) {
        try {
            long checkKey = key ^ 0x423d079c3183L;
            int checkKeyHigh = (int) (checkKey >>> 32);
            int checkKeyMid = (int) (checkKey << 32 >>> 48);
            int checkKeyLow = (int) (checkKey << 48 >>> 48);
            long disposeKey = key ^ 0x7a194bdb517fL;
            long finishKey = key ^ 0x79d39b98010L;
            com.intellij.ide.x.U[] flowGuard = D.x();
            com.intellij.ide.dialogs.W store;
            resolved: {
                IllegalStateException error;
                try {
                    // Read at call time; this value is the receiver of both the yes-or-no call and
                    // the finishKey call.
                    store = (com.intellij.ide.dialogs.W) com.jetbrains.codeWithMe.model.s.c(-1486817369254814090L, key).get(this);
                    if (flowGuard == null) {
                        break resolved;
                    }
                    Object[] args = com.jetbrains.codeWithMe.model.s.a(checkKeyHigh, (char) checkKeyMid, (char) checkKeyLow);
                    Method method = com.jetbrains.codeWithMe.model.s.d(-1490205882899064761L, key);
                    com.intellij.ide.dialogs.W receiver = store;
                    boolean booleanValue;
                    try {
                        booleanValue = (Boolean) method.invoke(receiver, args);
                    } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                    }
                    // False ends the method with neither the disposeKey call nor the finishKey
                    // call made.
                    if (!booleanValue) {
                        return;
                    }
                } catch (IllegalStateException caught) {
                    // The caught exception is rethrown unchanged; the nested catch only routes the
                    // same instance through passThrough a second time.
                    try {
                        throw passThrough(caught);
                    } catch (IllegalStateException rethrown) {
                        error = rethrown;
                        throw passThrough(error);
                    }
                }
                try {
                    Object target = com.jetbrains.codeWithMe.model.s.c(-1486847662586972330L, key).get(this);
                    Object[] args = com.jetbrains.codeWithMe.model.s.a(disposeKey);
                    Method method = com.jetbrains.codeWithMe.model.s.d(-1569402006725569414L, key);
                    try {
                        method.invoke(target, args);
                    } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                    }
                    // The store is read again after the disposeKey call, so the finishKey call
                    // uses whatever value this holds at that point and not the one read before.
                    store = (com.intellij.ide.dialogs.W) com.jetbrains.codeWithMe.model.s.c(-1486817369254814090L, key).get(this);
                    break resolved;
                } catch (IllegalStateException caught) {
                    error = caught;
                }
                throw passThrough(error);
            }
            // Reached both from the skipped branch (D.x() null) and after the disposeKey call; in
            // either case the receiver is the most recent store value read.
            Object[] args = com.jetbrains.codeWithMe.model.s.a(finishKey);
            Method method = com.jetbrains.codeWithMe.model.s.d(-1490140077658427278L, key);
            com.intellij.ide.dialogs.W receiver = store;
            try {
                method.invoke(receiver, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Hands a Runnable to a method on a value read from this; C itself does not run the Runnable,
     * and the receiving method decides when it runs. When it runs, it gets a URL string from a
     * static method, opens it with BrowserUtil.browse and logs any Exception instead of
     * propagating it.
     */
    @Override
    public void C(long key) {
        try {
            Object target = com.jetbrains.codeWithMe.model.s.c(-2219913782138566817L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a((Runnable) () -> {
                try {
                    // The lambda uses a fixed key of its own rather than C's argument, so its
                    // calls are the same on every run whatever key C was given; urlKey is derived
                    // from it and split into an int and two chars.
                    long lambdaKey = 36826346358294L;
                    long urlKey = lambdaKey ^ 0x2400dbf74eafL;
                    int urlKeyHigh = (int) (urlKey >>> 32);
                    int urlKeyMid = (int) (urlKey << 32 >>> 48);
                    int urlKeyLow = (int) (urlKey << 48 >>> 48);
                    // An Exception raised while getting or opening the URL is logged through a
                    // Logger read from a static value; an Error skips that catch and leaves
                    // through the outer catch and sneakyThrow.
                    try {
                        Object[] urlArgs = com.jetbrains.codeWithMe.model.s.a(urlKeyHigh, (char) urlKeyMid, (char) urlKeyLow);
                        Method urlMethod = com.jetbrains.codeWithMe.model.s.d(306465543900873732L, lambdaKey);
                        String url;
                        try {
                            url = (String) urlMethod.invoke(null, urlArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        // BrowserUtil.browse opens the URL in the browser the platform is set to
                        // use.
                        BrowserUtil.browse(url);
                    } catch (Exception browseFailure) {
                        ((Logger) com.jetbrains.codeWithMe.model.s.c(372844271814770185L, lambdaKey).get(null)).error(browseFailure);
                    }
                } catch (Throwable failure) {
                    throw sneakyThrow(failure);
                }
            });
            // The method that receives the Runnable is invoked on target with an argument array
            // holding only that Runnable.
            Method method = com.jetbrains.codeWithMe.model.s.d(-2273229391008821078L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Checks an item held by a value of this. It fetches the item with lookupKey; with a
     * non-negative key, a null item returns quietly, an item that a second value's check accepts
     * returns quietly, and any other item leads to an IllegalStateException whose message comes
     * from the string table.
     */
    private void k(long key) {
        try {
            long lookupKey = key ^ 0x39debf0c399L;
            // lookupKey = key ^ 0x39debf0c399 is the only argument of the lookup.
            Object source = com.jetbrains.codeWithMe.model.s.c(-4191454796544954113L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(lookupKey);
            Method method = com.jetbrains.codeWithMe.model.s.d(-4252577663270256790L, key);
            com.intellij.ide.x.f selected;
            try {
                selected = (com.intellij.ide.x.f) method.invoke(source, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            IllegalStateException e;
            try {
                Object result = selected;
                InvocationTargetException invocation;
                if (key >= 0L) {
                    if (result == null) {
                        return;
                    }
                    // The check runs on a different value of this with the item as its only
                    // argument, and its result is read as a Boolean.
                    Object container = com.jetbrains.codeWithMe.model.s.c(-4189751741342816007L, key).get(this);
                    Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(selected);
                    Method checkMethod = com.jetbrains.codeWithMe.model.s.d(-4080117221321900010L, key);
                    try {
                        result = checkMethod.invoke(container, checkArgs);
                    } catch (InvocationTargetException caught) {
                        invocation = caught;
                        throw invocation.getTargetException();
                    }
                }
                boolean booleanValue;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    booleanValue = (Boolean) result;
                } catch (InvocationTargetException caught) {
                    invocation = caught;
                    throw invocation.getTargetException();
                }
                // An accepted item ends the method normally, with no exception.
                if (booleanValue) {
                    return;
                }
            } catch (IllegalStateException caught) {
                try {
                    throw passThrough(caught);
                } catch (IllegalStateException rethrown) {
                    e = rethrown;
                    throw passThrough(e);
                }
            }
            try {
                // The message slot is (id ^ key ^ 0xffff8024) & 0xffff with id = -1740609600 -
                // 8441, so only the low 16 bits of key choose it, and they must select a slot from
                // 0 to 11.
                throw new IllegalStateException(decodeString(-1740609600 - 8441, 1740609600 - 4854, (int) key));
            } catch (IllegalStateException caught) {
                e = caught;
            }
            // The exception built just above is thrown again unchanged; the try and catch around
            // its construction only hand it to e.
            throw passThrough(e);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Sets up this instance in a fixed order: stores two initial properties, registers a factory
     * from items to handlers, wires listeners on the handler for the current item, stores the list
     * of available items and a chosen selection, configures and subscribes the handler returned
     * for the first registered value, and ends with a static call given this. Every property write
     * uses the same put method with putKey. Whether D.x() returned null and the values of keyHigh,
     * keyMid and keyLow decide which of these steps run.
     */
    private void x(int keyHigh, char keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            // Every derived key is key XOR a constant; putKey and configureKey use the same
            // constant, as do eventListenerKey and subscribeKey, so each pair holds equal values.
            long firstQueryKey = key ^ 0x66354ea65e75L;
            long putKey = key ^ 0x6243972296fL;
            long secondQueryKey = key ^ 0x496f093130cL;
            int secondQueryKeyHigh = (int) (secondQueryKey >>> 32);
            int secondQueryKeyMid = (int) (secondQueryKey << 32 >>> 48);
            int secondQueryKeyLow = (int) (secondQueryKey << 48 >>> 48);
            long registerKey = key ^ 0x6d3d2c22e140L;
            long currentKey = key ^ 0x31cbde54f951L;
            long pairListenerKey = key ^ 0x48607002e994L;
            int pairListenerKeyHigh = (int) (pairListenerKey >>> 32);
            int pairListenerKeyMid = (int) (pairListenerKey << 32 >>> 48);
            int pairListenerKeyLow = (int) (pairListenerKey << 48 >>> 48);
            long eventListenerKey = key ^ 0x289a38003b78L;
            int eventListenerKeyHigh = (int) (eventListenerKey >>> 32);
            int eventListenerKeyMid = (int) (eventListenerKey << 32 >>> 48);
            int eventListenerKeyLow = (int) (eventListenerKey << 48 >>> 48);
            long selectionKey = key ^ 0x511cc0da89dcL;
            int selectionKeyHigh = (int) (selectionKey >>> 32);
            int selectionKeyMid = (int) (selectionKey << 32 >>> 48);
            int selectionKeyLow = (int) (selectionKey << 48 >>> 48);
            long pluginCheckKey = key ^ 0x10d57a8cd586L;
            long modeKey = key ^ 0x21f1decb60e9L;
            long handlerKey = key ^ 0x2faa29e635dcL;
            long configureKey = key ^ 0x6243972296fL;
            long subscribeKey = key ^ 0x289a38003b78L;
            int subscribeKeyHigh = (int) (subscribeKey >>> 32);
            int subscribeKeyMid = (int) (subscribeKey << 32 >>> 48);
            int subscribeKeyLow = (int) (subscribeKey << 48 >>> 48);
            long finishKey = key ^ 0x75300d930547L;
            // First step: read a static property value, query the source value of this with
            // firstQueryKey, pass the result through a static wrap method, and store the wrapped
            // value under that property with putKey.
            Object firstProperty = com.jetbrains.codeWithMe.model.s.c(-119690711505532798L, key).get(null);
            Object source = com.jetbrains.codeWithMe.model.s.c(-63999476427316457L, key).get(this);
            Object[] firstQueryArgs = com.jetbrains.codeWithMe.model.s.a(firstQueryKey);
            Method firstQuery = com.jetbrains.codeWithMe.model.s.d(-115819365084039621L, key);
            Object firstValue;
            try {
                firstValue = firstQuery.invoke(source, firstQueryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] firstWrapArgs = com.jetbrains.codeWithMe.model.s.a(firstValue);
            Method firstWrap = com.jetbrains.codeWithMe.model.s.d(-118241451640701860L, key);
            Object firstWrapped;
            try {
                firstWrapped = firstWrap.invoke(null, firstWrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The put method receives putKey, the property and the value, in that order; the same
            // method id serves every property write in this method.
            Object[] firstPutArgs = com.jetbrains.codeWithMe.model.s.a(putKey, firstProperty, firstWrapped);
            Method firstPut = com.jetbrains.codeWithMe.model.s.d(-136385309619208341L, key);
            try {
                firstPut.invoke(this, firstPutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // D.x() is called once here, and its result, copied to guard below, decides every
            // later branch; a null result takes the shorter branches.
            com.intellij.ide.x.U[] flowGuard = D.x();
            // Second property: the same query, wrap and put pattern as the first, except that the
            // query takes secondQueryKey split into an int and two chars.
            Object secondProperty = com.jetbrains.codeWithMe.model.s.c(-118493897734751900L, key).get(null);
            Object secondSource = com.jetbrains.codeWithMe.model.s.c(-63999476427316457L, key).get(this);
            Object[] secondQueryArgs = com.jetbrains.codeWithMe.model.s.a(secondQueryKeyHigh, (char) secondQueryKeyMid,
                    (char) secondQueryKeyLow);
            Method secondQuery = com.jetbrains.codeWithMe.model.s.d(-142813132600513567L, key);
            Object secondValue;
            try {
                secondValue = secondQuery.invoke(secondSource, secondQueryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondWrapArgs = com.jetbrains.codeWithMe.model.s.a(secondValue);
            Method secondWrap = com.jetbrains.codeWithMe.model.s.d(-118241451640701860L, key);
            Object secondWrapped;
            try {
                secondWrapped = secondWrap.invoke(null, secondWrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondPutArgs = com.jetbrains.codeWithMe.model.s.a(putKey, secondProperty, secondWrapped);
            Method secondPut = com.jetbrains.codeWithMe.model.s.d(-136385309619208341L, key);
            try {
                secondPut.invoke(this, secondPutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.x.U[] guard = flowGuard;
            // Registers, through a method on this, two static values and a function from item to
            // handler. The first static value is passed again when the handler is fetched near the
            // end, and the second is the property under which the final selection is stored.
            Object[] registerArgs = com.jetbrains.codeWithMe.model.s.a(registerKey,
                    com.jetbrains.codeWithMe.model.s.c(-66635275200412341L, key).get(null),
                    com.jetbrains.codeWithMe.model.s.c(-66501752275356249L, key).get(null),
                    (Function<com.intellij.ide.x.f, xE>) item -> {
                try {
                    // The factory uses a fixed key of its own, so its calls do not depend on the
                    // key this method received.
                    long lambdaKey = 83126274566422L;
                    long prepareKey = lambdaKey ^ 0x15b123ed5870L;
                    com.intellij.ide.x.U[] lambdaGuard = D.x();
                    // The handler is produced by a method on the map read from this, with the item
                    // as its only argument, and its result is used directly as xE.
                    Object handlerMap = com.jetbrains.codeWithMe.model.s.c(3039461405637019404L, lambdaKey).get(this);
                    Object[] createArgs = com.jetbrains.codeWithMe.model.s.a(item);
                    Method create = com.jetbrains.codeWithMe.model.s.d(2915351428071008603L, lambdaKey);
                    Object created;
                    try {
                        created = create.invoke(handlerMap, createArgs);
                    } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                    }
                    xE handler = (xE) created;
                    com.intellij.ide.x.U[] lambdaGuardCopy = lambdaGuard;
                    xE result;
                    converted: {
                        try {
                            result = handler;
                            // When D.x() returned null, the handler is returned without the
                            // prepare call.
                            if (lambdaGuardCopy == null) {
                                return result;
                            }
                            // Only an xG handler gets the prepare call with prepareKey; any other
                            // handler is returned as it came.
                            if (!(result instanceof xG)) {
                                break converted;
                            }
                        } catch (IllegalStateException caught) {
                            throw passThrough(caught);
                        }
                        xG groupHandler = (xG) handler;
                        Object[] prepareArgs = com.jetbrains.codeWithMe.model.s.a(prepareKey);
                        Method prepare = com.jetbrains.codeWithMe.model.s.d(3039837441723668397L, lambdaKey);
                        try {
                            prepare.invoke(groupHandler, prepareArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                    }
                    result = handler;
                    return result;
                } catch (Throwable failure) {
                    throw sneakyThrow(failure);
                }
            });
            Method register = com.jetbrains.codeWithMe.model.s.d(-92157153372503272L, key);
            try {
                register.invoke(this, registerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The current item comes from the settings value of this; the same value later
            // supplies the stored selection and the mode.
            Object settings = com.jetbrains.codeWithMe.model.s.c(-63960481535063497L, key).get(this);
            Object[] currentArgs = com.jetbrains.codeWithMe.model.s.a(currentKey);
            Method currentQuery = com.jetbrains.codeWithMe.model.s.d(-129481292614482526L, key);
            com.intellij.ide.x.f current;
            try {
                current = (com.intellij.ide.x.f) currentQuery.invoke(settings, currentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object listSource;
            listResolved: {
                defaultsApplied: {
                    IllegalStateException error;
                    noHandler: {
                        Object handlerCandidate;
                        handlerResolved: {
                            IllegalStateException handlerError;
                            try {
                                // With guard non-null, a null current item skips all listener
                                // wiring and goes to the defaults write; with guard null, current
                                // itself becomes the handler candidate without a lookup.
                                handlerCandidate = current;
                                if (guard == null) {
                                    break handlerResolved;
                                }
                                if (handlerCandidate == null) {
                                    break noHandler;
                                }
                            } catch (IllegalStateException caught) {
                                try {
                                    throw passThrough(caught);
                                } catch (IllegalStateException rethrown) {
                                    handlerError = rethrown;
                                    throw passThrough(handlerError);
                                }
                            }
                            try {
                                // The handler for current is looked up in the map read from this
                                // and is then used as an xG for listener registration.
                                Object handlerMap = com.jetbrains.codeWithMe.model.s.c(-66656056779222479L, key).get(this);
                                Object[] handlerArgs = com.jetbrains.codeWithMe.model.s.a(current);
                                Method handlerQuery = com.jetbrains.codeWithMe.model.s.d(-195891132854207386L, key);
                                try {
                                    handlerCandidate = (Object) handlerQuery.invoke(handlerMap, handlerArgs);
                                    break handlerResolved;
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                            } catch (IllegalStateException caught) {
                                handlerError = caught;
                            }
                            throw passThrough(handlerError);
                        }
                        xG groupHandler = (xG) handlerCandidate;
                        try {
                            // Registers a pair listener on the handler. Its arguments interleave
                            // key parts and values: the high int, a static value, the mid char,
                            // the low char, a second static value, then the consumer.
                            Object[] pairListenerArgs = com.jetbrains.codeWithMe.model.s.a(pairListenerKeyHigh,
                                    com.jetbrains.codeWithMe.model.s.c(-124823456852932865L, key).get(null), (char) pairListenerKeyMid,
                                    (char) pairListenerKeyLow, com.jetbrains.codeWithMe.model.s.c(-121262459332035324L, key).get(null),
                                    (Consumer<Pair>) pair -> {
                                try {
                                    long lambdaKey = 14868578720568L;
                                    long readyKey = lambdaKey ^ 0x64ceb7d065bcL;
                                    long resolveKey = lambdaKey ^ 0x6e5455175317L;
                                    long applyKey = lambdaKey ^ 0x269bb7338e7cL;
                                    com.intellij.ide.x.U[] lambdaGuard = D.x();
                                    // Each pair carries an x7 first and an l second; either can be
                                    // null, and both feed the enabled flag computed below.
                                    x7 first = (x7) pair.first;
                                    com.intellij.ide.x.U[] lambdaGuardCopy = lambdaGuard;
                                    com.intellij.x.k.l second = (com.intellij.x.k.l) pair.second;
                                    D state;
                                    boolean enabled;
                                    decided: {
                                        IllegalStateException outerError;
                                        enable: {
                                            IllegalStateException middleError;
                                            failed: {
                                                checkSecond: {
                                                    Object firstResult;
                                                    firstResolved: {
                                                        IllegalStateException innerError;
                                                        try {
                                                            // state is a static value, read each time the
                                                            // listener runs and passed unchanged to the apply
                                                            // call.
                                                            state = (D) com.jetbrains.codeWithMe.model.s.c(6439353578543908856L,
                                                                    lambdaKey).get(null);
                                                            firstResult = first;
                                                            // With D.x() null, the readiness test and the
                                                            // resolve call are skipped, and first itself is
                                                            // tested for null.
                                                            if (lambdaGuardCopy == null) {
                                                                break firstResolved;
                                                            }
                                                            Object[] args = com.jetbrains.codeWithMe.model.s.a(readyKey);
                                                            Method method = com.jetbrains.codeWithMe.model.s.d(6433866936645933029L,
                                                                    lambdaKey);
                                                            Object receiver = firstResult;
                                                            boolean ready;
                                                            try {
                                                                ready = (Boolean) method.invoke(receiver, args);
                                                            } catch (InvocationTargetException invocation) {
                                                                throw invocation.getTargetException();
                                                            }
                                                            // A ready first skips resolving, and enabled then
                                                            // depends on second alone.
                                                            if (ready) {
                                                                break checkSecond;
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            try {
                                                                throw passThrough(caught);
                                                            } catch (IllegalStateException rethrown) {
                                                                innerError = rethrown;
                                                                throw passThrough(innerError);
                                                            }
                                                        }
                                                        try {
                                                            // A first that is not ready is resolved with
                                                            // resolveKey, and the result replaces firstResult
                                                            // for the null test below.
                                                            Object[] args = com.jetbrains.codeWithMe.model.s.a(resolveKey);
                                                            Method method = com.jetbrains.codeWithMe.model.s.d(6437840815537106797L,
                                                                    lambdaKey);
                                                            try {
                                                                firstResult = (Object) method.invoke(first, args);
                                                                break firstResolved;
                                                            } catch (InvocationTargetException invocation) {
                                                                throw invocation.getTargetException();
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            innerError = caught;
                                                        }
                                                        throw passThrough(innerError);
                                                    }
                                                    try {
                                                        // A non-null resolved value sets enabled to true
                                                        // whatever second holds.
                                                        if (firstResult != null) {
                                                            break enable;
                                                        }
                                                    } catch (IllegalStateException caught) {
                                                        middleError = caught;
                                                        break failed;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        // With D.x() non-null, enabled is true when first
                                                        // was not ready and resolved to non-null, or when
                                                        // second is non-null. For example, ready true with
                                                        // second null gives false; ready false, a non-null
                                                        // resolved value and second null gives true.
                                                        if (second != null) {
                                                            break enable;
                                                        }
                                                        enabled = false;
                                                        break decided;
                                                    } catch (IllegalStateException caught) {
                                                        middleError = caught;
                                                    }
                                                } catch (IllegalStateException caught) {
                                                    outerError = caught;
                                                    throw passThrough(outerError);
                                                }
                                            }
                                            try {
                                                throw passThrough(middleError);
                                            } catch (IllegalStateException caught) {
                                                outerError = caught;
                                                throw passThrough(outerError);
                                            }
                                        }
                                        try {
                                            enabled = true;
                                            break decided;
                                        } catch (IllegalStateException caught) {
                                            outerError = caught;
                                        }
                                        throw passThrough(outerError);
                                    }
                                    // enabled is boxed with Boolean.valueOf and passed with state,
                                    // after applyKey, to a method on this.
                                    Object[] args = com.jetbrains.codeWithMe.model.s.a(applyKey, state, Boolean.valueOf(enabled));
                                    Method method = com.jetbrains.codeWithMe.model.s.d(6415473288546424952L, lambdaKey);
                                    try {
                                        method.invoke(this, args);
                                        return;
                                    } catch (InvocationTargetException invocation) {
                                        throw invocation.getTargetException();
                                    }
                                } catch (Throwable failure) {
                                    throw sneakyThrow(failure);
                                }
                            });
                            Method pairListener = com.jetbrains.codeWithMe.model.s.d(-93779959483251322L, key);
                            try {
                                pairListener.invoke(groupHandler, pairListenerArgs);
                            } catch (InvocationTargetException invocation) {
                                throw invocation.getTargetException();
                            }
                            // The event listener's arguments are the high int, a static value, the
                            // mid char, the consumer and last the low char, an order that differs
                            // from the pair listener's.
                            Object[] eventListenerArgs = com.jetbrains.codeWithMe.model.s.a(eventListenerKeyHigh,
                                    com.jetbrains.codeWithMe.model.s.c(-122037526432023496L, key).get(null), (char) eventListenerKeyMid,
                                    (Consumer<com.intellij.ide.eventlog.P>) event -> {
                                try {
                                    // Each event is forwarded to a method on this together with
                                    // lambdaKey ^ 0x3346bd2f006 and a static value.
                                    long lambdaKey = 44160866002242L;
                                    Object[] args = com.jetbrains.codeWithMe.model.s.a(lambdaKey ^ 0x3346bd2f006L,
                                            com.jetbrains.codeWithMe.model.s.c(2821340877494986065L, lambdaKey).get(null), event);
                                    Method method = com.jetbrains.codeWithMe.model.s.d(2842461139859695106L, lambdaKey);
                                    try {
                                        method.invoke(this, args);
                                        return;
                                    } catch (InvocationTargetException invocation) {
                                        throw invocation.getTargetException();
                                    }
                                } catch (Throwable failure) {
                                    throw sneakyThrow(failure);
                                }
                            }, (char) eventListenerKeyLow);
                            Method eventListener = com.jetbrains.codeWithMe.model.s.d(-122656358034767052L, key);
                            try {
                                eventListener.invoke(groupHandler, eventListenerArgs);
                            } catch (InvocationTargetException invocation) {
                                throw invocation.getTargetException();
                            }
                            // keyLow is a char, so this test holds only when keyLow is 0, and then
                            // both the defaults write and the keys lookup are skipped; otherwise a
                            // non-null guard skips the defaults write and a null guard falls
                            // through to it.
                            listSource = guard;
                            if (keyLow <= '\0') {
                                break listResolved;
                            }
                            if (listSource != null) {
                                break defaultsApplied;
                            }
                        } catch (IllegalStateException caught) {
                            error = caught;
                            throw passThrough(error);
                        }
                    }
                    // Defaults write: stores true under a static property with putKey; reached
                    // when current was null with guard non-null, or when guard is null after the
                    // wiring.
                    try {
                        Object[] defaultsArgs = com.jetbrains.codeWithMe.model.s.a(putKey,
                                com.jetbrains.codeWithMe.model.s.c(-122145528849784597L, key).get(null),
                                Boolean.valueOf(true));
                        Method defaultsPut = com.jetbrains.codeWithMe.model.s.d(-136385309619208341L, key);
                        try {
                            defaultsPut.invoke(this, defaultsArgs);
                            break defaultsApplied;
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                    }
                    throw passThrough(error);
                }
                // listSource becomes the key collection of the handler map read from this; the
                // call takes the argument array that s.d() returns when given no arguments.
                Object handlerMap = com.jetbrains.codeWithMe.model.s.c(-66656056779222479L, key).get(this);
                Object[] keysArgs = com.jetbrains.codeWithMe.model.s.d();
                Method keysQuery = com.jetbrains.codeWithMe.model.s.d(-178134217388797673L, key);
                try {
                    listSource = keysQuery.invoke(handlerMap, keysArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // A static method turns listSource into a List, which is stored under the
            // available-items property and reused below for the emptiness, first-element and
            // membership checks.
            Object[] listArgs = com.jetbrains.codeWithMe.model.s.a(listSource);
            Method toList = com.jetbrains.codeWithMe.model.s.d(-66475038552411720L, key);
            List list;
            try {
                list = (List) toList.invoke(null, listArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            List available = list;
            Object[] availablePutArgs = com.jetbrains.codeWithMe.model.s.a(putKey,
                    com.jetbrains.codeWithMe.model.s.c(-66970873849313429L, key).get(null), available);
            Method availablePut = com.jetbrains.codeWithMe.model.s.d(-136385309619208341L, key);
            try {
                availablePut.invoke(this, availablePutArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // selected starts as the selection stored in settings and may be replaced by current,
            // the list's first element or a static value before it is written back.
            Object selectionSettings = com.jetbrains.codeWithMe.model.s.c(-63960481535063497L, key).get(this);
            Object[] selectionArgs = com.jetbrains.codeWithMe.model.s.a(selectionKeyHigh, (char) selectionKeyMid, (char) selectionKeyLow);
            Method selectionQuery = com.jetbrains.codeWithMe.model.s.d(-129055653147017823L, key);
            com.intellij.ide.x.f selected;
            try {
                selected = (com.intellij.ide.x.f) selectionQuery.invoke(selectionSettings, selectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            selectionDone: {
                applySelection: {
                    IllegalStateException applyError;
                    IllegalStateException finalError;
                    applyFailed: {
                        IllegalStateException supportError;
                        supportFailed: {
                            IllegalStateException lookupError;
                            lookupFailed: {
                                checkSelected: {
                                    com.intellij.ide.x.f fallback;
                                    com.intellij.ide.x.U[] fallbackGuard;
                                    IllegalStateException fallbackError;
                                    fallbackChecked: {
                                        // keyMid is a char and never below zero, so the first test
                                        // never breaks; with guard non-null, a stored selection
                                        // goes straight to the membership check and a null one is
                                        // replaced by current.
                                        try {
                                            fallback = selected;
                                            fallbackGuard = guard;
                                            if (keyMid < '\0') {
                                                break fallbackChecked;
                                            }
                                            if (fallbackGuard != null) {
                                                if (fallback != null) {
                                                    break checkSelected;
                                                }
                                                fallback = current;
                                            }
                                        } catch (IllegalStateException caught) {
                                            throw passThrough(caught);
                                        }
                                        try {
                                            fallbackGuard = guard;
                                        } catch (IllegalStateException caught) {
                                            fallbackError = caught;
                                            throw passThrough(fallbackError);
                                        }
                                    }
                                    IllegalStateException firstError;
                                    IllegalStateException loadError;
                                    firstFailed: {
                                        IllegalStateException branchError;
                                        branchFailed: {
                                            noFallback: {
                                                try {
                                                    // If current is null as well, control goes to the
                                                    // first-element branch; otherwise selected becomes
                                                    // current.
                                                    if (fallbackGuard != null) {
                                                        if (fallback == null) {
                                                            break noFallback;
                                                        }
                                                        fallback = current;
                                                    }
                                                } catch (IllegalStateException caught) {
                                                    fallbackError = caught;
                                                    throw passThrough(fallbackError);
                                                }
                                                // Taking current: with keyHigh positive and guard
                                                // non-null it is stored without a membership check,
                                                // and with keyHigh zero or negative nothing is
                                                // stored.
                                                selected = fallback;
                                                try {
                                                    if (keyHigh <= 0) {
                                                        break selectionDone;
                                                    }
                                                    if (guard != null) {
                                                        break applySelection;
                                                    }
                                                } catch (IllegalStateException caught) {
                                                    branchError = caught;
                                                    break branchFailed;
                                                }
                                            }
                                            firstChosen: {
                                                Object firstEntry;
                                                firstLoaded: {
                                                    try {
                                                        try {
                                                            // First-element branch: a negative keyHigh keeps
                                                            // selected as it is, and with guard non-null an
                                                            // empty list goes straight to the store step with
                                                            // selected unchanged.
                                                            if (keyHigh < 0) {
                                                                break firstChosen;
                                                            }
                                                            firstEntry = available;
                                                            if (guard == null) {
                                                                break firstLoaded;
                                                            }
                                                        } catch (IllegalStateException caught) {
                                                            branchError = caught;
                                                            break branchFailed;
                                                        }
                                                        Object[] emptyCheckArgs = com.jetbrains.codeWithMe.model.s.d();
                                                        Method emptyCheck = com.jetbrains.codeWithMe.model.s.d(-164520166641518092L,
                                                                key);
                                                        Object listReceiver = firstEntry;
                                                        boolean booleanValue;
                                                        try {
                                                            booleanValue = (Boolean) emptyCheck.invoke(listReceiver, emptyCheckArgs);
                                                        } catch (InvocationTargetException invocation) {
                                                            throw invocation.getTargetException();
                                                        }
                                                        if (booleanValue) {
                                                            break applySelection;
                                                        }
                                                    } catch (IllegalStateException caught) {
                                                        firstError = caught;
                                                        break firstFailed;
                                                    }
                                                    try {
                                                        // A non-empty list supplies its element at index 0,
                                                        // and that element becomes selected.
                                                        Object[] firstArgs = com.jetbrains.codeWithMe.model.s.a(0);
                                                        Method firstGet = com.jetbrains.codeWithMe.model.s.d(-139958453347994271L,
                                                                key);
                                                        try {
                                                            firstEntry = (Object) firstGet.invoke(available, firstArgs);
                                                        } catch (InvocationTargetException invocation) {
                                                            throw invocation.getTargetException();
                                                        }
                                                    } catch (IllegalStateException caught) {
                                                        loadError = caught;
                                                        throw passThrough(loadError);
                                                    }
                                                }
                                                selected = (com.intellij.ide.x.f) firstEntry;
                                            }
                                            try {
                                                // After choosing: keyHigh positive with guard
                                                // non-null stores the choice, keyHigh positive with
                                                // guard null runs the membership check first, and
                                                // keyHigh zero or negative skips storing.
                                                if (keyHigh > 0) {
                                                    if (guard == null) {
                                                        break checkSelected;
                                                    }
                                                    break applySelection;
                                                }
                                                break selectionDone;
                                            } catch (IllegalStateException caught) {
                                                lookupError = caught;
                                                break lookupFailed;
                                            }
                                        }
                                        try {
                                            throw passThrough(branchError);
                                        } catch (IllegalStateException caught) {
                                            firstError = caught;
                                        }
                                    }
                                    try {
                                        throw passThrough(firstError);
                                    } catch (IllegalStateException caught) {
                                        loadError = caught;
                                    }
                                    throw passThrough(loadError);
                                }
                                com.intellij.ide.x.f chosen;
                                selectionChosen: {
                                    boolean booleanValue;
                                    containsChecked: {
                                        try {
                                            try {
                                                // Membership check against the available list; a
                                                // selection the list contains is stored unchanged.
                                                Object[] containsArgs = com.jetbrains.codeWithMe.model.s.a(selected);
                                                Method contains = com.jetbrains.codeWithMe.model.s.d(-134626176823303168L,
                                                        key);
                                                try {
                                                    booleanValue = (Boolean) contains.invoke(available, containsArgs);
                                                } catch (InvocationTargetException invocation) {
                                                    throw invocation.getTargetException();
                                                }
                                                if (guard == null) {
                                                    break containsChecked;
                                                }
                                            } catch (IllegalStateException caught) {
                                                lookupError = caught;
                                                break lookupFailed;
                                            }
                                            if (booleanValue) {
                                                break applySelection;
                                            }
                                        } catch (IllegalStateException caught) {
                                            supportError = caught;
                                            break supportFailed;
                                        }
                                        try {
                                            try {
                                                // A selection missing from the list is passed with
                                                // pluginCheckKey to a static boolean method; false
                                                // stores it as it is, true replaces it with a static
                                                // value. For example, a stored item absent from the
                                                // list for which the method returns true is stored
                                                // as that static value instead.
                                                chosen = selected;
                                                if (guard == null) {
                                                    break selectionChosen;
                                                }
                                            } catch (IllegalStateException caught) {
                                                applyError = caught;
                                                break applyFailed;
                                            }
                                            Object[] supportArgs = com.jetbrains.codeWithMe.model.s.a(chosen, pluginCheckKey);
                                            Method supportCheck = com.jetbrains.codeWithMe.model.s.d(-66882120261041423L,
                                                    key);
                                            try {
                                                booleanValue = (Boolean) supportCheck.invoke(null, supportArgs);
                                            } catch (InvocationTargetException invocation) {
                                                throw invocation.getTargetException();
                                            }
                                        } catch (IllegalStateException caught) {
                                            finalError = caught;
                                            throw passThrough(finalError);
                                        }
                                    }
                                    if (!booleanValue) {
                                        break applySelection;
                                    }
                                    chosen = (com.intellij.ide.x.f) com.jetbrains.codeWithMe.model.s.c(-128906081706660710L,
                                            key).get(null);
                                }
                                selected = chosen;
                                break applySelection;
                            }
                            // These error branches only pass the same IllegalStateException
                            // instance through several catch blocks until it is thrown.
                            try {
                                throw passThrough(lookupError);
                            } catch (IllegalStateException caught) {
                                supportError = caught;
                            }
                        }
                        try {
                            throw passThrough(supportError);
                        } catch (IllegalStateException caught) {
                            applyError = caught;
                        }
                    }
                    try {
                        throw passThrough(applyError);
                    } catch (IllegalStateException caught) {
                        finalError = caught;
                    }
                    throw passThrough(finalError);
                }
                // The final selection is stored under the same static property that was passed to
                // the register call.
                Object[] selectedPutArgs = com.jetbrains.codeWithMe.model.s.a(putKey,
                        com.jetbrains.codeWithMe.model.s.c(-66501752275356249L, key).get(null), selected);
                Method selectedPut = com.jetbrains.codeWithMe.model.s.d(-136385309619208341L, key);
                try {
                    selectedPut.invoke(this, selectedPutArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // mode is read from settings with modeKey and later forwarded to the configure call.
            Object modeSettings = com.jetbrains.codeWithMe.model.s.c(-63960481535063497L, key).get(this);
            Object[] modeArgs = com.jetbrains.codeWithMe.model.s.a(modeKey);
            Method modeQuery = com.jetbrains.codeWithMe.model.s.d(-66791064865487208L, key);
            com.intellij.ide.dialogs.Q mode;
            try {
                mode = (com.intellij.ide.dialogs.Q) modeQuery.invoke(modeSettings, modeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.dialogs.Q selectedMode = mode;
            // The handler comes from a method on this, given handlerKey and the first value passed
            // to the register call.
            Object[] handlerArgs = com.jetbrains.codeWithMe.model.s.a(handlerKey,
                    com.jetbrains.codeWithMe.model.s.c(-66635275200412341L, key).get(null));
            Method handlerQuery = com.jetbrains.codeWithMe.model.s.d(-115923921098786585L, key);
            Object handlerResult;
            try {
                handlerResult = handlerQuery.invoke(this, handlerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            xE handler = (xE) handlerResult;
            subscribed: {
                configured: {
                    try {
                        // A null guard returns here, skipping configure, subscribe and the final
                        // static call; keyHigh zero or negative skips configure and subscribe but
                        // still makes the final call.
                        if (guard == null) {
                            return;
                        }
                        if (keyHigh <= 0) {
                            break subscribed;
                        }
                        // Only an xG handler is configured, with configureKey, a static value and
                        // mode; any other handler goes straight to the subscribe step.
                        if (!(handler instanceof xG)) {
                            break configured;
                        }
                    } catch (IllegalStateException caught) {
                        throw passThrough(caught);
                    }
                    xG groupHandler = (xG) handler;
                    Object[] configureArgs = com.jetbrains.codeWithMe.model.s.a(configureKey,
                            com.jetbrains.codeWithMe.model.s.c(-90883147649963461L, key).get(null), selectedMode);
                    Method configure = com.jetbrains.codeWithMe.model.s.d(-125064191961872964L, key);
                    try {
                        configure.invoke(groupHandler, configureArgs);
                    } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                    }
                }
                // Subscribes a consumer through a method on this, with the high int, a static
                // value, the mid char, the consumer and the low char. The consumer runs for each
                // topic delivered later, not here.
                Object[] subscribeArgs = com.jetbrains.codeWithMe.model.s.a(subscribeKeyHigh,
                        com.jetbrains.codeWithMe.model.s.c(-121941836532771693L, key).get(null), (char) subscribeKeyMid,
                        (Consumer<com.intellij.ide.dialogs.T>) topic -> {
                    try {
                        // For each topic, a method on the topic first gets a static value,
                        // lambdaKey ^ 0x7c813e18c834 and a supplier; then every entry of the map
                        // read from this is given the topic.
                        long lambdaKey = 4991048403971L;
                        Object[] args = com.jetbrains.codeWithMe.model.s.a(com.jetbrains.codeWithMe.model.s.c(-3565348549558740462L,
                                lambdaKey).get(null), lambdaKey ^ 0x7c813e18c834L, (Supplier<com.intellij.ide.dialogs.I>) () -> {
                            try {
                                return (com.intellij.ide.dialogs.I) com.jetbrains.codeWithMe.model.s.c(-8784883240456590279L,
                                        7525813879954L).get(null);
                            } catch (Throwable failure) {
                                throw sneakyThrow(failure);
                            }
                        });
                        Method method = com.jetbrains.codeWithMe.model.s.d(-3574345007201656241L, lambdaKey);
                        try {
                            method.invoke(topic, args);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        // The collection for the map is fetched when a topic arrives, so the
                        // entries present at that moment are the ones given the topic.
                        Object handlerMap = com.jetbrains.codeWithMe.model.s.c(-3514187479836335591L, lambdaKey).get(this);
                        Object[] valuesArgs = com.jetbrains.codeWithMe.model.s.d();
                        Method values = com.jetbrains.codeWithMe.model.s.d(-3648760363587019424L, lambdaKey);
                        Collection collection;
                        try {
                            collection = (Collection) values.invoke(handlerMap, valuesArgs);
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                        // Each entry receives entryKey ^ 0x368f33791ca2, a static value and the
                        // topic; an exception from one entry stops forEach and leaves through
                        // sneakyThrow, so later entries are not called.
                        collection.forEach((Consumer<xE>) entry -> {
                            try {
                                long entryKey = 32510084958694L;
                                Object[] entryArgs = com.jetbrains.codeWithMe.model.s.a(entryKey ^ 0x368f33791ca2L,
                                        com.jetbrains.codeWithMe.model.s.c(-3781908641603411618L, entryKey).get(null), topic);
                                Method entryMethod = com.jetbrains.codeWithMe.model.s.d(-3778908847839186831L, entryKey);
                                try {
                                    entryMethod.invoke(entry, entryArgs);
                                    return;
                                } catch (InvocationTargetException invocation) {
                                    throw invocation.getTargetException();
                                }
                            } catch (Throwable failure) {
                                throw sneakyThrow(failure);
                            }
                        });
                    } catch (Throwable failure) {
                        throw sneakyThrow(failure);
                    }
                }, (char) subscribeKeyLow);
                Method subscribe = com.jetbrains.codeWithMe.model.s.d(-116106084828746526L, key);
                try {
                    subscribe.invoke(this, subscribeArgs);
                } catch (InvocationTargetException invocation) {
                    throw invocation.getTargetException();
                }
            }
            // Last step: a static method receives this, finishKey and the source value read from
            // this again.
            Object[] finishArgs = com.jetbrains.codeWithMe.model.s.a(this, finishKey,
                    com.jetbrains.codeWithMe.model.s.c(-63999476427316457L, key).get(this));
            Method finish = com.jetbrains.codeWithMe.model.s.d(-64051083315084149L, key);
            try {
                finish.invoke(null, finishArgs);
                return;
            } catch (InvocationTargetException invocation) {
                throw invocation.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Reports whether any descriptor in a list returned by a static method matches the given
     * product, as matchesProduct decides. A null product is first reported through a static call
     * with the argument 4.
     */
    private static boolean l(@NotNull com.intellij.ide.x.f product, long key) {
        try {
            long listKey = key ^ 0x794624f7df45L;
            int listKeyHigh = (int) (listKey >>> 32);
            int listKeyMid = (int) (listKey << 32 >>> 48);
            int listKeyLow = (int) (listKey << 48 >>> 48);
            try {
                // The @NotNull annotation does not stop a null at run time, so the check is
                // explicit; what the static call does with 4 decides whether execution goes on.
                if (product == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.s.a(4);
                    Method method = com.jetbrains.codeWithMe.model.s.d(3069149765892996020L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            // The list comes from a static method given listKey split into an int and two chars.
            Object[] args = com.jetbrains.codeWithMe.model.s.a(listKeyHigh, (char) listKeyMid, (char) listKeyLow);
            Method method = com.jetbrains.codeWithMe.model.s.d(3148559595532699152L, key);
            List list;
            try {
                list = (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // ContainerUtil.exists stops at the first match and returns false for an empty list;
            // each element is cast to IdeaPluginDescriptor before matching.
            return ContainerUtil.exists(list, descriptor -> matchesProduct(product, (IdeaPluginDescriptor) descriptor));
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Opens a link in the browser: gets a builder from a value of this, reads the selected item,
     * computes a flag from a check on that item, asks the builder for a URL from the item and the
     * flag, and passes the URL to BrowserUtil.browse.
     */
    @Override
    public void t(int keyHigh, char keyMid, char keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long linkKey = key ^ 0x50ad4220f1e7L;
            int linkKeyHigh = (int) (linkKey >>> 32);
            int linkKeyMid = (int) (linkKey << 32 >>> 48);
            int linkKeyLow = (int) (linkKey << 48 >>> 48);
            long selectionKey = key ^ 0x3e1e65fdb100L;
            long checkKey = key ^ 0x7dbe0d4d003aL;
            long urlKey = key ^ 0x4e53917359f8L;
            com.intellij.ide.x.U[] flowGuard = D.x();
            Object source = com.jetbrains.codeWithMe.model.s.c(8920828623981384315L, key).get(this);
            Object[] linkArgs = com.jetbrains.codeWithMe.model.s.a(linkKeyHigh, (char) linkKeyMid, (char) linkKeyLow);
            Method linkQuery = com.jetbrains.codeWithMe.model.s.d(8751395437840037485L, key);
            com.intellij.ide.x.G link;
            try {
                link = (com.intellij.ide.x.G) linkQuery.invoke(source, linkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.x.G builder = link;
            com.intellij.ide.x.U[] guard = flowGuard;
            // The selected item comes from a method on this, given selectionKey and a static
            // value.
            Object[] selectionArgs = com.jetbrains.codeWithMe.model.s.a(selectionKey,
                    com.jetbrains.codeWithMe.model.s.c(8921539286586896763L, key).get(null));
            Method selectionQuery = com.jetbrains.codeWithMe.model.s.d(8842877768538799163L, key);
            Object selectionResult;
            try {
                selectionResult = selectionQuery.invoke(this, selectionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            com.intellij.ide.x.f selected = (com.intellij.ide.x.f) selectionResult;
            boolean booleanValue;
            try {
                Object[] checkArgs = com.jetbrains.codeWithMe.model.s.a(selected, checkKey);
                Method check = com.jetbrains.codeWithMe.model.s.d(8920858361290020187L, key);
                try {
                    booleanValue = (Boolean) check.invoke(this, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // With D.x() non-null the check result is inverted before use, so a true check
                // yields false; with a null result it passes unchanged.
                if (guard != null) {
                    booleanValue = !booleanValue;
                }
            } catch (IllegalStateException e) {
                throw passThrough(e);
            }
            // The URL method receives urlKey, the selected item and the flag, in that order.
            Object[] urlArgs = com.jetbrains.codeWithMe.model.s.a(urlKey, selected, booleanValue);
            Method urlQuery = com.jetbrains.codeWithMe.model.s.d(8751019890262709245L, key);
            String url;
            try {
                url = (String) urlQuery.invoke(builder, urlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            BrowserUtil.browse(url);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Returns whether the candidate equals the current item read from settings; equals is called
     * on the candidate, so under the equals contract a null current gives false. With D.x()
     * non-null, a null candidate is first reported through a static call with the argument 5.
     */
    private boolean x(@NotNull com.intellij.ide.x.f candidate, long key) {
        try {
            long currentKey = key ^ 0x5dc19f027db7L;
            com.intellij.ide.x.U[] flowGuard = D.x();
            com.intellij.ide.x.f checked;
            resolved: {
                validated: {
                    IllegalStateException error;
                    try {
                        checked = candidate;
                        if (flowGuard == null) {
                            break resolved;
                        }
                        if (checked != null) {
                            break validated;
                        }
                    } catch (IllegalStateException caught) {
                        try {
                            throw passThrough(caught);
                        } catch (IllegalStateException rethrown) {
                            error = rethrown;
                            throw passThrough(error);
                        }
                    }
                    try {
                        Object[] args = com.jetbrains.codeWithMe.model.s.a(5);
                        Method method = com.jetbrains.codeWithMe.model.s.d(8932805938526300884L, key);
                        try {
                            method.invoke(null, args);
                            break validated;
                        } catch (InvocationTargetException invocation) {
                            throw invocation.getTargetException();
                        }
                    } catch (IllegalStateException caught) {
                        error = caught;
                    }
                    throw passThrough(error);
                }
                checked = candidate;
            }
            // currentKey = key ^ 0x5dc19f027db7 is the only argument of the settings query.
            Object settings = com.jetbrains.codeWithMe.model.s.c(8933637862380146385L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.s.a(currentKey);
            Method method = com.jetbrains.codeWithMe.model.s.d(8851140591777562948L, key);
            com.intellij.ide.x.f current;
            try {
                current = (com.intellij.ide.x.f) method.invoke(settings, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return checked.equals(current);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Compares the descriptor's product code with a value obtained from the product, using a
     * static comparison method, and returns its Boolean result. It uses a fixed key of its own,
     * since the lambda in l that calls it passes no key.
     */
    private static boolean matchesProduct(com.intellij.ide.x.f product, IdeaPluginDescriptor descriptor) {
        try {
            long key = 64254465057473L;
            long codeKey = key ^ 0x21ec2f9ed47aL;
            String productCode = descriptor.getProductCode();
            Object[] codeArgs = com.jetbrains.codeWithMe.model.s.a(codeKey);
            Method codeQuery = com.jetbrains.codeWithMe.model.s.d(-6650292231268571086L, key);
            Object code;
            try {
                code = codeQuery.invoke(product, codeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] compareArgs = com.jetbrains.codeWithMe.model.s.a(productCode, code);
            Method compare = com.jetbrains.codeWithMe.model.s.d(-6668262967837913443L, key);
            try {
                // The comparison receives the descriptor's code first and the product's value
                // second, and its Boolean is unboxed on return.
                return (Boolean) compare.invoke(null, compareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Builds a message and always throws IllegalArgumentException; it never returns normally. The
     * message is String.format of a decoded format with three decoded arguments, where index
     * chooses args[0] and args[2] and args[1] is the same for every index. The constructor passes
     * 0 to 3; 4 and 5 choose further branches, and any other value is handled like 0.
     */
    private static void x(int index) {
        // Fixed key whose low 16 bits, 0xED09, decide every table slot below.
        long key = 25784478461193L;
        com.intellij.ide.x.U[] flowGuard = D.x();
        String format;
        Object[] args;
        nameChosen: {
            IllegalStateException candidateError;
            candidateArg: {
                IllegalStateException productError;
                productFailed: {
                    productArg: {
                        IllegalStateException handlersError;
                        handlersFailed: {
                            handlersArg: {
                                IllegalStateException storeError;
                                storeFailed: {
                                    storeArg: {
                                        IllegalStateException extenderError;
                                        extenderFailed: {
                                            extenderArg: {
                                                IllegalStateException contextError;
                                                contextFailed: {
                                                    try {
                                                        // Slot example: id = -1789760850 + 638 has low 16
                                                        // bits 0x6D2C, and 0x6D2C ^ 0xED09 ^ 0x8024 =
                                                        // 0x0001, so the format is slot 1.
                                                        format = decodeString(-1789760850 - -638, 1789760850 + 16331, (int) key);
                                                        args = new Object[3];
                                                        // With D.x() null, the format is used with args[0]
                                                        // and args[2] left null; only args[1] is set, in the
                                                        // block further down.
                                                        if (flowGuard == null) {
                                                            break nameChosen;
                                                        }
                                                        // index 0 and any value outside 1 to 5 fall out of
                                                        // the switch into the block below.
                                                        switch (index) {
                                                            case 1:
                                                                break extenderArg;
                                                            case 2:
                                                                break storeArg;
                                                            case 3:
                                                                break handlersArg;
                                                            case 4:
                                                                break productArg;
                                                            case 5:
                                                                break candidateArg;
                                                            default:
                                                                break;
                                                        }
                                                    } catch (IllegalStateException caught) {
                                                        try {
                                                            throw passThrough(caught);
                                                        } catch (IllegalStateException rethrown) {
                                                            contextError = rethrown;
                                                            break contextFailed;
                                                        }
                                                    }
                                                    // args[0] slots: index 0 uses slot 2 (offset 641
                                                    // gives 0x6D2F, and 0x6D2F ^ 0xED09 ^ 0x8024 = 2);
                                                    // indexes 1 to 5 use slots 3 to 7 in the blocks that
                                                    // follow.
                                                    try {
                                                        try {
                                                            args[0] = decodeString(-1789760850 - -641, 1789760850 + 17718, (int) key);
                                                            if (flowGuard == null) {
                                                                break extenderArg;
                                                            }
                                                            break nameChosen;
                                                        } catch (IllegalStateException caught) {
                                                            contextError = caught;
                                                        }
                                                    } catch (IllegalStateException caught) {
                                                        extenderError = caught;
                                                        break extenderFailed;
                                                    }
                                                }
                                                try {
                                                    throw passThrough(contextError);
                                                } catch (IllegalStateException caught) {
                                                    extenderError = caught;
                                                    break extenderFailed;
                                                }
                                            }
                                            try {
                                                try {
                                                    // Index 1: offset 640 gives 0x6D2E, and 0x6D2E ^
                                                    // 0xED09 ^ 0x8024 = 3.
                                                    args[0] = decodeString(-1789760850 - -640, 1789760850 + 3315, (int) key);
                                                    if (flowGuard == null) {
                                                        break storeArg;
                                                    }
                                                    break nameChosen;
                                                } catch (IllegalStateException caught) {
                                                    extenderError = caught;
                                                }
                                            } catch (IllegalStateException caught) {
                                                storeError = caught;
                                                break storeFailed;
                                            }
                                        }
                                        try {
                                            throw passThrough(extenderError);
                                        } catch (IllegalStateException caught) {
                                            storeError = caught;
                                            break storeFailed;
                                        }
                                    }
                                    try {
                                        try {
                                            // Index 2: offset 635 gives 0x6D29 and slot 4; the
                                            // mask here has a different sign from the others,
                                            // which changes only the decoding key, not the slot.
                                            args[0] = decodeString(-1789760850 - -635, -1789760850 - 23731, (int) key);
                                            if (flowGuard == null) {
                                                break handlersArg;
                                            }
                                            break nameChosen;
                                        } catch (IllegalStateException caught) {
                                            storeError = caught;
                                        }
                                    } catch (IllegalStateException caught) {
                                        handlersError = caught;
                                        break handlersFailed;
                                    }
                                }
                                try {
                                    throw passThrough(storeError);
                                } catch (IllegalStateException caught) {
                                    handlersError = caught;
                                    break handlersFailed;
                                }
                            }
                            try {
                                try {
                                    // Index 3: offset 634 gives 0x6D28, and 0x6D28 ^ 0xED09 ^
                                    // 0x8024 = 5.
                                    args[0] = decodeString(-1789760850 - -634, 1789760850 + 998, (int) key);
                                    if (flowGuard == null) {
                                        break productArg;
                                    }
                                    break nameChosen;
                                } catch (IllegalStateException caught) {
                                    handlersError = caught;
                                }
                            } catch (IllegalStateException caught) {
                                productError = caught;
                                break productFailed;
                            }
                        }
                        try {
                            throw passThrough(handlersError);
                        } catch (IllegalStateException caught) {
                            productError = caught;
                            break productFailed;
                        }
                    }
                    try {
                        try {
                            // Index 4: offset 637 gives 0x6D2B, and 0x6D2B ^ 0xED09 ^ 0x8024 = 6.
                            args[0] = decodeString(-1789760850 - -637, -1789760850 - 27021, (int) key);
                            if (flowGuard == null) {
                                break candidateArg;
                            }
                            break nameChosen;
                        } catch (IllegalStateException caught) {
                            productError = caught;
                        }
                    } catch (IllegalStateException caught) {
                        candidateError = caught;
                        throw passThrough(candidateError);
                    }
                }
                try {
                    throw passThrough(productError);
                } catch (IllegalStateException caught) {
                    candidateError = caught;
                    throw passThrough(candidateError);
                }
            }
            try {
                // Index 5: offset 636 gives 0x6D2A, and 0x6D2A ^ 0xED09 ^ 0x8024 = 7.
                args[0] = decodeString(-1789760850 - -636, 1789760850 + 24350, (int) key);
                break nameChosen;
            } catch (IllegalStateException caught) {
                candidateError = caught;
            }
            throw passThrough(candidateError);
        }
        detailsChosen: {
            IllegalStateException candidateDetailError;
            candidateDetail: {
                IllegalStateException productDetailError;
                productDetailFailed: {
                    productDetail: {
                        IllegalStateException defaultDetailError;
                        defaultDetailFailed: {
                            try {
                                // args[1] is set for every index from slot 8, since offset 631
                                // gives 0x6D25 and 0x6D25 ^ 0xED09 ^ 0x8024 = 8.
                                args[1] = decodeString(-1789760850 - -631, -1789760850 - 1833, (int) key);
                                if (flowGuard == null) {
                                    break detailsChosen;
                                }
                                // args[2]: index 4 uses slot 10, index 5 slot 11, and any other
                                // index slot 9.
                                switch (index) {
                                    case 4:
                                        break productDetail;
                                    case 5:
                                        break candidateDetail;
                                    default:
                                        break;
                                }
                            } catch (IllegalStateException caught) {
                                try {
                                    throw passThrough(caught);
                                } catch (IllegalStateException rethrown) {
                                    defaultDetailError = rethrown;
                                    break defaultDetailFailed;
                                }
                            }
                            try {
                                try {
                                    // Offset 630 gives 0x6D24, and 0x6D24 ^ 0xED09 ^ 0x8024 = 9.
                                    args[2] = decodeString(-1789760850 - -630, 1789760850 + 15331, (int) key);
                                    if (flowGuard == null) {
                                        break productDetail;
                                    }
                                    break detailsChosen;
                                } catch (IllegalStateException caught) {
                                    defaultDetailError = caught;
                                }
                            } catch (IllegalStateException caught) {
                                productDetailError = caught;
                                break productDetailFailed;
                            }
                        }
                        try {
                            throw passThrough(defaultDetailError);
                        } catch (IllegalStateException caught) {
                            productDetailError = caught;
                            break productDetailFailed;
                        }
                    }
                    try {
                        try {
                            // Offset 633 gives 0x6D27, and 0x6D27 ^ 0xED09 ^ 0x8024 = 10.
                            args[2] = decodeString(-1789760850 - -633, 1789760850 + 17449, (int) key);
                            if (flowGuard == null) {
                                break candidateDetail;
                            }
                            break detailsChosen;
                        } catch (IllegalStateException caught) {
                            productDetailError = caught;
                        }
                    } catch (IllegalStateException caught) {
                        candidateDetailError = caught;
                        throw passThrough(candidateDetailError);
                    }
                }
                try {
                    throw passThrough(productDetailError);
                } catch (IllegalStateException caught) {
                    candidateDetailError = caught;
                    throw passThrough(candidateDetailError);
                }
            }
            try {
                // Offset 632 gives 0x6D26, and 0x6D26 ^ 0xED09 ^ 0x8024 = 11.
                args[2] = decodeString(-1789760850 - -632, 1789760850 + 12499, (int) key);
                break detailsChosen;
            } catch (IllegalStateException caught) {
                candidateDetailError = caught;
            }
            throw passThrough(candidateDetailError);
        }
        // The formatted text becomes the exception's message, and nothing after the throw runs.
        String message = String.format(format, args);
        throw new IllegalArgumentException(message);
    }

    // Returns the exception unchanged.
    private static IllegalStateException passThrough(IllegalStateException e) {
        // Callers write throw passThrough(e), so the thrown object is always the one passed in;
        // nothing is wrapped, and the stack trace stays the one recorded when the exception was
        // created.
        return e;
    }

    // Decrypts an entry of the string table on first use and caches it.
    private static String decodeString(int id, int mask, int key) {
        // Only the low 16 bits of id ^ key ^ 0xffff8024 count, and they must fall from 0 to 11;
        // callers offset id so that the XOR with their key lands on a slot in that range.
        int index = (id ^ key ^ 0xffff8024) & 0xffff;
        // A slot is decoded once; later calls for it return the cached string even if they pass a
        // different mask or key.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            // The low byte of the first encoded char selects a starting offset from a 256-entry
            // table.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 184;
                    break;
                case 1:
                    shift = 139;
                    break;
                case 2:
                    shift = 167;
                    break;
                case 3:
                    shift = 75;
                    break;
                case 4:
                    shift = 25;
                    break;
                case 5:
                    shift = 24;
                    break;
                case 6:
                    shift = 21;
                    break;
                case 7:
                    shift = 215;
                    break;
                case 8:
                    shift = 5;
                    break;
                case 9:
                    shift = 214;
                    break;
                case 10:
                    shift = 69;
                    break;
                case 11:
                    shift = 223;
                    break;
                case 12:
                    shift = 230;
                    break;
                case 13:
                    shift = 120;
                    break;
                case 14:
                    shift = 96;
                    break;
                case 15:
                    shift = 78;
                    break;
                case 16:
                    shift = 165;
                    break;
                case 17:
                    shift = 241;
                    break;
                case 18:
                    shift = 85;
                    break;
                case 19:
                    shift = 154;
                    break;
                case 20:
                    shift = 245;
                    break;
                case 21:
                    shift = 232;
                    break;
                case 22:
                    shift = 36;
                    break;
                case 23:
                    shift = 210;
                    break;
                case 24:
                    shift = 63;
                    break;
                case 25:
                    shift = 226;
                    break;
                case 26:
                    shift = 201;
                    break;
                case 27:
                    shift = 237;
                    break;
                case 28:
                    shift = 252;
                    break;
                case 29:
                    shift = 67;
                    break;
                case 30:
                    shift = 13;
                    break;
                case 31:
                    shift = 182;
                    break;
                case 32:
                    shift = 101;
                    break;
                case 33:
                    shift = 244;
                    break;
                case 34:
                    shift = 205;
                    break;
                case 35:
                    shift = 138;
                    break;
                case 36:
                    shift = 192;
                    break;
                case 37:
                    shift = 39;
                    break;
                case 38:
                    shift = 71;
                    break;
                case 39:
                    shift = 222;
                    break;
                case 40:
                    shift = 207;
                    break;
                case 41:
                    shift = 66;
                    break;
                case 42:
                    shift = 84;
                    break;
                case 43:
                    shift = 163;
                    break;
                case 44:
                    shift = 231;
                    break;
                case 45:
                    shift = 11;
                    break;
                case 46:
                    shift = 136;
                    break;
                case 47:
                    shift = 176;
                    break;
                case 48:
                    shift = 23;
                    break;
                case 49:
                    shift = 35;
                    break;
                case 50:
                    shift = 0;
                    break;
                case 51:
                    shift = 133;
                    break;
                case 52:
                    shift = 118;
                    break;
                case 53:
                    shift = 112;
                    break;
                case 54:
                    shift = 70;
                    break;
                case 55:
                    shift = 124;
                    break;
                case 56:
                    shift = 126;
                    break;
                case 57:
                    shift = 44;
                    break;
                case 58:
                    shift = 60;
                    break;
                case 59:
                    shift = 127;
                    break;
                case 60:
                    shift = 160;
                    break;
                case 61:
                    shift = 161;
                    break;
                case 62:
                    shift = 9;
                    break;
                case 63:
                    shift = 152;
                    break;
                case 64:
                    shift = 123;
                    break;
                case 65:
                    shift = 109;
                    break;
                case 66:
                    shift = 151;
                    break;
                case 67:
                    shift = 30;
                    break;
                case 68:
                    shift = 122;
                    break;
                case 69:
                    shift = 198;
                    break;
                case 70:
                    shift = 235;
                    break;
                case 71:
                    shift = 14;
                    break;
                case 72:
                    shift = 130;
                    break;
                case 73:
                    shift = 200;
                    break;
                case 74:
                    shift = 80;
                    break;
                case 75:
                    shift = 62;
                    break;
                case 76:
                    shift = 251;
                    break;
                case 77:
                    shift = 2;
                    break;
                case 78:
                    shift = 157;
                    break;
                case 79:
                    shift = 100;
                    break;
                case 80:
                    shift = 175;
                    break;
                case 81:
                    shift = 83;
                    break;
                case 82:
                    shift = 76;
                    break;
                case 83:
                    shift = 255;
                    break;
                case 84:
                    shift = 57;
                    break;
                case 85:
                    shift = 105;
                    break;
                case 86:
                    shift = 187;
                    break;
                case 87:
                    shift = 38;
                    break;
                case 88:
                    shift = 106;
                    break;
                case 89:
                    shift = 46;
                    break;
                case 90:
                    shift = 4;
                    break;
                case 91:
                    shift = 197;
                    break;
                case 92:
                    shift = 166;
                    break;
                case 93:
                    shift = 181;
                    break;
                case 94:
                    shift = 79;
                    break;
                case 95:
                    shift = 94;
                    break;
                case 96:
                    shift = 22;
                    break;
                case 97:
                    shift = 135;
                    break;
                case 98:
                    shift = 51;
                    break;
                case 99:
                    shift = 116;
                    break;
                case 100:
                    shift = 10;
                    break;
                case 101:
                    shift = 20;
                    break;
                case 102:
                    shift = 239;
                    break;
                case 103:
                    shift = 248;
                    break;
                case 104:
                    shift = 54;
                    break;
                case 105:
                    shift = 179;
                    break;
                case 106:
                    shift = 74;
                    break;
                case 107:
                    shift = 43;
                    break;
                case 108:
                    shift = 185;
                    break;
                case 109:
                    shift = 19;
                    break;
                case 110:
                    shift = 183;
                    break;
                case 111:
                    shift = 240;
                    break;
                case 112:
                    shift = 97;
                    break;
                case 113:
                    shift = 131;
                    break;
                case 114:
                    shift = 228;
                    break;
                case 115:
                    shift = 59;
                    break;
                case 116:
                    shift = 47;
                    break;
                case 117:
                    shift = 121;
                    break;
                case 118:
                    shift = 171;
                    break;
                case 119:
                    shift = 53;
                    break;
                case 120:
                    shift = 61;
                    break;
                case 121:
                    shift = 254;
                    break;
                case 122:
                    shift = 17;
                    break;
                case 123:
                    shift = 50;
                    break;
                case 124:
                    shift = 253;
                    break;
                case 125:
                    shift = 193;
                    break;
                case 126:
                    shift = 209;
                    break;
                case 127:
                    shift = 29;
                    break;
                case 128:
                    shift = 246;
                    break;
                case 129:
                    shift = 117;
                    break;
                case 130:
                    shift = 37;
                    break;
                case 131:
                    shift = 56;
                    break;
                case 132:
                    shift = 129;
                    break;
                case 133:
                    shift = 189;
                    break;
                case 134:
                    shift = 103;
                    break;
                case 135:
                    shift = 119;
                    break;
                case 136:
                    shift = 250;
                    break;
                case 137:
                    shift = 125;
                    break;
                case 138:
                    shift = 28;
                    break;
                case 139:
                    shift = 142;
                    break;
                case 140:
                    shift = 113;
                    break;
                case 141:
                    shift = 236;
                    break;
                case 142:
                    shift = 190;
                    break;
                case 143:
                    shift = 104;
                    break;
                case 144:
                    shift = 149;
                    break;
                case 145:
                    shift = 144;
                    break;
                case 146:
                    shift = 92;
                    break;
                case 147:
                    shift = 227;
                    break;
                case 148:
                    shift = 208;
                    break;
                case 149:
                    shift = 68;
                    break;
                case 150:
                    shift = 146;
                    break;
                case 151:
                    shift = 178;
                    break;
                case 152:
                    shift = 107;
                    break;
                case 153:
                    shift = 218;
                    break;
                case 154:
                    shift = 158;
                    break;
                case 155:
                    shift = 12;
                    break;
                case 156:
                    shift = 1;
                    break;
                case 157:
                    shift = 128;
                    break;
                case 158:
                    shift = 72;
                    break;
                case 159:
                    shift = 26;
                    break;
                case 160:
                    shift = 238;
                    break;
                case 161:
                    shift = 90;
                    break;
                case 162:
                    shift = 93;
                    break;
                case 163:
                    shift = 7;
                    break;
                case 164:
                    shift = 3;
                    break;
                case 165:
                    shift = 88;
                    break;
                case 166:
                    shift = 145;
                    break;
                case 167:
                    shift = 8;
                    break;
                case 168:
                    shift = 206;
                    break;
                case 169:
                    shift = 202;
                    break;
                case 170:
                    shift = 15;
                    break;
                case 171:
                    shift = 249;
                    break;
                case 172:
                    shift = 55;
                    break;
                case 173:
                    shift = 162;
                    break;
                case 174:
                    shift = 27;
                    break;
                case 175:
                    shift = 156;
                    break;
                case 176:
                    shift = 41;
                    break;
                case 177:
                    shift = 143;
                    break;
                case 178:
                    shift = 82;
                    break;
                case 179:
                    shift = 233;
                    break;
                case 180:
                    shift = 219;
                    break;
                case 181:
                    shift = 89;
                    break;
                case 182:
                    shift = 33;
                    break;
                case 183:
                    shift = 114;
                    break;
                case 184:
                    shift = 140;
                    break;
                case 185:
                    shift = 155;
                    break;
                case 186:
                    shift = 77;
                    break;
                case 187:
                    shift = 115;
                    break;
                case 188:
                    shift = 32;
                    break;
                case 189:
                    shift = 81;
                    break;
                case 190:
                    shift = 220;
                    break;
                case 191:
                    shift = 111;
                    break;
                case 192:
                    shift = 229;
                    break;
                case 193:
                    shift = 186;
                    break;
                case 194:
                    shift = 132;
                    break;
                case 195:
                    shift = 86;
                    break;
                case 196:
                    shift = 224;
                    break;
                case 197:
                    shift = 164;
                    break;
                case 198:
                    shift = 141;
                    break;
                case 199:
                    shift = 58;
                    break;
                case 200:
                    shift = 216;
                    break;
                case 201:
                    shift = 87;
                    break;
                case 202:
                    shift = 137;
                    break;
                case 203:
                    shift = 98;
                    break;
                case 204:
                    shift = 180;
                    break;
                case 205:
                    shift = 147;
                    break;
                case 206:
                    shift = 212;
                    break;
                case 207:
                    shift = 52;
                    break;
                case 208:
                    shift = 217;
                    break;
                case 209:
                    shift = 221;
                    break;
                case 210:
                    shift = 188;
                    break;
                case 211:
                    shift = 247;
                    break;
                case 212:
                    shift = 172;
                    break;
                case 213:
                    shift = 110;
                    break;
                case 214:
                    shift = 153;
                    break;
                case 215:
                    shift = 169;
                    break;
                case 216:
                    shift = 203;
                    break;
                case 217:
                    shift = 91;
                    break;
                case 218:
                    shift = 64;
                    break;
                case 219:
                    shift = 42;
                    break;
                case 220:
                    shift = 18;
                    break;
                case 221:
                    shift = 168;
                    break;
                case 222:
                    shift = 170;
                    break;
                case 223:
                    shift = 45;
                    break;
                case 224:
                    shift = 49;
                    break;
                case 225:
                    shift = 34;
                    break;
                case 226:
                    shift = 95;
                    break;
                case 227:
                    shift = 204;
                    break;
                case 228:
                    shift = 150;
                    break;
                case 229:
                    shift = 6;
                    break;
                case 230:
                    shift = 199;
                    break;
                case 231:
                    shift = 16;
                    break;
                case 232:
                    shift = 102;
                    break;
                case 233:
                    shift = 177;
                    break;
                case 234:
                    shift = 148;
                    break;
                case 235:
                    shift = 196;
                    break;
                case 236:
                    shift = 48;
                    break;
                case 237:
                    shift = 31;
                    break;
                case 238:
                    shift = 99;
                    break;
                case 239:
                    shift = 108;
                    break;
                case 240:
                    shift = 242;
                    break;
                case 241:
                    shift = 234;
                    break;
                case 242:
                    shift = 174;
                    break;
                case 243:
                    shift = 40;
                    break;
                case 244:
                    shift = 243;
                    break;
                case 245:
                    shift = 173;
                    break;
                case 246:
                    shift = 213;
                    break;
                case 247:
                    shift = 194;
                    break;
                case 248:
                    shift = 159;
                    break;
                case 249:
                    shift = 191;
                    break;
                case 250:
                    shift = 195;
                    break;
                case 251:
                    shift = 73;
                    break;
                case 252:
                    shift = 65;
                    break;
                case 253:
                    shift = 225;
                    break;
                case 254:
                    shift = 134;
                    break;
                default:
                    shift = 211;
                    break;
            }
            int offset = shift;
            int mixed;
            // evenKey is the low byte of mask ^ key minus the offset, wrapped into 0 to 255; for a
            // low byte of 10 and an offset of 20 it is 10 - 20 + 256 = 246.
            int evenKey = ((mixed = mask ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // oddKey is computed the same way from bits 8 to 15 of mask ^ key.
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions oddKey, so the two keys advance
            // independently of each other.
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    // After each char its key is rotated right by 3 within a byte and XORed with
                    // the char just decoded; a key of 1 rotates to 32, and with a decoded char of
                    // 65 the next key is 32 ^ 65 = 97. The odd branch below updates oddKey the
                    // same way.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            // The decoded text is interned before caching, so equal strings share one instance.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler asks for no throws
        // clause, while the erased cast lets the original checked or unchecked throwable propagate
        // unchanged; the RuntimeException return type only lets callers write throw, since the
        // method never returns.
        throw (T) thrown;
    }
}
