/*
 * Implements the error-dialog interface by forwarding each call to the handler of whichever remote
 * session the given client context belongs to, or to the local default handler. Forwarding methods
 * mix their key with a per-method constant and pass it to findTarget or resolveOwner, then call
 * the same method on the chosen handler with the caller's original arguments. findTarget walks the
 * owner's session registry, matching the context against each session's host or, on request, its
 * participants. resolveOwner tries the host match first and the participant match second. Four
 * methods skip lookup and always use the default handler.
 */
package com.intellij.ide.licensing;

import java.util.Iterator;
import java.util.List;

import com.intellij.account.client.ClientCallback;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ErrorDialogApi;
import com.intellij.ide.licensing.FeedbackResult;
import com.intellij.ide.licensing.SessionParticipant;
import com.intellij.ide.dialogs.DelegateHolder;
import com.intellij.ide.dialogs.ErrorDialogHandler;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds no mutable state of its own, so every call resolves its target afresh from the owner's
 * current sessions.
 */
class RemoteMessageProxy implements ErrorDialogApi
{
    /**
     * Fallback handler returned whenever no session matches, and the direct target of the methods
     * that do no lookup.
     */
    final ErrorDialogHandler defaultMessages;
    /**
     * Supplies the session registry that findTarget scans on each call.
     */
    final RemoteApplication owner;
    
    RemoteMessageProxy(final RemoteApplication owner, final ErrorDialogHandler defaultMessages) {
        this.owner = owner;
        this.defaultMessages = defaultMessages;
    }
    
    // Rebuilds the key that callers pass split into an int and two chars.
    private static long packKey(final int keyHigh, final char keyMid, final char keyLow) {
        // Puts keyHigh in bits 32 to 63, keyMid in bits 16 to 31 and keyLow in bits 0 to 15; the
        // left-then-unsigned-right shifts drop any bits above 16 from the chars. For example,
        // keyHigh 1, keyMid 2 and keyLow 3 give 0x0000000100020003. findTarget splits a long back
        // into three parts with the matching shifts.
        return (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    }
    
    @Override
    public FeedbackResult invokeForResult(final ClientContext clientContext, final boolean includeParticipants, final boolean flag, final long key) {
        // The mixed key only steers the lookup, while the target receives the unmodified key, so
        // both stay in step only if the per-method constant is left unchanged.
        return this.findTarget(clientContext, includeParticipants, key ^ 0x36cae82aa0c7L).invokeForResult(clientContext, includeParticipants, flag, key);
    }
    
    @Override
    public boolean invokeForFlag(final long key, final ClientContext clientContext, final boolean includeParticipants, final boolean flag) {
        return this.findTarget(clientContext, includeParticipants, key ^ 0x77fa89a4776L).invokeForFlag(key, clientContext, includeParticipants, flag);
    }
    
    @Override
    public void invokeVoid(final ClientContext clientContext, final boolean includeParticipants, final boolean flag, final long key) {
        this.findTarget(clientContext, includeParticipants, key ^ 0x10d935258c59L).invokeVoid(clientContext, includeParticipants, flag, key);
    }
    
    @Override
    public void invokeWithPosition(final int keyHigh, final char keyMid, final char keyLow, final ClientContext clientContext) {
        // Methods that receive the key as three parts rebuild the long here so it can be mixed
        // like the single-long keys of the other methods.
        final long key = packKey(keyHigh, keyMid, keyLow);
        this.resolveOwner(clientContext, key ^ 0x5ef6e4ff381L).invokeWithPosition(keyHigh, keyMid, keyLow, clientContext);
    }
    
    @Override
    public void invokeWithRange(final ClientContext clientContext, final int keyHigh, final char keyMid, final char keyLow, final ContextRegistry contextRegistry) {
        final long key = packKey(keyHigh, keyMid, keyLow);
        this.resolveOwner(clientContext, key ^ 0x8ad8eaf910cL).invokeWithRange(clientContext, keyHigh, keyMid, keyLow, contextRegistry);
    }
    
    @Override
    public List listItems(final ClientContext clientContext, final ClientCallback clientCallback, final long key) {
        return this.resolveOwner(clientContext, key ^ 0x379ca7b5d88aL).listItems(clientContext, clientCallback, key);
    }
    
    @Override
    public String describeItem(final ClientContext clientContext, final long key, final boolean flag) {
        return this.resolveOwner(clientContext, key ^ 0x12ab1dececc0L).describeItem(clientContext, key, flag);
    }
    
    @Override
    public String getDisplayName(final long key, final ClientContext clientContext, final boolean includeParticipants) {
        return this.findTarget(clientContext, includeParticipants, key ^ 0x18e2bebe85a4L).getDisplayName(key, clientContext, includeParticipants);
    }
    
    @Override
    public String getTitle(final ClientContext clientContext, final long key, final boolean includeParticipants) {
        return this.findTarget(clientContext, includeParticipants, key ^ 0x2a724580254bL).getTitle(clientContext, key, includeParticipants);
    }
    
    @Override
    public String getSummary(final int keyHigh, final ClientContext clientContext, final boolean flag, final char keyMid, final char keyLow) {
        // Goes straight to the default handler without looking at sessions, so the context never
        // changes which handler answers.
        return this.defaultMessages.getSummary(keyHigh, clientContext, flag, keyMid, keyLow);
    }
    
    @Override
    public String getDescription(final ClientContext clientContext, final boolean flag, final long key) {
        return this.defaultMessages.getDescription(clientContext, flag, key);
    }
    
    @Override
    public DelegateHolder getStatus(final int keyHigh, final char keyMid, final char keyLow) {
        return this.defaultMessages.getStatus(keyHigh, keyMid, keyLow);
    }
    
    @Override
    @NotNull
    public String getMessage(@Nullable final int keyHigh, @Nullable final ClientContext clientContext, final char keyMid, final char keyLow) {
        final long key = packKey(keyHigh, keyMid, keyLow);
        return this.resolveOwner(clientContext, key ^ 0x404528805731L).getMessage(keyHigh, clientContext, keyMid, keyLow);
    }
    
    @Override
    @NotNull
    public String getHint(@Nullable final ClientContext clientContext, final long key) {
        return this.resolveOwner(clientContext, key ^ 0x7ee0b3ce65dbL).getHint(clientContext, key);
    }
    
    @Override
    @NotNull
    public String getLabel(@Nullable final int keyHigh, @Nullable final ClientContext clientContext, final char keyMid, final char keyLow) {
        final long key = packKey(keyHigh, keyMid, keyLow);
        return this.resolveOwner(clientContext, key ^ 0x630218bc9bcaL).getLabel(keyHigh, clientContext, keyMid, keyLow);
    }
    
    @Override
    @NotNull
    public String getFormattedText(@Nullable final ClientContext clientContext, @NotNull final int keyHigh, final char keyMid, @NotNull final String s, final char keyLow) {
        final long key = packKey(keyHigh, keyMid, keyLow);
        return this.resolveOwner(clientContext, key ^ 0xd9dfd87532eL).getFormattedText(clientContext, keyHigh, keyMid, s, keyLow);
    }
    
    @Override
    @NotNull
    public String getLocalizedText(final String s, final long key) {
        return this.defaultMessages.getLocalizedText(s, key);
    }
    
    // Looks for a host match first and falls back to the session participants.
    private ErrorDialogApi resolveOwner(final ClientContext clientContext, final long key) {
        // The same derived key is used for both lookups, so the host pass and the participant pass
        // ask the sessions with identical keys.
        final long targetKey = key ^ 0xcf93e129719L;
        final ErrorDialogApi target = this.findTarget(clientContext, false, targetKey);
        // An identity comparison with the default handler means that no host matched or that the
        // context was null. In the null case the second call also returns the default handler.
        if (target == this.defaultMessages) {
            return this.findTarget(clientContext, true, targetKey);
        }
        return target;
    }
    
    private ErrorDialogApi findTarget(final ClientContext clientContext, final boolean includeParticipants, final long key) {
        // Each call to a session, participant or host gets its own derived key. The three-part
        // keys are split the way packKey joins them, high 32 bits then two 16-bit halves.
        final long participantsKey = key ^ 0x33eabc398ed6L;
        final int participantsKeyHigh = (int) (participantsKey >>> 32);
        final int participantsKeyMid = (int) (participantsKey << 32 >>> 48);
        final int participantsKeyLow = (int) (participantsKey << 48 >>> 48);
        final long contextKey = key ^ 0x665850328a54L;
        final long apiKey = key ^ 0x61c6ded2dbbL;
        final int apiKeyHigh = (int) (apiKey >>> 32);
        final int apiKeyMid = (int) (apiKey << 32 >>> 48);
        final int apiKeyLow = (int) (apiKey << 48 >>> 48);
        final long hostKey = key ^ 0x7b5e732a9978L;
        // A null context matches nothing, so it returns the fallback before the registry is
        // touched.
        if (clientContext == null) {
            return this.defaultMessages;
        }
        // Sessions are checked in the registry's iteration order and the first match wins, so a
        // context known to several sessions is served by the earliest one.
        final Iterator iterator = this.owner.sessionRegistry.getSessions().iterator();
        while (iterator.hasNext()) {
            final ClientSession session = (ClientSession) iterator.next();
            // With participants included, the host of a session is not compared here. A context
            // that only hosts a session is matched only when includeParticipants is false.
            if (includeParticipants) {
                final Iterator participants = session.getParticipants(participantsKeyHigh, (char) participantsKeyMid, (char) participantsKeyLow).iterator();
                while (participants.hasNext()) {
                    final SessionParticipant participant = (SessionParticipant) participants.next();
                    if (clientContext.equals(participant.getClientContext(contextKey))) {
                        return session.getApi(apiKeyHigh, (char) apiKeyMid, (char) apiKeyLow);
                    }
                }
            }
            else if (clientContext.equals(session.getHost(hostKey).getClientContext(contextKey))) {
                return session.getApi(apiKeyHigh, (char) apiKeyMid, (char) apiKeyLow);
            }
        }
        // Reached when the registry holds no sessions or none matched, so callers always receive a
        // handler and never null from this method.
        return this.defaultMessages;
    }
}
