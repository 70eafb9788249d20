/*
 * Builds a session handler that obtains a RemoteRequestHandler from a SessionFactory, fills keyed
 * properties with LinkAction entries whose URLs come from decoded text or from SessionDetails, and
 * on refresh sends a list-based request through a ClientSession and records the reply or error in
 * properties. Nearly every call goes through MethodInvoker: a fixed long id plus a key yields a
 * Method or field, which is then invoked or read reflectively, and each key passed along is
 * derived by XOR with a constant, sometimes split into an int and two chars. Each reflective
 * failure is unwrapped to its cause and rethrown unchecked by rethrow. Text literals come from a
 * table built in the static initializer and finished lazily by decode into $decodedCache. The
 * constructor assigns executor, session and callback before its last reflective call on this, and
 * refresh holds the ClientSession's monitor while it sends the request and registers the reply
 * callback.
 */
package com.intellij.ide.remote.session;

import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.accessibility.RemoteEndpoint;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.dialogs.RemoteRequestHandler;
import com.intellij.ide.remote.session.SessionDetails;
import com.intellij.ide.dialogs.SessionFactory;
import com.intellij.remoting.calls.ClientCallback;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Extends AbstractSessionHandler, whose constructor receives the token, three values split out of
 * the key, the context, the client session, the endpoint and the provider; refresh is the
 * Refreshable entry point and the only public method declared here.
 */
final class RemoteSessionHandler extends AbstractSessionHandler implements Refreshable {
    
    /**
     * Assigned once from the constructor argument before the constructor's final reflective call
     * on this; being final, it keeps that value for the object's lifetime.
     */
    @NotNull
    private final Executor executor;
    
    /**
     * Holds what the factory's reflectively invoked method returned, cast to RemoteRequestHandler;
     * a result of another type fails the cast, and the constructor then throws instead of leaving
     * the field unset.
     */
    @NotNull
    private final RemoteRequestHandler session;
    
    /**
     * Kept as passed in; it is assigned before the constructor's last reflective call on this, so
     * that call already finds it set.
     */
    @NotNull
    private final Consumer<Boolean> callback;
    /**
     * Filled once by the static initializer with 16 entries that have had only their first masking
     * layer removed; decode reads an entry by slot and never writes here.
     */
    private static final String[] $encodedStrings;
    /**
     * Lazily filled cache parallel to $encodedStrings: each slot stays null until decode first
     * derives its text, then holds the interned result.
     */
    private static final String[] $decodedCache;

    // Unpacks the string table: length-prefixed parts, each XOR-masked with a rotating salt.
    static {
        // Sized for exactly 16 entries, matching $decodedCache; a source with more parts would
        // overflow this array with an ArrayIndexOutOfBoundsException during class initialization.
        String[] arr = new String[16];
        // Next free slot in arr; it advances by one for each part unpacked.
        int count = 0;
        // Current packed source and its length; both are replaced when the second pass begins.
        String raw = "";
        int rawLength = ""
                .length();
        // A char used as a number: '2' is code 50, so the first part spans 50 characters, not 2.
        char partLength = '2';
        // Mask combined with the per-position salt during the first pass; the second pass switches
        // it to another value.
        int mask = 15;
        // Guards the switch to the second source so the loop runs exactly two passes and then
        // stops.
        boolean lastPart = false;
        // Starts one before the first character because the loop body increments pos before
        // slicing; on every later part that increment skips the length character.
        int pos = -1;
        while (true) {
            pos++;
            // Takes the part [pos, pos + partLength); substring throws
            // StringIndexOutOfBoundsException if a length runs past the end of raw.
            String part = raw.substring(pos, pos + partLength);
            char[] chars = part.toCharArray();
            int index = 0;
            // A do-while always touches chars[0], so a zero-length part would throw here; every
            // part must hold at least one character.
            do {
                int salt;
                // The salt repeats every seven characters. Example: at index 9 the case is 9 % 7 =
                // 2, so salt is 85, and with mask 15 the char is XORed with 15 ^ 85 = 90.
                switch (index % 7) {
                    case 0:
                        salt = 72;
                        break;
                    case 1:
                        salt = 82;
                        break;
                    case 2:
                        salt = 85;
                        break;
                    case 3:
                        salt = 27;
                        break;
                    case 4:
                        salt = 12;
                        break;
                    case 5:
                        salt = 44;
                        break;
                    default:
                        salt = 92;
                        break;
                }
                // XOR is its own inverse, so this single step removes the first masking layer;
                // decode still has to remove a second one.
                chars[index] = (char) (chars[index] ^ (mask ^ salt));
                index++;
            } while (index < chars.length);
            // Interned so equal strings share one instance; count then points at the next free
            // slot.
            arr[count++] = new String(chars).intern();
            // Moves pos to the character just past the part. Example: a part at 0..49 leaves pos
            // at 50, charAt(50) gives the next length, and the loop's pos++ makes the next part
            // start at 51.
            if ((pos += partLength) < rawLength) {
                partLength = raw.charAt(pos);
                continue;
            }
            // Both sources are consumed, so the table is complete.
            if (lastPart) {
                break;
            }
            lastPart = true;
            raw = "";
            rawLength = ""
                    .length();
            partLength = '\u0018';
            pos = -1;
            mask = 63;
        }
        // Assigned only after every part is filled, once, as a final static field.
        $encodedStrings = arr;
        // Cache of the same size with every slot null, so decode derives each entry on demand.
        $decodedCache = new String[16];
    }
    /**
     * Passes the token, context, session, endpoint, provider and three pieces of key ^
     * 0x3f76ab28dc41L to the superclass, asks the factory through a reflectively found method for
     * the handler stored in session, then invokes a method on this with a second derived key. Any
     * failure, checked or not, leaves the constructor through rethrow as the original throwable.
     */
    RemoteSessionHandler(
        
        @NotNull
        final AccountToken token,
        
        @NotNull
        final ClientContext context,
        
        final long key,
        
        @NotNull
        final ClientSession clientSession,
        
        @NotNull
        final RemoteEndpoint endpoint,
        
        @NotNull
        final Executor executor,
        
        @NotNull
        final SessionFactory factory,
        
        @NotNull
        final Consumer<Boolean> callback,
        
        @NotNull
        final Provider provider
    ) {
        // The XORed key is split three ways: bits 63..32 as an int, bits 31..16 as a char and bits
        // 15..0 as a char. Example: for 0x0000123456789ABCL the parts are 0x1234, 0x5678 and
        // 0x9ABC.
        super(
            token,
            (int) ((key ^ 0x3f76ab28dc41L) >>> 32),
            (char) ((int) ((key ^ 0x3f76ab28dc41L) << 32 >>> 48)),
            (char) ((int) ((key ^ 0x3f76ab28dc41L) << 48 >>> 48)),
            context, clientSession, endpoint, provider
        );
        // Each call site gets its own key derived from the same input with a different constant;
        // requestKey goes to the factory call and linksKey to the call on this.
        long requestKey = key ^ 0x49d480061867L;
        long linksKey = key ^ 0x14f554f09498L;
        // The final fields are assigned inside this try; the catch always throws, so the compiler
        // sees them definitely assigned on every normal exit.
        try {
            this.executor = executor;
            // Packed as endpoint, client session, context and requestKey, in that order, for the
            // reflective call.
            Object[] arguments = MethodInvoker.args(endpoint, clientSession, context, requestKey);
            // MethodInvoker picks the Method from a fixed id together with the constructor's key;
            // only its invocation below is visible here.
            Method method = MethodInvoker.method(-4320948791509961122L, key);
            RemoteRequestHandler handler;
            try {
                // Invoked on factory, so the resolved Method must be declared by the factory's
                // type or invoke throws IllegalArgumentException; the cast then requires a
                // RemoteRequestHandler result.
                handler = (RemoteRequestHandler) method.invoke(factory, arguments);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so callers see the exception the invoked method
                // itself threw; throwing a bare Throwable compiles because the outer catch hands
                // it to rethrow.
                throw e.getTargetException();
            }
            // Stored only after the call succeeds; on failure the constructor throws and no
            // half-built object is returned.
            this.session = handler;
            this.callback = callback;
            // The second call receives only linksKey.
            arguments = MethodInvoker.args(linksKey);
            method = MethodInvoker.method(-4210726572023319253L, key);
            try {
                // Runs on this after executor, session and callback are set; if it were moved
                // above those assignments, any of those fields the invoked method reads would
                // still be null.
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // rethrow always throws; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }
    
    /**
     * Builds the link entries: for each one it looks up a display text, wraps it in a LinkAction
     * with the external-link icon, and stores it through one reflectively found method on this
     * under a property read from a static field, each followed by a Boolean value for a companion
     * property. The first URL is a decoded table entry; the second and third come from
     * SessionDetails via linkUrl and alternateLinkUrl, and the third is skipped when the
     * availability check yields false.
     */
    private void updateLinks(final long key) {
        try {
            // Five keys derived from one input: messageKey goes to each text lookup, linkKey into
            // each LinkAction, propertyKey to each store call, sessionKey to the handler query,
            // and checkKey, split into three parts, to the availability check.
            long messageKey = key ^ 0x5c63a081e38cL;
            long linkKey = key ^ 0x7cf4042982fcL;
            long propertyKey = key ^ 0x4766e37087a6L;
            long sessionKey = key ^ 0x388c6d1e26d3L;
            long checkKey = key ^ 0x30d8cf2ddf96L;
            // Same three-way split as in the constructor: high int, middle char, low char.
            int checkHigh = (int) (checkKey >>> 32);
            int checkMid = (int) (checkKey << 32 >>> 48);
            int checkLow = (int) (checkKey << 48 >>> 48);
            // get(null) reads a static field, so this property does not depend on the instance.
            Object property = MethodInvoker.field(5838136470114287390L, key).get(null);
            // Text lookup arguments: messageKey, a decoded table entry and an empty Object[] as
            // the last argument.
            Object[] arguments = MethodInvoker.args(messageKey,
                    decode(2011662360 - (char) -71, 2011662360 - (char) -7494, (int) key), new Object[0]);
            Method method = MethodInvoker.method(6018609086387171487L, key);
            String text;
            try {
                // Invoked with a null receiver, so the resolved method must be static; its result
                // is cast to String.
                text = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The first LinkAction's URL is another decoded table entry rather than a value taken
            // from the session.
            arguments = MethodInvoker.args(propertyKey, property,
                    new LinkAction(text, AllIcons.Ide.External_link_arrow, linkKey,
                    decode(2011662360 - (char) -70, -2011662360 - -(char) -13884, (int) key)));
            // This method id recurs for every store in the class, always called on this with
            // propertyKey first, then a property, then the value.
            method = MethodInvoker.method(5823777785466982818L, key);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Stores false into a second static property right after the first link; the
            // availability block later reads the same kind of flag for the second link.
            arguments = MethodInvoker.args(propertyKey,
                    MethodInvoker.field(5838323412123919334L, key).get(null), Boolean.valueOf(false));
            method = MethodInvoker.method(5823777785466982818L, key);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Captured once here and consulted later in the availability block, so the whole
            // method works from a single snapshot of the current tokens.
            AccountToken[] tokens = AccountTokens.current();
            // Reads an instance field of this; the same field is read again before the third link,
            // so both URL chains start from it.
            Object handler = MethodInvoker.field(5805917516081539972L, key).get(this);
            arguments = MethodInvoker.args(sessionKey);
            method = MethodInvoker.method(5838233059843158025L, key);
            Object value;
            try {
                value = method.invoke(handler, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The handler's result is passed to a static call, and the value that call returns
            // becomes the receiver of the next two calls.
            arguments = MethodInvoker.args(value);
            method = MethodInvoker.method(5815656622040195802L, key);
            try {
                value = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Maps the session details through linkUrl; the explicit Function cast gives the
            // method reference its target type, which an Object argument alone cannot supply.
            arguments = MethodInvoker.args((Function<SessionDetails, String>) SessionDetails::linkUrl);
            method = MethodInvoker.method(5815595857271894001L, key);
            try {
                value = method.invoke(value, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The last call of the chain takes one String argument; its result is cast to String,
            // so it must be a String or null.
            arguments = MethodInvoker.args("");
            method = MethodInvoker.method(5904671981697819792L, key);
            try {
                value = method.invoke(value, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            String url = (String) value;
            // A different static property receives the second link.
            property = MethodInvoker.field(5839588320867981685L, key).get(null);
            arguments = MethodInvoker.args(messageKey,
                    decode(2011662360 - (char) -69, -2011662360 - -(char) -7844, (int) key), new Object[0]);
            method = MethodInvoker.method(6018609086387171487L, key);
            try {
                text = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Second LinkAction, built with the URL from the session chain and a text looked up
            // from a different decoded entry.
            arguments = MethodInvoker.args(propertyKey, property,
                    new LinkAction(text, AllIcons.Ide.External_link_arrow, linkKey, url));
            method = MethodInvoker.method(5823777785466982818L, key);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The second link's companion flag starts false; the availability block may later set
            // it to true.
            arguments = MethodInvoker.args(propertyKey,
                    MethodInvoker.field(5839482161335259794L, key).get(null), Boolean.valueOf(false));
            method = MethodInvoker.method(5823777785466982818L, key);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Labeled block: break availability jumps past it and still adds the third link, but
            // without setting the flag to true, while return leaves the method with no third link.
            availability: {
                // Clears the third link's property to null first, so a failed check leaves that
                // property empty.
                arguments = MethodInvoker.args(propertyKey,
                        MethodInvoker.field(5839726534807778415L, key).get(null), null);
                method = MethodInvoker.method(5823777785466982818L, key);
                try {
                    method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Starts as the token snapshot; for a non-negative key it is replaced by the check
                // result before the Boolean cast below.
                Object available = tokens;
                if (key >= 0L) {
                    // With no current tokens the check is skipped and the third link is still
                    // added.
                    if (available == null) {
                        break availability;
                    }
                    // The check gets checkKey split into an int and two chars, the same shape the
                    // superclass constructor receives.
                    arguments = MethodInvoker.args(checkHigh, (char) checkMid, (char) checkLow);
                    method = MethodInvoker.method(5812791218854741823L, key);
                    try {
                        available = method.invoke(null, arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // A false result ends the method here: the second link's flag stays false and the
                // third property stays null.
                if (!(Boolean) available) {
                    return;
                }
                // Check passed: sets the second link's companion flag to true, reusing the field
                // that received false above.
                arguments = MethodInvoker.args(propertyKey,
                        MethodInvoker.field(5839482161335259794L, key).get(null), Boolean.valueOf(true));
                method = MethodInvoker.method(5823777785466982818L, key);
                try {
                    method.invoke(this, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The third link goes into the same property that was cleared at the start of the
            // availability block.
            property = MethodInvoker.field(5839726534807778415L, key).get(null);
            arguments = MethodInvoker.args(messageKey,
                    decode(2011662360 - (char) -68, -2011662360 - -(char) -9749, (int) key), new Object[0]);
            method = MethodInvoker.method(6018609086387171487L, key);
            try {
                text = (String) method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Same icon as the other two links.
            Icon icon = AllIcons.Ide.External_link_arrow;
            handler = MethodInvoker.field(5805917516081539972L, key).get(this);
            arguments = MethodInvoker.args(sessionKey);
            method = MethodInvoker.method(5838233059843158025L, key);
            try {
                value = method.invoke(handler, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = MethodInvoker.args(value);
            method = MethodInvoker.method(5815656622040195802L, key);
            try {
                value = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Same chain as for the second link, but mapped through alternateLinkUrl.
            arguments = MethodInvoker.args((Function<SessionDetails, String>) SessionDetails::alternateLinkUrl);
            method = MethodInvoker.method(5815595857271894001L, key);
            try {
                value = method.invoke(value, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = MethodInvoker.args("");
            method = MethodInvoker.method(5904671981697819792L, key);
            try {
                value = method.invoke(value, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Stores the third LinkAction with the alternate URL through the same store method.
            arguments = MethodInvoker.args(propertyKey, property, new LinkAction(text, icon, linkKey, (String) value));
            method = MethodInvoker.method(5823777785466982818L, key);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            // Every failure in the method, including an unwrapped reflective cause, leaves
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }
    /**
     * Re-reads state and sends a request: one flag query picks which static call builds the list,
     * a second flag is forwarded to an object held in a field, a fresh value is stored under a
     * property, and then, under the ClientSession's lock, the list is sent with requestKey and a
     * callback is attached to what the send returns.
     */
    @Override
    
    public void refresh() {
        try {
            // Uses its own fixed key instead of one from a caller, so every refresh derives the
            // same flagKey, propertyKey and requestKey.
            long key = 34085964221298L;
            long flagKey = key ^ 0x1d903a37c285L;
            long propertyKey = key ^ 0x341e2aa3de36L;
            long requestKey = key ^ 0x19d5513c3b60L;
            List list;
            // The flag query takes flagKey and a static property; the same method id is used again
            // below with a different property.
            Object[] arguments = MethodInvoker.args(flagKey,
                    MethodInvoker.field(618566881584708214L, key).get(null));
            Method method = MethodInvoker.method(665712460962877374L, key);
            Object flag;
            try {
                flag = method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Cast to Boolean and unboxed; a null result would throw NullPointerException here.
            if ((Boolean) flag) {
                // True: the list comes from a static call given one decoded string.
                arguments = MethodInvoker.args(decode(-1103740470 - 28671, 1103740470 + 26038, (int) key));
                method = MethodInvoker.method(664205385360002003L, key);
                try {
                    list = (List) method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                // False: a different static call with no arguments supplies the list.
                arguments = MethodInvoker.noArgs();
                method = MethodInvoker.method(779474842182465358L, key);
                try {
                    list = (List) method.invoke(null, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Object read from an instance field; it receives the second flag below.
            Object target = MethodInvoker.field(620084580385653963L, key).get(this);
            arguments = MethodInvoker.args(flagKey,
                    MethodInvoker.field(619932620059118338L, key).get(null));
            method = MethodInvoker.method(665712460962877374L, key);
            try {
                flag = method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Passes the flag cast to Boolean, so a result of another type fails here with
            // ClassCastException.
            arguments = MethodInvoker.args((Boolean) flag);
            method = MethodInvoker.method(722300164401076911L, key);
            try {
                method.invoke(target, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // A value from a static no-argument call is stored under this property with
            // propertyKey, the same store shape updateLinks uses.
            Object property = MethodInvoker.field(656887279657480614L, key).get(null);
            arguments = MethodInvoker.noArgs();
            method = MethodInvoker.method(651422351415002833L, key);
            Object value;
            try {
                value = method.invoke(null, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            arguments = MethodInvoker.args(propertyKey, property, value);
            method = MethodInvoker.method(667170953372977202L, key);
            try {
                method.invoke(this, arguments);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Locks on the ClientSession held in a field of this; the cast requires that field to
            // hold a ClientSession. Sending the request and registering the callback happen under
            // one lock, so another refresh on the same session cannot run between them.
            synchronized ((ClientSession) MethodInvoker.field(649275087577510420L, key).get(this))
            {
                // The request goes through an object read from another field, with requestKey and
                // the list chosen above; pending is whatever that call returns.
                Object requests = MethodInvoker.field(620157238454288821L, key).get(this);
                arguments = MethodInvoker.args(requestKey, list);
                method = MethodInvoker.method(620193405777242540L, key);
                Object pending;
                try {
                    pending = method.invoke(requests, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Callback receiving either a result or an error; inside it this is still the
                // RemoteSessionHandler, because a lambda does not rebind this.
                arguments = MethodInvoker.args((BiConsumer<ClientCallback, Throwable>) (result, error) -> {
                    try {
                        // The callback also uses a fixed key of its own; the success, message and
                        // error keys are each split into an int and two chars.
                        long callbackKey = 53601572135118L;
                        long successKey = callbackKey ^ 0x32d325e59ec3L;
                        int successHigh = (int) (successKey >>> 32);
                        int successMid = (int) (successKey << 32 >>> 48);
                        int successLow = (int) (successKey << 48 >>> 48);
                        long resetKey = callbackKey ^ 0x3d3ea1db1a34L;
                        long valueKey = callbackKey ^ 0x1bde7dc3758aL;
                        long messageKey = callbackKey ^ 0x63c06b8641edL;
                        int messageHigh = (int) (messageKey >>> 32);
                        int messageMid = (int) (messageKey << 32 >>> 48);
                        int messageLow = (int) (messageKey << 48 >>> 48);
                        long errorKey = callbackKey ^ 0x48aaaacc27d8L;
                        int errorHigh = (int) (errorKey >>> 32);
                        int errorMid = (int) (errorKey << 32 >>> 48);
                        int errorLow = (int) (errorKey << 48 >>> 48);
                        // Fresh snapshot taken when the callback runs, not when the request was
                        // sent.
                        AccountToken[] tokens = AccountTokens.current();
                        Object[] callArguments;
                        Method callMethod;
                        Object resultProperty;
                        Object resultValue;
                        // The success sequence and the error-path reset both need tokens; without
                        // them only the final error store runs, even when error is null.
                        if (tokens != null) {
                            // No error: run the success sequence and return before the error
                            // store.
                            if (error == null) {
                                // First success step is a static call taking only the split
                                // success key.
                                callArguments = MethodInvoker.args(successHigh, (char) successMid, (char) successLow);
                                callMethod = MethodInvoker.method(-6690100287738497978L, callbackKey);
                                try {
                                    callMethod.invoke(null, callArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // Then a call on this with resetKey and a static property.
                                callArguments = MethodInvoker.args(resetKey,
                                        MethodInvoker.field(-6723242342194880844L, callbackKey).get(null));
                                callMethod = MethodInvoker.method(-6722656927449223582L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // The result is converted by a static call, and the converted
                                // value is stored with valueKey under a property read from a
                                // static field.
                                resultProperty = MethodInvoker.field(-6727933363734947302L, callbackKey).get(null);
                                callArguments = MethodInvoker.args(result);
                                callMethod = MethodInvoker.method(-6719667525303672647L, callbackKey);
                                try {
                                    resultValue = callMethod.invoke(null, callArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                callArguments = MethodInvoker.args(valueKey, resultProperty, resultValue);
                                callMethod = MethodInvoker.method(-6701800779623046258L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // Next call on this passes messageHigh, a property, null and the
                                // two message chars; that property is the one the error path later
                                // stores into.
                                callArguments = MethodInvoker.args(messageHigh,
                                        MethodInvoker.field(-6721393807768850235L, callbackKey).get(null), null,
                                        (char) messageMid, (char) messageLow);
                                callMethod = MethodInvoker.method(-6722503528593703770L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // Last success step stores true into another property before
                                // returning.
                                callArguments = MethodInvoker.args(valueKey,
                                        MethodInvoker.field(-6723487240954750589L, callbackKey).get(null),
                                        Boolean.valueOf(true));
                                callMethod = MethodInvoker.method(-6701800779623046258L, callbackKey);
                                try {
                                    callMethod.invoke(this, callArguments);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                return;
                            }
                            // Error with tokens present: the same result property is first stored
                            // with the converter applied to null, then control falls through to
                            // the error store.
                            resultProperty = MethodInvoker.field(-6727933363734947302L, callbackKey).get(null);
                            callArguments = MethodInvoker.args(null);
                            callMethod = MethodInvoker.method(-6719667525303672647L, callbackKey);
                            try {
                                resultValue = callMethod.invoke(null, callArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            callArguments = MethodInvoker.args(valueKey, resultProperty, resultValue);
                            callMethod = MethodInvoker.method(-6701800779623046258L, callbackKey);
                            try {
                                callMethod.invoke(this, callArguments);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }
                        // Reached when tokens are absent or an error arrived; the error, possibly
                        // null, goes with the split error key to a static call, and the returned
                        // value is stored under the property the success path passed to its
                        // message call.
                        resultProperty = MethodInvoker.field(-6721393807768850235L, callbackKey).get(null);
                        callArguments = MethodInvoker.args(errorHigh, error, (char) errorMid, (char) errorLow);
                        callMethod = MethodInvoker.method(-6722596786974947357L, callbackKey);
                        try {
                            resultValue = callMethod.invoke(null, callArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        callArguments = MethodInvoker.args(valueKey, resultProperty, resultValue);
                        callMethod = MethodInvoker.method(-6701800779623046258L, callbackKey);
                        try {
                            callMethod.invoke(this, callArguments);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        // Exceptions inside the callback escape unchanged through rethrow to
                        // whatever invokes it.
                        throw rethrow(thrown);
                    }
                }, MethodInvoker.field(620230370829727640L, key).get(this));
                method = MethodInvoker.method(651604582708561750L, key);
                try {
                    // Invoked on pending, so the callback is registered on the object the send
                    // returned; a null pending would make invoke throw NullPointerException.
                    method.invoke(pending, arguments);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            // Any failure in refresh, including one from the locked section, leaves through
            // rethrow; the monitor is released as the exception leaves the synchronized block.
            throw rethrow(thrown);
        }
    }

    // Decodes one entry of the string table on first use and caches it.
    private static String decode(int i, int j, int k) {
        // The low 16 bits of i ^ k ^ 0xFFFFDABD pick the slot; callers must land in 0..15, since
        // both arrays hold 16 entries and any other slot throws ArrayIndexOutOfBoundsException.
        int xystring = 0x0000FFFF & (i ^ k ^ 0xFFFFDABD);
        // A cache hit returns the stored string without recomputing, so the key bytes from j and k
        // matter only on the first call for a slot.
        if ($decodedCache[xystring] == null) {
            // Works on a fresh char array copied from the entry, so the table entry itself is
            // never changed.
            char[] chars = $encodedStrings[xystring].toCharArray();
            int key1 = 0;
            int key2 = 0;

            // The first char's low byte selects key1 from a 256-way table; chars[0] must exist, so
            // an empty entry would throw here.
            switch (chars[0] & 0xFF) {
                
                case 0:
                    key1 = 177;
                    break;
                
                case 1:
                    key1 = 231;
                    break;
                
                case 2:
                    key1 = 220;
                    break;
                
                case 3:
                    key1 = 166;
                    break;
                
                case 4:
                    key1 = 176;
                    break;
                
                case 5:
                    key1 = 102;
                    break;
                
                case 6:
                    key1 = 159;
                    break;
                
                case 7:
                    key1 = 248;
                    break;
                
                case 8:
                    key1 = 155;
                    break;
                
                case 9:
                    key1 = 133;
                    break;
                
                case 10:
                    key1 = 137;
                    break;
                
                case 11:
                    key1 = 18;
                    break;
                
                case 12:
                    key1 = 167;
                    break;
                
                case 13:
                    key1 = 0;
                    break;
                
                case 14:
                    key1 = 92;
                    break;
                
                case 15:
                    key1 = 215;
                    break;
                
                case 16:
                    key1 = 201;
                    break;
                
                case 17:
                    key1 = 138;
                    break;
                
                case 18:
                    key1 = 38;
                    break;
                
                case 19:
                    key1 = 226;
                    break;
                
                case 20:
                    key1 = 191;
                    break;
                
                case 21:
                    key1 = 238;
                    break;
                
                case 22:
                    key1 = 73;
                    break;
                
                case 23:
                    key1 = 58;
                    break;
                
                case 24:
                    key1 = 119;
                    break;
                
                case 25:
                    key1 = 192;
                    break;
                
                case 26:
                    key1 = 229;
                    break;
                
                case 27:
                    key1 = 200;
                    break;
                
                case 28:
                    key1 = 124;
                    break;
                
                case 29:
                    key1 = 223;
                    break;
                
                case 30:
                    key1 = 8;
                    break;
                
                case 31:
                    key1 = 151;
                    break;
                
                case 32:
                    key1 = 245;
                    break;
                
                case 33:
                    key1 = 154;
                    break;
                
                case 34:
                    key1 = 88;
                    break;
                
                case 35:
                    key1 = 126;
                    break;
                
                case 36:
                    key1 = 118;
                    break;
                
                case 37:
                    key1 = 64;
                    break;
                
                case 38:
                    key1 = 24;
                    break;
                
                case 39:
                    key1 = 136;
                    break;
                
                case 40:
                    key1 = 6;
                    break;
                
                case 41:
                    key1 = 19;
                    break;
                
                case 42:
                    key1 = 233;
                    break;
                
                case 43:
                    key1 = 180;
                    break;
                
                case 44:
                    key1 = 181;
                    break;
                
                case 45:
                    key1 = 129;
                    break;
                
                case 46:
                    key1 = 51;
                    break;
                
                case 47:
                    key1 = 27;
                    break;
                
                case 48:
                    key1 = 135;
                    break;
                
                case 49:
                    key1 = 83;
                    break;
                
                case 50:
                    key1 = 25;
                    break;
                
                case 51:
                    key1 = 96;
                    break;
                
                case 52:
                    key1 = 162;
                    break;
                
                case 53:
                    key1 = 79;
                    break;
                
                case 54:
                    key1 = 170;
                    break;
                
                case 55:
                    key1 = 132;
                    break;
                
                case 56:
                    key1 = 160;
                    break;
                
                case 57:
                    key1 = 249;
                    break;
                
                case 58:
                    key1 = 196;
                    break;
                
                case 59:
                    key1 = 157;
                    break;
                
                case 60:
                    key1 = 41;
                    break;
                
                case 61:
                    key1 = 211;
                    break;
                
                case 62:
                    key1 = 39;
                    break;
                
                case 63:
                    key1 = 193;
                    break;
                
                case 64:
                    key1 = 198;
                    break;
                
                case 65:
                    key1 = 77;
                    break;
                
                case 66:
                    key1 = 149;
                    break;
                
                case 67:
                    key1 = 49;
                    break;
                
                case 68:
                    key1 = 251;
                    break;
                
                case 69:
                    key1 = 174;
                    break;
                
                case 70:
                    key1 = 74;
                    break;
                
                case 71:
                    key1 = 182;
                    break;
                
                case 72:
                    key1 = 28;
                    break;
                
                case 73:
                    key1 = 185;
                    break;
                
                case 74:
                    key1 = 33;
                    break;
                
                case 75:
                    key1 = 194;
                    break;
                
                case 76:
                    key1 = 85;
                    break;
                
                case 77:
                    key1 = 99;
                    break;
                
                case 78:
                    key1 = 131;
                    break;
                
                case 79:
                    key1 = 54;
                    break;
                
                case 80:
                    key1 = 13;
                    break;
                
                case 81:
                    key1 = 86;
                    break;
                
                case 82:
                    key1 = 150;
                    break;
                
                case 83:
                    key1 = 72;
                    break;
                
                case 84:
                    key1 = 172;
                    break;
                
                case 85:
                    key1 = 32;
                    break;
                
                case 86:
                    key1 = 252;
                    break;
                
                case 87:
                    key1 = 123;
                    break;
                
                case 88:
                    key1 = 97;
                    break;
                
                case 89:
                    key1 = 186;
                    break;
                
                case 90:
                    key1 = 173;
                    break;
                
                case 91:
                    key1 = 9;
                    break;
                
                case 92:
                    key1 = 10;
                    break;
                
                case 93:
                    key1 = 143;
                    break;
                
                case 94:
                    key1 = 101;
                    break;
                
                case 95:
                    key1 = 35;
                    break;
                
                case 96:
                    key1 = 255;
                    break;
                
                case 97:
                    key1 = 152;
                    break;
                
                case 98:
                    key1 = 1;
                    break;
                
                case 99:
                    key1 = 207;
                    break;
                
                case 100:
                    key1 = 230;
                    break;
                
                case 101:
                    key1 = 253;
                    break;
                
                case 102:
                    key1 = 105;
                    break;
                
                case 103:
                    key1 = 114;
                    break;
                
                case 104:
                    key1 = 29;
                    break;
                
                case 105:
                    key1 = 31;
                    break;
                
                case 106:
                    key1 = 241;
                    break;
                
                case 107:
                    key1 = 15;
                    break;
                
                case 108:
                    key1 = 22;
                    break;
                
                case 109:
                    key1 = 146;
                    break;
                
                case 110:
                    key1 = 30;
                    break;
                
                case 111:
                    key1 = 34;
                    break;
                
                case 112:
                    key1 = 56;
                    break;
                
                case 113:
                    key1 = 48;
                    break;
                
                case 114:
                    key1 = 55;
                    break;
                
                case 115:
                    key1 = 78;
                    break;
                
                case 116:
                    key1 = 242;
                    break;
                
                case 117:
                    key1 = 243;
                    break;
                
                case 118:
                    key1 = 62;
                    break;
                
                case 119:
                    key1 = 139;
                    break;
                
                case 120:
                    key1 = 221;
                    break;
                
                case 121:
                    key1 = 21;
                    break;
                
                case 122:
                    key1 = 184;
                    break;
                
                case 123:
                    key1 = 158;
                    break;
                
                case 124:
                    key1 = 213;
                    break;
                
                case 125:
                    key1 = 57;
                    break;
                
                case 126:
                    key1 = 117;
                    break;
                
                case 127:
                    key1 = 163;
                    break;
                
                case 128:
                    key1 = 60;
                    break;
                
                case 129:
                    key1 = 80;
                    break;
                
                case 130:
                    key1 = 111;
                    break;
                
                case 131:
                    key1 = 214;
                    break;
                
                case 132:
                    key1 = 71;
                    break;
                
                case 133:
                    key1 = 210;
                    break;
                
                case 134:
                    key1 = 218;
                    break;
                
                case 135:
                    key1 = 250;
                    break;
                
                case 136:
                    key1 = 125;
                    break;
                
                case 137:
                    key1 = 232;
                    break;
                
                case 138:
                    key1 = 115;
                    break;
                
                case 139:
                    key1 = 127;
                    break;
                
                case 140:
                    key1 = 121;
                    break;
                
                case 141:
                    key1 = 103;
                    break;
                
                case 142:
                    key1 = 70;
                    break;
                
                case 143:
                    key1 = 108;
                    break;
                
                case 144:
                    key1 = 122;
                    break;
                
                case 145:
                    key1 = 219;
                    break;
                
                case 146:
                    key1 = 140;
                    break;
                
                case 147:
                    key1 = 98;
                    break;
                
                case 148:
                    key1 = 169;
                    break;
                
                case 149:
                    key1 = 81;
                    break;
                
                case 150:
                    key1 = 59;
                    break;
                
                case 151:
                    key1 = 17;
                    break;
                
                case 152:
                    key1 = 7;
                    break;
                
                case 153:
                    key1 = 134;
                    break;
                
                case 154:
                    key1 = 107;
                    break;
                
                case 155:
                    key1 = 222;
                    break;
                
                case 156:
                    key1 = 90;
                    break;
                
                case 157:
                    key1 = 109;
                    break;
                
                case 158:
                    key1 = 212;
                    break;
                
                case 159:
                    key1 = 113;
                    break;
                
                case 160:
                    key1 = 204;
                    break;
                
                case 161:
                    key1 = 37;
                    break;
                
                case 162:
                    key1 = 227;
                    break;
                
                case 163:
                    key1 = 3;
                    break;
                
                case 164:
                    key1 = 153;
                    break;
                
                case 165:
                    key1 = 144;
                    break;
                
                case 166:
                    key1 = 183;
                    break;
                
                case 167:
                    key1 = 84;
                    break;
                
                case 168:
                    key1 = 46;
                    break;
                
                case 169:
                    key1 = 47;
                    break;
                
                case 170:
                    key1 = 100;
                    break;
                
                case 171:
                    key1 = 75;
                    break;
                
                case 172:
                    key1 = 189;
                    break;
                
                case 173:
                    key1 = 116;
                    break;
                
                case 174:
                    key1 = 14;
                    break;
                
                case 175:
                    key1 = 237;
                    break;
                
                case 176:
                    key1 = 188;
                    break;
                
                case 177:
                    key1 = 224;
                    break;
                
                case 178:
                    key1 = 254;
                    break;
                
                case 179:
                    key1 = 40;
                    break;
                
                case 180:
                    key1 = 5;
                    break;
                
                case 181:
                    key1 = 110;
                    break;
                
                case 182:
                    key1 = 94;
                    break;
                
                case 183:
                    key1 = 206;
                    break;
                
                case 184:
                    key1 = 11;
                    break;
                
                case 185:
                    key1 = 12;
                    break;
                
                case 186:
                    key1 = 225;
                    break;
                
                case 187:
                    key1 = 112;
                    break;
                
                case 188:
                    key1 = 68;
                    break;
                
                case 189:
                    key1 = 82;
                    break;
                
                case 190:
                    key1 = 52;
                    break;
                
                case 191:
                    key1 = 16;
                    break;
                
                case 192:
                    key1 = 50;
                    break;
                
                case 193:
                    key1 = 2;
                    break;
                
                case 194:
                    key1 = 168;
                    break;
                
                case 195:
                    key1 = 43;
                    break;
                
                case 196:
                    key1 = 128;
                    break;
                
                case 197:
                    key1 = 20;
                    break;
                
                case 198:
                    key1 = 44;
                    break;
                
                case 199:
                    key1 = 120;
                    break;
                
                case 200:
                    key1 = 87;
                    break;
                
                case 201:
                    key1 = 217;
                    break;
                
                case 202:
                    key1 = 203;
                    break;
                
                case 203:
                    key1 = 244;
                    break;
                
                case 204:
                    key1 = 95;
                    break;
                
                case 205:
                    key1 = 156;
                    break;
                
                case 206:
                    key1 = 66;
                    break;
                
                case 207:
                    key1 = 197;
                    break;
                
                case 208:
                    key1 = 165;
                    break;
                
                case 209:
                    key1 = 195;
                    break;
                
                case 210:
                    key1 = 205;
                    break;
                
                case 211:
                    key1 = 234;
                    break;
                
                case 212:
                    key1 = 175;
                    break;
                
                case 213:
                    key1 = 161;
                    break;
                
                case 214:
                    key1 = 63;
                    break;
                
                case 215:
                    key1 = 91;
                    break;
                
                case 216:
                    key1 = 171;
                    break;
                
                case 217:
                    key1 = 23;
                    break;
                
                case 218:
                    key1 = 240;
                    break;
                
                case 219:
                    key1 = 53;
                    break;
                
                case 220:
                    key1 = 190;
                    break;
                
                case 221:
                    key1 = 247;
                    break;
                
                case 222:
                    key1 = 208;
                    break;
                
                case 223:
                    key1 = 26;
                    break;
                
                case 224:
                    key1 = 239;
                    break;
                
                case 225:
                    key1 = 61;
                    break;
                
                case 226:
                    key1 = 202;
                    break;
                
                case 227:
                    key1 = 67;
                    break;
                
                case 228:
                    key1 = 65;
                    break;
                
                case 229:
                    key1 = 179;
                    break;
                
                case 230:
                    key1 = 236;
                    break;
                
                case 231:
                    key1 = 209;
                    break;
                
                case 232:
                    key1 = 187;
                    break;
                
                case 233:
                    key1 = 93;
                    break;
                
                case 234:
                    key1 = 69;
                    break;
                
                case 235:
                    key1 = 228;
                    break;
                
                case 236:
                    key1 = 199;
                    break;
                
                case 237:
                    key1 = 142;
                    break;
                
                case 238:
                    key1 = 89;
                    break;
                
                case 239:
                    key1 = 45;
                    break;
                
                case 240:
                    key1 = 141;
                    break;
                
                case 241:
                    key1 = 235;
                    break;
                
                case 242:
                    key1 = 42;
                    break;
                
                case 243:
                    key1 = 148;
                    break;
                
                case 244:
                    key1 = 106;
                    break;
                
                case 245:
                    key1 = 4;
                    break;
                
                case 246:
                    key1 = 164;
                    break;
                
                case 247:
                    key1 = 216;
                    break;
                
                case 248:
                    key1 = 104;
                    break;
                
                case 249:
                    key1 = 76;
                    break;
                
                case 250:
                    key1 = 130;
                    break;
                
                case 251:
                    key1 = 36;
                    break;
                
                case 252:
                    key1 = 246;
                    break;
                
                case 253:
                    key1 = 178;
                    break;
                
                case 254:
                    key1 = 145;
                    break;
                
                // default covers byte value 255, the only one left after cases 0 to 254.
                default:
                    key1 = 147;
                    break;
                
            }
            // key2 is the low byte of j ^ k minus key1, wrapped into 0..255. Example: low byte 10
            // and key1 177 give 10 - 177 = -167, and adding 256 yields 89.
            key2 = ((j ^ k) & 0x000000FF) - key1;
            if (key2 < 0) {
                key2 += 256;
            }
            // key3 does the same with the second byte of j ^ k, so both keys start in 0..255.
            int key3 = (((j ^ k) & 0x0000FFFF) >>> 8) - key1;
            if (key3 < 0) {
                key3 += 256;
            }
            // Even positions use key2 and odd ones key3, so the two key streams advance
            // independently.
            for (int index = 0; index < chars.length; index++) {
                if ((index % 2) == 0) {
                    chars[index] = (char) ((chars[index] ^ key2));
                    // Rotates key2 right by 3 within 8 bits, then mixes in the char just produced
                    // and keeps the low byte. Example: 89 is 01011001, rotated it becomes
                    // 00101011, which is 43, before the XOR and the & 0xff.
                    key2 = (((key2 >>> 3) | (key2 << (8 - 3))) ^ chars[index]) & 0xff;
                } else {
                    // Odd position: the same rule applied with key3.
                    chars[index] = (char) ((chars[index] ^ key3));
                    key3 = (((key3 >>> 3) | (key3 << (8 - 3))) ^ chars[index]) & 0xff;
                }
            }
            // Interned and cached, so later calls for this slot return this exact instance.
            $decodedCache[xystring] = new String(chars).intern();
        }
        return $decodedCache[xystring];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        // The cast to T is unchecked and erased at run time, so t is thrown as it is, and checked
        // exceptions pass without a throws clause. The RuntimeException return type lets callers
        // write throw rethrow(t), yet the method never returns.
        throw (T) t;
    }
}
