/*
 * Builds and refreshes the guest side of a remote session: it wires a request handler into the
 * shared base state, fills a set of external link entries, and on refresh sends a list of items to
 * the remote side and records the outcome. Almost every step goes through MethodInvoker, which
 * finds fields and methods by a numeric id plus a long key. Each call's InvocationTargetException
 * is unwrapped, and every failure leaves the method through sneakyThrow, so the original exception
 * type reaches the caller. Strings come from a table of 14 encoded entries that the static
 * initializer fills and decodeString expands on first use.
 */
package com.intellij.ide.remote.session;

import com.intellij.account.client.ClientCallback;
import com.intellij.icons.AllIcons;
import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.accessibility.RemoteEndpoint;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.dialogs.RemoteRequestHandler;
import com.intellij.ide.remote.session.SessionInfo;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

/**
 * Final, and it relies on AbstractSessionHandler for the token, context, session, endpoint and
 * provider passed to its constructor. The setters and getters it reaches by id all act on this
 * instance.
 */
public final class GuestSessionController extends AbstractSessionHandler implements ParticipantState {
  /**
   * Set once in the constructor before any reflective call, so it is assigned even if a later step
   * fails and the constructor throws.
   */
  private final @NotNull Executor executor;
  private @NotNull RemoteRequestHandler bridge;

  // Builds the encoded string table used by decodeString.
  static {
    // Sized for exactly 14 entries; count grows by one per decoded part, so the packed data must
    // hold at most 14 parts across both passes.
    String[] table = new String[14];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // The first part's length comes from this char's code; each later part's length is the
    // character just past the previous part.
    char partLength = '%';
    int position = -1;
    parts:
    while (true) {
      // Per-pass value mixed into every character of the pass; the second pass switches it to 96
      // further down.
      int seed = 28;
      position++;
      String part = packed.substring(position, position + partLength);
      // A value of -1 selects the first pass, which goes through the default branch below; 0 marks
      // the second pass, whose end stores the finished table.
      int batch = -1;
      while (true) {
        int batchSelector = batch;
        int batchCopy = batch;
        char[] chars = part.toCharArray();
        int charCount = chars.length;
        int charIndex = 0;
        int limit = charCount;
        char[] buffer = chars;
        int seedCopy = seed;
        int ready;
        // A part with more than one character starts by checking whether it is finished; otherwise
        // it goes straight to transforming its first character.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }
        while (true) {
          if (ready != 0) {
            int savedLimit = limit;
            char[] savedBuffer = buffer;
            int savedSeed = seedCopy;
            limit = savedLimit;
            // A part is complete once charIndex has reached its length. Its characters are then
            // turned into an interned string and placed in the next table slot.
            if (savedLimit <= charIndex) {
              String decoded = new String(buffer).intern();
              int limitCopy = limit;
              // After storing a part, both branches advance position past it and read the next
              // length character if any data is left. At the end of the data the two branches
              // differ: the second pass publishes the table and leaves the whole initializer, and
              // the first pass starts the second pass.
              switch (batchSelector) {
                case 0:
                  table[count++] = decoded;
                  if ((position += partLength) < packedLength) {
                    partLength = packed.charAt(position);
                    break;
                  }
                  // The arrays are published only here, after the second pass, so decodeString
                  // never sees a partly filled table.
                  encodedStrings = table;
                  decodedStrings = new String[14];
                  break parts;
                default:
                  table[count++] = decoded;
                  if ((position += partLength) < packedLength) {
                    partLength = packed.charAt(position);
                    continue parts;
                  }
                  // Loads the second pass: new packed data, a first part length of 24, and
                  // position reset to -1 so the shared increment below lands on index 0.
                  packed = "";
                  packedLength = ""
                    .length();
                  partLength = '\u0018';
                  position = -1;
                  break;
              }
              // Seed and batch change together, so the next part is read with seed 96 and marked
              // as belonging to the second pass.
              seed = 96;
              position++;
              part = packed.substring(position, position + partLength);
              batch = 0;
              break;
            }
            ready = 0;
            continue;
          }
          int xorSeed = seedCopy;
          char[] target = buffer;
          int targetIndex = charIndex;
          while (true) {
            char[] output = target;
            int outputIndex = targetIndex;
            int outputSeed = xorSeed;
            char current = target[targetIndex];
            int mask;
            // The mask repeats every seven characters, for example a character at index 8 takes
            // case 1 because 8 % 7 = 1.
            switch (charIndex % 7) {
              case 0:
                mask = 97;
                break;
              case 1:
                mask = 110;
                break;
              case 2:
                mask = 47;
                break;
              case 3:
                mask = 90;
                break;
              case 4:
                mask = 91;
                break;
              case 5:
                mask = 44;
                break;
              default:
                mask = 17;
                break;
            }
            // Each character is replaced in place by itself xored with the pass seed and the
            // positional mask, so applying the same step again would restore it.
            output[outputIndex] = (char) (current ^ (outputSeed ^ mask));
            charIndex++;
            // Both seeds used here are nonzero, so control goes back to the completion check after
            // each single character.
            if (seedCopy != 0) {
              ready = 1;
              break;
            }
            xorSeed = seedCopy;
            target = buffer;
            targetIndex = seedCopy;
          }
        }
      }
    }
  }


  /**
   * The key parameter carries several packed values; each use first xors it with its own constant
   * and then splits the result.
   */
  public GuestSessionController(@NotNull AccountToken token,
                                @NotNull ClientContext context,
                                @NotNull ClientSession session,
                                @NotNull
                                RemoteEndpoint endpoint,
                                @NotNull
                                Executor executor,
                                @NotNull
                                long key, @NotNull
                                Provider system)
  {
    // The xored key is split into its top 32 bits, then the next 16 bits and the lowest 16 bits as
    // chars. For 0x123456789ABC this gives 0x1234, 0x5678 and 0x9ABC.
    super(token, (int) ((key ^ 0x19d9f82b090fL) >>> 32), (char) (((key ^ 0x19d9f82b090fL) << 32) >>> 48),
          (char) (((key ^ 0x19d9f82b090fL) << 48) >>> 48), context, session, endpoint, system);
    // Derived keys are worked out before the try block so that the handler and the link call each
    // receive their own value.
    long handlerKey = key ^ 0x41c77dde8d50L;
    long linksKey = key ^ 0x5ac941152f83L;
    int linksHigh = (int) (linksKey >>> 32);
    int linksMid = (int) (linksKey << 32 >>> 48);
    int linksLow = (int) (linksKey << 48 >>> 48);
    try {
      // Assigned directly because the field is final; every other member reached by this
      // constructor is found through MethodInvoker.
      this.executor = executor;
      // A new handler for this controller, built from the same endpoint, session and context that
      // were given to the superclass.
      RemoteRequestHandler handler = new RemoteRequestHandler(endpoint, session, context, handlerKey);
      // Stores the handler on this instance through a field found by id. This must happen before
      // the next call, which may read it.
      MethodInvoker.findField(1215916808709881394L, key).set(this, handler);
      // The three parts of linksKey are boxed as int, char and char, matching the split shown for
      // the superclass call.
      Object[] linkArgs = MethodInvoker.packArgs(linksHigh, (char) linksMid, (char) linksLow);
      Method linkMethod = MethodInvoker.findMethod(1213847816810970203L, key);
      try {
        // The method runs on this instance while the constructor is still executing, so it may
        // only rely on state assigned above.
        linkMethod.invoke(this, linkArgs);
        return;
      } catch (InvocationTargetException ex) {
        // Unwraps reflection's wrapper so that the outer catch sees the exception the invoked
        // method really threw.
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, leaves the constructor unchanged and undeclared.
      throw sneakyThrow(thrown);
    }
  }


  // Fills the external link entries and decides whether the last one is shown.
  private void showExternalLink(int keyHigh, char keyMid, char keyLow)
  {
    try {
      // Rebuilds the 48-bit key from its parts: keyHigh shifted up 32, keyMid placed in bits 16 to
      // 31, keyLow in bits 0 to 15. The shifts through bit 48 drop any sign extension of the
      // chars.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long textKey = key ^ 0x34f0e6678dd9L;
      long linkKey = key ^ 0x146742cfeca9L;
      long optionKey = key ^ 0x2ff5a596e9f3L;
      long infoKey = key ^ 0x501f2bf84886L;
      long checkKey = key ^ 0x584b89cbb1c3L;
      int checkHigh = (int) (checkKey >>> 32);
      int checkMid = (int) (checkKey << 32 >>> 48);
      int checkLow = (int) (checkKey << 48 >>> 48);
      // A static field value that names the first entry the setter below should change.
      Object firstTarget = MethodInvoker.findField(4565937848140101519L, key).get(null);
      // The message lookup is static and takes the text key, a decoded table entry and an empty
      // argument array, and it returns the display text.
      Object[] firstTextArgs = MethodInvoker.packArgs(textKey,
        decodeString(822071040 + (char) -1832, -822202110 - -(char) -7865, (int) key), new Object[0]);
      Method firstMessageLookup = MethodInvoker.findMethod(4454919300795195082L, key);
      String firstText;
      try {
        firstText = (String) firstMessageLookup.invoke(null, firstTextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The first entry gets a LinkAction with the external-link arrow icon and a target taken
      // from the table.
      Object[] firstLinkArgs = MethodInvoker.packArgs(optionKey, firstTarget,
        new LinkAction(firstText, AllIcons.Ide.External_link_arrow, linkKey,
                       decodeString(822071040 + (char) -1831, 822071040 + (char) -9510, (int) key)));
      Method firstLinkSetter = MethodInvoker.findMethod(4505675063201398775L, key);
      try {
        firstLinkSetter.invoke(this, firstLinkArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The same setter id, with Boolean false, is applied to another static target; the one at
      // the second false call is the target that may be switched back to true further down.
      Object[] firstVisibleArgs = MethodInvoker.packArgs(optionKey,
        MethodInvoker.findField(4566015839299267191L, key).get(null), Boolean.valueOf(false));
      Method firstVisibleSetter = MethodInvoker.findMethod(4505675063201398775L, key);
      try {
        firstVisibleSetter.invoke(this, firstVisibleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Reads the handler that the constructor stored, then asks it for session info using
      // infoKey.
      Object handler = MethodInvoker.findField(4523773101705807313L, key).get(this);
      Object[] infoArgs = MethodInvoker.packArgs(infoKey);
      Method infoGetter = MethodInvoker.findMethod(4562421963351580252L, key);
      Object info;
      try {
        info = infoGetter.invoke(handler, infoArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] wrapArgs = MethodInvoker.packArgs(info);
      Method wrapMethod = MethodInvoker.findMethod(4530678888606256271L, key);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The info goes through a static wrap, then a map with getPrimaryUrl, then a fallback call,
      // so the second link receives either the primary URL or the fallback argument.
      Object[] mapArgs = MethodInvoker.packArgs((Function<SessionInfo, String>) SessionInfo::getPrimaryUrl);
      Method mapMethod = MethodInvoker.findMethod(4530705947307983268L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The fallback value is handed to the method invoked on the mapped object; the result is
      // cast to String below.
      Object[] fallbackArgs = MethodInvoker.packArgs("");
      Method fallbackMethod = MethodInvoker.findMethod(4586057988680878789L, key);
      Object resolved;
      try {
        resolved = fallbackMethod.invoke(mapped, fallbackArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The cast fails with ClassCastException if the fallback step returns something that is not
      // a String.
      String primaryUrl = (String) resolved;
      Object secondTarget = MethodInvoker.findField(4566039946636822859L, key).get(null);
      Object[] secondTextArgs = MethodInvoker.packArgs(textKey,
        decodeString(822071040 + (char) -1830, -822071040 + -(char) -17791, (int) key), new Object[0]);
      Method secondMessageLookup = MethodInvoker.findMethod(4454919300795195082L, key);
      String secondText;
      try {
        secondText = (String) secondMessageLookup.invoke(null, secondTextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] secondLinkArgs = MethodInvoker.packArgs(optionKey, secondTarget,
        new LinkAction(secondText, AllIcons.Ide.External_link_arrow, linkKey, primaryUrl));
      Method secondLinkSetter = MethodInvoker.findMethod(4505675063201398775L, key);
      try {
        secondLinkSetter.invoke(this, secondLinkArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Clears the visibility flag for this target; only the guarded block below can set it to
      // true again.
      Object[] secondVisibleArgs = MethodInvoker.packArgs(optionKey,
        MethodInvoker.findField(4565578357699316248L, key).get(null), Boolean.valueOf(false));
      Method secondVisibleSetter = MethodInvoker.findMethod(4505675063201398775L, key);
      try {
        secondVisibleSetter.invoke(this, secondVisibleArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Read before the third reset so the guarded block can test whether a token array is
      // present.
      AccountToken[] guards = GuardState.tokens();
      // Passing null as the value resets the third target before the code decides whether to fill
      // it.
      Object[] thirdResetArgs = MethodInvoker.packArgs(optionKey,
        MethodInvoker.findField(4565615530635782866L, key).get(null), null);
      Method thirdResetSetter = MethodInvoker.findMethod(4505675063201398775L, key);
      AccountToken[] checkedGuards;
      try {
        thirdResetSetter.invoke(this, thirdResetArgs);
        checkedGuards = guards;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Leaving this block normally goes on to build the third link, while the return inside it
      // ends the method without filling the third entry.
      thirdLink: {
        IllegalArgumentException failure;
        try {
          Object condition = checkedGuards;
          InvocationTargetException failedCall;
          // With keyMid above zero, a null token array skips straight to building the third link
          // without a check or a visibility change. Otherwise the check method's result becomes
          // the condition.
          if (keyMid > '\0') {
            if (condition == null) {
              break thirdLink;
            }
            Object[] checkArgs = MethodInvoker.packArgs(checkHigh, (char) checkMid, (char) checkLow);
            Method checkMethod = MethodInvoker.findMethod(4539142730961299818L, key);
            try {
              condition = checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException ex) {
              failedCall = ex;
              throw failedCall.getTargetException();
            }
          }
          boolean enabled;
          try {
            if (false) {
              throw (InvocationTargetException) null;
            }
            // The condition must be a Boolean here; the unreachable throw only keeps the catch
            // clause legal.
            enabled = (Boolean) condition;
          } catch (InvocationTargetException ex) {
            failedCall = ex;
            throw failedCall.getTargetException();
          }
          // A false check ends the method with the third entry still reset and its visibility flag
          // still false.
          if (!enabled) {
            return;
          }
        } catch (IllegalArgumentException invalid) {
          // The rethrow passes through identity and keeps the same exception object, so the outer
          // catch receives it unchanged.
          try {
            throw identity(invalid);
          } catch (IllegalArgumentException rethrown) {
            failure = rethrown;
            throw identity(failure);
          }
        }
        try {
          // A true check turns on the flag that was cleared earlier for this target, then breaks
          // out to build the third link.
          Object[] showArgs = MethodInvoker.packArgs(optionKey,
            MethodInvoker.findField(4565578357699316248L, key).get(null),
            Boolean.valueOf(true));
          Method showSetter = MethodInvoker.findMethod(4505675063201398775L, key);
          try {
            showSetter.invoke(this, showArgs);
            break thirdLink;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException invalid) {
          failure = invalid;
        }
        throw identity(failure);
      }
      // The third entry is set up like the second but takes its address from getSecondaryUrl, read
      // through the same handler, wrap, map and fallback chain.
      Object thirdTarget = MethodInvoker.findField(4565615530635782866L, key).get(null);
      Object[] thirdTextArgs = MethodInvoker.packArgs(textKey,
        decodeString(822071040 + (char) -1829, 822202110 - (char) -10325, (int) key), new Object[0]);
      Method thirdMessageLookup = MethodInvoker.findMethod(4454919300795195082L, key);
      String thirdText;
      try {
        thirdText = (String) thirdMessageLookup.invoke(null, thirdTextArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Icon icon = AllIcons.Ide.External_link_arrow;
      Object thirdHandler = MethodInvoker.findField(4523773101705807313L, key).get(this);
      Object[] thirdInfoArgs = MethodInvoker.packArgs(infoKey);
      Method thirdInfoGetter = MethodInvoker.findMethod(4562421963351580252L, key);
      Object thirdInfo;
      try {
        thirdInfo = thirdInfoGetter.invoke(thirdHandler, thirdInfoArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] thirdWrapArgs = MethodInvoker.packArgs(thirdInfo);
      Method thirdWrapMethod = MethodInvoker.findMethod(4530678888606256271L, key);
      Object thirdWrapped;
      try {
        thirdWrapped = thirdWrapMethod.invoke(null, thirdWrapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // The secondary URL is read fresh here instead of reusing the object fetched for the primary
      // URL.
      Object[] thirdMapArgs = MethodInvoker.packArgs((Function<SessionInfo, String>) SessionInfo::getSecondaryUrl);
      Method thirdMapMethod = MethodInvoker.findMethod(4530705947307983268L, key);
      Object thirdMapped;
      try {
        thirdMapped = thirdMapMethod.invoke(thirdWrapped, thirdMapArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] thirdFallbackArgs = MethodInvoker.packArgs("");
      Method thirdFallbackMethod = MethodInvoker.findMethod(4586057988680878789L, key);
      Object thirdResolved;
      try {
        thirdResolved = thirdFallbackMethod.invoke(thirdMapped, thirdFallbackArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Returning right after a successful set keeps the shared catch for real failures only.
      Object[] thirdLinkArgs = MethodInvoker.packArgs(optionKey, thirdTarget,
        new LinkAction(thirdText, icon, linkKey, (String) thirdResolved));
      Method thirdLinkSetter = MethodInvoker.findMethod(4505675063201398775L, key);
      try {
        thirdLinkSetter.invoke(this, thirdLinkArgs);
        return;
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }



  /**
   * Runs without arguments, so every key it needs comes from the constant below instead of from
   * the caller.
   */
  @Override
  public void refreshState() {
    try {
      // Fixed base value; each derived key below xors it with its own constant.
      long key = 122925322290461L;
      long flagKey = key ^ 0x6d5cb3d68ceaL;
      long enabledKey = key ^ 0x7d82c3635079L;
      long stateKey = key ^ 0x44d2a3429059L;
      long requestKey = key ^ 0x6919d8dd750fL;
      List list;
      // The label block picks one list: a decoded-name list when the first flag is true, otherwise
      // the list from a no-argument static method.
      pick: {
        try {
          Object[] flagArgs = MethodInvoker.packArgs(flagKey,
            MethodInvoker.findField(5113789074786292701L, key).get(null));
          Method flagGetter = MethodInvoker.findMethod(5139281417315746257L, key);
          Object flag;
          try {
            flag = flagGetter.invoke(this, flagArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          // The flag is unboxed, so a null result from the getter would throw NullPointerException
          // here.
          if ((Boolean) flag) {
            Object[] listArgs = MethodInvoker.packArgs(decodeString(936626220 + (char) -2486,
              936757290 - (char) -5436, (int) key));
            Method listMethod = MethodInvoker.findMethod(5141082776491623868L, key);
            try {
              list = (List) listMethod.invoke(null, listArgs);
              break pick;
            } catch (InvocationTargetException ex) {
              throw ex.getTargetException();
            }
          }
        } catch (IllegalArgumentException invalid) {
          throw identity(invalid);
        }
        // Reached only when the flag is false, because the true branch leaves the block with break
        // pick.
        Object[] defaultArgs = MethodInvoker.emptyArgs();
        Method defaultMethod = MethodInvoker.findMethod(4953450454991436065L, key);
        try {
          list = (List) defaultMethod.invoke(null, defaultArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
      List items = list;
      // The same getter id reads a second flag, which is passed on as the value for the static
      // enabled setter.
      Object[] secondFlagArgs = MethodInvoker.packArgs(flagKey,
        MethodInvoker.findField(5113373884044112818L, key).get(null));
      Method secondFlagGetter = MethodInvoker.findMethod(5139281417315746257L, key);
      Object secondFlag;
      try {
        secondFlag = secondFlagGetter.invoke(this, secondFlagArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] enabledArgs = MethodInvoker.packArgs(enabledKey, (Boolean) secondFlag);
      Method enabledSetter = MethodInvoker.findMethod(5136059042725795398L, key);
      try {
        enabledSetter.invoke(null, enabledArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Stores a freshly computed state value on this instance before the request is sent, so the
      // state is set even if sending fails.
      Object stateTarget = MethodInvoker.findField(5148400854144237513L, key).get(null);
      Object[] stateValueArgs = MethodInvoker.emptyArgs();
      Method stateValueMethod = MethodInvoker.findMethod(5144555403202660542L, key);
      Object stateValue;
      try {
        stateValue = stateValueMethod.invoke(null, stateValueArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      Object[] stateArgs = MethodInvoker.packArgs(stateKey, stateTarget, stateValue);
      Method stateSetter = MethodInvoker.findMethod(5128813541454775901L, key);
      try {
        stateSetter.invoke(this, stateArgs);
      } catch (InvocationTargetException ex) {
        throw ex.getTargetException();
      }
      // Locks on the session object held in a field of this instance, so sending the request and
      // attaching its callback happen as one step under that lock.
      synchronized ((ClientSession) MethodInvoker.findField(5146981656773540987L, key)
        .get(this)) {
        Object requester = MethodInvoker.findField(5113551553052370971L, key).get(this);
        Object[] requestArgs = MethodInvoker.packArgs(requestKey, items);
        Method requestMethod = MethodInvoker.findMethod(5112762403784042435L, key);
        Object pending;
        try {
          pending = requestMethod.invoke(requester, requestArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
        // The callback receives the request's result and error. Without an error it runs a series
        // of finishing steps; with an error it clears the stored result and records the error.
        Object[] callbackArgs = MethodInvoker.packArgs((BiConsumer<ClientCallback, Throwable>) (result, error) -> {
          try {
            long callbackKey = 64925337077615L;
            long finishKey = callbackKey ^ 0x391fa8e87962L;
            int finishHigh = (int) (finishKey >>> 32);
            int finishMid = (int) (finishKey << 32 >>> 48);
            int finishLow = (int) (finishKey << 48 >>> 48);
            long clearKey = callbackKey ^ 0x36f22cd6fd95L;
            long resultKey = callbackKey ^ 0x1012f0ce922bL;
            long updateKey = callbackKey ^ 0x680ce68ba64cL;
            int updateHigh = (int) (updateKey >>> 32);
            int updateMid = (int) (updateKey << 32 >>> 48);
            int updateLow = (int) (updateKey << 48 >>> 48);
            long errorKey = callbackKey ^ 0x436627c1c079L;
            int errorHigh = (int) (errorKey >>> 32);
            int errorMid = (int) (errorKey << 32 >>> 48);
            int errorLow = (int) (errorKey << 48 >>> 48);
            // Token state is read again when the callback runs, not when the request was sent.
            AccountToken[] guards = GuardState.tokens();
            reportError: {
              IllegalArgumentException reportFailure;
              storeEmpty: {
                IllegalArgumentException storeFailure;
                rethrow: {
                  try {
                    // A null token array jumps straight to the error report below and skips every
                    // other step.
                    if (guards == null) {
                      break reportError;
                    }
                    // A non-null error skips the success steps and goes to the block that stores a
                    // wrapped null result first.
                    if (error != null) {
                      break storeEmpty;
                    }
                  } catch (IllegalArgumentException checkFailure) {
                    try {
                      throw identity(checkFailure);
                    } catch (IllegalArgumentException rethrown) {
                      storeFailure = rethrown;
                      break rethrow;
                    }
                  }
                  try {
                    try {
                      // The success path runs in order: a static finish call, a clear on this
                      // instance, storing the wrapped result, then an update call with a null
                      // argument and the update key's parts.
                      Object[] finishArgs = MethodInvoker.packArgs(finishHigh, (char) finishMid, (char) finishLow);
                      Method finishMethod = MethodInvoker.findMethod(4937905583930364903L,
                        callbackKey);
                      try {
                        finishMethod.invoke(null, finishArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      Object[] clearArgs = MethodInvoker.packArgs(clearKey,
                        MethodInvoker.findField(4977380813618690325L, callbackKey)
                          .get(null));
                      Method clearMethod = MethodInvoker.findMethod(4977982716744829379L,
                        callbackKey);
                      try {
                        clearMethod.invoke(this, clearArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      // The result target read here is the same field id that the error path fills
                      // with a wrapped null.
                      Object resultTarget = MethodInvoker.findField(4972149416474033595L, callbackKey)
                        .get(null);
                      Object[] wrapArgs = MethodInvoker.packArgs(result);
                      Method wrapMethod = MethodInvoker.findMethod(4980974799049590552L,
                        callbackKey);
                      Object wrappedResult;
                      try {
                        wrappedResult = wrapMethod.invoke(null, wrapArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      Object[] resultArgs = MethodInvoker.packArgs(resultKey, resultTarget, wrappedResult);
                      Method resultSetter = MethodInvoker.findMethod(4998820207199519791L,
                        callbackKey);
                      try {
                        resultSetter.invoke(this, resultArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      // The update call takes the int part first, the target and a null, then the
                      // two char parts.
                      Object[] updateArgs = MethodInvoker.packArgs(updateHigh,
                        MethodInvoker.findField(4979226633356482404L, callbackKey)
                          .get(null), null, (char) updateMid, (char) updateLow);
                      Method updateMethod = MethodInvoker.findMethod(4978119592725535495L,
                        callbackKey);
                      try {
                        updateMethod.invoke(this, updateArgs);
                      } catch (InvocationTargetException invocation) {
                        throw invocation.getTargetException();
                      }
                      // The token array was already checked as non-null, so this test is false and
                      // the success path ends at the return.
                      if (guards == null) {
                        break storeEmpty;
                      }
                      return;
                    } catch (IllegalArgumentException successFailure) {
                      storeFailure = successFailure;
                    }
                  } catch (IllegalArgumentException outerFailure) {
                    reportFailure = outerFailure;
                    throw identity(reportFailure);
                  }
                }
                try {
                  throw identity(storeFailure);
                } catch (IllegalArgumentException rethrown) {
                  reportFailure = rethrown;
                  throw identity(reportFailure);
                }
              }
              // Error path, first step: stores the wrap of null into the result target, replacing
              // any earlier result.
              try {
                Object emptyTarget = MethodInvoker.findField(4972149416474033595L, callbackKey).get(null);
                Object[] emptyWrapArgs = MethodInvoker.packArgs(null);
                Method emptyWrapMethod = MethodInvoker.findMethod(4980974799049590552L, callbackKey);
                Object emptyResult;
                try {
                  emptyResult = emptyWrapMethod.invoke(null, emptyWrapArgs);
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
                Object[] emptyResultArgs = MethodInvoker.packArgs(resultKey, emptyTarget, emptyResult);
                Method emptySetter = MethodInvoker.findMethod(4998820207199519791L, callbackKey);
                try {
                  emptySetter.invoke(this, emptyResultArgs);
                  break reportError;
                } catch (InvocationTargetException invocation) {
                  throw invocation.getTargetException();
                }
              } catch (IllegalArgumentException emptyFailure) {
                reportFailure = emptyFailure;
              }
              throw identity(reportFailure);
            }
            // Reached when the token array is null or after the empty result is stored. The error
            // goes through a static method with the error key parts, and its return value is
            // stored in the update target.
            Object errorTarget = MethodInvoker.findField(4979226633356482404L, callbackKey).get(null);
            Object[] errorArgs = MethodInvoker.packArgs(errorHigh, error, (char) errorMid, (char) errorLow);
            Method errorMethod = MethodInvoker.findMethod(4978028018239856706L, callbackKey);
            Object errorValue;
            try {
              errorValue = errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
            Object[] reportArgs = MethodInvoker.packArgs(resultKey, errorTarget, errorValue);
            Method reportSetter = MethodInvoker.findMethod(4998820207199519791L, callbackKey);
            try {
              reportSetter.invoke(this, reportArgs);
              return;
            } catch (InvocationTargetException invocation) {
              throw invocation.getTargetException();
            }
          } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
          }
        }, MethodInvoker.findField(5113459717392424540L, key).get(this));
        // Attaches the callback, together with a value from a field of this instance, to the
        // pending object returned by the request method.
        Method callbackMethod = MethodInvoker.findMethod(5144665651129682233L, key);
        try {
          callbackMethod.invoke(pending, callbackArgs);
        } catch (InvocationTargetException ex) {
          throw ex.getTargetException();
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }


  /**
   * Returns its argument, so throw identity(e) rethrows the same IllegalArgumentException object.
   */
  private static IllegalArgumentException identity(IllegalArgumentException e) {
    return e;
  }


  // Decodes an entry of the string table once and caches the result.
  private static String decodeString(int childId, int randomValue, int level) {
    // The table slot comes only from childId and level; the result must fall in 0 to 13 or the
    // array access throws.
    int stringIndex = (childId ^ level ^ 0xfffffb6f) & 0xFFFF;
    // Each slot is expanded once; later calls with the same slot return the cached string whatever
    // randomValue they pass.
    if (decodedStrings[stringIndex] == null) {
      char[] charArray = encodedStrings[stringIndex].toCharArray();
      // The low byte of the entry's first character picks a value from this fixed 256-way table.
      // That value is then subtracted from both running keys.
      int mappedValue = switch (charArray[0] & 0xFF) {
        case 0 -> 200;
        case 1 -> 36;
        case 2 -> 187;
        case 3 -> 146;
        case 4 -> 214;
        case 5 -> 18;
        case 6 -> 213;
        case 7 -> 16;
        case 8 -> 174;
        case 9 -> 19;
        case 10 -> 96;
        case 11 -> 229;
        case 12 -> 56;
        case 13 -> 206;
        case 14 -> 148;
        case 15 -> 109;
        case 16 -> 28;
        case 17 -> 131;
        case 18 -> 107;
        case 19 -> 160;
        case 20 -> 100;
        case 21 -> 173;
        case 22 -> 138;
        case 23 -> 177;
        case 24 -> 50;
        case 25 -> 33;
        case 26 -> 238;
        case 27 -> 165;
        case 28 -> 4;
        case 29 -> 64;
        case 30 -> 179;
        case 31 -> 72;
        case 32 -> 231;
        case 33 -> 40;
        case 34 -> 234;
        case 35 -> 137;
        case 36 -> 141;
        case 37 -> 15;
        case 38 -> 122;
        case 39 -> 144;
        case 40 -> 49;
        case 41 -> 130;
        case 42 -> 239;
        case 43 -> 71;
        case 44 -> 169;
        case 45 -> 135;
        case 46 -> 55;
        case 47 -> 203;
        case 48 -> 150;
        case 49 -> 233;
        case 50 -> 226;
        case 51 -> 17;
        case 52 -> 82;
        case 53 -> 21;
        case 54 -> 60;
        case 55 -> 209;
        case 56 -> 215;
        case 57 -> 162;
        case 58 -> 188;
        case 59 -> 113;
        case 60 -> 76;
        case 61 -> 3;
        case 62 -> 48;
        case 63 -> 171;
        case 64 -> 99;
        case 65 -> 88;
        case 66 -> 112;
        case 67 -> 86;
        case 68 -> 153;
        case 69 -> 244;
        case 70 -> 94;
        case 71 -> 154;
        case 72 -> 45;
        case 73 -> 10;
        case 74 -> 20;
        case 75 -> 30;
        case 76 -> 67;
        case 77 -> 58;
        case 78 -> 124;
        case 79 -> 108;
        case 80 -> 91;
        case 81 -> 11;
        case 82 -> 152;
        case 83 -> 172;
        case 84 -> 114;
        case 85 -> 80;
        case 86 -> 149;
        case 87 -> 237;
        case 88 -> 118;
        case 89 -> 103;
        case 90 -> 198;
        case 91 -> 65;
        case 92 -> 93;
        case 93 -> 23;
        case 94 -> 97;
        case 95 -> 31;
        case 96 -> 235;
        case 97 -> 129;
        case 98 -> 210;
        case 99 -> 164;
        case 100 -> 181;
        case 101 -> 195;
        case 102 -> 253;
        case 103 -> 145;
        case 104 -> 68;
        case 105 -> 207;
        case 106 -> 196;
        case 107 -> 44;
        case 108 -> 223;
        case 109 -> 43;
        case 110 -> 27;
        case 111 -> 106;
        case 112 -> 192;
        case 113 -> 75;
        case 114 -> 242;
        case 115 -> 140;
        case 116 -> 85;
        case 117 -> 12;
        case 118 -> 7;
        case 119 -> 14;
        case 120 -> 158;
        case 121 -> 98;
        case 122 -> 110;
        case 123 -> 32;
        case 124 -> 119;
        case 125 -> 57;
        case 126 -> 42;
        case 127 -> 81;
        case 128 -> 211;
        case 129 -> 41;
        case 130 -> 25;
        case 131 -> 38;
        case 132 -> 136;
        case 133 -> 29;
        case 134 -> 123;
        case 135 -> 151;
        case 136 -> 79;
        case 137 -> 250;
        case 138 -> 89;
        case 139 -> 92;
        case 140 -> 139;
        case 141 -> 117;
        case 142 -> 132;
        case 143 -> 127;
        case 144 -> 167;
        case 145 -> 241;
        case 146 -> 90;
        case 147 -> 166;
        case 148 -> 189;
        case 149 -> 222;
        case 150 -> 216;
        case 151 -> 133;
        case 152 -> 163;
        case 153 -> 73;
        case 154 -> 159;
        case 155 -> 125;
        case 156 -> 121;
        case 157 -> 143;
        case 158 -> 47;
        case 159 -> 155;
        case 160 -> 104;
        case 161 -> 184;
        case 162 -> 168;
        case 163 -> 111;
        case 164 -> 134;
        case 165 -> 191;
        case 166 -> 8;
        case 167 -> 254;
        case 168 -> 87;
        case 169 -> 26;
        case 170 -> 142;
        case 171 -> 204;
        case 172 -> 212;
        case 173 -> 161;
        case 174 -> 46;
        case 175 -> 156;
        case 176 -> 194;
        case 177 -> 255;
        case 178 -> 116;
        case 179 -> 252;
        case 180 -> 9;
        case 181 -> 219;
        case 182 -> 220;
        case 183 -> 24;
        case 184 -> 69;
        case 185 -> 39;
        case 186 -> 205;
        case 187 -> 246;
        case 188 -> 51;
        case 189 -> 240;
        case 190 -> 225;
        case 191 -> 105;
        case 192 -> 74;
        case 193 -> 243;
        case 194 -> 208;
        case 195 -> 128;
        case 196 -> 230;
        case 197 -> 180;
        case 198 -> 34;
        case 199 -> 251;
        case 200 -> 37;
        case 201 -> 59;
        case 202 -> 5;
        case 203 -> 236;
        case 204 -> 95;
        case 205 -> 245;
        case 206 -> 175;
        case 207 -> 61;
        case 208 -> 2;
        case 209 -> 147;
        case 210 -> 84;
        case 211 -> 201;
        case 212 -> 228;
        case 213 -> 157;
        case 214 -> 217;
        case 215 -> 202;
        case 216 -> 22;
        case 217 -> 52;
        case 218 -> 197;
        case 219 -> 224;
        case 220 -> 193;
        case 221 -> 183;
        case 222 -> 66;
        case 223 -> 176;
        case 224 -> 35;
        case 225 -> 13;
        case 226 -> 62;
        case 227 -> 248;
        case 228 -> 6;
        case 229 -> 115;
        case 230 -> 190;
        case 231 -> 199;
        case 232 -> 178;
        case 233 -> 221;
        case 234 -> 83;
        case 235 -> 53;
        case 236 -> 218;
        case 237 -> 232;
        case 238 -> 0;
        case 239 -> 126;
        case 240 -> 185;
        case 241 -> 70;
        case 242 -> 227;
        case 243 -> 249;
        case 244 -> 78;
        case 245 -> 77;
        case 246 -> 186;
        case 247 -> 247;
        case 248 -> 1;
        case 249 -> 102;
        case 250 -> 182;
        case 251 -> 101;
        case 252 -> 170;
        case 253 -> 54;
        case 254 -> 120;
        default -> 63;
      };
      // Two running 8-bit keys come from randomValue xor level: its low byte and its second byte.
      int mixed = randomValue ^ level;
      int randomBytes = mixed & 0xFF;
      int key = (mixed & 0xFFFF) >>> 8;
      // Subtraction modulo 256 keeps the value in 0 to 255; for example 10 with a table value of
      // 20 gives (10 - 20 + 256) % 256 = 246.
      randomBytes = (randomBytes - mappedValue + 256) % 256;
      key = (key - mappedValue + 256) % 256;
      // Even positions use the first key and odd positions the second. The first character is
      // transformed too, even though it was used for the table lookup.
      for (int charIndex = 0; charIndex < charArray.length; charIndex++) {
        if (charIndex % 2 == 0) {
          charArray[charIndex] = (char) (charArray[charIndex] ^ randomBytes);
          // After each character its key becomes the old key rotated right by three within 8 bits,
          // xored with the new character. For example, 1 rotates to 32 because 1 >>> 3 is 0 and 1
          // << 5 is 32.
          int shift = randomBytes >>> 3;
          int push = randomBytes << 5;
          randomBytes = ((shift | push) ^ charArray[charIndex]) & 0xFF;
        } else {
          charArray[charIndex] = (char) (charArray[charIndex] ^ key);
          int shift = key >>> 3;
          int push = key << 5;
          key = ((shift | push) ^ charArray[charIndex]) & 0xFF;
        }
      }
      // Interned so that repeated decodes of equal text share one String instance.
      decodedStrings[stringIndex] = new String(charArray).intern();
    }
    return decodedStrings[stringIndex];
  }

  /**
   * Filled only by the static initializer, with 14 entries whose first character chooses the
   * decode table value.
   */
  private static final String[] encodedStrings;
  /**
   * A cache matching encodedStrings slot by slot; a null slot means it has not been decoded yet.
   */
  private static final String[] decodedStrings;
  /**
   * Because T is inferred as unchecked, a checked throwable can be thrown without a throws clause.
   * The RuntimeException return type lets callers write throw sneakyThrow(t), but the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }
}
