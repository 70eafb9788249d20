package com.intellij.ide.licensing;

import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.StartupUtil;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.function.Predicate;

import com.intellij.account.model.ClientCallback;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.ConnectionInfo;
import com.intellij.ide.licensing.ContextHolder;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.DescriptionText;
import com.intellij.ide.licensing.dialogs.SessionScope;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import kotlinx.coroutines.CompletableDeferred;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one client session: a display name, owner, scope, descriptor, context and a host
 * ClientContext, plus SessionNode entries kept per client. Nearly every operation runs as a chain
 * of reflective invocations through call, and each catch hands the throwable to sneakyThrow, so
 * callers see the original exception type without any checked declaration. The constructor rejects
 * a null scope or descriptor through throwFormatted, and it runs one reflective step for each
 * element taken from the SessionHost. The lookups (findEntry, contains, collectEntries, getLabel)
 * first test whether the client is the host and otherwise look up that client's node.
 * onStartupComplete may settle the startup deferred and then runs applyState on the application
 * executor.
 */
public class SessionStateImpl extends AbstractRegistry implements ClientSession {
  private final @NlsSafe String displayName;
  private final ClientContext owner;
  private final @NotNull SessionScope scope;
  private final @NotNull DescriptionText descriptor;
  private final ContextHolder context;
  private final ClientContext host;
  /**
   * Per-client nodes keyed by ClientContext; being a HashMap, lookups rely on ClientContext equals
   * and hashCode, and a client equal to an existing key replaces its slot.
   */
  private final Map<ClientContext, SessionNode> entries = new HashMap();
  /**
   * Package-private reference to the host passed to the constructor, kept alongside the copy given
   * to the superclass.
   */
  final SessionHost sessionHost;
  /**
   * Filled once by the static initializer; DECODED_STRINGS caches results by the same index and is
   * filled lazily by decode.
   */
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Unmasks the two packed string tables read by decode.
  static {
    // Ten slots shared by both tables: count is never reset, so the second table's strings follow
    // the first table's in the same array.
    String[] strings = new String[10];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // Only the first chunk's length comes from this initial char; every later length is the char
    // stored right after the previous chunk.
    char chunkLength = '>';
    int position = -1;
    // Key for the first table; the second table uses its own key, set when the initializer
    // switches tables.
    int key = 77;
    boolean secondTable = false;
    while (true) {
      position++;
      // Position starts at -1 and is incremented before each slice, which skips the length char.
      // For example, with length 3 the first slice covers chars 0 to 2, position then moves to 3
      // where the next length is read, and the next pass starts at 4.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        // The mask repeats with period 7, so chars 0, 7, 14 and so on share one mask value.
        switch (index % 7) {
          case 0:
            mask = 108;
            break;
          case 1:
            mask = 79;
            break;
          case 2:
            mask = 18;
            break;
          case 3:
            mask = 48;
            break;
          case 4:
            mask = 33;
            break;
          case 5:
            mask = 93;
            break;
          default:
            mask = 55;
            break;
        }
        // Each char is XORed with key^mask; because XOR undoes itself, the same step both packs
        // and unpacks a chunk.
        chars[index] = (char) (chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      // Interned so equal strings from either table share one instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // More chunks remain in the current table, so read the next length and continue slicing.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // The second pass through this check ends the loop; the first pass falls through to set up
      // the second table.
      if (secondTable) {
        break;
      }
      // Reset the position and key for the second table while keeping count, so its strings land
      // after the first table's.
      packed = "";
      packedLength = "".length();
      chunkLength = '\u001a';
      position = -1;
      key = 90;
      secondTable = true;
    }
    ENCODED_STRINGS = strings;
    // Same size as the string table, so any index valid for ENCODED_STRINGS is valid for the
    // cache.
    DECODED_STRINGS = new String[10];
  }

  /**
   * The int id and the chars beta and kind are not stored; they are only combined into the long g
   * that drives the reflective steps below.
   */
  SessionStateImpl(int id, SessionHost sessionHost, @NotNull String displayName, @NotNull ClientContext owner, @NotNull SessionScope scope, @NlsContexts.DetailedDescription char beta, DescriptionText descriptor, @NlsContexts.DetailedDescription ContextHolder context, char kind, String edition) {
    super(sessionHost, edition);
    this.sessionHost = sessionHost;
    // Packs id into the high 32 bits, beta into bits 16 to 31 and kind into bits 0 to 15. For
    // example, id 1, beta 2 and kind 3 give 0x0000000100020003.
    long g = (long)id << 32 | (long)beta << 48 >>> 32 | (long)kind << 48 >>> 48;
    // Derived key that is split back into an int and two chars for the call made on each element
    // in the loop.
    long entryKey = g ^ 0x47e084c015c9L;

    // Both null checks run before any field is set; codes 0 and 1 take throwFormatted's default
    // branch, which always throws IllegalArgumentException, so no half-built instance escapes.
    if (scope == null) {
      throwFormatted(0);
    }

    if (descriptor == null) {
      throwFormatted(1);
    }

    this.displayName = displayName;
    this.owner = owner;
    this.scope = scope;
    this.descriptor = descriptor;
    this.context = context;
    try {
      // The inner call on sessionHost runs first and its result becomes the target of the outer
      // call; the value returned fills the final host field before the loop starts.
      this.host = (ClientContext)call(MethodInvoker.d(6161408173250633482L, g), call(MethodInvoker.d(6150442007604846860L, g), sessionHost, MethodInvoker.a(g ^ 0x38e9d0bc6928L)), MethodInvoker.a(g ^ 0x25eff3a47a04L));
      // Iterates a collection read from sessionHost; the iterator is driven only through
      // reflective calls.
      Iterator iter = (Iterator)call(MethodInvoker.d(6173696963891367347L, g), MethodInvoker.c(6153026123232397602L, g).get(sessionHost), MethodInvoker.d());

      do {
        // The loop's only normal exit is this return, taken once the boolean call on iter yields
        // false; with no elements the constructor returns right away.
        if (!(Boolean)call(MethodInvoker.d(6174054677788735075L, g), iter, MethodInvoker.d())) {
          return;
        }

        // Each element must be a SessionNode; any other type raises ClassCastException, which the
        // catch rethrows unchanged.
        SessionNode entry = (SessionNode)call(MethodInvoker.d(6174150824113089298L, g), iter, MethodInvoker.d());

        // For each element, a value read from this receives a call whose arguments pair a result
        // computed from the element, using the split entryKey, with the element itself.
        call(MethodInvoker.d(6173740576118513989L, g), MethodInvoker.c(6148343003668455746L, g).get(this), MethodInvoker.a(call(MethodInvoker.d(6156217428280426678L, g), entry, MethodInvoker.a((int)(entryKey >>> 32), (char)(entryKey << 32 >>> 48), (char)(entryKey << 48 >>> 48))), entry));
      } while(true);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public ClientContext getHost(int id, char type, char role) {
    try {
      // Same three-part packing as the constructor, so id, type and role map to bits 32 to 63, 16
      // to 31 and 0 to 15.
      long key = (long)id << 32 | (long)type << 48 >>> 32 | (long)role << 48 >>> 48;
      ClientContext result = (ClientContext)MethodInvoker.c(8383846641264970386L, key).get(this);
      // A stored non-null value wins; only when it is null does a reflective call on this compute
      // the result.
      return result != null ? result : (ClientContext)call(MethodInvoker.d(8384977512481764861L, key), this, MethodInvoker.a(key ^ 0x60d71e8e708dL));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @NotNull
  public SessionScope getScope(long arg) {
    try {
      SessionScope sessionScope = (SessionScope)MethodInvoker.c(-7103191385173859656L, arg).get(this);
      // The null check runs only for a positive arg; with zero or a negative arg a null value is
      // returned as is.
      if (arg > 0L && sessionScope == null) {
        // Passes code 2 to a static method; 2 is one of the codes throwFormatted maps to
        // IllegalStateException.
        call(MethodInvoker.d(-7104181706570781242L, arg), (Object)null, MethodInvoker.a(2));
      }

      return sessionScope;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @NotNull
  public DescriptionText getDescriptor(int identifier, char type, char status) {
    try {
      long opValue = (long)identifier << 32 | (long)type << 48 >>> 32 | (long)status << 48 >>> 48;
      DescriptionText text = (DescriptionText)MethodInvoker.c(4490298640102039670L, opValue).get(this);
      // Unlike getScope this check has no guard on the argument, so every null reaches the static
      // call with code 3.
      if (text == null) {
        call(MethodInvoker.d(4491478648400088826L, opValue), (Object)null, MethodInvoker.a(3));
      }

      return text;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public ClientContext getOwner(long key) {
    try {
      // Returns the stored value directly, null included.
      return (ClientContext)MethodInvoker.c(348137661463797574L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public Collection values(long key) {
    try {
      // The inner call on a value read from this takes no arguments; its result is passed to a
      // static call whose returned Collection is handed back.
      return (Collection)call(MethodInvoker.d(-1161595582618398878L, key), (Object)null, MethodInvoker.a(call(MethodInvoker.d(-1161576525018315919L, key), MethodInvoker.c(-1160474867259073548L, key).get(this), MethodInvoker.d())));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public ConnectionInfo findEntry(long key, ClientContext client) {
    try {
      // Host test: the client is compared with the result of a call on this, and a null client
      // throws NullPointerException from equals.
      if (client.equals(call(MethodInvoker.d(4890414624844677758L, key), this, MethodInvoker.a(key ^ 0x327889ad470eL)))) {
        // For the host, the answer comes straight from a call on a stored value and no node lookup
        // happens.
        return (ConnectionInfo)call(MethodInvoker.d(4888030033753700227L, key), MethodInvoker.c(4890028797056432608L, key).get(this), MethodInvoker.a(key ^ 0x3fe847057fa7L));
      }

      // Clients other than the host need a SessionNode found by a lookup keyed on the client.
      SessionNode node = (SessionNode)call(MethodInvoker.d(4834347835311440441L, key), MethodInvoker.c(4889865086179719117L, key).get(this), MethodInvoker.a(client));
      if (node != null) {
        // Two separate derived keys, one split into call arguments for the flag and one split into
        // the ConnectionInfo constructor arguments.
        long flagKey = key ^ 0x6f20e1bdce75L;
        long infoKey = key ^ 0x10041e0cbf94L;
        ComponentHandle handle = (ComponentHandle)call(MethodInvoker.d(4888168178620903760L, key), node, MethodInvoker.a(key ^ 0x7d41f1c76532L));
        // The flag comes from a boolean call made on a value obtained from the node.
        boolean flag = (Boolean)call(MethodInvoker.d(4890305682443125457L, key), call(MethodInvoker.d(4890459542890700419L, key), node, MethodInvoker.a(key ^ 0x416b887a2df0L)), MethodInvoker.a((int)(flagKey >>> 32), (char)(flagKey << 32 >>> 48), (char)(flagKey << 48 >>> 48)));
        // The split infoKey supplies the int and both chars, placed around the client and handle;
        // the fifth argument is always true on this path.
        return new ConnectionInfo((int)(infoKey >>> 32), client, (char)(infoKey << 32 >>> 48), handle, true, flag, (char)(infoKey << 48 >>> 48));
      } else {
        // A client that is neither the host nor known to the lookup yields null, not an exception.
        return null;
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public boolean contains(ClientContext client, long key) {
    try {
      SessionNode node = (SessionNode)call(MethodInvoker.d(-7668180087768214341L, key), MethodInvoker.c(-7683597211088494257L, key).get(this), MethodInvoker.a(client));
      // Short-circuits, so a client without a node gives false and the reflective boolean call
      // runs only when a node exists.
      return node != null && (Boolean)call(MethodInvoker.d(-7684119027442359748L, key), node, MethodInvoker.a(key ^ 0x3fb33584b32aL));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @NotNull
  public Collection collectEntries(ClientContext client, long key) {
    try {
      Session session;
      // Host test as in findEntry; the host's session is read through two nested reads, while
      // other clients go through the per-client lookup.
      if (client.equals(call(MethodInvoker.d(5890740180046778464L, key), this, MethodInvoker.a(key ^ 0x10b3e85c5510L)))) {
        session = (Session)MethodInvoker.c(5900726374295659575L, key).get(MethodInvoker.c(5891550002375535614L, key).get(this));
      } else {
        session = (Session)call(MethodInvoker.d(5839250572588077095L, key), MethodInvoker.c(5891386333395592659L, key).get(this), MethodInvoker.a(client));
      }

      Collection result;
      if (session != null) {
        // A found session supplies its own collection through a reflective call.
        result = (Collection)call(MethodInvoker.d(5901033372554992057L, key), session, MethodInvoker.a(key ^ 0x2ad95df41e03L));
      } else {
        // With no session, the result comes from a static call with no arguments, cast to List.
        result = (List)call(MethodInvoker.d(5893333392627002454L, key), (Object)null, MethodInvoker.d());
      }

      // Guarded like getScope: code 4 is reported only for a positive key, so a zero or negative
      // key can return null.
      if (key > 0L && result == null) {
        call(MethodInvoker.d(5890955605153603950L, key), (Object)null, MethodInvoker.a(4));
      }

      return result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public ConnectionInfo updateEntry(long key, ClientContext client, ComponentHandle handle) {
    try {
      // Computed once and reused both in the plugin-descriptor check and in the later callback
      // step.
      boolean isHost = client.equals(call(MethodInvoker.d(3453984653866397263L, key), this, MethodInvoker.a(key ^ 0x8f67ec82b3fL)));
      Session session;
      if (isHost) {
        session = (Session)MethodInvoker.c(3444285158310517272L, key).get(MethodInvoker.c(3453669130960360913L, key).get(this));
      } else {
        session = (Session)call(MethodInvoker.d(3397463651736595976L, key), MethodInvoker.c(3453540654925667324L, key).get(this), MethodInvoker.a(client));
      }

      // With no session neither branch runs, and the method goes straight to the final lookup.
      if (session != null) {
        // Plugin-descriptor handles take a separate path that never computes an UpdateResult.
        if (handle instanceof CustomPluginDescriptor) {
          // All three checks must hold; the host skips the middle check, and the last one passes
          // the session and a Date built from the application's build time.
          if ((Boolean)call(MethodInvoker.d(3444225494092067334L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a(key ^ 0x11d5bad4453dL))
              && (isHost || (Boolean)call(MethodInvoker.d(3444704411639318960L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a(call(MethodInvoker.d(3400573981179634870L, key), client, MethodInvoker.a(key ^ 0xf9bb58958feL)))))
              && (Boolean)call(MethodInvoker.d(3447069597362662508L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a(key ^ 0x1735b54033d8L, session, new Date(ApplicationInfoImpl.getShadowInstance().getBuildTime().toInstant().toEpochMilli())))) {
            // The same call as the last step of the other branch, so both branches end with this
            // step once their checks pass.
            call(MethodInvoker.d(3453580617805783603L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a(key ^ 0xec3a1bec858L));
          }
        } else {
          UpdateResult result;
          // A SessionNode session and any other session go through different update calls, but
          // both yield an UpdateResult.
          if (session instanceof SessionNode) {
            long nodeKey = key ^ 0x49ceb42a0126L;
            result = (UpdateResult)call(MethodInvoker.d(3453745440329947680L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a((int)(nodeKey >>> 32), (SessionNode)session, handle, (char)(nodeKey << 32 >>> 48), null, (char)(nodeKey << 48 >>> 48)));
          } else {
            result = (UpdateResult)call(MethodInvoker.d(3443614994040495640L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a(call(MethodInvoker.d(3449909752424702408L, key), session, MethodInvoker.a(key ^ 0x723c18b67a82L)), key ^ 0x5958e6456fb5L, handle));
          }

          // The callback and follow-up steps run only when the result's boolean check passes.
          if ((Boolean)call(MethodInvoker.d(3445065525157319747L, key), result, MethodInvoker.a(key ^ 0x5bdcc8c2c581L))) {
            ClientCallback callback = (ClientCallback)call(MethodInvoker.d(3443318672725789580L, key), handle, MethodInvoker.d());
            // Identity comparison against a static value read with get(null); the extra step with
            // the current time runs only for the host with that exact result and a non-null
            // callback.
            if (isHost && result == (UpdateResult)MethodInvoker.c(3447844201621317134L, key).get(null) && callback != null) {
              call(MethodInvoker.d(3403572624677732777L, key), MethodInvoker.c(3449489440439061359L, key).get(MethodInvoker.c(3453669130960360913L, key).get(this)), MethodInvoker.a(call(MethodInvoker.d(3400573981179634870L, key), client, MethodInvoker.a(key ^ 0xf9bb58958feL)), key ^ 0x3f4953d7092cL, callback, new Date()));
            }

            // Order matters: the session is updated with the handle first, then a refresh call
            // with the split refreshKey, then the closing call shared with the plugin branch.
            call(MethodInvoker.d(3443676292557556652L, key), session, MethodInvoker.a(key ^ 0x714d2f3420a9L, handle, true));
            long refreshKey = key ^ 0xc10f4186ee8L;
            call(MethodInvoker.d(3448854803727457665L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a((int)(refreshKey >>> 32), true, null, (char)(refreshKey << 32 >>> 48), (char)(refreshKey << 48 >>> 48)));
            call(MethodInvoker.d(3453580617805783603L, key), MethodInvoker.c(3453669130960360913L, key).get(this), MethodInvoker.a(key ^ 0xec3a1bec858L));
          }
        }
      }

      // Whichever branch ran, the returned ConnectionInfo always comes from a fresh call on this
      // with the client.
      return (ConnectionInfo)call(MethodInvoker.d(3453822431962432107L, key), this, MethodInvoker.a(key ^ 0x3a8ef7656c31L, client));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public String getLabel(ClientContext client) {
    try {
      // This method takes no key argument, so it uses a fixed key for all its reflective steps.
      long key = 109660559338637L;
      long nameKey = key ^ 0x5077e1c0b45eL;
      String label = null;
      // The host's label is a value read from this; other clients get it through two calls on
      // their node.
      if (client.equals(call(MethodInvoker.d(7865381741776809095L, key), this, MethodInvoker.a(key ^ 0x7f4ddae069f7L)))) {
        label = (String)MethodInvoker.c(7865147932649871481L, key).get(this);
      } else {
        SessionNode node = (SessionNode)call(MethodInvoker.d(7921339762335018176L, key), MethodInvoker.c(7864700391128996148L, key).get(this), MethodInvoker.a(client));
        if (node != null) {
          label = (String)call(MethodInvoker.d(7865199568502295591L, key), call(MethodInvoker.d(7865301721900544122L, key), node, MethodInvoker.a(key ^ 0xc5edb370309L)), MethodInvoker.a(key ^ 0x183ed3502f70L));
        }
      }

      // Falls back to a call on the client itself when no label was found, including when the
      // client has no node.
      return label != null ? label : (String)call(MethodInvoker.d(7858381820438923068L, key), client, MethodInvoker.a((int)(nameKey >>> 32), (char)(nameKey << 32 >>> 48), (char)(nameKey << 48 >>> 48)));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void disposeEntries(long arg1, ClientContext client) {
    try {
      // Key split into the int and two chars passed to the first-pass call on each handle.
      long refreshKey = arg1 ^ 0x3b0d8fa5ffddL;
      try {
        // The handles are obtained by a call on this with the client; the same collection is
        // walked twice.
        Collection handles = (Collection)call(MethodInvoker.d(-7031519313253843439L, arg1), this, MethodInvoker.a(client, arg1 ^ 0x1a29d56acfa8L));
        Iterator iter = (Iterator)call(MethodInvoker.d(-7017363932073011345L, arg1), handles, MethodInvoker.d());
        while ((Boolean)call(MethodInvoker.d(-7018972273758601894L, arg1), iter, MethodInvoker.d())) {
          ComponentHandle h = (ComponentHandle)call(MethodInvoker.d(-7018927547822841813L, arg1), iter, MethodInvoker.d());
          // An error from one handle in the first pass is swallowed, so every handle still gets
          // the first-pass call.
          try {
            call(MethodInvoker.d(-7031454300165684690L, arg1), h, MethodInvoker.a((int)(refreshKey >>> 32), (char)(refreshKey << 32 >>> 48), (char)(refreshKey << 48 >>> 48)));
          } catch (Throwable ignored) {
            // failures of single handles are ignored
          }
        }

        // A new iterator is needed because the first pass used up the previous one.
        iter = (Iterator)call(MethodInvoker.d(-7017363932073011345L, arg1), handles, MethodInvoker.d());
        while ((Boolean)call(MethodInvoker.d(-7018972273758601894L, arg1), iter, MethodInvoker.d())) {
          ComponentHandle h = (ComponentHandle)call(MethodInvoker.d(-7018927547822841813L, arg1), iter, MethodInvoker.d());
          call(MethodInvoker.d(-7040027753269447287L, arg1), h, MethodInvoker.a(arg1 ^ 0x1d0690a69211L));
          ClientCallback callback = (ClientCallback)call(MethodInvoker.d(-7039651257405605365L, arg1), h, MethodInvoker.d());
          // The second pass stops at the first handle whose callback is non-null and fails its
          // boolean check, after passing that client and handle to a call on this; later handles
          // are left alone.
          if (callback != null && !(Boolean)call(MethodInvoker.d(-7009633966075073296L, arg1), callback, MethodInvoker.a(arg1 ^ 0x53cd109ea3d9L))) {
            call(MethodInvoker.d(-7031346460199807181L, arg1), this, MethodInvoker.a(arg1 ^ 0x26c43feb187L, client, h));
            break;
          }
        }
      } finally {
        // Runs even when either pass throws, so this closing call on a stored value always
        // happens.
        call(MethodInvoker.d(-7031641659854924876L, arg1), MethodInvoker.c(-7031553146671242154L, arg1).get(this), MethodInvoker.a(arg1 ^ 0xcafe24079dfL));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void onStartupComplete(long id, boolean rollback) {
    try {
      // Settles the startup deferred with false only on rollback and only if it exists and has not
      // completed yet; completing it twice is avoided by the isCompleted check.
      CompletableDeferred isInitialStart = StartupUtil.isInitialStart;
      if (rollback && isInitialStart != null && !isInitialStart.isCompleted()) {
        isInitialStart.complete(false);
      }

      // applyState is handed as a Runnable to the shared application executor, so it runs after
      // this method returns and on another thread.
      ExecutorService asyncState = AppExecutorUtil.getAppExecutorService();
      call(MethodInvoker.d(-8311012733703108781L, id), asyncState, MethodInvoker.a((Runnable)(() -> {
        this.applyState(rollback);
      })));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Runs on the executor; fallback equals the rollback flag given to onStartupComplete.
   */
  private void applyState(boolean fallback) {
    try {
      long shift = 108210526319902L;
      long stateKey = shift ^ 0x29250b364454L;
      // A state object is obtained from the SessionHost field using the split stateKey, then a
      // call is made on it; both steps run before the fallback check.
      Object state = call(MethodInvoker.d(8408968448348736138L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a((int)(stateKey >>> 32), (char)(stateKey << 32 >>> 48), (char)(stateKey << 48 >>> 48)));
      call(MethodInvoker.d(8409186403722246697L, shift), state, MethodInvoker.a(shift ^ 0x71290111deafL));
      // On fallback the method makes one call on the host value and stops.
      if (fallback) {
        call(MethodInvoker.d(8385956247368146625L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a(shift ^ 0x6001013d6140L));
        return;
      }

      // Method reference to isRemote, used both as a direct test here and later as an argument to
      // the request call.
      Predicate predicate = (Predicate<ClientCallback>)SessionStateImpl::isRemote;
      ConnectionInfo info = (ConnectionInfo)call(MethodInvoker.d(8412593851684700393L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a(shift ^ 0x730bfb1c48cdL));
      ClientCallback callback = (ClientCallback)call(MethodInvoker.d(8387846018967968371L, shift), info, MethodInvoker.a(shift ^ 0x383b4dff55a3L));
      // Proceeds only with a non-null callback that passes isRemote; a null callback skips every
      // later check.
      boolean proceed = callback != null && (Boolean)call(MethodInvoker.d(8409050983344210702L, shift), predicate, MethodInvoker.a(callback));
      // A second check on the callback must also pass before the checker gets the value taken from
      // the info's details.
      if (proceed && (Boolean)call(MethodInvoker.d(8387025265596286508L, shift), callback, MethodInvoker.a(shift ^ 0x27cc181c4905L))) {
        Object checker = MethodInvoker.c(8395969968992718900L, shift).get(MethodInvoker.c(8410071720867892874L, shift).get(this));
        Object details = call(MethodInvoker.d(8387096639150161647L, shift), info, MethodInvoker.a(shift ^ 0x6e0dd8045be1L));
        Object value = call(MethodInvoker.d(8388572685165772781L, shift), details, MethodInvoker.a(shift ^ 0x79f6fef503a5L));
        proceed = (Boolean)call(MethodInvoker.d(8409095680750809196L, shift), checker, MethodInvoker.a(value, callback, shift ^ 0x5788ea03033cL));
      }

      // Any failed check takes the same call as the fallback path and returns.
      if (!proceed) {
        call(MethodInvoker.d(8385956247368146625L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a(shift ^ 0x6001013d6140L));
        return;
      }

      long finishKey = shift ^ 0x3bd41330078bL;
      // The finally block ensures the finishing call runs whether the start request succeeds,
      // fails or throws.
      try {
        long checkKey = shift ^ 0x7a7dbf6435b3L;
        long startKey = shift ^ 0x584918763576L;
        SessionHost host = (SessionHost)MethodInvoker.c(8410071720867892874L, shift).get(this);
        // Builds a request from the host value with the split checkKey, false and the isRemote
        // predicate.
        Object request = call(MethodInvoker.d(8396888141175146202L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a((int)(checkKey >>> 32), false, predicate, (char)(checkKey << 32 >>> 48), (char)(checkKey << 48 >>> 48)));
        Object started = call(MethodInvoker.d(8412369878025550283L, shift), host, MethodInvoker.a((int)(startKey >>> 32), (char)(startKey << 32 >>> 48), (char)(startKey << 48 >>> 48), request));
        // When the started result's boolean check is false, a call with the split notifyKey is
        // made; a true result skips it.
        if (!(Boolean)call(MethodInvoker.d(8385784055427193041L, shift), started, MethodInvoker.d())) {
          long notifyKey = shift ^ 0x18845fd74b7L;
          call(MethodInvoker.d(8409312954916755956L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a((int)(notifyKey >>> 32), (char)(notifyKey << 32 >>> 48), (char)(notifyKey << 48 >>> 48)));
        }
      } finally {
        // Passes finishKey and another value read from this to the finishing call.
        call(MethodInvoker.d(8397736028662976347L, shift), MethodInvoker.c(8410071720867892874L, shift).get(this), MethodInvoker.a(finishKey, MethodInvoker.c(8409238386498712309L, shift).get(this)));
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Any callback that is not an ApplicationBuildInfo counts as true; for ApplicationBuildInfo the
   * answer comes from a reflective boolean call on it.
   */
  private static boolean isRemote(ClientCallback callback) {
    try {
      long key = 68507948942276L;
      return !(callback instanceof ApplicationBuildInfo) || (Boolean)call(MethodInvoker.d(168845626010068051L, key), (ApplicationBuildInfo)callback, MethodInvoker.a(key ^ 0x25a4311ba85L));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Always throws: codes 2, 3 and 4 produce IllegalStateException with a two-argument message, and
   * any other code produces IllegalArgumentException with three arguments.
   */
  private static void throwFormatted(int arg) {
    long g = 118922656990361L;
    String str;
    Object[] args;
    byte count;
    // The format string and argument count depend only on whether the code is 2, 3 or 4; each text
    // comes from decode with a fixed id and seed.
    switch (arg) {
      case 2:
      case 3:
      case 4:
        str = decode(692442810 + 18397, 692442810 + 11402, (int)g);
        count = 2;
        break;

      default:
        str = decode(692442810 + 18396, -692442810 - 11927, (int)g);
        count = 3;
    }

    // Sized from count, so args[2] exists only in the default case, which is the only case that
    // fills it.
    args = new Object[count];
    switch (arg) {
      case 1:
        args[0] = decode(692442810 + 18395, -692442810 + -(char) -31151, (int)g);
        break;

      case 2:
      case 3:
      case 4:
        args[0] = decode(692442810 + 18392, 692442810 + (char) -26861, (int)g);
        break;

      default:
        args[0] = decode(692442810 + 18394, -692442810 - 24505, (int)g);
    }

    switch (arg) {
      case 2:
        args[1] = decode(692442810 + 18390, -692442810 + -(char) -29485, (int)g);
        break;

      case 3:
        args[1] = decode(692442810 + 18391, 692442810 + 31407, (int)g);
        break;

      case 4:
        args[1] = decode(692442810 + 18404, -692442810 - 25548, (int)g);
        break;

      default:
        args[1] = decode(692442810 + 18393, 692442810 + (char) -29610, (int)g);
    }

    switch (arg) {
      case 2:
      case 3:
      case 4:
        break;

      default:
        args[2] = decode(692442810 + 18405, -692442810 - 28298, (int)g);
    }

    // The switch expression picks the exception type; String.format fills the decoded format
    // string with the decoded arguments.
    throw (RuntimeException)(switch (arg) {
      case 2, 3, 4 -> new IllegalStateException(String.format(str, args));
      default -> new IllegalArgumentException(String.format(str, args));
    });
  }

  // Decodes one entry of the string table and caches it.
  private static String decode(int id, int seed, int key) {
    // Folds id and key into a 16-bit index into the string table; the same id and key always
    // select the same slot.
    int index = (id ^ key ^ 0xffffda0f) & 0xffff;
    // Each slot is decoded at most once; later calls return the cached string.
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int offset;
      // The low byte of the first stored char selects a per-string offset from the table below.
      switch (chars[0] & 0xff) {
        case 0: offset = 58; break;
        case 1: offset = 89; break;
        case 2: offset = 94; break;
        case 3: offset = 39; break;
        case 4: offset = 141; break;
        case 5: offset = 250; break;
        case 6: offset = 189; break;
        case 7: offset = 3; break;
        case 8: offset = 38; break;
        case 9: offset = 174; break;
        case 10: offset = 30; break;
        case 11: offset = 78; break;
        case 12: offset = 136; break;
        case 13: offset = 24; break;
        case 14: offset = 231; break;
        case 15: offset = 70; break;
        case 16: offset = 123; break;
        case 17: offset = 208; break;
        case 18: offset = 219; break;
        case 19: offset = 15; break;
        case 20: offset = 48; break;
        case 21: offset = 146; break;
        case 22: offset = 121; break;
        case 23: offset = 64; break;
        case 24: offset = 251; break;
        case 25: offset = 37; break;
        case 26: offset = 197; break;
        case 27: offset = 221; break;
        case 28: offset = 51; break;
        case 29: offset = 110; break;
        case 30: offset = 2; break;
        case 31: offset = 83; break;
        case 32: offset = 107; break;
        case 33: offset = 201; break;
        case 34: offset = 187; break;
        case 35: offset = 248; break;
        case 36: offset = 234; break;
        case 37: offset = 84; break;
        case 38: offset = 215; break;
        case 39: offset = 10; break;
        case 40: offset = 175; break;
        case 41: offset = 148; break;
        case 42: offset = 9; break;
        case 43: offset = 154; break;
        case 44: offset = 190; break;
        case 45: offset = 44; break;
        case 46: offset = 98; break;
        case 47: offset = 5; break;
        case 48: offset = 1; break;
        case 49: offset = 126; break;
        case 50: offset = 161; break;
        case 51: offset = 133; break;
        case 52: offset = 57; break;
        case 53: offset = 69; break;
        case 54: offset = 103; break;
        case 55: offset = 227; break;
        case 56: offset = 132; break;
        case 57: offset = 204; break;
        case 58: offset = 228; break;
        case 59: offset = 203; break;
        case 60: offset = 32; break;
        case 61: offset = 0; break;
        case 62: offset = 128; break;
        case 63: offset = 149; break;
        case 64: offset = 129; break;
        case 65: offset = 87; break;
        case 66: offset = 86; break;
        case 67: offset = 67; break;
        case 68: offset = 226; break;
        case 69: offset = 115; break;
        case 70: offset = 198; break;
        case 71: offset = 155; break;
        case 72: offset = 183; break;
        case 73: offset = 63; break;
        case 74: offset = 76; break;
        case 75: offset = 75; break;
        case 76: offset = 68; break;
        case 77: offset = 230; break;
        case 78: offset = 49; break;
        case 79: offset = 27; break;
        case 80: offset = 162; break;
        case 81: offset = 77; break;
        case 82: offset = 14; break;
        case 83: offset = 223; break;
        case 84: offset = 42; break;
        case 85: offset = 246; break;
        case 86: offset = 54; break;
        case 87: offset = 45; break;
        case 88: offset = 61; break;
        case 89: offset = 192; break;
        case 90: offset = 41; break;
        case 91: offset = 106; break;
        case 92: offset = 135; break;
        case 93: offset = 62; break;
        case 94: offset = 23; break;
        case 95: offset = 130; break;
        case 96: offset = 209; break;
        case 97: offset = 244; break;
        case 98: offset = 220; break;
        case 99: offset = 117; break;
        case 100: offset = 181; break;
        case 101: offset = 90; break;
        case 102: offset = 178; break;
        case 103: offset = 33; break;
        case 104: offset = 105; break;
        case 105: offset = 200; break;
        case 106: offset = 112; break;
        case 107: offset = 191; break;
        case 108: offset = 254; break;
        case 109: offset = 167; break;
        case 110: offset = 240; break;
        case 111: offset = 243; break;
        case 112: offset = 71; break;
        case 113: offset = 35; break;
        case 114: offset = 95; break;
        case 115: offset = 4; break;
        case 116: offset = 241; break;
        case 117: offset = 142; break;
        case 118: offset = 171; break;
        case 119: offset = 127; break;
        case 120: offset = 131; break;
        case 121: offset = 36; break;
        case 122: offset = 229; break;
        case 123: offset = 225; break;
        case 124: offset = 139; break;
        case 125: offset = 163; break;
        case 126: offset = 184; break;
        case 127: offset = 26; break;
        case 128: offset = 102; break;
        case 129: offset = 92; break;
        case 130: offset = 252; break;
        case 131: offset = 212; break;
        case 132: offset = 238; break;
        case 133: offset = 124; break;
        case 134: offset = 28; break;
        case 135: offset = 140; break;
        case 136: offset = 218; break;
        case 137: offset = 52; break;
        case 138: offset = 16; break;
        case 139: offset = 109; break;
        case 140: offset = 159; break;
        case 141: offset = 249; break;
        case 142: offset = 217; break;
        case 143: offset = 53; break;
        case 144: offset = 145; break;
        case 145: offset = 12; break;
        case 146: offset = 93; break;
        case 147: offset = 233; break;
        case 148: offset = 108; break;
        case 149: offset = 216; break;
        case 150: offset = 235; break;
        case 151: offset = 186; break;
        case 152: offset = 206; break;
        case 153: offset = 114; break;
        case 154: offset = 147; break;
        case 155: offset = 31; break;
        case 156: offset = 88; break;
        case 157: offset = 239; break;
        case 158: offset = 224; break;
        case 159: offset = 101; break;
        case 160: offset = 7; break;
        case 161: offset = 247; break;
        case 162: offset = 46; break;
        case 163: offset = 134; break;
        case 164: offset = 194; break;
        case 165: offset = 100; break;
        case 166: offset = 196; break;
        case 167: offset = 173; break;
        case 168: offset = 185; break;
        case 169: offset = 156; break;
        case 170: offset = 202; break;
        case 171: offset = 80; break;
        case 172: offset = 55; break;
        case 173: offset = 6; break;
        case 174: offset = 120; break;
        case 175: offset = 213; break;
        case 176: offset = 72; break;
        case 177: offset = 180; break;
        case 178: offset = 232; break;
        case 179: offset = 22; break;
        case 180: offset = 60; break;
        case 181: offset = 152; break;
        case 182: offset = 25; break;
        case 183: offset = 188; break;
        case 184: offset = 177; break;
        case 185: offset = 119; break;
        case 186: offset = 151; break;
        case 187: offset = 47; break;
        case 188: offset = 8; break;
        case 189: offset = 214; break;
        case 190: offset = 153; break;
        case 191: offset = 13; break;
        case 192: offset = 237; break;
        case 193: offset = 85; break;
        case 194: offset = 50; break;
        case 195: offset = 170; break;
        case 196: offset = 19; break;
        case 197: offset = 253; break;
        case 198: offset = 182; break;
        case 199: offset = 17; break;
        case 200: offset = 166; break;
        case 201: offset = 165; break;
        case 202: offset = 29; break;
        case 203: offset = 242; break;
        case 204: offset = 158; break;
        case 205: offset = 236; break;
        case 206: offset = 122; break;
        case 207: offset = 160; break;
        case 208: offset = 34; break;
        case 209: offset = 97; break;
        case 210: offset = 104; break;
        case 211: offset = 74; break;
        case 212: offset = 79; break;
        case 213: offset = 207; break;
        case 214: offset = 40; break;
        case 215: offset = 255; break;
        case 216: offset = 210; break;
        case 217: offset = 43; break;
        case 218: offset = 168; break;
        case 219: offset = 59; break;
        case 220: offset = 125; break;
        case 221: offset = 96; break;
        case 222: offset = 172; break;
        case 223: offset = 111; break;
        case 224: offset = 245; break;
        case 225: offset = 81; break;
        case 226: offset = 66; break;
        case 227: offset = 113; break;
        case 228: offset = 137; break;
        case 229: offset = 65; break;
        case 230: offset = 150; break;
        case 231: offset = 73; break;
        case 232: offset = 211; break;
        case 233: offset = 157; break;
        case 234: offset = 195; break;
        case 235: offset = 176; break;
        case 236: offset = 118; break;
        case 237: offset = 169; break;
        case 238: offset = 11; break;
        case 239: offset = 144; break;
        case 240: offset = 143; break;
        case 241: offset = 82; break;
        case 242: offset = 91; break;
        case 243: offset = 164; break;
        case 244: offset = 56; break;
        case 245: offset = 205; break;
        case 246: offset = 193; break;
        case 247: offset = 99; break;
        case 248: offset = 138; break;
        case 249: offset = 21; break;
        case 250: offset = 179; break;
        case 251: offset = 116; break;
        case 252: offset = 20; break;
        case 253: offset = 18; break;
        case 254: offset = 222; break;
        default: offset = 199; break;
      }
      // Low byte and second byte of seed^key, each reduced by the offset and wrapped into 0 to
      // 255, seed the even and odd positions. For example, a low byte of 10 with an offset of 30
      // gives -20, which wraps to 236.
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ evenKey);
          // Rotates the 8-bit key right by 3 and mixes in the char just produced, so each position
          // depends on all earlier positions of the same parity. For example, a key of 1 rotates
          // to 32 before the XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned and cached so repeated calls return the same instance.
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  // Invokes reflectively and rethrows the exception thrown by the invoked method itself.
  private static Object call(Method method, Object target, Object[] args) throws Throwable {
    try {
      // A null target works for static methods; errors such as IllegalAccessException are not
      // caught here and pass straight to the caller.
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      // Unwraps the wrapper so the callers' catch blocks see the exception the invoked method
      // itself threw.
      throw e.getTargetException();
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast never fails and the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(t), since this method
    // never returns.
    throw (T) thrown;
  }

}
