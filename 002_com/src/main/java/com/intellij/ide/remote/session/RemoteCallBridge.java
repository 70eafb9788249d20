package com.intellij.ide.remote.session;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.intellij.account.callback.ClientCallback;
import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.ConnectionInfo;
import com.intellij.ide.eventlog.Event;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.Provider;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RemoteCallBridge extends ModelRegistry {
    @NotNull
    protected final AccountToken token;
    protected final Provider provider;
    private boolean overridden;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Decodes the encrypted string table.
    static {
        String[] decoded = new String[14];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '>';
        int offset = -1;
        chunks: while (true) {
            int seed = 71;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int previousStage = stage;
                char[] source = chunk.toCharArray();
                int sourceLength = source.length;
                int pos = 0;
                int remaining = sourceLength;
                char[] buffer = source;
                int salt = seed;
                int decoding;
                if (sourceLength <= 1) {
                    decoding = 0;
                } else {
                    decoding = 1;
                }
                while (true) {
                    if (decoding != 0) {
                        int end = remaining;
                        char[] unusedBuffer = buffer;
                        int unusedSalt = salt;
                        remaining = end;
                        if (end <= pos) {
                            String value = new String(buffer).intern();
                            int unusedEnd = remaining;
                            switch (currentStage) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encodedStrings = decoded;
                                    decodedStrings = new String[14];
                                    break chunks;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue chunks;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0007';
                                    offset = -1;
                                    break;
                            }
                            seed = 126;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        decoding = 0;
                        continue;
                    }
                    int mask = salt;
                    char[] target = buffer;
                    int at = pos;
                    while (true) {
                        char[] out = target;
                        int outPos = at;
                        int outMask = mask;
                        char c = target[at];
                        int step;
                        switch (pos % 7) {
                            case 0:
                                step = 16;
                                break;
                            case 1:
                                step = 13;
                                break;
                            case 2:
                                step = 102;
                                break;
                            case 3:
                                step = 17;
                                break;
                            case 4:
                                step = 30;
                                break;
                            case 5:
                                step = 3;
                                break;
                            default:
                                step = 41;
                                break;
                        }
                        out[outPos] = (char) (c ^ (outMask ^ step));
                        pos++;
                        if (salt != 0) {
                            decoding = 1;
                            break;
                        }
                        mask = salt;
                        target = buffer;
                        at = salt;
                    }
                }
            }
        }
    }

    protected RemoteCallBridge(@NotNull AccountToken token, @NotNull ClientContext context, @NotNull Provider provider,
            @NotNull long key, @NotNull ClientSession session) {
        super(session, (int) ((key ^ 0x5ec1a33a1bc3L) >>> 32), (char) ((key ^ 0x5ec1a33a1bc3L) << 32 >>> 48), (char) ((key ^ 0x5ec1a33a1bc3L) << 48 >>> 48));
        long superMix = key ^ 0x5ec1a33a1bc3L;
        int superHigh = (int) (superMix >>> 32);
        int superMid = (int) (superMix << 32 >>> 48);
        int superLow = (int) (superMix << 48 >>> 48);
        long resetMix = key ^ 0x57c85a39d3ffL;
        int resetHigh = (int) (resetMix >>> 32);
        int resetMid = (int) (resetMix << 32 >>> 48);
        int resetLow = (int) (resetMix << 48 >>> 48);
        long setKey = key ^ 0x2fd64c7ce798L;
        long combineKey = key ^ 0x437bb9d8f6c2L;
        long listenMix = key ^ 0x1684d0ef58fL;
        int listenHigh = (int) (listenMix >>> 32);
        int listenMid = (int) (listenMix << 32 >>> 48);
        int listenLow = (int) (listenMix << 48 >>> 48);
        long bindKey = key ^ 0x44cf592c2fb7L;
        if (token == null) {
            throwInvalidArgument(0);
        }
        if (context == null) {
            throwInvalidArgument(1);
        }
        if (provider == null) {
            throwInvalidArgument(2);
        }
        if (session == null) {
            throwInvalidArgument(3);
        }
        try {
            this.token = token;
            this.provider = provider;
            Object[] resetFirstArgs = MethodInvoker.args(resetHigh,
                    MethodInvoker.field(3506892308032447191L, key).get(null), null, (char) resetMid, (char) resetLow);
            Method resetFirst = MethodInvoker.method(3505747334101413556L, key);
            try {
                resetFirst.invoke(this, resetFirstArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] resetSecondArgs = MethodInvoker.args(resetHigh,
                    MethodInvoker.field(3483485762151109718L, key).get(null), null, (char) resetMid, (char) resetLow);
            Method resetSecond = MethodInvoker.method(3505747334101413556L, key);
            try {
                resetSecond.invoke(this, resetSecondArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] setInitialArgs = MethodInvoker.args(setKey,
                    MethodInvoker.field(3507264610351459644L, key).get(null), null);
            Method setInitial = MethodInvoker.method(3525297864661954972L, key);
            try {
                setInitial.invoke(this, setInitialArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] combineArgs = MethodInvoker.args(MethodInvoker.field(3504811126904015639L,
                    key).get(null), combineKey, MethodInvoker.field(3483485762151109718L, key).get(null),
                    MethodInvoker.field(3506892308032447191L, key).get(null),
                    (BiFunction<State, State, State>) (fallback, override) -> {
                try {
                    long lambdaKey = 67876925389762L;
                    AccountToken[] tokens = ActionGroupItem.tokens();
                    State result;
                    chosen: {
                        IllegalArgumentException failure;
                        try {
                            result = override;
                            if (tokens == null) {
                                return result;
                            }
                            if (result == null) {
                                break chosen;
                            }
                        } catch (IllegalArgumentException e) {
                            try {
                                throw identity(e);
                            } catch (IllegalArgumentException inner) {
                                failure = inner;
                                throw identity(failure);
                            }
                        }
                        try {
                            MethodInvoker.field(-4614016158360453357L, lambdaKey).setBoolean(this, true);
                            return override;
                        } catch (IllegalArgumentException e) {
                            failure = e;
                        }
                        throw identity(failure);
                    }
                    MethodInvoker.field(-4614016158360453357L, lambdaKey).setBoolean(this, false);
                    result = fallback;
                    return result;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method combine = MethodInvoker.method(3479518660769434257L, key);
            try {
                combine.invoke(this, combineArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listenStateArgs = MethodInvoker.args(listenHigh,
                    MethodInvoker.field(3504811126904015639L, key).get(null), (char) listenMid,
                    (Consumer<State>) state -> {
                try {
                    long lambdaKey = 135850918821897L;
                    long invokeMix = lambdaKey ^ 0x288e3ceea12aL;
                    int invokeHigh = (int) (invokeMix >>> 32);
                    int invokeMid = (int) (invokeMix << 32 >>> 48);
                    int invokeLow = (int) (invokeMix << 48 >>> 48);
                    ActionGroupItem item;
                    selected: {
                        pick: {
                            IllegalArgumentException failure;
                            try {
                                if (state != null) {
                                    return;
                                }
                                if (!MethodInvoker.field(4917085223831192792L, lambdaKey).getBoolean(this)) {
                                    break pick;
                                }
                            } catch (IllegalArgumentException e) {
                                try {
                                    throw identity(e);
                                } catch (IllegalArgumentException inner) {
                                    failure = inner;
                                    throw identity(failure);
                                }
                            }
                            try {
                                item = (ActionGroupItem) MethodInvoker.field(4791694485140901890L, lambdaKey).get(null);
                                break selected;
                            } catch (IllegalArgumentException e) {
                                failure = e;
                            }
                            throw identity(failure);
                        }
                        item = (ActionGroupItem) MethodInvoker.field(4792582749421741699L, lambdaKey).get(null);
                    }
                    Object none = null;
                    ActionGroupItem chosenItem = item;
                    Object[] callArgs = MethodInvoker.args(invokeHigh, chosenItem, none, (char) invokeMid, (char) invokeLow);
                    Method call = MethodInvoker.method(4788335644700335201L, lambdaKey);
                    try {
                        call.invoke(this, callArgs);
                        return;
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, (char) listenLow);
            Method listenState = MethodInvoker.method(3500611737337176597L, key);
            try {
                listenState.invoke(this, listenStateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] bindCallbackArgs = MethodInvoker.args(bindKey,
                    MethodInvoker.field(3509324766952278024L, key).get(null),
                    MethodInvoker.field(3505481413077917175L, key).get(null),
                    (Function<ClientContext, Property>) this::callbackFor);
            Method bindCallback = MethodInvoker.method(3481210480468839919L, key);
            try {
                bindCallback.invoke(this, bindCallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clearCallbackArgs = MethodInvoker.args(setKey,
                    MethodInvoker.field(3505517526348116979L, key).get(null), null);
            Method clearCallback = MethodInvoker.method(3525297864661954972L, key);
            try {
                clearCallback.invoke(this, clearCallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] listenPropertyArgs = MethodInvoker.args(listenHigh,
                    MethodInvoker.field(3509324766952278024L, key).get(null), (char) listenMid,
                    (Consumer<Property>) property -> {
                try {
                    long lambdaKey = 125950853213983L;
                    long checkKey = lambdaKey ^ 0x1bc65c57519bL;
                    long valueKey = lambdaKey ^ 0x115cbe906730L;
                    long resetKey = lambdaKey ^ 0x59935cb4ba5bL;
                    AccountToken[] tokens = ActionGroupItem.tokens();
                    Object value;
                    loaded: {
                        IllegalArgumentException failure;
                        try {
                            value = property;
                            if (tokens == null) {
                                break loaded;
                            }
                            Object[] checkArgs = MethodInvoker.args(checkKey);
                            Method check = MethodInvoker.method(7885469713385284546L, lambdaKey);
                            Object receiver = value;
                            boolean booleanValue;
                            try {
                                booleanValue = (Boolean) check.invoke(receiver, checkArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            if (booleanValue) {
                                return;
                            }
                        } catch (IllegalArgumentException e) {
                            try {
                                throw identity(e);
                            } catch (IllegalArgumentException inner) {
                                failure = inner;
                                throw identity(failure);
                            }
                        }
                        try {
                            Object[] valueArgs = MethodInvoker.args(valueKey);
                            Method getValue = MethodInvoker.method(7885997647941507914L, lambdaKey);
                            try {
                                value = (Object) getValue.invoke(property, valueArgs);
                                break loaded;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (IllegalArgumentException e) {
                            failure = e;
                        }
                        throw identity(failure);
                    }
                    try {
                        if (value != null) {
                            Object[] resetArgs = MethodInvoker.args(resetKey,
                                    MethodInvoker.field(7882829700298108464L, lambdaKey).get(null), null);
                            Method reset = MethodInvoker.method(7867553253365787743L, lambdaKey);
                            try {
                                reset.invoke(this, resetArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        return;
                    } catch (IllegalArgumentException e) {
                        throw identity(e);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, (char) listenLow);
            Method listenProperty = MethodInvoker.method(3500611737337176597L, key);
            try {
                listenProperty.invoke(this, listenPropertyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] bindActionArgs = MethodInvoker.args(bindKey,
                    MethodInvoker.field(3542676982326191192L, key).get(null),
                    MethodInvoker.field(3505517526348116979L, key).get(null),
                    (Function<ClientCallback, Runnable>) callback -> {
                long lambdaKey = 86958172686358L;
                try {
                    return callback != null ? (() -> {
                        try {
                            long runKey = 92020308539061L;
                            Object[] runArgs = MethodInvoker.args(runKey ^ 0x7d4806999fdL);
                            Method run = MethodInvoker.method(8251551722365407930L, runKey);
                            try {
                                run.invoke(this, runArgs);
                                return;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }) : null;
                } catch (IllegalArgumentException e) {
                    throw identity(e);
                }
            });
            Method bindAction = MethodInvoker.method(3481210480468839919L, key);
            try {
                bindAction.invoke(this, bindActionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] setContextArgs = MethodInvoker.args(setKey,
                    MethodInvoker.field(3505481413077917175L, key).get(null), context);
            Method setContext = MethodInvoker.method(3525297864661954972L, key);
            try {
                setContext.invoke(this, setContextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] bindNameArgs = MethodInvoker.args(bindKey,
                    MethodInvoker.field(3478365228928062485L, key).get(null),
                    MethodInvoker.field(3505481413077917175L, key).get(null),
                    (Function<ClientContext, String>) clientContext -> {
                try {
                    long lambdaKey = 81795393843316L;
                    Object[] nameArgs = MethodInvoker.args(lambdaKey ^ 0x7513b3c61928L, clientContext, provider);
                    Method name = MethodInvoker.method(-846197726612375746L, lambdaKey);
                    try {
                        return (String) name.invoke(null, nameArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            });
            Method bindName = MethodInvoker.method(3481210480468839919L, key);
            try {
                bindName.invoke(this, bindNameArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected final Property<ClientCallback> callbackFor(@NotNull ClientContext context) {
        try {
            long key = 108809944973786L;
            long lookupKey = key ^ 0xf96d486a0c5L;
            AccountToken[] tokens = ActionGroupItem.tokens();
            ClientContext checked;
            verified: {
                nonNull: {
                    IllegalArgumentException failure;
                    try {
                        checked = context;
                        if (tokens == null) {
                            break verified;
                        }
                        if (checked != null) {
                            break nonNull;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw identity(e);
                        } catch (IllegalArgumentException inner) {
                            failure = inner;
                            throw identity(failure);
                        }
                    }
                    try {
                        Object[] checkArgs = MethodInvoker.args(4);
                        Method check = MethodInvoker.method(5039260041893843224L, key);
                        try {
                            check.invoke(null, checkArgs);
                            break nonNull;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    throw identity(failure);
                }
                checked = context;
            }
            Object[] lookupArgs = MethodInvoker.args(lookupKey, checked,
                    MethodInvoker.field(4875935730419185852L, key).get(this));
            Method lookup = MethodInvoker.method(4763235779620322373L, key);
            Object found;
            try {
                found = lookup.invoke(null, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] wrapArgs = MethodInvoker.args(found);
            Method wrap = MethodInvoker.method(4875889637467292077L, key);
            try {
                return (Property) wrap.invoke(null, wrapArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    public static ClientCallback resolveCallback(@NotNull long key, @NotNull ClientContext context,
            @NotNull Provider provider) {
        try {
            long lookupKey = key ^ 0x43e99b7aa36bL;
            AccountToken[] tokens = ActionGroupItem.tokens();
            try {
                if (context == null) {
                    Object[] checkArgs = MethodInvoker.args(5);
                    Method check = MethodInvoker.method(-1933728856181460515L, key);
                    try {
                        check.invoke(null, checkArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw identity(e);
            }
            Object result;
            resolved: {
                nonNull: {
                    IllegalArgumentException failure;
                    try {
                        result = provider;
                        if (tokens == null) {
                            break resolved;
                        }
                        if (result != null) {
                            break nonNull;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw identity(e);
                        } catch (IllegalArgumentException inner) {
                            failure = inner;
                            throw identity(failure);
                        }
                    }
                    try {
                        Object[] checkArgs = MethodInvoker.args(6);
                        Method check = MethodInvoker.method(-1933728856181460515L, key);
                        try {
                            check.invoke(null, checkArgs);
                            break nonNull;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    throw identity(failure);
                }
                Object[] lookupArgs = MethodInvoker.args(lookupKey, context);
                Method lookup = MethodInvoker.method(-2088122498674342438L, key);
                Object found;
                try {
                    found = lookup.invoke(provider, lookupArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] wrapArgs = MethodInvoker.args(found);
                Method wrap = MethodInvoker.method(-2069300698258140889L, key);
                Object wrapped;
                try {
                    wrapped = wrap.invoke(null, wrapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] mapArgs = MethodInvoker.args((Function<ConnectionInfo, ClientCallback>) info -> {
                    try {
                        long lambdaKey = 68309106233370L;
                        Object[] callbackArgs = MethodInvoker.args(lambdaKey ^ 0x6471800730a7L);
                        Method getCallback = MethodInvoker.method(1253058193504534391L, lambdaKey);
                        try {
                            return (ClientCallback) getCallback.invoke(info, callbackArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                });
                Method map = MethodInvoker.method(-2069363867688035316L, key);
                Object mapped;
                try {
                    mapped = map.invoke(wrapped, mapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] unwrapArgs = MethodInvoker.args(null);
                Method unwrap = MethodInvoker.method(-2158179722770688147L, key);
                try {
                    result = (Object) unwrap.invoke(mapped, unwrapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return (ClientCallback) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    protected static String displayName(long key, @NotNull ClientContext context, @NotNull Provider provider) {
        try {
            AccountToken[] tokens = ActionGroupItem.tokens();
            Provider receiver;
            Object[] callArgs;
            prepared: {
                checked: {
                    nonNull: {
                        IllegalArgumentException failure;
                        try {
                            receiver = provider;
                            callArgs = tokens;
                            if (key < 0L) {
                                break prepared;
                            }
                            if (callArgs == null) {
                                break checked;
                            }
                            if (receiver != null) {
                                break nonNull;
                            }
                        } catch (IllegalArgumentException e) {
                            try {
                                throw identity(e);
                            } catch (IllegalArgumentException inner) {
                                failure = inner;
                                throw identity(failure);
                            }
                        }
                        try {
                            Object[] checkArgs = MethodInvoker.args(7);
                            Method check = MethodInvoker.method(-1339449466421528162L, key);
                            try {
                                check.invoke(null, checkArgs);
                                break nonNull;
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        } catch (IllegalArgumentException e) {
                            failure = e;
                        }
                        throw identity(failure);
                    }
                    receiver = provider;
                }
                callArgs = MethodInvoker.args(context);
            }
            Method name = MethodInvoker.method(-1482227608624426970L, key);
            Provider target = receiver;
            Object[] args = callArgs;
            try {
                return (String) name.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void moveCallback(long key) {
        try {
            long getKey = key ^ 0x56f5de5926bfL;
            long setKey = key ^ 0x7f7bcecd3a0cL;
            Object target = MethodInvoker.field(-1357851892983917156L, key).get(null);
            Object[] getArgs = MethodInvoker.args(getKey,
                    MethodInvoker.field(-1354940065275220377L, key).get(null));
            Method get = MethodInvoker.method(-1367019984444675196L, key);
            Object current;
            try {
                current = get.invoke(this, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] convertArgs = MethodInvoker.args((ClientCallback) current);
            Method convert = MethodInvoker.method(-1353167477424148673L, key);
            Object converted;
            try {
                converted = convert.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] setArgs = MethodInvoker.args(setKey, target, converted);
            Method set = MethodInvoker.method(-1335300696375841784L, key);
            try {
                set.invoke(this, setArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] clearArgs = MethodInvoker.args(setKey,
                    MethodInvoker.field(-1354940065275220377L, key).get(null), null);
            Method clear = MethodInvoker.method(-1335300696375841784L, key);
            try {
                clear.invoke(this, clearArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    boolean isCurrentContext(long key) {
        try {
            long getKey = key ^ 0x6ce41ab63729L;
            long contextKey = key ^ 0x7285ed04fba4L;
            Object[] getArgs = MethodInvoker.args(getKey,
                    MethodInvoker.field(-241063002367815179L, key).get(null));
            Method get = MethodInvoker.method(-247305999738750446L, key);
            Object value;
            try {
                value = get.invoke(this, getArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            ClientContext current = (ClientContext) value;
            Object holder = MethodInvoker.field(-239041298234832968L, key).get(this);
            Object[] contextArgs = MethodInvoker.args(contextKey);
            Method getContext = MethodInvoker.method(-232289159413774505L, key);
            ClientContext expected;
            try {
                expected = (ClientContext) getContext.invoke(holder, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return current.equals(expected);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isAvailable(long key) {
        try {
            long checkKey = key ^ 0x9097d66fe0aL;
            AccountToken[] tokens = ActionGroupItem.tokens();
            boolean available;
            AccountToken[] tokensCopy;
            IllegalArgumentException failure;
            decided: {
                checked: {
                    IllegalArgumentException stepFailure;
                    try {
                        Object[] checkArgs = MethodInvoker.args(checkKey);
                        Method check = MethodInvoker.method(190693416387614603L, key);
                        try {
                            available = (Boolean) check.invoke(this, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        tokensCopy = tokens;
                        if (key <= 0L) {
                            break decided;
                        }
                        if (tokensCopy == null) {
                            break checked;
                        }
                        if (!available) {
                            available = false;
                            return available;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw identity(e);
                        } catch (IllegalArgumentException inner) {
                            stepFailure = inner;
                            throw identity(stepFailure);
                        }
                    }
                    try {
                        Object holder = MethodInvoker.field(190565221201746337L, key).get(this);
                        Object[] holderArgs = MethodInvoker.noArgs();
                        Method holderCheck = MethodInvoker.method(195454483650269672L, key);
                        try {
                            available = (Boolean) holderCheck.invoke(holder, holderArgs);
                            break checked;
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (IllegalArgumentException e) {
                        stepFailure = e;
                    }
                    throw identity(stepFailure);
                }
                try {
                    tokensCopy = tokens;
                } catch (IllegalArgumentException e) {
                    failure = e;
                    throw identity(failure);
                }
            }
            try {
                if (tokensCopy == null) {
                    return available;
                }
                if (!available) {
                    available = false;
                    return available;
                }
                return true;
            } catch (IllegalArgumentException e) {
                failure = e;
            }
            throw identity(failure);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    void handleEvent(@NotNull long key, @NotNull Event event) {
        try {
            long checkKey = key ^ 0x638ad63a4424L;
            long postKey = key ^ 0x26e0dc186fbeL;
            AccountToken[] tokens = ActionGroupItem.tokens();
            try {
                if (event == null) {
                    Object[] nullArgs = MethodInvoker.args(8);
                    Method reportNull = MethodInvoker.method(-4697426725795468744L, key);
                    try {
                        reportNull.invoke(null, nullArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw identity(e);
            }
            RemoteCallBridge receiver;
            Object[] postArgs;
            prepared: {
                checked: {
                    IllegalArgumentException failure;
                    try {
                        receiver = this;
                        postArgs = tokens;
                        if (key <= 0L) {
                            break prepared;
                        }
                        if (postArgs == null) {
                            break checked;
                        }
                        Object[] checkArgs = MethodInvoker.args(checkKey);
                        Method check = MethodInvoker.method(-5149003996600029787L, key);
                        RemoteCallBridge checkTarget = receiver;
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) check.invoke(checkTarget, checkArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (!booleanValue) {
                            return;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw identity(e);
                        } catch (IllegalArgumentException inner) {
                            failure = inner;
                            throw identity(failure);
                        }
                    }
                    try {
                        receiver = this;
                        break checked;
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    throw identity(failure);
                }
                postArgs = MethodInvoker.args(postKey,
                        MethodInvoker.field(-5143305109670053143L, key).get(null), event);
            }
            Method post = MethodInvoker.method(-5131193664143689286L, key);
            RemoteCallBridge target = receiver;
            Object[] args = postArgs;
            try {
                post.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds the message for a null argument at the given index and throws it.
    private static void throwInvalidArgument(int index) {
        long key = 3308492242170L;
        AccountToken[] tokens = ActionGroupItem.tokens();
        String format;
        Object[] formatArgs;
        firstArg: {
            IllegalArgumentException case8Error;
            case8: {
                IllegalArgumentException case67Error;
                case67Failed: {
                    case67: {
                        IllegalArgumentException case45Error;
                        case45Failed: {
                            case45: {
                                IllegalArgumentException case3Error;
                                case3Failed: {
                                    case3: {
                                        IllegalArgumentException case2Error;
                                        case2Failed: {
                                            case2: {
                                                IllegalArgumentException case1Error;
                                                case1Failed: {
                                                    case1: {
                                                        IllegalArgumentException defaultError;
                                                        defaultFailed: {
                                                            try {
                                                                format = decode(-1367453310 - -15138,
                                                                        -1367453310 - -(char) -25803, (int) key);
                                                                formatArgs = new Object[3];
                                                                if (tokens == null) {
                                                                    break firstArg;
                                                                }
                                                                switch (index) {
                                                                    case 1:
                                                                        break case1;
                                                                    case 2:
                                                                        break case2;
                                                                    case 3:
                                                                        break case3;
                                                                    case 4:
                                                                    case 5:
                                                                        break case45;
                                                                    case 6:
                                                                    case 7:
                                                                        break case67;
                                                                    case 8:
                                                                        break case8;
                                                                    default:
                                                                        break;
                                                                }
                                                            } catch (IllegalArgumentException caught) {
                                                                try {
                                                                    throw identity(caught);
                                                                } catch (IllegalArgumentException rethrown) {
                                                                    defaultError = rethrown;
                                                                    break defaultFailed;
                                                                }
                                                            }
                                                            try {
                                                                try {
                                                                    formatArgs[0] = decode(-1367453310 - -15139, 1367453310 - 29441,
                                                                            (int) key);
                                                                    if (tokens == null) {
                                                                        break case1;
                                                                    }
                                                                    break firstArg;
                                                                } catch (IllegalArgumentException caught) {
                                                                    defaultError = caught;
                                                                }
                                                            } catch (IllegalArgumentException caught) {
                                                                case1Error = caught;
                                                                break case1Failed;
                                                            }
                                                        }
                                                        try {
                                                            throw identity(defaultError);
                                                        } catch (IllegalArgumentException caught) {
                                                            case1Error = caught;
                                                            break case1Failed;
                                                        }
                                                    }
                                                    try {
                                                        try {
                                                            formatArgs[0] = decode(-1367453310 - -15140,
                                                                    -1367453310 - -(char) -22633, (int) key);
                                                            if (tokens == null) {
                                                                break case2;
                                                            }
                                                            break firstArg;
                                                        } catch (IllegalArgumentException caught) {
                                                            case1Error = caught;
                                                        }
                                                    } catch (IllegalArgumentException caught) {
                                                        case2Error = caught;
                                                        break case2Failed;
                                                    }
                                                }
                                                try {
                                                    throw identity(case1Error);
                                                } catch (IllegalArgumentException caught) {
                                                    case2Error = caught;
                                                    break case2Failed;
                                                }
                                            }
                                            try {
                                                try {
                                                    formatArgs[0] = decode(-1367453310 - -15141, -1367453310 - -32715, (int) key);
                                                    if (tokens == null) {
                                                        break case3;
                                                    }
                                                    break firstArg;
                                                } catch (IllegalArgumentException caught) {
                                                    case2Error = caught;
                                                }
                                            } catch (IllegalArgumentException caught) {
                                                case3Error = caught;
                                                break case3Failed;
                                            }
                                        }
                                        try {
                                            throw identity(case2Error);
                                        } catch (IllegalArgumentException caught) {
                                            case3Error = caught;
                                            break case3Failed;
                                        }
                                    }
                                    try {
                                        try {
                                            formatArgs[0] = decode(-1367453310 - -15134, -1367453310 - -18763, (int) key);
                                            if (tokens == null) {
                                                break case45;
                                            }
                                            break firstArg;
                                        } catch (IllegalArgumentException caught) {
                                            case3Error = caught;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        case45Error = caught;
                                        break case45Failed;
                                    }
                                }
                                try {
                                    throw identity(case3Error);
                                } catch (IllegalArgumentException caught) {
                                    case45Error = caught;
                                    break case45Failed;
                                }
                            }
                            try {
                                try {
                                    formatArgs[0] = decode(-1367453310 - -15135, 1367453310 - 21524, (int) key);
                                    if (tokens == null) {
                                        break case67;
                                    }
                                    break firstArg;
                                } catch (IllegalArgumentException caught) {
                                    case45Error = caught;
                                }
                            } catch (IllegalArgumentException caught) {
                                case67Error = caught;
                                break case67Failed;
                            }
                        }
                        try {
                            throw identity(case45Error);
                        } catch (IllegalArgumentException caught) {
                            case67Error = caught;
                            break case67Failed;
                        }
                    }
                    try {
                        try {
                            formatArgs[0] = decode(-1367453310 - -15136, -1367453310 - -(char) -21935, (int) key);
                            if (tokens == null) {
                                break case8;
                            }
                            break firstArg;
                        } catch (IllegalArgumentException caught) {
                            case67Error = caught;
                        }
                    } catch (IllegalArgumentException caught) {
                        case8Error = caught;
                        throw identity(case8Error);
                    }
                }
                try {
                    throw identity(case67Error);
                } catch (IllegalArgumentException caught) {
                    case8Error = caught;
                    throw identity(case8Error);
                }
            }
            try {
                formatArgs[0] = decode(-1367453310 - -15137, 1367453310 - 12649, (int) key);
                break firstArg;
            } catch (IllegalArgumentException caught) {
                case8Error = caught;
            }
            throw identity(case8Error);
        }
        thirdArg: {
            IllegalArgumentException third8Error;
            third8: {
                IllegalArgumentException third7Error;
                third7Failed: {
                    third7: {
                        IllegalArgumentException third56Error;
                        third56Failed: {
                            third56: {
                                IllegalArgumentException third4Error;
                                third4Failed: {
                                    third4: {
                                        IllegalArgumentException thirdDefaultError;
                                        thirdDefaultFailed: {
                                            try {
                                                formatArgs[1] = decode(-1367453310 - -15146, -1367453310 - -15294, (int) key);
                                                if (tokens == null) {
                                                    break thirdArg;
                                                }
                                                switch (index) {
                                                    case 4:
                                                        break third4;
                                                    case 5:
                                                    case 6:
                                                        break third56;
                                                    case 7:
                                                        break third7;
                                                    case 8:
                                                        break third8;
                                                    default:
                                                        break;
                                                }
                                            } catch (IllegalArgumentException caught) {
                                                try {
                                                    throw identity(caught);
                                                } catch (IllegalArgumentException rethrown) {
                                                    thirdDefaultError = rethrown;
                                                    break thirdDefaultFailed;
                                                }
                                            }
                                            try {
                                                try {
                                                    formatArgs[2] = decode(-1367453310 - -15147, 1367453310 - 31628, (int) key);
                                                    if (tokens == null) {
                                                        break third4;
                                                    }
                                                    break thirdArg;
                                                } catch (IllegalArgumentException caught) {
                                                    thirdDefaultError = caught;
                                                }
                                            } catch (IllegalArgumentException caught) {
                                                third4Error = caught;
                                                break third4Failed;
                                            }
                                        }
                                        try {
                                            throw identity(thirdDefaultError);
                                        } catch (IllegalArgumentException caught) {
                                            third4Error = caught;
                                            break third4Failed;
                                        }
                                    }
                                    try {
                                        try {
                                            formatArgs[2] = decode(-1367453310 - -15148, 1367453310 - (char) -32610, (int) key);
                                            if (tokens == null) {
                                                break third56;
                                            }
                                            break thirdArg;
                                        } catch (IllegalArgumentException caught) {
                                            third4Error = caught;
                                        }
                                    } catch (IllegalArgumentException caught) {
                                        third56Error = caught;
                                        break third56Failed;
                                    }
                                }
                                try {
                                    throw identity(third4Error);
                                } catch (IllegalArgumentException caught) {
                                    third56Error = caught;
                                    break third56Failed;
                                }
                            }
                            try {
                                try {
                                    formatArgs[2] = decode(-1367453310 - -15149, -1367453310 - -(char) -30344, (int) key);
                                    if (tokens == null) {
                                        break third7;
                                    }
                                    break thirdArg;
                                } catch (IllegalArgumentException caught) {
                                    third56Error = caught;
                                }
                            } catch (IllegalArgumentException caught) {
                                third7Error = caught;
                                break third7Failed;
                            }
                        }
                        try {
                            throw identity(third56Error);
                        } catch (IllegalArgumentException caught) {
                            third7Error = caught;
                            break third7Failed;
                        }
                    }
                    try {
                        try {
                            formatArgs[2] = decode(-1367453310 - -15142, 1367453310 - 29577, (int) key);
                            if (tokens == null) {
                                break third8;
                            }
                            break thirdArg;
                        } catch (IllegalArgumentException caught) {
                            third7Error = caught;
                        }
                    } catch (IllegalArgumentException caught) {
                        third8Error = caught;
                        throw identity(third8Error);
                    }
                }
                try {
                    throw identity(third7Error);
                } catch (IllegalArgumentException caught) {
                    third8Error = caught;
                    throw identity(third8Error);
                }
            }
            try {
                formatArgs[2] = decode(-1367453310 - -15143, 1367453310 - 29593, (int) key);
                break thirdArg;
            } catch (IllegalArgumentException caught) {
                third8Error = caught;
            }
            throw identity(third8Error);
        }
        String message = String.format(format, formatArgs);
        throw new IllegalArgumentException(message);
    }

    private static IllegalArgumentException identity(IllegalArgumentException exception) {
        return exception;
    }

    // Decrypts and caches the string at the slot derived from the arguments.
    private static String decode(int id, int seed, int key) {
        int slot = (id ^ key ^ 0xffffb05e) & 0xffff;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 31;
                    break;
                case 1:
                    shift = 86;
                    break;
                case 2:
                    shift = 207;
                    break;
                case 3:
                    shift = 177;
                    break;
                case 4:
                    shift = 13;
                    break;
                case 5:
                    shift = 41;
                    break;
                case 6:
                    shift = 20;
                    break;
                case 7:
                    shift = 109;
                    break;
                case 8:
                    shift = 255;
                    break;
                case 9:
                    shift = 174;
                    break;
                case 10:
                    shift = 235;
                    break;
                case 11:
                    shift = 88;
                    break;
                case 12:
                    shift = 131;
                    break;
                case 13:
                    shift = 46;
                    break;
                case 14:
                    shift = 147;
                    break;
                case 15:
                    shift = 239;
                    break;
                case 16:
                    shift = 149;
                    break;
                case 17:
                    shift = 94;
                    break;
                case 18:
                    shift = 114;
                    break;
                case 19:
                    shift = 238;
                    break;
                case 20:
                    shift = 103;
                    break;
                case 21:
                    shift = 33;
                    break;
                case 22:
                    shift = 133;
                    break;
                case 23:
                    shift = 203;
                    break;
                case 24:
                    shift = 236;
                    break;
                case 25:
                    shift = 64;
                    break;
                case 26:
                    shift = 224;
                    break;
                case 27:
                    shift = 3;
                    break;
                case 28:
                    shift = 6;
                    break;
                case 29:
                    shift = 172;
                    break;
                case 30:
                    shift = 18;
                    break;
                case 31:
                    shift = 38;
                    break;
                case 32:
                    shift = 208;
                    break;
                case 33:
                    shift = 178;
                    break;
                case 34:
                    shift = 70;
                    break;
                case 35:
                    shift = 242;
                    break;
                case 36:
                    shift = 167;
                    break;
                case 37:
                    shift = 171;
                    break;
                case 38:
                    shift = 60;
                    break;
                case 39:
                    shift = 125;
                    break;
                case 40:
                    shift = 159;
                    break;
                case 41:
                    shift = 170;
                    break;
                case 42:
                    shift = 63;
                    break;
                case 43:
                    shift = 225;
                    break;
                case 44:
                    shift = 113;
                    break;
                case 45:
                    shift = 85;
                    break;
                case 46:
                    shift = 183;
                    break;
                case 47:
                    shift = 164;
                    break;
                case 48:
                    shift = 155;
                    break;
                case 49:
                    shift = 55;
                    break;
                case 50:
                    shift = 221;
                    break;
                case 51:
                    shift = 205;
                    break;
                case 52:
                    shift = 7;
                    break;
                case 53:
                    shift = 150;
                    break;
                case 54:
                    shift = 245;
                    break;
                case 55:
                    shift = 217;
                    break;
                case 56:
                    shift = 138;
                    break;
                case 57:
                    shift = 73;
                    break;
                case 58:
                    shift = 243;
                    break;
                case 59:
                    shift = 241;
                    break;
                case 60:
                    shift = 117;
                    break;
                case 61:
                    shift = 32;
                    break;
                case 62:
                    shift = 45;
                    break;
                case 63:
                    shift = 232;
                    break;
                case 64:
                    shift = 249;
                    break;
                case 65:
                    shift = 111;
                    break;
                case 66:
                    shift = 134;
                    break;
                case 67:
                    shift = 230;
                    break;
                case 68:
                    shift = 143;
                    break;
                case 69:
                    shift = 248;
                    break;
                case 70:
                    shift = 98;
                    break;
                case 71:
                    shift = 181;
                    break;
                case 72:
                    shift = 115;
                    break;
                case 73:
                    shift = 15;
                    break;
                case 74:
                    shift = 145;
                    break;
                case 75:
                    shift = 212;
                    break;
                case 76:
                    shift = 44;
                    break;
                case 77:
                    shift = 78;
                    break;
                case 78:
                    shift = 118;
                    break;
                case 79:
                    shift = 30;
                    break;
                case 80:
                    shift = 180;
                    break;
                case 81:
                    shift = 139;
                    break;
                case 82:
                    shift = 82;
                    break;
                case 83:
                    shift = 250;
                    break;
                case 84:
                    shift = 220;
                    break;
                case 85:
                    shift = 218;
                    break;
                case 86:
                    shift = 105;
                    break;
                case 87:
                    shift = 27;
                    break;
                case 88:
                    shift = 244;
                    break;
                case 89:
                    shift = 68;
                    break;
                case 90:
                    shift = 185;
                    break;
                case 91:
                    shift = 191;
                    break;
                case 92:
                    shift = 234;
                    break;
                case 93:
                    shift = 29;
                    break;
                case 94:
                    shift = 211;
                    break;
                case 95:
                    shift = 50;
                    break;
                case 96:
                    shift = 240;
                    break;
                case 97:
                    shift = 25;
                    break;
                case 98:
                    shift = 121;
                    break;
                case 99:
                    shift = 92;
                    break;
                case 100:
                    shift = 52;
                    break;
                case 101:
                    shift = 81;
                    break;
                case 102:
                    shift = 163;
                    break;
                case 103:
                    shift = 175;
                    break;
                case 104:
                    shift = 110;
                    break;
                case 105:
                    shift = 59;
                    break;
                case 106:
                    shift = 77;
                    break;
                case 107:
                    shift = 215;
                    break;
                case 108:
                    shift = 87;
                    break;
                case 109:
                    shift = 67;
                    break;
                case 110:
                    shift = 49;
                    break;
                case 111:
                    shift = 75;
                    break;
                case 112:
                    shift = 161;
                    break;
                case 113:
                    shift = 190;
                    break;
                case 114:
                    shift = 8;
                    break;
                case 115:
                    shift = 251;
                    break;
                case 116:
                    shift = 128;
                    break;
                case 117:
                    shift = 90;
                    break;
                case 118:
                    shift = 165;
                    break;
                case 119:
                    shift = 157;
                    break;
                case 120:
                    shift = 252;
                    break;
                case 121:
                    shift = 57;
                    break;
                case 122:
                    shift = 2;
                    break;
                case 123:
                    shift = 195;
                    break;
                case 124:
                    shift = 201;
                    break;
                case 125:
                    shift = 76;
                    break;
                case 126:
                    shift = 54;
                    break;
                case 127:
                    shift = 246;
                    break;
                case 128:
                    shift = 148;
                    break;
                case 129:
                    shift = 194;
                    break;
                case 130:
                    shift = 196;
                    break;
                case 131:
                    shift = 12;
                    break;
                case 132:
                    shift = 24;
                    break;
                case 133:
                    shift = 214;
                    break;
                case 134:
                    shift = 151;
                    break;
                case 135:
                    shift = 65;
                    break;
                case 136:
                    shift = 107;
                    break;
                case 137:
                    shift = 130;
                    break;
                case 138:
                    shift = 34;
                    break;
                case 139:
                    shift = 202;
                    break;
                case 140:
                    shift = 229;
                    break;
                case 141:
                    shift = 66;
                    break;
                case 142:
                    shift = 186;
                    break;
                case 143:
                    shift = 61;
                    break;
                case 144:
                    shift = 162;
                    break;
                case 145:
                    shift = 39;
                    break;
                case 146:
                    shift = 28;
                    break;
                case 147:
                    shift = 72;
                    break;
                case 148:
                    shift = 237;
                    break;
                case 149:
                    shift = 58;
                    break;
                case 150:
                    shift = 176;
                    break;
                case 151:
                    shift = 166;
                    break;
                case 152:
                    shift = 106;
                    break;
                case 153:
                    shift = 226;
                    break;
                case 154:
                    shift = 17;
                    break;
                case 155:
                    shift = 102;
                    break;
                case 156:
                    shift = 222;
                    break;
                case 157:
                    shift = 216;
                    break;
                case 158:
                    shift = 188;
                    break;
                case 159:
                    shift = 122;
                    break;
                case 160:
                    shift = 96;
                    break;
                case 161:
                    shift = 100;
                    break;
                case 162:
                    shift = 189;
                    break;
                case 163:
                    shift = 154;
                    break;
                case 164:
                    shift = 108;
                    break;
                case 165:
                    shift = 43;
                    break;
                case 166:
                    shift = 101;
                    break;
                case 167:
                    shift = 79;
                    break;
                case 168:
                    shift = 116;
                    break;
                case 169:
                    shift = 219;
                    break;
                case 170:
                    shift = 69;
                    break;
                case 171:
                    shift = 123;
                    break;
                case 172:
                    shift = 141;
                    break;
                case 173:
                    shift = 120;
                    break;
                case 174:
                    shift = 146;
                    break;
                case 175:
                    shift = 223;
                    break;
                case 176:
                    shift = 84;
                    break;
                case 177:
                    shift = 22;
                    break;
                case 178:
                    shift = 5;
                    break;
                case 179:
                    shift = 71;
                    break;
                case 180:
                    shift = 91;
                    break;
                case 181:
                    shift = 254;
                    break;
                case 182:
                    shift = 247;
                    break;
                case 183:
                    shift = 152;
                    break;
                case 184:
                    shift = 197;
                    break;
                case 185:
                    shift = 158;
                    break;
                case 186:
                    shift = 129;
                    break;
                case 187:
                    shift = 83;
                    break;
                case 188:
                    shift = 40;
                    break;
                case 189:
                    shift = 193;
                    break;
                case 190:
                    shift = 21;
                    break;
                case 191:
                    shift = 4;
                    break;
                case 192:
                    shift = 228;
                    break;
                case 193:
                    shift = 35;
                    break;
                case 194:
                    shift = 14;
                    break;
                case 195:
                    shift = 0;
                    break;
                case 196:
                    shift = 93;
                    break;
                case 197:
                    shift = 104;
                    break;
                case 198:
                    shift = 37;
                    break;
                case 199:
                    shift = 48;
                    break;
                case 200:
                    shift = 160;
                    break;
                case 201:
                    shift = 127;
                    break;
                case 202:
                    shift = 9;
                    break;
                case 203:
                    shift = 227;
                    break;
                case 204:
                    shift = 210;
                    break;
                case 205:
                    shift = 23;
                    break;
                case 206:
                    shift = 42;
                    break;
                case 207:
                    shift = 209;
                    break;
                case 208:
                    shift = 80;
                    break;
                case 209:
                    shift = 179;
                    break;
                case 210:
                    shift = 26;
                    break;
                case 211:
                    shift = 192;
                    break;
                case 212:
                    shift = 206;
                    break;
                case 213:
                    shift = 56;
                    break;
                case 214:
                    shift = 204;
                    break;
                case 215:
                    shift = 187;
                    break;
                case 216:
                    shift = 213;
                    break;
                case 217:
                    shift = 156;
                    break;
                case 218:
                    shift = 142;
                    break;
                case 219:
                    shift = 153;
                    break;
                case 220:
                    shift = 233;
                    break;
                case 221:
                    shift = 231;
                    break;
                case 222:
                    shift = 253;
                    break;
                case 223:
                    shift = 1;
                    break;
                case 224:
                    shift = 95;
                    break;
                case 225:
                    shift = 136;
                    break;
                case 226:
                    shift = 168;
                    break;
                case 227:
                    shift = 184;
                    break;
                case 228:
                    shift = 119;
                    break;
                case 229:
                    shift = 11;
                    break;
                case 230:
                    shift = 97;
                    break;
                case 231:
                    shift = 16;
                    break;
                case 232:
                    shift = 132;
                    break;
                case 233:
                    shift = 51;
                    break;
                case 234:
                    shift = 36;
                    break;
                case 235:
                    shift = 182;
                    break;
                case 236:
                    shift = 89;
                    break;
                case 237:
                    shift = 124;
                    break;
                case 238:
                    shift = 137;
                    break;
                case 239:
                    shift = 126;
                    break;
                case 240:
                    shift = 99;
                    break;
                case 241:
                    shift = 144;
                    break;
                case 242:
                    shift = 112;
                    break;
                case 243:
                    shift = 53;
                    break;
                case 244:
                    shift = 135;
                    break;
                case 245:
                    shift = 62;
                    break;
                case 246:
                    shift = 169;
                    break;
                case 247:
                    shift = 74;
                    break;
                case 248:
                    shift = 140;
                    break;
                case 249:
                    shift = 47;
                    break;
                case 250:
                    shift = 173;
                    break;
                case 251:
                    shift = 198;
                    break;
                case 252:
                    shift = 199;
                    break;
                case 253:
                    shift = 10;
                    break;
                case 254:
                    shift = 200;
                    break;
                default:
                    shift = 19;
                    break;
            }
            int base = shift;
            int mixed;
            int evenKey = ((mixed = seed ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                int parity = i % 2;
                int pos = i;
                char c = chars[pos];
                if (parity == 0) {
                    chars[pos] = (char) (c ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[pos] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
