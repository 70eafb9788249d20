/*
 * Holds a backend owner and a collection of component handles, decides at construction which
 * handles to keep, and answers lookups for a handler's context, title, label, timestamp, callback
 * and type. Fields and methods are resolved through MethodInvoker from a numeric id plus a long
 * key. Each public method derives further keys by XORing its key with fixed constants, sometimes
 * splitting the result into an int and two chars. Null results from the getters go to a
 * reflectively found static error method. applyHandler swaps the current handle, may hand a
 * callback to a TicketService, logs and reports HandlerException, and then releases the replaced
 * handle by its type. Message text comes from a table of encoded strings built in the static
 * initializer and decoded lazily by decodeString.
 */
package com.intellij.ide.licensing;

import com.intellij.account.client.ClientCallback;
import com.intellij.ide.licensing.Backend;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ComponentHandle;
import com.intellij.ide.licensing.TicketService;
import com.intellij.openapi.diagnostic.Logger;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ReflectiveSession {
  /**
   * Never null once construction finishes, since both constructors reject a null owner before this
   * is assigned.
   */
  @NotNull
  private final Backend owner;
  /**
   * The protected constructor assigns this exactly once: the given collection, a List narrowed
   * from it, or a List returned by a static fallback method.
   */
  @NotNull
  private final Collection<ComponentHandle<?>> handlers;
  /**
   * Starts null; volatile, so a write from one thread is seen by later reads on other threads
   * without locking.
   */
  @Nullable
  private volatile ComponentHandle<?> cachedHandler;
  /**
   * Same RuntimeFlags instance that the first constructor also passes to TicketClient,
   * ProductHandler and BundledPlugin.
   */
  final RuntimeFlags runtimeFlags;
  /**
   * Fifteen strings produced by the static initializer, still encoded; decodeString turns an entry
   * into text when it is first needed.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings: slot i stays null until decodeString first decodes entry i,
   * and from then on the interned result is returned directly.
   */
  private static final String[] decodedStrings;

  static {
    // Fills a 15-slot table by walking two blobs. Each blob is cut into chunks, and every chunk is
    // XOR-decoded into one string. The first chunk's length is fixed, and each later length is the
    // character just before that chunk.
    String[] decoded = new String[15];
    int count = 0;
    String blob = "";
    int blobLength = "".length();
    // Length of the first chunk in the first blob; every later length is read from the blob
    // itself.
    int chunkLength = 3;
    int offset = -1;
    // Seed mixed into every mask while the first blob is read; the second blob uses 16.
    int seed = 38;
    boolean lastBlob = false;
    while (true) {
      // Steps past the length character, or from -1 to 0 on the first pass, so the chunk starts
      // right after it.
      offset++;
      // The substring end is exclusive, so the chunk holds exactly chunkLength characters starting
      // at offset.
      char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
      int position = 0;
      // each chunk is decoded at least once
      do {
        int mask;
        // Masks cycle with period 7 over positions in the chunk, so position 9 uses the mask for 9
        // % 7 = 2, which is 7.
        switch (position % 7) {
          case 0:
            mask = 22;
            break;
          case 1:
            mask = 103;
            break;
          case 2:
            mask = 7;
            break;
          case 3:
            mask = 19;
            break;
          case 4:
            mask = 75;
            break;
          case 5:
            mask = 104;
            break;
          default:
            mask = 45;
            break;
        }
        // Each character is XORed with seed ^ mask; with seed 38 at position 0 the key is 38 ^ 22
        // = 48.
        chars[position] = (char) (chars[position] ^ (seed ^ mask));
        position++;
      } while (position < chars.length);
      // count also picks the slot, so chunks fill slots in the order they appear, and interning
      // makes equal results share one instance.
      decoded[count++] = new String(chars).intern();
      offset += chunkLength;
      // While characters remain, the one at offset gives the next chunk's length as its char code.
      if (offset < blobLength) {
        chunkLength = blob.charAt(offset);
        continue;
      }
      // Stops only after the second blob has also been consumed.
      if (lastBlob) {
        break;
      }
      // Switches to the second blob with its own seed and a first chunk length of 10, the char
      // code of '\n'.
      blob = "";
      blobLength = "".length();
      chunkLength = '\n';
      offset = -1;
      seed = 16;
      lastBlob = true;
    }
    // These results are kept as encodedStrings because decodeString applies a second, per-call
    // decoding to them.
    encodedStrings = decoded;
    decodedStrings = new String[15];
  }

  ReflectiveSession(@NotNull RuntimeFlags runtimeFlags, long key, Backend owner) {
    // Arguments are evaluated left to right, so checkOwner rejects a null owner before any handle
    // below is constructed. The delegated constructor gets its own XOR-derived key.
    this(key ^ 0x54f3d7b6132fL,
         runtimeFlags,
         checkOwner(owner),
         List.of(new TicketClient(owner, (int) ((key ^ 0x6ad63fb687b8L) >>> 32),
                                  (char) ((key ^ 0x6ad63fb687b8L) << 32 >>> 48),
                                  (char) ((key ^ 0x6ad63fb687b8L) << 48 >>> 48), runtimeFlags),
                 new ProductHandler(key ^ 0x53dd18d17060L, runtimeFlags, owner),
                 new BundledPlugin(key ^ 0x49c4dec48169L, owner, runtimeFlags),
                 new CustomPluginDescriptor(key ^ 0x382d708cd985L, owner)));
  }

  /**
   * Starts from handlers0 and narrows it according to acceptance checks on a state object read
   * from the owner, then may replace it with a fallback list.
   */
  protected ReflectiveSession(@NotNull long key, @NotNull RuntimeFlags runtimeFlags, @NotNull Backend owner,
                              Collection handlers0) {
    try {
      // One sub-key per reflective step; each of the three state lookups below reuses ownerKey.
      long ownerKey = key ^ 0x4ebd5d277cdeL;
      long primaryKey = key ^ 0x87d09289855L;
      long secondaryKey = key ^ 0x61fb61368143L;
      long fallbackKey = key ^ 0x5f25facfd843L;
      // Read once, so the first narrowing, the recheck and the later narrowing all follow the same
      // flag value for this construction.
      int activeMatch = RuntimeFlags.activeMatch();
      // Indexes 1 and 2 tell a null owner apart from a null collection; both checks run before any
      // field is assigned.
      if (owner == null) {
        throwArgumentError(1);
      }
      if (handlers0 == null) {
        throwArgumentError(2);
      }
      this.runtimeFlags = runtimeFlags;
      this.owner = owner;
      // Resolves a method by id and key, invokes it on the owner, and keeps the result as the
      // state that the next call queries. Unwrapping InvocationTargetException lets the invoked
      // method's own exception reach rethrow.
      Object[] stateArgs = MethodInvoker.packArgs(ownerKey);
      Method stateMethod = MethodInvoker.findMethod(-4069172472566376585L, key);
      Object state;
      try {
        state = stateMethod.invoke(owner, stateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] checkArgs = MethodInvoker.packArgs(primaryKey);
      // A second method, called on that state, returns the Boolean that decides whether handlers0
      // gets narrowed.
      Method checkMethod = MethodInvoker.findMethod(-4097070666965339019L, key);
      boolean accepted;
      try {
        accepted = (Boolean) checkMethod.invoke(state, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With activeMatch at 0 the collection may be narrowed twice: once here with
      // isPrimaryHandler, and again below if the recheck also fails.
      if (activeMatch == 0) {
        if (!accepted) {
          // Three chained reflective calls: the first is made on the collection, the second
          // receives the predicate, and the third yields the List that replaces handlers0.
          Collection source = handlers0;
          Object[] streamArgs = MethodInvoker.noArgs();
          Method streamMethod = MethodInvoker.findMethod(-4097115243589795216L, key);
          Object stream;
          try {
            stream = streamMethod.invoke(source, streamArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] filterArgs =
                  MethodInvoker.packArgs((Predicate<ComponentHandle>) ReflectiveSession::isPrimaryHandler);
          Method filterMethod = MethodInvoker.findMethod(-4096114480398357569L, key);
          Object filtered;
          try {
            filtered = filterMethod.invoke(stream, filterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] collectArgs = MethodInvoker.noArgs();
          Method collectMethod = MethodInvoker.findMethod(-4096893178273587634L, key);
          try {
            handlers0 = (List) collectMethod.invoke(filtered, collectArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // The state is fetched again rather than reused, so the recheck sees whatever the owner
        // returns at this point.
        Object[] refreshArgs = MethodInvoker.packArgs(ownerKey);
        Method refreshMethod = MethodInvoker.findMethod(-4069172472566376585L, key);
        Object refreshedState;
        try {
          refreshedState = refreshMethod.invoke(owner, refreshArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] recheckArgs = MethodInvoker.packArgs(secondaryKey);
        // The recheck overwrites accepted, so the narrowing at the next if follows this second
        // answer, not the first.
        Method recheckMethod = MethodInvoker.findMethod(-4096956108545468256L, key);
        try {
          accepted = (Boolean) recheckMethod.invoke(refreshedState, recheckArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      // Runs whatever the flag value. With nonMatch nonzero, the predicate returns true exactly
      // for handles that are not ProductHandler.
      if (!accepted) {
        Collection source = handlers0;
        Object[] streamArgs = MethodInvoker.noArgs();
        Method streamMethod = MethodInvoker.findMethod(-4097115243589795216L, key);
        Object stream;
        try {
          stream = streamMethod.invoke(source, streamArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] filterArgs =
                MethodInvoker.packArgs((Predicate<ComponentHandle>) ReflectiveSession::excludesProductHandler);
        Method filterMethod = MethodInvoker.findMethod(-4096114480398357569L, key);
        Object filtered;
        try {
          filtered = filterMethod.invoke(stream, filterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] collectArgs = MethodInvoker.noArgs();
        Method collectMethod = MethodInvoker.findMethod(-4096893178273587634L, key);
        try {
          handlers0 = (List) collectMethod.invoke(filtered, collectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Collection selected;
      try {
        // A third state fetch feeds a static check that receives both fallbackKey and the state.
        Object[] currentArgs = MethodInvoker.packArgs(ownerKey);
        Method currentMethod = MethodInvoker.findMethod(-4069172472566376585L, key);
        Object currentState;
        try {
          currentState = currentMethod.invoke(owner, currentArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] fallbackCheckArgs = MethodInvoker.packArgs(fallbackKey, currentState);
        Method fallbackCheckMethod = MethodInvoker.findMethod(-4096774624944194861L, key);
        boolean useFallback;
        try {
          useFallback = (Boolean) fallbackCheckMethod.invoke(null, fallbackCheckArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // When the static check returns true, a static no-argument method supplies the List to
        // use, and the possibly narrowed handlers0 is dropped.
        if (useFallback) {
          Object[] fallbackArgs = MethodInvoker.noArgs();
          Method fallbackMethod = MethodInvoker.findMethod(-4084454047554635058L, key);
          try {
            selected = (List) fallbackMethod.invoke(null, fallbackArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          selected = handlers0;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // Assigned only here, after every check, so a failure anywhere above leaves this field
      // unassigned and no instance is returned.
      this.handlers = selected;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Reports a missing owner before any handler is created.
  private static Backend checkOwner(Backend owner) {
    // Index 0 falls in the default group of throwArgumentError, so a null owner surfaces as an
    // IllegalArgumentException.
    if (owner == null) {
      throwArgumentError(0);
    }
    return owner;
  }

  @NotNull
  public ClientContext getHandler(int keyHigh, char keyMid, char keyLow) {
    try {
      // Rebuilds a 64-bit key from the three parts: keyHigh fills bits 32 to 63, keyMid bits 16 to
      // 31 and keyLow bits 0 to 15, so (1, 2, 3) gives 0x100020003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long contextKey = key ^ 0x65471fccfb1eL;
      try {
        // Reads a field of this session, chosen by id and key, and uses its value as the object
        // the context is requested from.
        Object handler = MethodInvoker.findField(4677939122264297742L, key).get(this);
        Object[] contextArgs = MethodInvoker.packArgs(contextKey);
        Method contextMethod = MethodInvoker.findMethod(4631757364017074359L, key);
        ClientContext context;
        try {
          context = (ClientContext) contextMethod.invoke(handler, contextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // A char is never negative, so this test holds for every keyLow, and any null context
        // reaches the error call with index 3.
        if (keyLow >= '\0' && context == null) {
          Object[] errorArgs = MethodInvoker.packArgs(3);
          Method errorMethod = MethodInvoker.findMethod(4676367920909694290L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        // Reached with a null value only if the error method returns normally instead of throwing.
        return context;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public String getTitle(long key) {
    try {
      // Two sub-keys are each split into an int and two chars, matching the three-part parameter
      // shape of the calls below.
      long handlerKey = key ^ 0x4d4b72cbf83aL;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long titleKey = key ^ 0x10e8d33f61dbL;
      int titleHigh = (int) (titleKey >>> 32);
      int titleMid = (int) (titleKey << 32 >>> 48);
      int titleLow = (int) (titleKey << 48 >>> 48);
      try {
        Object[] handlerArgs = MethodInvoker.packArgs(handlerHigh, (char) handlerMid, (char) handlerLow);
        Method handlerMethod = MethodInvoker.findMethod(-5144151420425818811L, key);
        Object handler;
        try {
          // The first call, made on this session, yields the object that is then asked for the
          // title.
          handler = handlerMethod.invoke(this, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] titleArgs = MethodInvoker.packArgs(titleHigh, (char) titleMid, (char) titleLow);
        Method titleMethod = MethodInvoker.findMethod(-5148788384497823047L, key);
        String title;
        try {
          title = (String) titleMethod.invoke(handler, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // Unlike getHandler, the null check depends on the key's sign: a negative key returns a
        // null title without the error call.
        if (key >= 0L && title == null) {
          Object[] errorArgs = MethodInvoker.packArgs(4);
          Method errorMethod = MethodInvoker.findMethod(-5125229882622522008L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return title;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public String getLabel() {
    try {
      // Uses a fixed key rather than a parameter, so every call resolves the same members with the
      // same sub-keys.
      long key = 21066453064404L;
      long handlerKey = key ^ 0x7d40fce8dbe6L;
      int handlerHigh = (int) (handlerKey >>> 32);
      int handlerMid = (int) (handlerKey << 32 >>> 48);
      int handlerLow = (int) (handlerKey << 48 >>> 48);
      long labelKey = key ^ 0x8b4ad7dec6fL;
      try {
        Object[] handlerArgs = MethodInvoker.packArgs(handlerHigh, (char) handlerMid, (char) handlerLow);
        Method handlerMethod = MethodInvoker.findMethod(-7259664601140064615L, key);
        Object handler;
        try {
          handler = handlerMethod.invoke(this, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] labelArgs = MethodInvoker.packArgs(labelKey);
        Method labelMethod = MethodInvoker.findMethod(-7232707146166480857L, key);
        String label;
        try {
          label = (String) labelMethod.invoke(handler, labelArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // There is no sign guard here, so a null label always reaches the error call with index 5.
        if (label == null) {
          Object[] errorArgs = MethodInvoker.packArgs(5);
          Method errorMethod = MethodInvoker.findMethod(-7276771808946000204L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return label;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public Date getTimestamp(int keyHigh, char keyMid, char keyLow) {
    try {
      // Same packing as getHandler: high int, then the middle and low chars as 16-bit parts.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long handlerKey = key ^ 0x63c17fb14b88L;
      long dateKey = key ^ 0x6add57967669L;
      int dateHigh = (int) (dateKey >>> 32);
      int dateMid = (int) (dateKey << 32 >>> 48);
      int dateLow = (int) (dateKey << 48 >>> 48);
      try {
        // The handler lookup here takes a single long, unlike the three-part form used in
        // getTitle.
        Object[] handlerArgs = MethodInvoker.packArgs(handlerKey);
        Method handlerMethod = MethodInvoker.findMethod(2227763773641920706L, key);
        Object handler;
        try {
          handler = handlerMethod.invoke(this, handlerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] dateArgs = MethodInvoker.packArgs(dateHigh, (char) dateMid, (char) dateLow);
        Method dateMethod = MethodInvoker.findMethod(2204618937462565776L, key);
        Date date;
        try {
          date = (Date) dateMethod.invoke(handler, dateArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // keyMid is a char and never negative, so a null date always triggers the error call with
        // index 6.
        if (keyMid >= '\0' && date == null) {
          Object[] errorArgs = MethodInvoker.packArgs(6);
          Method errorMethod = MethodInvoker.findMethod(2204688259429296943L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return date;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public Backend getOwner(long key) {
    try {
      try {
        // Reads a field of this session directly instead of calling a method; the id and key
        // select which field is read.
        Backend backend = (Backend) MethodInvoker.findField(6133454689605076219L, key).get(this);
        // A negative key skips the null check and returns whatever the field holds.
        if (key >= 0L && backend == null) {
          Object[] errorArgs = MethodInvoker.packArgs(7);
          Method errorMethod = MethodInvoker.findMethod(6129614094626496679L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return backend;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  public ClientCallback findTarget(int keyHigh, char keyMid, char keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long cacheKey = key ^ 0xc5aa4db73ebL;
      // Read before the reflective call, and copied into flag only after that call returns without
      // throwing.
      int activeMatch = RuntimeFlags.activeMatch();
      Object[] cacheArgs = MethodInvoker.packArgs(cacheKey);
      Method cacheMethod = MethodInvoker.findMethod(6129172679423240073L, key);
      ComponentHandle handler;
      int flag;
      try {
        // A method on this session, called with cacheKey, returns the handle that may supply the
        // callback.
        handler = (ComponentHandle) cacheMethod.invoke(this, cacheArgs);
        flag = activeMatch;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object target = handler;
      // When keyMid is 0 the handle itself is cast and returned; otherwise a no-argument method on
      // the handle produces the result.
      if (keyMid > '\0') {
        // Returns null early only when activeMatch is 0 and no handle was found.
        if (flag == 0 && target == null) {
          return null;
        }
        Object[] targetArgs = MethodInvoker.noArgs();
        Method targetMethod = MethodInvoker.findMethod(6134302378950865252L, key);
        try {
          target = targetMethod.invoke(target, targetArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return (ClientCallback) target;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Nullable
  public ComponentHandle getCachedHandler(long key) {
    try {
      // Plain reflective field read with no null check, matching the Nullable return.
      return (ComponentHandle) MethodInvoker.findField(2779213392008922277L, key).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public void applyHandler(@Nullable long key, @Nullable ComponentHandle handler, boolean notify) {
    try {
      // Derives sub-keys for the ticket, report, detail, failure and release steps. bundledKey and
      // productKey use the same constant, so they always hold the same value.
      long ticketKey = key ^ 0x8e1d34036bdL;
      long reportKey = key ^ 0x969819387fcL;
      int reportHigh = (int) (reportKey >>> 32);
      int reportMid = (int) (reportKey << 32 >>> 48);
      int reportLow = (int) (reportKey << 48 >>> 48);
      long detailKey = key ^ 0xb22cb284fdeL;
      int detailHigh = (int) (detailKey >>> 32);
      int detailMid = (int) (detailKey << 32 >>> 48);
      int detailLow = (int) (detailKey << 48 >>> 48);
      long failureKey = key ^ 0xb215cc3ac52L;
      int failureHigh = (int) (failureKey >>> 32);
      int failureMid = (int) (failureKey << 32 >>> 48);
      int failureLow = (int) (failureKey << 48 >>> 48);
      long releaseKey = key ^ 0x23f1e42246cbL;
      int releaseHigh = (int) (releaseKey >>> 32);
      int releaseMid = (int) (releaseKey << 32 >>> 48);
      int releaseLow = (int) (releaseKey << 48 >>> 48);
      long bundledKey = key ^ 0x47d7c68c9b80L;
      long productKey = key ^ 0x47d7c68c9b80L;
      // nonMatch gates the type checks, the early returns and the release dispatch that follow.
      int flag = RuntimeFlags.nonMatch();
      // Reads and then writes the same field, so the new handle is stored and the old one is kept
      // in previous for the release step; the swap happens before any early return.
      ComponentHandle previous = (ComponentHandle) MethodInvoker.findField(1097621948468653327L, key).get(this);
      MethodInvoker.findField(1097621948468653327L, key).set(this, handler);
      boolean notifyTicket = notify;
      // With the flag set, notification goes ahead only for a positive key and a handler that is a
      // TicketService. With the flag clear, the caller's notify value is used unchanged.
      if (flag != 0 && notify) {
        // Returns with the new handle already stored, so a key of 0 or below gets neither
        // notification nor release of previous.
        if (key <= 0L) {
          return;
        }
        notifyTicket = handler instanceof TicketService;
      }
      if (notifyTicket) {
        Object[] callbackArgs = MethodInvoker.noArgs();
        Method callbackMethod = MethodInvoker.findMethod(1107974963098184485L, key);
        ClientCallback callback;
        try {
          // A no-argument method on the new handle produces the callback. The callback and
          // ticketKey are then passed to a method on the same object viewed as a TicketService.
          callback = (ClientCallback) callbackMethod.invoke(handler, callbackArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        try {
          TicketService ticketService = (TicketService) handler;
          Object[] ticketArgs = MethodInvoker.packArgs(callback, ticketKey);
          Method ticketMethod = MethodInvoker.findMethod(1095587236490672128L, key);
          try {
            ticketMethod.invoke(ticketService, ticketArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (HandlerException failure) {
          // The logger is read from a static field, so the target passed to get is null.
          Logger logger = (Logger) MethodInvoker.findField(1116480019096603840L, key).get(null);
          String message = failure.getMessage();
          // With the flag set, a null exception message is replaced by a decoded default string,
          // so the log line never ends in null.
          if (flag != 0) {
            if (message == null) {
              message = decodeString(575397300 + (char) -4867, 575528370 - (char) -181, (int) key);
            } else {
              message = failure.getMessage();
            }
          }
          // The logged text is a decoded prefix followed by the message, and passing the exception
          // lets its stack trace be logged as well.
          logger.error(decodeString(575397300 + (char) -4868, 575397300 + (char) -2501, (int) key) + message,
                       failure);
          // After logging, the failure is also reported. A field of this session yields a
          // reporter, and a method of this session yields a detail object. The reporter then
          // receives the detail, the failure sub-key parts and the exception.
          Object reportSource = MethodInvoker.findField(1095567728698817212L, key).get(this);
          Object[] reporterArgs = MethodInvoker.packArgs(reportHigh, (char) reportMid, (char) reportLow);
          Method reporterMethod = MethodInvoker.findMethod(1110253909711945846L, key);
          Object reporter;
          try {
            reporter = reporterMethod.invoke(reportSource, reporterArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] detailArgs = MethodInvoker.packArgs(detailHigh, (char) detailMid, (char) detailLow);
          Method detailMethod = MethodInvoker.findMethod(1114653964530424481L, key);
          Object detail;
          try {
            detail = detailMethod.invoke(this, detailArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] failureArgs =
                  MethodInvoker.packArgs(detail, failureHigh, (char) failureMid, (char) failureLow, failure);
          Method failureMethod = MethodInvoker.findMethod(1095723814273283950L, key);
          try {
            failureMethod.invoke(reporter, failureArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
      // With the flag set and a key of 0 or more, reinstalling the same instance, compared by
      // identity, skips the release and leaves that object untouched.
      if (key >= 0L && flag != 0 && previous == handler) {
        return;
      }
      // the handler that was replaced is told to let go of its state
      boolean matches = previous instanceof ReleasableHandler;
      // With the flag set and a positive key, types are tried in the order ReleasableHandler,
      // BundledPlugin, ProductHandler, CustomPluginDescriptor. Each branch returns after its call,
      // so an object matching two types is handled only by the first.
      if (key > 0L && flag != 0) {
        if (matches) {
          ReleasableHandler releasable = (ReleasableHandler) previous;
          // ReleasableHandler is the only release target that gets a three-part key.
          Object[] releaseArgs = MethodInvoker.packArgs(releaseHigh, (char) releaseMid, (char) releaseLow);
          Method releaseMethod = MethodInvoker.findMethod(1095677253016138040L, key);
          try {
            releaseMethod.invoke(releasable, releaseArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        // matches is recomputed for the next type only inside this guard, so the next branch tests
        // the type meant for it.
        matches = previous instanceof BundledPlugin;
      }
      if (key >= 0L && flag != 0) {
        if (matches) {
          BundledPlugin bundledPlugin = (BundledPlugin) previous;
          // BundledPlugin, ProductHandler and CustomPluginDescriptor are all called with a null
          // first argument and the shared bundledKey/productKey value.
          Object[] bundledArgs = MethodInvoker.packArgs(null, bundledKey);
          Method bundledMethod = MethodInvoker.findMethod(1090840586368698616L, key);
          try {
            bundledMethod.invoke(bundledPlugin, bundledArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        matches = previous instanceof ProductHandler;
      }
      if (flag != 0) {
        if (matches) {
          ProductHandler productHandler = (ProductHandler) previous;
          Object[] productArgs = MethodInvoker.packArgs(null, productKey);
          // ProductHandler and CustomPluginDescriptor are released through the same method id and
          // key.
          Method productMethod = MethodInvoker.findMethod(1101155027220058101L, key);
          try {
            productMethod.invoke(productHandler, productArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        // A negative key ends here, so CustomPluginDescriptor is released only for a key of 0 or
        // more.
        if (key < 0L) {
          return;
        }
        matches = previous instanceof CustomPluginDescriptor;
      }
      // When no type matched, the replaced handle is left as it is.
      if (!matches) {
        return;
      }
      CustomPluginDescriptor descriptor = (CustomPluginDescriptor) previous;
      Object[] descriptorArgs = MethodInvoker.packArgs(null, productKey);
      Method descriptorMethod = MethodInvoker.findMethod(1101155027220058101L, key);
      try {
        descriptorMethod.invoke(descriptor, descriptorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public Collection getHandlers(long key) {
    try {
      try {
        // Reads the handles field by id; with a key of 0 or more, a null collection goes to the
        // error call with index 8.
        Collection collection = (Collection) MethodInvoker.findField(5742213473211841464L, key).get(this);
        if (key >= 0L && collection == null) {
          Object[] errorArgs = MethodInvoker.packArgs(8);
          Method errorMethod = MethodInvoker.findMethod(5746174398829083145L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return collection;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public ComponentHandle findHandler(long key, Class type) {
    try {
      long handlersKey = key ^ 0x17a2d487be0eL;
      int nonMatch = RuntimeFlags.nonMatch();
      Object[] handlersArgs = MethodInvoker.packArgs(handlersKey);
      // The candidates come from a method on this session called with handlersKey.
      Method handlersMethod = MethodInvoker.findMethod(-1015117591327393356L, key);
      Object candidates;
      try {
        candidates = handlersMethod.invoke(this, handlersArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = MethodInvoker.noArgs();
      Method iteratorMethod = MethodInvoker.findMethod(-1064969384751056694L, key);
      Iterator iterator;
      int flag;
      try {
        // Iteration is driven reflectively. Each pass resolves two no-argument methods again: one
        // returns a Boolean that ends the loop when false, and the other returns the next
        // candidate.
        iterator = (Iterator) iteratorMethod.invoke(candidates, iteratorArgs);
        flag = nonMatch;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        Object[] hasNextArgs = MethodInvoker.noArgs();
        Method hasNextMethod = MethodInvoker.findMethod(-1066580473203649793L, key);
        boolean hasNext;
        try {
          hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        // An exhausted or empty collection yields null, so callers must handle the case where
        // nothing matches.
        if (!hasNext) {
          return null;
        }
        Object[] nextArgs = MethodInvoker.noArgs();
        Method nextMethod = MethodInvoker.findMethod(-1066537518405939314L, key);
        Object next;
        try {
          next = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ComponentHandle candidate = (ComponentHandle) next;
        Object result = type;
        if (key < 0L) {
          return (ComponentHandle) result;
        }
        // With the flag set, the first candidate whose runtime class is type or a subtype wins, so
        // iteration order decides between several matches: if A and then B both extend type, A is
        // returned.
        if (flag == 0 || type.isAssignableFrom(candidate.getClass())) {
          return (ComponentHandle) type.cast(candidate);
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static boolean excludesProductHandler(ComponentHandle handler) {
    long key = 132529822726835L;
    int nonMatch = RuntimeFlags.nonMatch();
    // With nonMatch nonzero the result is inverted and is true for every handle other than a
    // ProductHandler; with nonMatch 0 it is true only for a ProductHandler.
    boolean matches = handler instanceof ProductHandler;
    if (nonMatch != 0) {
      matches = !matches;
    }
    return matches;
  }

  private static boolean isPrimaryHandler(ComponentHandle handler) {
    long key = 107760812314013L;
    int activeMatch = RuntimeFlags.activeMatch();
    // Without inversion this is true only for a TicketClient. When activeMatch is 0, the only case
    // in which the constructor uses this predicate, it is true for every other handle instead.
    boolean matches = handler instanceof TicketClient;
    if (activeMatch == 0) {
      matches = !matches;
    }
    return matches;
  }

  private static void throwArgumentError(int index) {
    long key = 2932698746960L;
    int nonMatch = RuntimeFlags.nonMatch();
    String format;
    // Indexes 3 to 8 share one format string, and every other index shares a second one.
    switch (index) {
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        format = decodeString(763875960 + (char) -32362, 763875960 + 12931, (int) key);
        break;
      default:
        format = decodeString(763875960 + (char) -32361, 763875960 + (char) -31776, (int) key);
        break;
    }
    // With the flag set, the argument array holds 2 entries for indexes 3 to 8 and 3 for the rest;
    // with the flag clear, its length equals the index.
    int size = index;
    if (nonMatch != 0) {
      switch (index) {
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] arguments = new Object[size];
    // First argument: one string for index 2, one for indexes 3 to 8, and one for all other
    // indexes.
    if (nonMatch != 0) {
      switch (index) {
        case 2:
          arguments[0] = decodeString(763875960 + (char) -32368, 763875960 + 14377, (int) key);
          break;
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
          arguments[0] = decodeString(763875960 + (char) -32365, -763875960 + -(char) -24649, (int) key);
          break;
        default:
          arguments[0] = decodeString(763875960 + (char) -32367, -763875960 - 29964, (int) key);
          break;
      }
    }
    // with the flag clear every following case is run as well
    switch (index) {
      // With the flag set each case breaks, so the second argument depends on the exact index, and
      // indexes outside 3 to 8 share the default string.
      default:
        arguments[1] = decodeString(763875960 + (char) -32366, -763875960 - 16011, (int) key);
        if (nonMatch != 0) {
          break;
        }
      case 3:
        arguments[1] = decodeString(763875960 + (char) -32371, 763875960 + (char) -26046, (int) key);
        if (nonMatch != 0) {
          break;
        }
      case 4:
        arguments[1] = decodeString(763875960 + (char) -32372, 763875960 + 15276, (int) key);
        if (nonMatch != 0) {
          break;
        }
      case 5:
        arguments[1] = decodeString(763875960 + (char) -32369, -763875960 - 32182, (int) key);
        if (nonMatch != 0) {
          break;
        }
      case 6:
        arguments[1] = decodeString(763875960 + (char) -32370, -763875960 - 19386, (int) key);
        if (nonMatch != 0) {
          break;
        }
      case 7:
        arguments[1] = decodeString(763875960 + (char) -32375, 763875960 + (char) -24272, (int) key);
        if (nonMatch != 0) {
          break;
        }
      case 8:
        arguments[1] = decodeString(763875960 + (char) -32376, -763875960 + -(char) -26370, (int) key);
        break;
    }
    // Only indexes outside 3 to 8 get a third argument, filling the last of their 3 slots.
    switch (index) {
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        break;
      default:
        arguments[2] = decodeString(763875960 + (char) -32373, -763875960 + -(char) -29173, (int) key);
        break;
    }
    // Worked case with the flag set and index 5: the first format is used with a 2-slot array
    // holding the group string and the case 5 string, and an IllegalStateException follows.
    String message = String.format(format, arguments);
    RuntimeException exception;
    // Indexes 3 to 8 raise IllegalStateException and all others IllegalArgumentException; the
    // method never returns normally.
    switch (index) {
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        exception = new IllegalStateException(message);
        break;
      default:
        exception = new IllegalArgumentException(message);
        break;
    }
    throw exception;
  }

  private static Exception passThrough(Exception exception) {
    // Returns its argument unchanged; callers throw the result, so the exception keeps its type
    // and stack trace.
    return exception;
  }

  private static String decodeString(int indexKey, int charKey, int seed) {
    // The slot comes from XORing the first argument with the seed and a constant and keeping the
    // low 16 bits. It must be below 15 to fit the table.
    int index = (indexKey ^ seed ^ 0xffffc45d) & 0xffff;
    // Each slot is decoded once and then served from decodedStrings.
    if (decodedStrings[index] == null) {
      char[] chars = encodedStrings[index].toCharArray();
      int shift;
      // The low byte of the first encoded character selects a shift from a table covering 0 to
      // 254, and 255 takes the default.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 101;
          break;
        case 1:
          shift = 14;
          break;
        case 2:
          shift = 71;
          break;
        case 3:
          shift = 152;
          break;
        case 4:
          shift = 153;
          break;
        case 5:
          shift = 123;
          break;
        case 6:
          shift = 111;
          break;
        case 7:
          shift = 56;
          break;
        case 8:
          shift = 210;
          break;
        case 9:
          shift = 219;
          break;
        case 10:
          shift = 246;
          break;
        case 11:
          shift = 222;
          break;
        case 12:
          shift = 226;
          break;
        case 13:
          shift = 141;
          break;
        case 14:
          shift = 125;
          break;
        case 15:
          shift = 136;
          break;
        case 16:
          shift = 245;
          break;
        case 17:
          shift = 98;
          break;
        case 18:
          shift = 205;
          break;
        case 19:
          shift = 237;
          break;
        case 20:
          shift = 202;
          break;
        case 21:
          shift = 1;
          break;
        case 22:
          shift = 234;
          break;
        case 23:
          shift = 13;
          break;
        case 24:
          shift = 77;
          break;
        case 25:
          shift = 198;
          break;
        case 26:
          shift = 196;
          break;
        case 27:
          shift = 9;
          break;
        case 28:
          shift = 138;
          break;
        case 29:
          shift = 150;
          break;
        case 30:
          shift = 70;
          break;
        case 31:
          shift = 117;
          break;
        case 32:
          shift = 36;
          break;
        case 33:
          shift = 252;
          break;
        case 34:
          shift = 224;
          break;
        case 35:
          shift = 243;
          break;
        case 36:
          shift = 190;
          break;
        case 37:
          shift = 86;
          break;
        case 38:
          shift = 163;
          break;
        case 39:
          shift = 172;
          break;
        case 40:
          shift = 247;
          break;
        case 41:
          shift = 244;
          break;
        case 42:
          shift = 72;
          break;
        case 43:
          shift = 142;
          break;
        case 44:
          shift = 180;
          break;
        case 45:
          shift = 82;
          break;
        case 46:
          shift = 232;
          break;
        case 47:
          shift = 7;
          break;
        case 48:
          shift = 214;
          break;
        case 49:
          shift = 61;
          break;
        case 50:
          shift = 158;
          break;
        case 51:
          shift = 217;
          break;
        case 52:
          shift = 165;
          break;
        case 53:
          shift = 8;
          break;
        case 54:
          shift = 53;
          break;
        case 55:
          shift = 220;
          break;
        case 56:
          shift = 4;
          break;
        case 57:
          shift = 50;
          break;
        case 58:
          shift = 97;
          break;
        case 59:
          shift = 88;
          break;
        case 60:
          shift = 17;
          break;
        case 61:
          shift = 129;
          break;
        case 62:
          shift = 229;
          break;
        case 63:
          shift = 81;
          break;
        case 64:
          shift = 185;
          break;
        case 65:
          shift = 16;
          break;
        case 66:
          shift = 21;
          break;
        case 67:
          shift = 201;
          break;
        case 68:
          shift = 54;
          break;
        case 69:
          shift = 15;
          break;
        case 70:
          shift = 179;
          break;
        case 71:
          shift = 208;
          break;
        case 72:
          shift = 173;
          break;
        case 73:
          shift = 6;
          break;
        case 74:
          shift = 253;
          break;
        case 75:
          shift = 43;
          break;
        case 76:
          shift = 59;
          break;
        case 77:
          shift = 248;
          break;
        case 78:
          shift = 75;
          break;
        case 79:
          shift = 41;
          break;
        case 80:
          shift = 67;
          break;
        case 81:
          shift = 60;
          break;
        case 82:
          shift = 254;
          break;
        case 83:
          shift = 92;
          break;
        case 84:
          shift = 90;
          break;
        case 85:
          shift = 110;
          break;
        case 86:
          shift = 189;
          break;
        case 87:
          shift = 49;
          break;
        case 88:
          shift = 112;
          break;
        case 89:
          shift = 151;
          break;
        case 90:
          shift = 96;
          break;
        case 91:
          shift = 108;
          break;
        case 92:
          shift = 26;
          break;
        case 93:
          shift = 139;
          break;
        case 94:
          shift = 249;
          break;
        case 95:
          shift = 113;
          break;
        case 96:
          shift = 47;
          break;
        case 97:
          shift = 33;
          break;
        case 98:
          shift = 241;
          break;
        case 99:
          shift = 235;
          break;
        case 100:
          shift = 87;
          break;
        case 101:
          shift = 66;
          break;
        case 102:
          shift = 130;
          break;
        case 103:
          shift = 186;
          break;
        case 104:
          shift = 116;
          break;
        case 105:
          shift = 32;
          break;
        case 106:
          shift = 31;
          break;
        case 107:
          shift = 5;
          break;
        case 108:
          shift = 216;
          break;
        case 109:
          shift = 177;
          break;
        case 110:
          shift = 121;
          break;
        case 111:
          shift = 242;
          break;
        case 112:
          shift = 74;
          break;
        case 113:
          shift = 146;
          break;
        case 114:
          shift = 27;
          break;
        case 115:
          shift = 156;
          break;
        case 116:
          shift = 213;
          break;
        case 117:
          shift = 12;
          break;
        case 118:
          shift = 167;
          break;
        case 119:
          shift = 134;
          break;
        case 120:
          shift = 58;
          break;
        case 121:
          shift = 109;
          break;
        case 122:
          shift = 10;
          break;
        case 123:
          shift = 55;
          break;
        case 124:
          shift = 188;
          break;
        case 125:
          shift = 78;
          break;
        case 126:
          shift = 171;
          break;
        case 127:
          shift = 69;
          break;
        case 128:
          shift = 155;
          break;
        case 129:
          shift = 48;
          break;
        case 130:
          shift = 20;
          break;
        case 131:
          shift = 128;
          break;
        case 132:
          shift = 200;
          break;
        case 133:
          shift = 159;
          break;
        case 134:
          shift = 230;
          break;
        case 135:
          shift = 207;
          break;
        case 136:
          shift = 63;
          break;
        case 137:
          shift = 166;
          break;
        case 138:
          shift = 29;
          break;
        case 139:
          shift = 160;
          break;
        case 140:
          shift = 145;
          break;
        case 141:
          shift = 124;
          break;
        case 142:
          shift = 44;
          break;
        case 143:
          shift = 83;
          break;
        case 144:
          shift = 80;
          break;
        case 145:
          shift = 19;
          break;
        case 146:
          shift = 169;
          break;
        case 147:
          shift = 105;
          break;
        case 148:
          shift = 238;
          break;
        case 149:
          shift = 209;
          break;
        case 150:
          shift = 22;
          break;
        case 151:
          shift = 68;
          break;
        case 152:
          shift = 240;
          break;
        case 153:
          shift = 118;
          break;
        case 154:
          shift = 195;
          break;
        case 155:
          shift = 115;
          break;
        case 156:
          shift = 215;
          break;
        case 157:
          shift = 191;
          break;
        case 158:
          shift = 73;
          break;
        case 159:
          shift = 184;
          break;
        case 160:
          shift = 126;
          break;
        case 161:
          shift = 103;
          break;
        case 162:
          shift = 51;
          break;
        case 163:
          shift = 107;
          break;
        case 164:
          shift = 102;
          break;
        case 165:
          shift = 251;
          break;
        case 166:
          shift = 176;
          break;
        case 167:
          shift = 30;
          break;
        case 168:
          shift = 203;
          break;
        case 169:
          shift = 239;
          break;
        case 170:
          shift = 133;
          break;
        case 171:
          shift = 23;
          break;
        case 172:
          shift = 255;
          break;
        case 173:
          shift = 140;
          break;
        case 174:
          shift = 175;
          break;
        case 175:
          shift = 211;
          break;
        case 176:
          shift = 143;
          break;
        case 177:
          shift = 206;
          break;
        case 178:
          shift = 84;
          break;
        case 179:
          shift = 39;
          break;
        case 180:
          shift = 85;
          break;
        case 181:
          shift = 197;
          break;
        case 182:
          shift = 24;
          break;
        case 183:
          shift = 181;
          break;
        case 184:
          shift = 18;
          break;
        case 185:
          shift = 120;
          break;
        case 186:
          shift = 40;
          break;
        case 187:
          shift = 64;
          break;
        case 188:
          shift = 122;
          break;
        case 189:
          shift = 42;
          break;
        case 190:
          shift = 3;
          break;
        case 191:
          shift = 35;
          break;
        case 192:
          shift = 147;
          break;
        case 193:
          shift = 178;
          break;
        case 194:
          shift = 194;
          break;
        case 195:
          shift = 2;
          break;
        case 196:
          shift = 100;
          break;
        case 197:
          shift = 192;
          break;
        case 198:
          shift = 91;
          break;
        case 199:
          shift = 227;
          break;
        case 200:
          shift = 236;
          break;
        case 201:
          shift = 135;
          break;
        case 202:
          shift = 45;
          break;
        case 203:
          shift = 95;
          break;
        case 204:
          shift = 76;
          break;
        case 205:
          shift = 218;
          break;
        case 206:
          shift = 144;
          break;
        case 207:
          shift = 0;
          break;
        case 208:
          shift = 170;
          break;
        case 209:
          shift = 250;
          break;
        case 210:
          shift = 193;
          break;
        case 211:
          shift = 183;
          break;
        case 212:
          shift = 132;
          break;
        case 213:
          shift = 154;
          break;
        case 214:
          shift = 57;
          break;
        case 215:
          shift = 223;
          break;
        case 216:
          shift = 65;
          break;
        case 217:
          shift = 225;
          break;
        case 218:
          shift = 168;
          break;
        case 219:
          shift = 162;
          break;
        case 220:
          shift = 127;
          break;
        case 221:
          shift = 104;
          break;
        case 222:
          shift = 106;
          break;
        case 223:
          shift = 199;
          break;
        case 224:
          shift = 46;
          break;
        case 225:
          shift = 228;
          break;
        case 226:
          shift = 25;
          break;
        case 227:
          shift = 94;
          break;
        case 228:
          shift = 11;
          break;
        case 229:
          shift = 114;
          break;
        case 230:
          shift = 164;
          break;
        case 231:
          shift = 28;
          break;
        case 232:
          shift = 79;
          break;
        case 233:
          shift = 148;
          break;
        case 234:
          shift = 231;
          break;
        case 235:
          shift = 131;
          break;
        case 236:
          shift = 34;
          break;
        case 237:
          shift = 174;
          break;
        case 238:
          shift = 157;
          break;
        case 239:
          shift = 182;
          break;
        case 240:
          shift = 233;
          break;
        case 241:
          shift = 93;
          break;
        case 242:
          shift = 99;
          break;
        case 243:
          shift = 137;
          break;
        case 244:
          shift = 37;
          break;
        case 245:
          shift = 149;
          break;
        case 246:
          shift = 89;
          break;
        case 247:
          shift = 204;
          break;
        case 248:
          shift = 187;
          break;
        case 249:
          shift = 119;
          break;
        case 250:
          shift = 161;
          break;
        case 251:
          shift = 62;
          break;
        case 252:
          shift = 221;
          break;
        case 253:
          shift = 52;
          break;
        case 254:
          shift = 38;
          break;
        default:
          shift = 212;
          break;
      }
      // Both running keys come from charKey ^ seed: one from the low byte and one from the second
      // byte, each reduced by the shift modulo 256. A low byte of 16 with shift 101 gives 16 - 101
      // + 256 = 171.
      int mixed = charKey ^ seed;
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 within 8 bits, so 1 becomes 32, and is then XORed with the decoded character.
      for (int position = 0; position < chars.length; position++) {
        if (position % 2 == 0) {
          chars[position] = (char) (chars[position] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (chars[position] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      // Interned and cached, so later calls that map to this slot return the same instance without
      // decoding again.
      decodedStrings[index] = new String(chars).intern();
    }
    return decodedStrings[index];
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type variable is erased, so any Throwable, checked or not, is thrown
    // unchanged. The declared RuntimeException return only lets callers write throw rethrow(...)
    // so the compiler sees that path end.
    throw (T) thrown;
  }
}
