/*
 * Runs an exit flow for a ClientSession and holds the static helpers it leads to. Most calls into
 * the rest of the program go through MethodInvoker.resolve with a constant id and a 48-bit key
 * packed from an int and two chars. The Method is then invoked reflectively, and an
 * InvocationTargetException is replaced by its cause; an outer catch hands any Throwable to
 * rethrow, so it leaves unchanged. execute gets an AccountToken and an ExitFrame, then closes the
 * frame at once, runs a modal ExitDialog step whose ExitOption may be applied to each context
 * view, or runs a confirmation step that may show a NoticeDialog; some paths pass through more
 * than one of these. UI strings come from a nine-entry table that the static initializer fills
 * once and decodeString turns into text slot by slot on first use.
 */
package com.intellij.ide.dialogs;

import com.intellij.account.model.ClientCallback;
import com.intellij.ide.client.AccountToken;
import com.intellij.ide.client.ClientContext;
import com.intellij.ide.client.ConnectionInfo;
import com.intellij.ide.eventlog.EventListener;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.MessageDialogBuilder;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

/**
 * Marked deprecated for removal, so the compiler warns wherever the class is used from outside it;
 * runtime behaviour is not affected.
 */
@Deprecated(forRemoval = true, since = "2024.3")
public class ExitDialogs implements ExitHandler {
  /**
   * Raw entries stored by the static initializer in the order their chunks appear; decodeString
   * only reads them by slot and works on a char copy, so they never change after the initializer.
   */
  private static final String[] encodedStrings;
  /**
   * Cache parallel to encodedStrings, created with nine null slots; a null slot means that entry
   * has not been turned into text yet, and decodeString fills it on its first request.
   */
  private static final String[] decodedStrings;

  // Unpacks the encrypted string table.
  static {
    // Nine slots filled in order through count; if the packed data held more chunks the count++
    // stores would overrun the array, and if it held fewer the remaining slots would stay null.
    String[] table = new String[9];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    // Length of the first chunk only; every later length is read from the character that follows
    // the previous chunk, so the packed text alternates one length character and that many data
    // characters.
    char chunkLength = '\u0015';
    // Starts one below zero because the loop increments offset before each substring, which lands
    // on the first data character at the start and later steps over each length character.
    int offset = -1;
    decode:
    while (true) {
      // Key for first-segment chunks; it is reset on every pass of this outer loop, which only the
      // first-segment branch restarts, while second-segment chunks use 66, set further down.
      int seed = 4;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      // Chooses the switch branch once a chunk is done: -1 routes to default, which handles the
      // first segment, and 0 routes to case 0, which handles the second.
      int stage = -1;
      while (true) {
        int mode = stage;
        int modeCopy = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] buffer = chars;
        int key = seed;
        int running;
        // running set means the next step is the end-of-chunk check; cleared means the next step
        // transforms one character. A chunk of one character or fewer starts with a transform,
        // longer chunks with a check.
        if (charCount <= 1) {
          running = 0;
        } else {
          running = 1;
        }
        while (true) {
          if (running != 0) {
            int limitCopy = limit;
            char[] bufferCopy = buffer;
            int keyCopy = key;
            limit = limitCopy;
            // index counts the characters already transformed; once it reaches the chunk length
            // the buffer holds the finished entry.
            if (limitCopy <= index) {
              // Interned so that equal entries share one String instance.
              String decoded = new String(buffer).intern();
              int limitSnapshot = limit;
              switch (mode) {
                case 0:
                  table[count++] = decoded;
                  // Moves offset onto the next length character; while that is still inside the
                  // segment, the length is read and the next chunk is cut below with key 66 and
                  // stage 0.
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Second segment exhausted: the table is published, an empty cache of the same
                  // size is created and the initializer ends.
                  encodedStrings = table;
                  decodedStrings = new String[9];
                  break decode;
                default:
                  // First-segment branch: after storing, continue decode jumps to the outer loop,
                  // which resets the seed to 4, steps past the length character and cuts the next
                  // chunk.
                  table[count++] = decoded;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue decode;
                  }
                  // First segment exhausted: switch to the second packed segment, whose first
                  // chunk is 0x13 characters long; the code after the switch cuts it with key 66
                  // and stage 0, so every later chunk goes through case 0.
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0013';
                  offset = -1;
                  break;
              }
              // Second-segment key for this chunk and every later one.
              seed = 66;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              stage = 0;
              // Leaves the character loop so the loop above rebuilds buffer, index, key and mode
              // from the new chunk.
              break;
            }
            // Not finished yet: clearing the flag makes the next pass transform the next
            // character.
            running = 0;
            continue;
          }
          int keyValue = key;
          char[] target = buffer;
          int position = index;
          while (true) {
            char[] targetCopy = target;
            int positionCopy = position;
            int keySnapshot = keyValue;
            char current = target[position];
            int mask;
            // The mask cycles through seven values by position, so positions 0, 7, 14 and so on
            // share one mask.
            switch (index % 7) {
              case 0:
                mask = 48;
                break;
              case 1:
                mask = 60;
                break;
              case 2:
                mask = 95;
                break;
              case 3:
                mask = 6;
                break;
              case 4:
                mask = 101;
                break;
              case 5:
                mask = 77;
                break;
              default:
                mask = 72;
                break;
            }
            // Each character is XORed with seed and mask together; for example position 0 in the
            // first segment uses 4 ^ 48 = 52, and position 1 in the second segment uses 66 ^ 60 =
            // 126. XOR with the same value twice restores a character, so the step is its own
            // inverse.
            targetCopy[positionCopy] = (char) (current ^ (keySnapshot ^ mask));
            index++;
            // key is always 4 or 66 here, so this exits after one character and hands control back
            // to the end-of-chunk check.
            if (key != 0) {
              running = 1;
              break;
            }
            keyValue = key;
            target = buffer;
            position = key;
          }
        }
      }
    }
  }

  /**
   * Entry point of the exit flow. The three key parts are packed into one 48-bit key, twelve step
   * keys are derived from it, and each reflective step below is chosen by a constant id together
   * with that key. The path depends on the token's boolean, the ControlFlags.state() snapshot, the
   * sign of keyHigh and whether keyMid and keyLow are zero.
   */
  @Override
  public void execute(int keyHigh, char keyMid, ClientSession session, char keyLow) {
    try {
      // keyHigh fills bits 32 and up (sign-extended when negative), keyMid bits 16 to 31 and
      // keyLow bits 0 to 15; for example keyHigh 1, keyMid 2 and keyLow 3 give 0x100020003.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Each step key is the base key XORed with its own constant, and the constants differ, so
      // the steps receive different key values.
      long tokenKey = key ^ 0x560157d600bbL;
      long frameKey = key ^ 0x3b35e70c4bd1L;
      // Splits a step key back into int, char, char form: bits 32 up, bits 16 to 31, bits 0 to 15.
      // showKey, choiceKey and confirmKey are split the same way below.
      int frameHigh = (int) (frameKey >>> 32);
      int frameMid = (int) (frameKey << 32 >>> 48);
      int frameLow = (int) (frameKey << 48 >>> 48);
      long enabledKey = key ^ 0x61a6a023f971L;
      long closeKey = key ^ 0x5f5d0a546048L;
      long fallbackKey = key ^ 0x7f9768d34f08L;
      long dialogKey = key ^ 0x7fe6fe61bf91L;
      long showKey = key ^ 0x7ee215b05a73L;
      int showHigh = (int) (showKey >>> 32);
      int showMid = (int) (showKey << 32 >>> 48);
      int showLow = (int) (showKey << 48 >>> 48);
      long canExitKey = key ^ 0x1abd101e250L;
      long choiceKey = key ^ 0x62ffbf734265L;
      int choiceHigh = (int) (choiceKey >>> 32);
      int choiceMid = (int) (choiceKey << 32 >>> 48);
      int choiceLow = (int) (choiceKey << 48 >>> 48);
      long contextKey = key ^ 0x7885643f9773L;
      long confirmKey = key ^ 0x17c8cecebb4eL;
      int confirmHigh = (int) (confirmKey >>> 32);
      int confirmMid = (int) (confirmKey << 32 >>> 48);
      int confirmLow = (int) (confirmKey << 48 >>> 48);
      long noticeKey = key ^ 0x6867d1305532L;
      // Read once; every later branch on flags in execute uses this snapshot.
      int flagState = ControlFlags.state();
      Object[] tokenArgs = MethodInvoker.args(tokenKey);
      // The id picks the method; it is invoked with a null receiver, which works only for a static
      // method.
      Method tokenMethod = MethodInvoker.resolve(-7818908066221500532L, key);
      AccountToken token;
      try {
        token = (AccountToken) tokenMethod.invoke(null, tokenArgs);
      } catch (InvocationTargetException failure) {
        // Replaces the reflective wrapper with the exception the target threw, so the outer catch
        // passes on the real cause; the same pattern follows every invoke below.
        throw failure.getTargetException();
      }
      AccountToken currentToken = token;
      int flags = flagState;
      // The frame step takes the session and then the split frame key, in the order int, char,
      // char.
      Object[] frameArgs = MethodInvoker.args(session, frameHigh, (char) frameMid, (char) frameLow);
      Method frameMethod = MethodInvoker.resolve(-7939110229734712689L, key);
      ExitFrame frame;
      try {
        frame = (ExitFrame) frameMethod.invoke(null, frameArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      boolean enabled;
      enabledCheck:
      {
        IllegalStateException failure;
        disabled:
        {
          IllegalStateException nestedFailure;
          enabledFailure:
          {
            try {
              Object[] callArgs = MethodInvoker.args(enabledKey);
              Method callMethod = MethodInvoker.resolve(-7818204260905775542L, key);
              try {
                // The token's boolean, read with enabledKey through a call on the token itself,
                // decides the first branch.
                enabled = (Boolean) callMethod.invoke(currentToken, callArgs);
              } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
              }
              // With non-zero flags the token value is used as it is, and both the early close and
              // the fallback are skipped.
              if (flags != 0) {
                break enabledCheck;
              }
              // A false token value leads to the fallback check instead of the early close.
              if (!enabled) {
                break disabled;
              }
            } catch (IllegalStateException caught) {
              try {
                // An IllegalStateException goes through unwrap, which returns it unchanged, so
                // these catch blocks end up rethrowing the same exception object.
                throw unwrap(caught);
              } catch (IllegalStateException inner) {
                nestedFailure = inner;
                break enabledFailure;
              }
            }
            try {
              try {
                Object[] callArgs = MethodInvoker.args(closeKey);
                Method callMethod = MethodInvoker.resolve(-7938352046964732859L, key);
                try {
                  // Token value true with zero flags: the frame is closed and execute returns
                  // without showing any dialog.
                  callMethod.invoke(frame, callArgs);
                } catch (InvocationTargetException caught) {
                  throw caught.getTargetException();
                }
                if (flags != 0) {
                  break disabled;
                }
                return;
              } catch (IllegalStateException caught) {
                nestedFailure = caught;
              }
            } catch (IllegalStateException caught) {
              failure = caught;
              throw unwrap(failure);
            }
          }
          try {
            throw unwrap(nestedFailure);
          } catch (IllegalStateException caught) {
            failure = caught;
            throw unwrap(failure);
          }
        }
        try {
          Object[] callArgs = MethodInvoker.args(fallbackKey);
          Method callMethod = MethodInvoker.resolve(-7947467409619214654L, key);
          try {
            // Fallback: a static call with fallbackKey gives the value that decides whether the
            // dialog step runs.
            enabled = (Boolean) callMethod.invoke(null, callArgs);
            break enabledCheck;
          } catch (InvocationTargetException nestedFailure) {
            throw nestedFailure.getTargetException();
          }
        } catch (IllegalStateException nestedFailure) {
          failure = nestedFailure;
        }
        throw unwrap(failure);
      }
      // Dialog step, reached with a true token value under non-zero flags or a true fallback
      // value; a false value skips to the confirmation step.
      if (enabled) {
        Object[] callArgs = MethodInvoker.args(dialogKey, session);
        Method callMethod = MethodInvoker.resolve(-7938437448788614693L, key);
        ExitDialog dialog;
        try {
          // The dialog comes from a static call taking dialogKey and the session.
          dialog = (ExitDialog) callMethod.invoke(null, callArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        ExitDialog shownDialog;
        int choiceValue;
        dialogResolved:
        {
          dialogChosen:
          {
            IllegalStateException failure;
            dialogAccepted:
            {
              int exitState;
              int expected;
              stateCompare:
              {
                exitCodeRead:
                {
                  IllegalStateException nestedFailure;
                  IllegalStateException caught;
                  dialogFailure:
                  {
                    try {
                      Object[] stepArgs = MethodInvoker.args(showHigh, (char) showMid, (char) showLow);
                      Method stepMethod = MethodInvoker.resolve(-7938197806268707740L,
                        key);
                      try {
                        // First call on the dialog, with the split show key; its return value is
                        // not used.
                        stepMethod.invoke(dialog, stepArgs);
                      } catch (InvocationTargetException inner) {
                        throw inner.getTargetException();
                      }
                      Object[] checkArgs = MethodInvoker.args(canExitKey, session);
                      Method checkMethod = MethodInvoker.resolve(-7938268460190441338L,
                        key);
                      try {
                        // exitState becomes 1 or 0 from a static boolean call with canExitKey and
                        // the session; the confirmation step makes the same call again.
                        exitState = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue() ? 1
                          : 0;
                      } catch (InvocationTargetException inner) {
                        throw inner.getTargetException();
                      }
                      // expected starts as the flags snapshot; together with keyLow and keyHigh it
                      // selects which comparison runs.
                      expected = flags;
                      // keyLow is a char and never negative, so this holds only when keyLow is 0,
                      // and exitState is then compared directly with flags.
                      if (keyLow <= '\0') {
                        break stateCompare;
                      }
                      // Non-zero flags skip the exit-code read, and exitState is compared with 3
                      // instead.
                      if (expected != 0) {
                        break exitCodeRead;
                      }
                      // A true check result ends execute at once.
                      if (exitState != 0) {
                        break dialogAccepted;
                      }
                    } catch (IllegalStateException inner) {
                      try {
                        throw unwrap(inner);
                      } catch (IllegalStateException innermost) {
                        nestedFailure = innermost;
                        break dialogFailure;
                      }
                    }
                    try {
                      try {
                        shownDialog = dialog;
                        choiceValue = flags;
                        // Negative keyHigh goes straight to the option step, and the flags
                        // snapshot (zero at this point) becomes the option call's first argument
                        // instead of choiceHigh.
                        if (keyHigh < 0) {
                          break dialogResolved;
                        }
                        if (choiceValue != 0) {
                          break dialogChosen;
                        }
                      } catch (IllegalStateException inner) {
                        nestedFailure = inner;
                        break dialogFailure;
                      }
                      // The dialog's exit code replaces exitState and is compared with 3 below: a
                      // code of 3 ends execute, and any other code, for example 0, goes on to the
                      // option step.
                      exitState = shownDialog.getExitCode();
                      break exitCodeRead;
                    } catch (IllegalStateException inner) {
                      caught = inner;
                      throw unwrap(caught);
                    }
                  }
                  try {
                    throw unwrap(nestedFailure);
                  } catch (IllegalStateException inner) {
                    caught = inner;
                  }
                  throw unwrap(caught);
                }
                try {
                  // Fixed value that exitState is compared with on both the exit-code path and the
                  // non-zero-flags path.
                  expected = 3;
                } catch (IllegalStateException nestedFailure) {
                  failure = nestedFailure;
                  throw unwrap(failure);
                }
              }
              try {
                // A mismatch goes on to the option step with choiceHigh as the first argument; a
                // match reaches the return below.
                if (exitState != expected) {
                  shownDialog = dialog;
                  break dialogChosen;
                }
              } catch (IllegalStateException nestedFailure) {
                failure = nestedFailure;
                throw unwrap(failure);
              }
            }
            try {
              // Matching state: execute ends here without closing the frame.
              return;
            } catch (IllegalStateException nestedFailure) {
              failure = nestedFailure;
            }
            throw unwrap(failure);
          }
          // Paths that reach the option step through a mismatch use the high part of choiceKey as
          // the first argument.
          choiceValue = choiceHigh;
        }
        Object[] stepArgs = MethodInvoker.args(choiceValue, (char) choiceMid, (char) choiceLow);
        Method stepMethod = MethodInvoker.resolve(-7938635997348960668L, key);
        ExitDialog chosenDialog = shownDialog;
        ExitOption option;
        try {
          // The option is requested from the dialog with the split choice key; it may be null,
          // which is checked below.
          option = (ExitOption) stepMethod.invoke(chosenDialog, stepArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        int flagCopy;
        optionHandled:
        {
          optionSkipped:
          {
            optionClosed:
            {
              IllegalStateException failure;
              try {
                flagCopy = flags;
                // Negative keyHigh skips applying the option and the close; execute then returns
                // when flags are zero and otherwise goes on to the confirmation step.
                if (keyHigh < 0) {
                  break optionHandled;
                }
                // Non-zero flags, or keyMid equal to 0 (a char is never below zero), also skip
                // applying the option and the close.
                if (flagCopy != 0 || keyMid <= '\0') {
                  break optionSkipped;
                }
                // A null option is not applied; only the frame close below runs.
                if (option == null) {
                  break optionClosed;
                }
              } catch (IllegalStateException nestedFailure) {
                try {
                  throw unwrap(nestedFailure);
                } catch (IllegalStateException caught) {
                  failure = caught;
                  throw unwrap(failure);
                }
              }
              try {
                Object[] checkArgs = MethodInvoker.args(contextKey);
                Method checkMethod = MethodInvoker.resolve(-8065467279417234560L, key);
                Object contextValue;
                try {
                  // The session yields a value for contextKey, and a static call turns it into the
                  // object that receives the Function below.
                  contextValue = checkMethod.invoke(session, checkArgs);
                } catch (InvocationTargetException nestedFailure) {
                  throw nestedFailure.getTargetException();
                }
                Object[] streamArgs = MethodInvoker.args(contextValue);
                Method streamMethod = MethodInvoker.resolve(-8043898499161169359L, key);
                Object source;
                try {
                  source = streamMethod.invoke(null, streamArgs);
                } catch (InvocationTargetException nestedFailure) {
                  throw nestedFailure.getTargetException();
                }
                // Function given for each ClientContext: a call on the frame turns it into a
                // ContextView. The lambda derives its key from its own constant, so it does not
                // depend on the execute key.
                Object[] mapArgs = MethodInvoker.args((Function<ClientContext, ContextView>) item -> {
                  try {
                    long lambdaKey = 17650976300243L;
                    Object[] lambdaArgs = MethodInvoker.args(lambdaKey ^ 0x74aeff51475dL, item);
                    Method lambdaMethod = MethodInvoker.resolve(2237897788488724324L, lambdaKey);
                    try {
                      return (ContextView) lambdaMethod.invoke(frame, lambdaArgs);
                    } catch (InvocationTargetException lambdaFailure) {
                      throw lambdaFailure.getTargetException();
                    }
                  } catch (Throwable error) {
                    throw rethrow(error);
                  }
                });
                Method mapMethod = MethodInvoker.resolve(-8043941775900578022L, key);
                Object mapped;
                try {
                  mapped = mapMethod.invoke(source, mapArgs);
                } catch (InvocationTargetException nestedFailure) {
                  throw nestedFailure.getTargetException();
                }
                // Consumer given for each ContextView: it calls a method on the view with a fixed
                // split key and the chosen option, which the lambda captures.
                Object[] forEachArgs = MethodInvoker.args((Consumer<ContextView>) view -> {
                  try {
                    long lambdaKey = 12673011398231L;
                    long lambdaPacked = lambdaKey ^ 0x71e0308b99b8L;
                    // Splits lambdaPacked into int, char, char the same way execute splits its
                    // step keys.
                    Object[] lambdaArgs = MethodInvoker.args((int) (lambdaPacked >>> 32),
                      (char) (int) (lambdaPacked << 32 >>> 48), (char) (int) (lambdaPacked << 48 >>> 48), option);
                    Method lambdaMethod = MethodInvoker.resolve(-5365396909055734814L, lambdaKey);
                    try {
                      lambdaMethod.invoke(view, lambdaArgs);
                      return;
                    } catch (InvocationTargetException lambdaFailure) {
                      throw lambdaFailure.getTargetException();
                    }
                  } catch (Throwable error) {
                    throw rethrow(error);
                  }
                });
                Method forEachMethod = MethodInvoker.resolve(-8043760493451829945L, key);
                try {
                  // Hands the Consumer to the mapped result; once that call returns, control goes
                  // to the frame close.
                  forEachMethod.invoke(mapped, forEachArgs);
                  break optionClosed;
                } catch (InvocationTargetException nestedFailure) {
                  throw nestedFailure.getTargetException();
                }
              } catch (IllegalStateException nestedFailure) {
                failure = nestedFailure;
              }
              throw unwrap(failure);
            }
            Object[] checkArgs = MethodInvoker.args(closeKey);
            Method checkMethod = MethodInvoker.resolve(-7938352046964732859L, key);
            try {
              // Closes the frame after the option was applied or when the option was null.
              checkMethod.invoke(frame, checkArgs);
            } catch (InvocationTargetException failure) {
              throw failure.getTargetException();
            }
          }
          flagCopy = flags;
        }
        // Zero flags end execute here; non-zero flags go on to the confirmation step.
        if (flagCopy == 0) {
          return;
        }
      }
      Object[] callArgs = MethodInvoker.args(contextKey);
      Method callMethod = MethodInvoker.resolve(-8065467279417234560L, key);
      ClientContext context;
      try {
        // Confirmation step, reached from a false dialog-step value or with non-zero flags; the
        // context is read from the session with contextKey.
        context = (ClientContext) callMethod.invoke(session, callArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      confirmationDone:
      {
        boolean confirmed;
        confirmationChecked:
        {
          IllegalStateException failure;
          try {
            Object[] stepArgs = MethodInvoker.args(canExitKey, session);
            Method stepMethod = MethodInvoker.resolve(-7938268460190441338L, key);
            try {
              // Same static check as in the dialog step; with zero flags a true result skips the
              // notice and only closes the frame.
              confirmed = (Boolean) stepMethod.invoke(null, stepArgs);
            } catch (InvocationTargetException nestedFailure) {
              throw nestedFailure.getTargetException();
            }
            // Non-zero flags use the check result directly to decide on the notice.
            if (flags != 0) {
              break confirmationChecked;
            }
            if (confirmed) {
              break confirmationDone;
            }
          } catch (IllegalStateException nestedFailure) {
            try {
              throw unwrap(nestedFailure);
            } catch (IllegalStateException caught) {
              failure = caught;
              throw unwrap(failure);
            }
          }
          try {
            Object[] stepArgs = MethodInvoker.args(confirmHigh, (char) confirmMid, context, (char) confirmLow);
            Method stepMethod = MethodInvoker.resolve(-7947571694771509720L, key);
            Boolean confirmResult;
            try {
              // Zero flags and a false check: a second static call with the split confirm key and
              // the context decides the notice; a null Boolean would throw NullPointerException
              // when unboxed.
              confirmResult = (Boolean) stepMethod.invoke(null, stepArgs);
            } catch (InvocationTargetException nestedFailure) {
              throw nestedFailure.getTargetException();
            }
            confirmed = confirmResult;
            break confirmationChecked;
          } catch (IllegalStateException nestedFailure) {
            failure = nestedFailure;
          }
          throw unwrap(failure);
        }
        if (confirmed) {
          Object[] stepArgs = MethodInvoker.args(context);
          Method stepMethod = MethodInvoker.resolve(-8053761230110168205L, key);
          String message;
          try {
            // The notice text is a String read from the session for the context.
            message = (String) stepMethod.invoke(session, stepArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
          // noticeKey and the message go to the NoticeDialog constructor, and show is called on
          // the new instance.
          new NoticeDialog(noticeKey, message).show();
        }
      }
      Object[] stepArgs = MethodInvoker.args(closeKey);
      Method stepMethod = MethodInvoker.resolve(-7938352046964732859L, key);
      try {
        // Last step on this path: the frame is closed with the same call as the early exit.
        stepMethod.invoke(frame, stepArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable error) {
      // Any Throwable, checked or not, leaves through rethrow without being wrapped.
      throw rethrow(error);
    }
  }

  /**
   * Folds the session's client contexts into one boolean. A value read from the session is turned
   * into a source object, and three Functions are then passed in turn through the same resolved
   * id: ClientContext to ConnectionInfo via the session, ConnectionInfo to ClientCallback, and
   * ClientCallback to its active flag. The last result receives Boolean false, and the Boolean
   * that call returns is the answer.
   */
  private static boolean canExit(long key, ClientSession session) {
    try {
      Object[] contextArgs = MethodInvoker.args(key ^ 0x792eb53e7523L);
      Method contextMethod = MethodInvoker.resolve(8233061250327464400L, key);
      Object contextValue;
      try {
        contextValue = contextMethod.invoke(session, contextArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] streamArgs = MethodInvoker.args(contextValue);
      Method streamMethod = MethodInvoker.resolve(8218600125462904929L, key);
      Object source;
      try {
        source = streamMethod.invoke(null, streamArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] connectionArgs = MethodInvoker.args((Function<ClientContext, ConnectionInfo>) item -> {
        try {
          long lambdaKey = 101585221394539L;
          Object[] lambdaArgs = MethodInvoker.args(lambdaKey ^ 0x72ed22eb621fL, item);
          Method lambdaMethod = MethodInvoker.resolve(2481851327929517230L, lambdaKey);
          try {
            // The connection for a context is read through the captured session; like every lambda
            // here it keys with its own constant.
            return (ConnectionInfo) lambdaMethod.invoke(session, lambdaArgs);
          } catch (InvocationTargetException lambdaFailure) {
            throw lambdaFailure.getTargetException();
          }
        } catch (Throwable error) {
          throw rethrow(error);
        }
      });
      // The same id serves all three chained calls, each with a different Function as its only
      // argument.
      Method connectionMethod = MethodInvoker.resolve(8218554993800940874L, key);
      Object connections;
      try {
        connections = connectionMethod.invoke(source, connectionArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] callbackArgs = MethodInvoker.args((Function<ConnectionInfo, ClientCallback>) connection -> {
        try {
          long lambdaKey = 58563448753050L;
          Object[] lambdaArgs = MethodInvoker.args(lambdaKey ^ 0x6f12a98b6b27L);
          Method lambdaMethod = MethodInvoker.resolve(5396379612483069175L, lambdaKey);
          try {
            // The callback comes from a call on the connection that takes only the lambda's
            // derived key.
            return (ClientCallback) lambdaMethod.invoke(connection, lambdaArgs);
          } catch (InvocationTargetException lambdaFailure) {
            throw lambdaFailure.getTargetException();
          }
        } catch (Throwable error) {
          throw rethrow(error);
        }
      });
      Method callbackMethod = MethodInvoker.resolve(8218554993800940874L, key);
      Object callbacks;
      try {
        callbacks = callbackMethod.invoke(connections, callbackArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      Object[] filterArgs = MethodInvoker.args((Function<ClientCallback, Boolean>) callback -> {
        try {
          long lambdaKey = 108552602612547L;
          long lambdaCheckKey = lambdaKey ^ 0x271cfeb64f58L;
          // Read on every call of the lambda, not once per canExit call.
          int mode = ControlFlags.mode();
          boolean active;
          try {
            Object[] lambdaArgs = MethodInvoker.args(lambdaCheckKey);
            Method lambdaMethod = MethodInvoker.resolve(8230807543027187825L, lambdaKey);
            try {
              active = (Boolean) lambdaMethod.invoke(callback, lambdaArgs);
            } catch (InvocationTargetException lambdaFailure) {
              throw lambdaFailure.getTargetException();
            }
            if (mode != 0) {
              // A non-zero mode flips the callback's flag, so true becomes false and false becomes
              // true.
              active = !active;
            }
          } catch (IllegalStateException lambdaFailure) {
            throw unwrap(lambdaFailure);
          }
          return active;
        } catch (Throwable error) {
          throw rethrow(error);
        }
      });
      Method filterMethod = MethodInvoker.resolve(8218554993800940874L, key);
      Object states;
      try {
        states = filterMethod.invoke(callbacks, filterArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      // Boolean false is the only argument of the final call on the third result.
      Object[] resultArgs = MethodInvoker.args(Boolean.valueOf(false));
      Method resultMethod = MethodInvoker.resolve(8307613290392241707L, key);
      Object result;
      try {
        result = resultMethod.invoke(states, resultArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      // Cast to Boolean and unboxed for the return; a null result would throw
      // NullPointerException.
      return (Boolean) result;
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Builds the modal exit dialog: packs it to its preferred size, widens it to at least 670 pixels
   * while keeping the packed height, and makes it non-resizable. For example a packed 500 by 300
   * dialog becomes 670 by 300, while 800 by 300 stays as it is.
   */
  private static ExitDialog createDialog(long key, ClientSession session) {
    // The dialog gets a key derived from the one passed in, not that key itself.
    long dialogKey = key ^ 0x607748056da5L;
    final ExitDialog dialog = new ExitDialog(dialogKey, session);
    dialog.pack();
    Dimension size = dialog.getSize();
    dialog.setSize(Math.max(size.width, 670), size.height);
    dialog.setModal(true);
    dialog.setResizable(false);
    return dialog;
  }

  /**
   * Builds the modal exit frame with a title from a resolved message call and a preferred size of
   * at least 800 by 540 after JBUI.scale. When ControlFlags.mode() is non-zero the frame is sized
   * and given an 800 by 540 minimum directly; otherwise only the width is passed to a static call,
   * and the frame is returned without setSize.
   */
  @NotNull
  private static ExitFrame createFrame(ClientSession session, int keyHigh, char keyMid, char keyLow) {
    try {
      // Same packing as execute: keyHigh in bits 32 up, keyMid in bits 16 to 31, keyLow in bits 0
      // to 15.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long frameKey = key ^ 0x54f323ac98c3L;
      long titleKey = key ^ 0x6f5a27e468b6L;
      ExitFrame frame = new ExitFrame(frameKey, session);
      frame.setModal(true);
      // The title call takes the title key, a table string and an empty argument array; the table
      // string is chosen by constants and the low 32 bits of key.
      Object[] titleArgs = MethodInvoker.args(titleKey,
        decodeString(-259780740 + -(char) -23295, 259780740 + (char) -24282, (int) key), new Object[0]);
      Method titleMethod = MethodInvoker.resolve(-2829291723288593499L, key);
      String title;
      try {
        title = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      frame.setTitle(title);
      frame.pack();
      final Dimension preferredSize = frame.getPreferredSize();
      int mode = ControlFlags.mode();
      // Width is raised to at least the scaled 800; for example a preferred width of 600 at scale
      // 1 becomes 800, while 950 stays.
      preferredSize.width = Math.max(JBUI.scale(800), preferredSize.width);
      int modeCopy = mode;
      ExitFrame result;
      int width;
      sizing:
      {
        IllegalStateException failure;
        try {
          // Height gets the same treatment, with a floor of the scaled 540.
          preferredSize.height = Math.max(JBUI.scale(540), preferredSize.height);
          result = frame;
          if (keyLow < '\0') {
            return result;
          }
          width = preferredSize.width;
          // Zero mode skips setSize and the minimum size and passes the width to the static call
          // below before returning the frame.
          if (modeCopy == 0) {
            break sizing;
          }
          result.setSize(width, preferredSize.height);
          // The minimum uses the same base values, 800 by 540, as the preferred-size floor above.
          frame.getWindow().setMinimumSize(new JBDimension(800, 540));
          result = frame;
          if (result != null) {
            return result;
          }
        } catch (IllegalStateException nestedFailure) {
          try {
            throw unwrap(nestedFailure);
          } catch (IllegalStateException caught) {
            failure = caught;
            throw unwrap(failure);
          }
        }
        try {
          width = 0;
          break sizing;
        } catch (IllegalStateException nestedFailure) {
          failure = nestedFailure;
        }
        throw unwrap(failure);
      }
      // Zero-mode path: the width is the only argument of this static call.
      Object[] widthArgs = MethodInvoker.args(width);
      Method widthMethod = MethodInvoker.resolve(-2737072907345702647L, key);
      try {
        widthMethod.invoke(null, widthArgs);
        return result;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Returns the String from a static call given the split choice key and the session. When
   * reservedKey is non-zero, a null result first triggers a static call with the argument 1.
   */
  @Nls
  @NotNull
  static String askChoice(int stageOfKey, char functionalKey, char reservedKey, ClientSession session) {
    try {
      // Packs the three parts into one 48-bit key as execute does; the choice key is derived from
      // it and split again for the call.
      long zeroStageOfKey = (long) stageOfKey << 32 | (long) functionalKey << 48 >>> 32 | (long) reservedKey << 48 >>> 48;

      long choiceKey = zeroStageOfKey ^ 0x7f4d80d0393aL;
      int choiceHigh = (int) (choiceKey >>> 32);
      int choiceMid = (int) (choiceKey << 32 >>> 48);
      int choiceLow = (int) (choiceKey << 48 >>> 48);
      try {
        Object[] choiceArgs = MethodInvoker.args(choiceHigh, (char) choiceMid, session, (char) choiceLow);
        Method choiceMethod = MethodInvoker.resolve(-7901863847712914267L, zeroStageOfKey);
        String choice;
        try {
          choice = (String) choiceMethod.invoke(null, choiceArgs);
        } catch (InvocationTargetException failure) {
          throw failure.getTargetException();
        }
        // reservedKey is a char, so > '\0' means non-zero.
        if (reservedKey > '\0' && choice == null) {
          Object[] errorArgs = MethodInvoker.args(1);
          Method errorMethod = MethodInvoker.resolve(-7786751811874776859L, zeroStageOfKey);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException failure) {
            throw failure.getTargetException();
          }
        }
        return choice;
      } catch (IllegalStateException failure) {
        throw unwrap(failure);
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Shows a two-button message over parent and returns true only when the chosen button's text
   * equals the quit label. The text, title, quit and cancel labels each come from the same
   * resolved method, called with messageKey, a different table string and an empty argument array.
   */
  private static boolean showConfirmation(Component parent, long key) {
    try {
      long messageKey = key ^ 0x5507f9cba7c8L;
      String productName = ApplicationNamesInfo.getInstance().getFullProductName();
      Object[] textArgs = MethodInvoker.args(messageKey,
        decodeString(783012180 + (char) -11344, 783143250 - (char) -4061, (int) key), new Object[0]);
      Method textMethod = MethodInvoker.resolve(1712050067336197339L, key);
      String loadedText;
      try {
        loadedText = (String) textMethod.invoke(null, textArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      String text = loadedText;
      Object[] titleArgs = MethodInvoker.args(messageKey,
        decodeString(783012180 + (char) -11341, -783143250 - -(char) -9388, (int) key), new Object[]{});
      Method titleMethod = MethodInvoker.resolve(1712050067336197339L, key);
      String loadedTitle;
      try {
        loadedTitle = (String) titleMethod.invoke(null, titleArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      String title = loadedTitle;
      Object[] quitArgs = MethodInvoker.args(messageKey,
        decodeString(783012180 + (char) -11342, 783012180 + (char) -11863, (int) key), new Object[0]);
      Method quitMethod = MethodInvoker.resolve(1712050067336197339L, key);
      String loadedQuit;
      try {
        loadedQuit = (String) quitMethod.invoke(null, quitArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      String quit = loadedQuit;
      Object[] cancelArgs = MethodInvoker.args(messageKey,
        decodeString(783012180 + (char) -11347, -783012180 + -(char) -11929, (int) key), new Object[0]);
      Method cancelMethod = MethodInvoker.resolve(1712050067336197339L, key);
      String cancel;
      try {
        cancel = (String) cancelMethod.invoke(null, cancelArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
      // Buttons are listed cancel first, then quit; show returns the chosen button's text, so
      // cancel or any other result compares unequal and gives false.
      return quit.equals(
        new MessageDialogBuilder.Message(title, text).buttons(new String[]{cancel, quit}).show(null, parent));
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Returns the EventListener from a static call given the session and a key derived from key.
   */
  static EventListener loadSettings(ClientSession session, long key) {
    try {
      Object[] settingsArgs = MethodInvoker.args(session, key ^ 0x75d9a59db6c0L);
      Method settingsMethod = MethodInvoker.resolve(1453033297780217418L, key);
      try {
        return (EventListener) settingsMethod.invoke(null, settingsArgs);
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Passes a key derived from key and the session to a static call; nothing is returned.
   */
  static void notifyClosed(ClientSession session, long key) {
    try {
      Object[] loggerArgs = MethodInvoker.args(key ^ 0x387d5cf9a654L, session);
      Method loggerMethod = MethodInvoker.resolve(-116668918205217954L, key);
      try {
        loggerMethod.invoke(null, loggerArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Packs anyKey, projectKey and anyKey2 into one key as execute does, then passes a key derived
   * from it and the session to a static call.
   */
  static void closeWindow(int anyKey, char projectKey, ClientSession session, char anyKey2) {
    try {
      long closeKey = ((long) anyKey << 32) | (((long) projectKey << 48) >>> 32) | (((long) anyKey2 << 48) >>> 48);
      Object[] closeArgs = MethodInvoker.args(closeKey ^ 0x34ef1cc394f6L, session);
      Method closeMethod = MethodInvoker.resolve(6568703851332354711L, closeKey);
      try {
        closeMethod.invoke(null, closeArgs);
        return;
      } catch (InvocationTargetException failure) {
        throw failure.getTargetException();
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  /**
   * Builds an IllegalStateException message from a table template and two arguments, then throws
   * it. The first argument is a fixed table string; the second is one table string when number is
   * 1 and another for any other number, and it stays null when ControlFlags.state() is non-zero.
   */
  private static void throwError(int number) {
    // Fixed key, so the table strings read here never depend on a caller's key.
    long key = 5625799151156L;
    int flagState = ControlFlags.state();
    String template;
    Object[] args;
    formatted:
    {
      IllegalStateException failure;
      optionKnown:
      {
        IllegalStateException nestedFailure;
        failed:
        {
          try {
            // The template and the first argument are read on every path; only args[1] varies.
            template = decodeString(608033730 - (char) -25040, -608033730 - -23982, (int) key);
            args = new Object[2];
            args[0] = decodeString(608033730 - (char) -25039, 608033730 - (char) -29914, (int) key);
            if (flagState != 0) {
              break formatted;
            }
            switch (number) {
              case 1:
                break optionKnown;
              default:
                break;
            }
          } catch (IllegalStateException caught) {
            try {
              throw unwrap(caught);
            } catch (IllegalStateException inner) {
              nestedFailure = inner;
              break failed;
            }
          }
          try {
            try {
              args[1] = decodeString(608033730 - (char) -25038, -608033730 - -31409, (int) key);
              if (flagState != 0) {
                break optionKnown;
              }
              break formatted;
            } catch (IllegalStateException caught) {
              nestedFailure = caught;
            }
          } catch (IllegalStateException caught) {
            failure = caught;
            throw unwrap(failure);
          }
        }
        try {
          throw unwrap(nestedFailure);
        } catch (IllegalStateException caught) {
          failure = caught;
          throw unwrap(failure);
        }
      }
      try {
        args[1] = decodeString(608033730 - (char) -25053, 608033730 - (char) -14034, (int) key);
        break formatted;
      } catch (IllegalStateException nestedFailure) {
        failure = nestedFailure;
      }
      throw unwrap(failure);
    }
    // Formatting runs only after the branch above has filled args, so the message reflects the
    // case taken.
    String message = String.format(template, args);
    throw new IllegalStateException(message);
  }

  /**
   * Returns its argument unchanged, so each throw unwrap(e) rethrows the same exception object
   * with its original stack trace.
   */
  private static IllegalStateException unwrap(IllegalStateException e1) {
    return e1;
  }

  // Decrypts a string from the table once and caches the result.
  private static String decodeString(int packedIndex, int packedKey, int context) {
    // The slot comes from packedIndex, the caller's context and a fixed mask, keeping 16 bits;
    // only results 0 to 8 index the nine-entry tables, and anything else throws
    // ArrayIndexOutOfBoundsException.
    int slot = (packedIndex ^ context ^ 0xffffb3a3) & 0xffff;
    // Filled once per slot: later calls for the same slot return the stored text whatever
    // packedKey they pass, so the first completed call decides the entry.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low 8 bits of the first raw character select a shift from a fixed 256-way table; both
      // key bytes below subtract the same shift.
      switch (chars[0] & 0xff) {
        case 0:
          shift = 75;
          break;
        case 1:
          shift = 78;
          break;
        case 2:
          shift = 58;
          break;
        case 3:
          shift = 51;
          break;
        case 4:
          shift = 163;
          break;
        case 5:
          shift = 59;
          break;
        case 6:
          shift = 227;
          break;
        case 7:
          shift = 29;
          break;
        case 8:
          shift = 176;
          break;
        case 9:
          shift = 216;
          break;
        case 10:
          shift = 56;
          break;
        case 11:
          shift = 128;
          break;
        case 12:
          shift = 197;
          break;
        case 13:
          shift = 181;
          break;
        case 14:
          shift = 42;
          break;
        case 15:
          shift = 169;
          break;
        case 16:
          shift = 74;
          break;
        case 17:
          shift = 127;
          break;
        case 18:
          shift = 251;
          break;
        case 19:
          shift = 80;
          break;
        case 20:
          shift = 196;
          break;
        case 21:
          shift = 15;
          break;
        case 22:
          shift = 232;
          break;
        case 23:
          shift = 214;
          break;
        case 24:
          shift = 63;
          break;
        case 25:
          shift = 99;
          break;
        case 26:
          shift = 171;
          break;
        case 27:
          shift = 135;
          break;
        case 28:
          shift = 211;
          break;
        case 29:
          shift = 69;
          break;
        case 30:
          shift = 49;
          break;
        case 31:
          shift = 1;
          break;
        case 32:
          shift = 66;
          break;
        case 33:
          shift = 24;
          break;
        case 34:
          shift = 35;
          break;
        case 35:
          shift = 131;
          break;
        case 36:
          shift = 165;
          break;
        case 37:
          shift = 23;
          break;
        case 38:
          shift = 148;
          break;
        case 39:
          shift = 76;
          break;
        case 40:
          shift = 106;
          break;
        case 41:
          shift = 71;
          break;
        case 42:
          shift = 206;
          break;
        case 43:
          shift = 195;
          break;
        case 44:
          shift = 90;
          break;
        case 45:
          shift = 205;
          break;
        case 46:
          shift = 231;
          break;
        case 47:
          shift = 36;
          break;
        case 48:
          shift = 224;
          break;
        case 49:
          shift = 188;
          break;
        case 50:
          shift = 14;
          break;
        case 51:
          shift = 156;
          break;
        case 52:
          shift = 175;
          break;
        case 53:
          shift = 83;
          break;
        case 54:
          shift = 4;
          break;
        case 55:
          shift = 189;
          break;
        case 56:
          shift = 249;
          break;
        case 57:
          shift = 97;
          break;
        case 58:
          shift = 200;
          break;
        case 59:
          shift = 155;
          break;
        case 60:
          shift = 166;
          break;
        case 61:
          shift = 252;
          break;
        case 62:
          shift = 45;
          break;
        case 63:
          shift = 242;
          break;
        case 64:
          shift = 60;
          break;
        case 65:
          shift = 47;
          break;
        case 66:
          shift = 136;
          break;
        case 67:
          shift = 245;
          break;
        case 68:
          shift = 86;
          break;
        case 69:
          shift = 144;
          break;
        case 70:
          shift = 73;
          break;
        case 71:
          shift = 199;
          break;
        case 72:
          shift = 132;
          break;
        case 73:
          shift = 32;
          break;
        case 74:
          shift = 186;
          break;
        case 75:
          shift = 31;
          break;
        case 76:
          shift = 223;
          break;
        case 77:
          shift = 246;
          break;
        case 78:
          shift = 25;
          break;
        case 79:
          shift = 173;
          break;
        case 80:
          shift = 151;
          break;
        case 81:
          shift = 201;
          break;
        case 82:
          shift = 9;
          break;
        case 83:
          shift = 108;
          break;
        case 84:
          shift = 46;
          break;
        case 85:
          shift = 161;
          break;
        case 86:
          shift = 217;
          break;
        case 87:
          shift = 89;
          break;
        case 88:
          shift = 117;
          break;
        case 89:
          shift = 13;
          break;
        case 90:
          shift = 16;
          break;
        case 91:
          shift = 98;
          break;
        case 92:
          shift = 183;
          break;
        case 93:
          shift = 194;
          break;
        case 94:
          shift = 247;
          break;
        case 95:
          shift = 38;
          break;
        case 96:
          shift = 180;
          break;
        case 97:
          shift = 207;
          break;
        case 98:
          shift = 235;
          break;
        case 99:
          shift = 40;
          break;
        case 100:
          shift = 113;
          break;
        case 101:
          shift = 146;
          break;
        case 102:
          shift = 202;
          break;
        case 103:
          shift = 93;
          break;
        case 104:
          shift = 17;
          break;
        case 105:
          shift = 94;
          break;
        case 106:
          shift = 174;
          break;
        case 107:
          shift = 210;
          break;
        case 108:
          shift = 61;
          break;
        case 109:
          shift = 54;
          break;
        case 110:
          shift = 34;
          break;
        case 111:
          shift = 244;
          break;
        case 112:
          shift = 221;
          break;
        case 113:
          shift = 107;
          break;
        case 114:
          shift = 3;
          break;
        case 115:
          shift = 152;
          break;
        case 116:
          shift = 91;
          break;
        case 117:
          shift = 44;
          break;
        case 118:
          shift = 182;
          break;
        case 119:
          shift = 50;
          break;
        case 120:
          shift = 110;
          break;
        case 121:
          shift = 62;
          break;
        case 122:
          shift = 12;
          break;
        case 123:
          shift = 33;
          break;
        case 124:
          shift = 248;
          break;
        case 125:
          shift = 109;
          break;
        case 126:
          shift = 22;
          break;
        case 127:
          shift = 159;
          break;
        case 128:
          shift = 184;
          break;
        case 129:
          shift = 130;
          break;
        case 130:
          shift = 203;
          break;
        case 131:
          shift = 208;
          break;
        case 132:
          shift = 118;
          break;
        case 133:
          shift = 116;
          break;
        case 134:
          shift = 255;
          break;
        case 135:
          shift = 150;
          break;
        case 136:
          shift = 228;
          break;
        case 137:
          shift = 162;
          break;
        case 138:
          shift = 185;
          break;
        case 139:
          shift = 243;
          break;
        case 140:
          shift = 134;
          break;
        case 141:
          shift = 187;
          break;
        case 142:
          shift = 226;
          break;
        case 143:
          shift = 158;
          break;
        case 144:
          shift = 87;
          break;
        case 145:
          shift = 220;
          break;
        case 146:
          shift = 177;
          break;
        case 147:
          shift = 233;
          break;
        case 148:
          shift = 84;
          break;
        case 149:
          shift = 85;
          break;
        case 150:
          shift = 102;
          break;
        case 151:
          shift = 53;
          break;
        case 152:
          shift = 0;
          break;
        case 153:
          shift = 125;
          break;
        case 154:
          shift = 225;
          break;
        case 155:
          shift = 234;
          break;
        case 156:
          shift = 153;
          break;
        case 157:
          shift = 10;
          break;
        case 158:
          shift = 137;
          break;
        case 159:
          shift = 119;
          break;
        case 160:
          shift = 253;
          break;
        case 161:
          shift = 100;
          break;
        case 162:
          shift = 204;
          break;
        case 163:
          shift = 250;
          break;
        case 164:
          shift = 222;
          break;
        case 165:
          shift = 2;
          break;
        case 166:
          shift = 133;
          break;
        case 167:
          shift = 123;
          break;
        case 168:
          shift = 52;
          break;
        case 169:
          shift = 138;
          break;
        case 170:
          shift = 43;
          break;
        case 171:
          shift = 41;
          break;
        case 172:
          shift = 39;
          break;
        case 173:
          shift = 238;
          break;
        case 174:
          shift = 57;
          break;
        case 175:
          shift = 114;
          break;
        case 176:
          shift = 192;
          break;
        case 177:
          shift = 70;
          break;
        case 178:
          shift = 198;
          break;
        case 179:
          shift = 129;
          break;
        case 180:
          shift = 122;
          break;
        case 181:
          shift = 143;
          break;
        case 182:
          shift = 104;
          break;
        case 183:
          shift = 115;
          break;
        case 184:
          shift = 236;
          break;
        case 185:
          shift = 240;
          break;
        case 186:
          shift = 170;
          break;
        case 187:
          shift = 213;
          break;
        case 188:
          shift = 88;
          break;
        case 189:
          shift = 77;
          break;
        case 190:
          shift = 55;
          break;
        case 191:
          shift = 124;
          break;
        case 192:
          shift = 30;
          break;
        case 193:
          shift = 19;
          break;
        case 194:
          shift = 6;
          break;
        case 195:
          shift = 82;
          break;
        case 196:
          shift = 160;
          break;
        case 197:
          shift = 96;
          break;
        case 198:
          shift = 21;
          break;
        case 199:
          shift = 81;
          break;
        case 200:
          shift = 72;
          break;
        case 201:
          shift = 178;
          break;
        case 202:
          shift = 67;
          break;
        case 203:
          shift = 164;
          break;
        case 204:
          shift = 92;
          break;
        case 205:
          shift = 145;
          break;
        case 206:
          shift = 172;
          break;
        case 207:
          shift = 26;
          break;
        case 208:
          shift = 8;
          break;
        case 209:
          shift = 139;
          break;
        case 210:
          shift = 229;
          break;
        case 211:
          shift = 218;
          break;
        case 212:
          shift = 68;
          break;
        case 213:
          shift = 239;
          break;
        case 214:
          shift = 141;
          break;
        case 215:
          shift = 48;
          break;
        case 216:
          shift = 79;
          break;
        case 217:
          shift = 112;
          break;
        case 218:
          shift = 65;
          break;
        case 219:
          shift = 101;
          break;
        case 220:
          shift = 64;
          break;
        case 221:
          shift = 18;
          break;
        case 222:
          shift = 5;
          break;
        case 223:
          shift = 230;
          break;
        case 224:
          shift = 7;
          break;
        case 225:
          shift = 27;
          break;
        case 226:
          shift = 212;
          break;
        case 227:
          shift = 121;
          break;
        case 228:
          shift = 168;
          break;
        case 229:
          shift = 149;
          break;
        case 230:
          shift = 142;
          break;
        case 231:
          shift = 11;
          break;
        case 232:
          shift = 120;
          break;
        case 233:
          shift = 95;
          break;
        case 234:
          shift = 157;
          break;
        case 235:
          shift = 190;
          break;
        case 236:
          shift = 154;
          break;
        case 237:
          shift = 37;
          break;
        case 238:
          shift = 126;
          break;
        case 239:
          shift = 254;
          break;
        case 240:
          shift = 191;
          break;
        case 241:
          shift = 237;
          break;
        case 242:
          shift = 111;
          break;
        case 243:
          shift = 193;
          break;
        case 244:
          shift = 20;
          break;
        case 245:
          shift = 147;
          break;
        case 246:
          shift = 209;
          break;
        case 247:
          shift = 103;
          break;
        case 248:
          shift = 219;
          break;
        case 249:
          shift = 140;
          break;
        case 250:
          shift = 179;
          break;
        case 251:
          shift = 28;
          break;
        case 252:
          shift = 215;
          break;
        case 253:
          shift = 167;
          break;
        case 254:
          shift = 241;
          break;
        default:
          shift = 105;
          break;
      }
      int offset = shift;
      int mixed;
      // Even-position key: the low byte of packedKey ^ context minus the shift, wrapped into 0 to
      // 255. For example low byte 16 with shift 75 gives 16 - 75 = -59, plus 256 = 197.
      int evenKey = ((mixed = packedKey ^ context) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // Odd-position key: the second byte of the same mix, minus the shift and wrapped the same
      // way.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      // Even and odd positions keep separate running keys, so each key evolves only from the
      // characters of its own parity.
      for (int index = 0; index < chars.length; index++) {
        int parity = index % 2;
        int position = index;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          // After each character the key is rotated right by 3 within 8 bits and XORed with the
          // character just produced; for example 197 (11000101) rotates to 184 (10111000) before
          // that XOR.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[index]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[index]) & 0xff;
        }
      }
      // Interned and stored, so the slot is non-null from now on.
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original Throwable is thrown as it is; the RuntimeException
    // return type lets callers write throw rethrow(e), and the method never returns normally.
    throw (T) thrown;
  }
}
