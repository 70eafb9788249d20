/*
 * Shows licensing-related dialogs through IntelliJ Messages and an ErrorReportDialog, builds
 * report lines from an entry's dates and details, and returns localized texts and URLs for the
 * ErrorDialogApi interface. Almost every step resolves a java.lang.reflect.Method through
 * MethodInvoker from two numbers and invokes it on null, the context, the delegate field or
 * another object. InvocationTargetException is unwrapped and rethrown through sneakyThrow.
 * Message, title and button keys come from decode, which reads a 48-slot table filled once by the
 * static initializer and caches each result. Branches depend on ConfigFlags codes and on the sign
 * of the long argument.
 */
package com.intellij.ide.licensing.dialogs;

import com.intellij.ide.BrowserUtil;
import com.intellij.ide.licensing.ApplicationBuildInfo;
import com.intellij.ide.licensing.CacheException;
import com.intellij.ide.licensing.model.CheckedEntry;
import com.intellij.ide.licensing.KeyedName;
import com.intellij.ide.licensing.ReportEntry;
import com.intellij.ide.licensing.ReportState;
import com.intellij.ide.licensing.ClientContext;
import com.intellij.ide.licensing.ErrorDialogApi;
import com.intellij.ide.licensing.FeedbackResult;
import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.Ref;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.intellij.account.data.ClientCallback;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JOptionPane;

/**
 * Most public methods wrap their body so that any throwable from a reflective target leaves
 * through sneakyThrow; callers see the target's own exception type, not InvocationTargetException.
 */
public class FlagChecker implements ErrorDialogApi {
    /**
     * Receiver for the reflective URL and text calls in showFeedbackDialog, showChoiceDialog,
     * showOptionsDialog, getHelpText and getFallbackText; getDelegate returns it as is. Only the
     * constructor sets it here, and nothing here checks it for null.
     */
    protected CacheEntryKind delegate;
    /**
     * Table of 48 strings built by the static initializer, holding the chunks of both passes in
     * the order they were cut; decode reads an entry by slot and never writes here.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings and of the same length; a null slot means decode has not
     * yet produced that string.
     */
    private static final String[] decodedStrings;

    // Unpacks the encoded string table.
    static {
        // Slots receive chunks in the order they are cut from the sources. count is the next free
        // slot and keeps rising across both passes, so the two sources together must supply no
        // more than 48 chunks.
        String[] decoded = new String[48];
        int count = 0;
        // Source for the first pass: a run of chunks, each preceded by one char whose value is
        // that chunk's length, except the first, whose length is seeded in chunkLength.
        String packed = "";
        int packedLength = ""
                .length();
        // The first chunk's length is given here directly; every later length is read from the
        // char that follows the previous chunk.
        char chunkLength = '<';
        // Starting at -1 lets the increment at the top of the loop land on index 0; on later
        // rounds the same increment steps over the length char just read.
        int offset = -1;
        outer:
        while (true) {
            // XOR key for the first pass; the second pass resets it to 4 before cutting its first
            // chunk.
            int key = 83;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            // -1 sends a finished chunk to the default branch of the first pass; 0 marks the
            // second pass, whose case ends the whole initializer.
            int mode = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                // A one-char chunk is transformed before the first bounds check; longer ones are
                // checked first. Either way the loop then alternates one bounds check with one
                // transformed char until index reaches charCount.
                boolean checkDone = charCount > 1;
                while (true) {
                    if (checkDone) {
                        // Whole chunk transformed: the string is interned and stored, then mode
                        // decides whether to read the next length char or change source.
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            switch (mode) {
                                case 0:
                                    decoded[count++] = value;
                                    // Advances past the stored chunk; if the source has more, the
                                    // char found there is the next chunk's length.
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    // Second source exhausted: the filled table is published and
                                    // decodedStrings gets an empty cache of the same size, which
                                    // ends the initializer.
                                    encodedStrings = decoded;
                                    decodedStrings = new String[48];
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        // continue outer re-enters with the offset increment
                                        // skipping the length char and key set back to 83.
                                        continue outer;
                                    }
                                    // First source exhausted: switches to the second source, which
                                    // has its own starting chunk length and restarts at offset -1,
                                    // then falls through to set up the first chunk of that pass.
                                    packed = "";
                                    packedLength = ""
                                            .length();
                                    chunkLength = '\u001c';
                                    offset = -1;
                                    break;
                            }
                            // Second-pass setup: key 4, offset moves from -1 to 0, and mode 0
                            // routes every later chunk to case 0.
                            key = 4;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        checkDone = false;
                        continue;
                    }
                    // Because key is nonzero in both passes, the loop below transforms exactly the
                    // char at index, advances index and leaves at once with checkDone set.
                    int current = key;
                    int position = index;
                    while (true) {
                        char ch = chars[position];
                        int salt;
                        // The position within a cycle of seven picks a fixed salt, so the
                        // effective mask is key ^ salt and repeats every seven chars; with key 83
                        // the char at index 7 gets the same mask as the char at index 0.
                        switch (index % 7) {
                            case 0:
                                salt = 33;
                                break;
                            case 1:
                                salt = 40;
                                break;
                            case 2:
                                salt = 22;
                                break;
                            case 3:
                                salt = 11;
                                break;
                            case 4:
                                salt = 100;
                                break;
                            case 5:
                                salt = 45;
                                break;
                            default:
                                salt = 8;
                                break;
                        }
                        // XOR is its own inverse, so applying the same mask sequence again would
                        // restore the input.
                        chars[position] = (char) (ch ^ (current ^ salt));
                        index++;
                        if (key != 0) {
                            checkDone = true;
                            break;
                        }
                        current = key;
                        position = key;
                    }
                }
            }
        }
    }

    /**
     * Stores the delegate that the later reflective calls use as receiver; the long argument is
     * not kept.
     */
    public FlagChecker(long hashCode, CacheEntryKind _delegate) {
        delegate = _delegate;
    }

    /**
     * Chooses a URL from the delegate, shows a two-button ErrorReportDialog on the event dispatch
     * thread, opens the URL when the dialog ends with exit code 1 and hashCode is positive, and
     * returns a FeedbackResult read from a static field.
     */
    @Override
    public FeedbackResult showFeedbackDialog(ClientContext context, boolean canReportAnotherVersion, boolean anyVersionMayWork,
                                             long hashCode) {
        try {
            // Each derived value is hashCode XOR a fixed constant, so the caller's hashCode
            // determines every long passed to the reflective calls below.
            long localHashCode = hashCode ^ 0x47699ee972d7L;
            long keyHashCode = hashCode ^ 0xabde9d2e756L;
            // keyHashCode is split three ways: bits 32 to 63 as an int and the two 16-bit halves
            // of the low word. For keyHashCode 0x0000000100020003 this gives noSig 1, trialAllowed
            // 2 and isCommercial 3. The left shift drops the higher bits first, so the unsigned
            // right shift isolates one field.
            int noSig = (int) (keyHashCode >>> 32);
            int trialAllowed = (int) (keyHashCode << 32 >>> 48);
            int isCommercial = (int) (keyHashCode << 48 >>> 48);
            long urlHashCode = hashCode ^ 0x7d6b9c0366e9L;

            // One-element array so the lambda can write the exit code; it stays -1 if the dialog
            // code throws before getExitCode is reached.
            int[] dialogExitCode = {-1};
            String dialogFeedbackBannerUrl;
            // With canReportAnotherVersion the URL takes two calls: one on context produces a
            // value that the delegate combines with the three split fields. Otherwise the delegate
            // answers from a single derived long. getHelpText chooses between two delegate calls
            // in the same way.
            if (canReportAnotherVersion) {
                Object[] args = MethodInvoker.args(localHashCode);
                // MethodInvoker resolves the target from the number pair; here the result is
                // invoked on context.
                Method method = MethodInvoker.method(367057624623337119L, hashCode);
                Object contextValue;
                try {
                    contextValue = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    // Unwrapping hands the outer catch the target's own throwable, which
                    // sneakyThrow rethrows unchanged instead of the InvocationTargetException
                    // wrapper.
                    throw e.getTargetException();
                }
                Object[] urlArgs = MethodInvoker.args(contextValue, noSig, (char) trialAllowed, (char) isCommercial);
                Method urlMethod = MethodInvoker.method(568146562967298948L, hashCode);
                try {
                    dialogFeedbackBannerUrl = (String) urlMethod.invoke(delegate, urlArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object[] args = MethodInvoker.args(urlHashCode);
                Method method = MethodInvoker.method(568081973469849310L, hashCode);
                try {
                    dialogFeedbackBannerUrl = (String) method.invoke(delegate, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            try {
                // invokeAndWaitIfNeeded runs the block on the event dispatch thread and blocks the
                // caller until it finishes, so dialogExitCode is settled by the time the browse
                // check reads it.
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        // The block uses a fixed seed rather than the caller's hashCode; every key
                        // and decode call inside derives from it.
                        long dialogSeed = 46666796592966L;
                        long productKey = dialogSeed ^ 0x34860b41f91fL;
                        long bundleKey = dialogSeed ^ 0x1a6a5d4dde28L;
                        long dialogKey = dialogSeed ^ 0x74b6b5feef85L;
                        // flagValue selects among the message keys below and decides whether the
                        // first title lookup is kept.
                        int flagValue = ConfigFlags.getFlag();
                        Object[] productArgs = MethodInvoker.args(context, productKey, canReportAnotherVersion);
                        Method productMethod = MethodInvoker.method(7838671610582279034L, dialogSeed);
                        String productName;
                        try {
                            // Null receiver: the resolved method is static and receives the
                            // context, a derived key and the flag.
                            productName = (String) productMethod.invoke(null, productArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        String messageKey;
                        // Key choice: with flag 0, canReportAnotherVersion picks between two
                        // entries of pair A. Otherwise, when reporting another version,
                        // anyVersionMayWork picks from pair B; when not, anyVersionMayWork picks
                        // from the same pair A. For example, canReport false, anyVersionMayWork
                        // true and flag 1 yields the same key as canReport true with flag 0.
                        if (flagValue == 0) {
                            messageKey = canReportAnotherVersion
                                    ? decode(-1976928810 - -5382, -1976928810 - -31313, (int) dialogSeed)
                                    : decode(-1976928810 - -5383, -1976928810 - -(char) -31863, (int) dialogSeed);
                        } else if (canReportAnotherVersion) {
                            messageKey = anyVersionMayWork
                                    ? decode(-1976928810 - -5388, -1976928810 - -16377, (int) dialogSeed)
                                    : decode(-1976928810 - -5389, 1976928810 - 10169, (int) dialogSeed);
                        } else {
                            messageKey = anyVersionMayWork
                                    ? decode(-1976928810 - -5382, -1976928810 - -31313, (int) dialogSeed)
                                    : decode(-1976928810 - -5383, -1976928810 - -(char) -31863, (int) dialogSeed);
                        }
                        // The method resolved from this number is called statically with
                        // bundleKey, a key and no format arguments; the same number pair resolves
                        // the title and both button labels.
                        Object[] messageArgs = MethodInvoker.args(bundleKey, messageKey, new Object[]{});
                        Method messageMethod = MethodInvoker.method(7935944090133695803L, dialogSeed);
                        String dialogMessage;
                        try {
                            dialogMessage = (String) messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        // Labeled block: when anyVersionMayWork holds and flagValue is nonzero,
                        // the first title is kept by breaking out. In every other case the lookup
                        // after the if sets title, replacing the first one if it was read.
                        String title;
                        titleBlock:
                        {
                            if (anyVersionMayWork) {
                                Object[] titleArgs = MethodInvoker.args(bundleKey,
                                        decode(-1976928810 - -5375, 1976928810 - 14412, (int) dialogSeed), new Object[]{});
                                Method titleMethod = MethodInvoker.method(7935944090133695803L, dialogSeed);
                                try {
                                    title = (String) titleMethod.invoke(null, titleArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (flagValue != 0) {
                                    break titleBlock;
                                }
                            }
                            Object[] titleArgs = MethodInvoker.args(bundleKey,
                                    decode(-1976928810 - -5376, -1976928810 - -8610, (int) dialogSeed), new Object[]{});
                            Method titleMethod = MethodInvoker.method(7935944090133695803L, dialogSeed);
                            try {
                                title = (String) titleMethod.invoke(null, titleArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                        }

                        // Two button labels, each from the same static lookup with its own decoded
                        // key.
                        String[] buttons = new String[2];
                        Object[] firstButtonArgs = MethodInvoker.args(bundleKey,
                                decode(-1976928810 - -5377, -1976928810 - -(char) -31435, (int) dialogSeed), new Object[0]);
                        Method firstButtonMethod = MethodInvoker.method(7935944090133695803L, dialogSeed);
                        try {
                            buttons[0] = (String) firstButtonMethod.invoke(null, firstButtonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] secondButtonArgs = MethodInvoker.args(bundleKey,
                                decode(-1976928810 - -5379, -1976928810 - -6530, (int) dialogSeed), new Object[0]);
                        Method secondButtonMethod = MethodInvoker.method(7935944090133695803L, dialogSeed);
                        try {
                            buttons[1] = (String) secondButtonMethod.invoke(null, secondButtonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        ErrorReportDialog dialog = new ErrorReportDialog(dialogKey, JOptionPane.getRootFrame(), title, dialogMessage,
                                buttons, 0, Messages.getErrorIcon());
                        ((EventId2) MethodInvoker.field(7838808856114038129L, dialogSeed).get(null))
                                .log(canReportAnotherVersion, anyVersionMayWork);
                        // Shown through a no-argument reflective call; getExitCode is read only
                        // after that call returns.
                        Object[] showArgs = MethodInvoker.noArgs();
                        Method showMethod = MethodInvoker.method(7838907061227041144L, dialogSeed);
                        try {
                            showMethod.invoke(dialog, showArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        dialogExitCode[0] = dialog.getExitCode();
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
            } catch (Throwable ignored) {
            }

            // Both conditions must hold: a zero or negative hashCode never opens the browser, and
            // neither does exit code -1 left by a failed dialog.
            if (hashCode > 0L && dialogExitCode[0] == 1) {
                BrowserUtil.browse(dialogFeedbackBannerUrl);
            }

            // The returned value is read from a static field and is the same whichever button was
            // chosen.
            return (FeedbackResult) MethodInvoker.field(568576156754359537L, hashCode).get(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows up to two dialogs on the event dispatch thread, may open a product page, and turns the
     * last recorded exit code into a boolean whose mapping is inverted when the flag code is 0.
     */
    @Override
    public boolean showChoiceDialog(long hashCode, ClientContext context, boolean canReportAnotherVersion,
                                    boolean anyVersionMayWork) {
        try {
            // Flag code captured before the dialogs as cacheKey for the final mapping; the lambda
            // reads it again on its own.
            int localHashCode = ConfigFlags.getFlagCode();

            // Ref carries the exit code out of the lambda; after the lambda it is unboxed, so a
            // code must have been set by then.
            final Ref<Integer> dialogExitCodeRef = new Ref<>();

            int cacheKey = localHashCode;

            try {
                EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                    try {
                        // Fixed seed for the lambda; every derived key and each decode uses it,
                        // not any caller argument.
                        long dialogSeed = 119008720522879L;
                        long keyHashCode = dialogSeed ^ 0x72cb9e179826L;
                        long instanceHashCode = dialogSeed ^ 0x5c27c81bbf11L;
                        long urlHashCode = dialogSeed ^ 0x77a0a78d78c4L;
                        long relatedVersionHashCode = dialogSeed ^ 0x2832393dd43L;

                        int flagCode = ConfigFlags.getFlagCode();

                        Object[] productArgs = MethodInvoker.args(context, keyHashCode, canReportAnotherVersion);
                        Method productMethod = MethodInvoker.method(1004804102508790339L, dialogSeed);
                        String productName;
                        try {
                            productName = (String) productMethod.invoke(null, productArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        String titleKey;
                        // Title key: with flag 0 and canReportAnotherVersion, anyVersionMayWork
                        // picks from pair A. Otherwise pair B is used, chosen by anyVersionMayWork
                        // when the flag is 0 and by canReportAnotherVersion when it is not.
                        if (flagCode == 0 && canReportAnotherVersion) {
                            titleKey = anyVersionMayWork
                                    ? decode(528343170 - (char) -2905, 528212100 + (char) -2958, (int) dialogSeed)
                                    : decode(528343170 - (char) -2904, -528343170 - -(char) -7222, (int) dialogSeed);
                        } else {
                            boolean titleChoice = flagCode == 0 ? anyVersionMayWork : canReportAnotherVersion;
                            titleKey = titleChoice
                                    ? decode(528343170 - (char) -2915, 528212100 + (char) -20326, (int) dialogSeed)
                                    : decode(528343170 - (char) -2914, 528212100 + (char) -18462, (int) dialogSeed);
                        }
                        Object[] titleArgs = MethodInvoker.args(instanceHashCode, titleKey, new Object[]{});
                        Method titleMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                        String title;
                        try {
                            title = (String) titleMethod.invoke(null, titleArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        // The message key depends on anyVersionMayWork alone.
                        String messageKey = anyVersionMayWork
                                ? decode(528343170 - (char) -2917, -528343170 - -(char) -5331, (int) dialogSeed)
                                : decode(528343170 - (char) -2916, 528212100 + (char) -17351, (int) dialogSeed);
                        Object[] messageArgs = MethodInvoker.args(instanceHashCode, messageKey, new Object[]{});
                        Method messageMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                        String dialogMessage;
                        try {
                            dialogMessage = (String) messageMethod.invoke(null, messageArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }

                        // Labeled block for the report branch. Flag 0 without
                        // canReportAnotherVersion breaks out at once to the two-button dialog.
                        // Flag 0 with it shows a three-button dialog. A nonzero flag shows nothing
                        // here and takes choice 1 or 0 from canReportAnotherVersion.
                        reportDialog:
                        {
                            int choice;
                            if (flagCode == 0) {
                                if (!canReportAnotherVersion) {
                                    break reportDialog;
                                }
                                Frame rootFrame = JOptionPane.getRootFrame();
                                String[] buttons = new String[3];
                                Object[] firstButtonArgs = MethodInvoker.args(instanceHashCode,
                                        decode(528343170 - (char) -2911, 528212100 + (char) -21988, (int) dialogSeed),
                                        new Object[0]);
                                Method firstButtonMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                                try {
                                    buttons[0] = (String) firstButtonMethod.invoke(null, firstButtonArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] secondButtonArgs = MethodInvoker.args(instanceHashCode,
                                        decode(528343170 - (char) -2910, 528343170 - (char) -3551, (int) dialogSeed),
                                        new Object[0]);
                                Method secondButtonMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                                try {
                                    buttons[1] = (String) secondButtonMethod.invoke(null, secondButtonArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] thirdButtonArgs = MethodInvoker.args(instanceHashCode,
                                        decode(528343170 - (char) -2913, -528212100 + -(char) -1743, (int) dialogSeed),
                                        new Object[0]);
                                Method thirdButtonMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                                try {
                                    buttons[2] = (String) thirdButtonMethod.invoke(null, thirdButtonArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                // Stored in the Ref before being read into choice, so if the
                                // lambda ends after this dialog the three-button result is what
                                // the caller maps.
                                dialogExitCodeRef.set(Messages.showDialog(rootFrame, dialogMessage, title, buttons, 0,
                                        Messages.getErrorIcon()));
                                choice = dialogExitCodeRef.get();
                            } else {
                                // Nonzero flag: canReportAnotherVersion alone decides; true goes
                                // on to open the page, false ends the lambda.
                                choice = canReportAnotherVersion ? 1 : 0;
                            }
                            // Any choice other than 1 ends the lambda with the Ref as it is;
                            // choice 1 opens the product page.
                            if (choice != 1) {
                                return;
                            }
                            // The page URL takes two calls: a value from context, then the
                            // delegate combines relatedVersionHashCode with it.
                            Object[] contextArgs = MethodInvoker.args(urlHashCode);
                            Method contextMethod = MethodInvoker.method(1084026379925832844L, dialogSeed);
                            Object contextValue;
                            try {
                                contextValue = contextMethod.invoke(context, contextArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] urlArgs = MethodInvoker.args(relatedVersionHashCode, contextValue);
                            Method urlMethod = MethodInvoker.method(1004788134955888038L, dialogSeed);
                            String productPageUrl;
                            try {
                                productPageUrl = (String) urlMethod.invoke(delegate, urlArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            BrowserUtil.browse(productPageUrl);
                            // With flag 0 the lambda ends once the browser opens. With a nonzero
                            // flag it goes on to the two-button dialog, whose result replaces the
                            // Ref.
                            if (flagCode == 0) {
                                return;
                            }
                        }

                        // Reached when flag 0 comes without canReportAnotherVersion, or with a
                        // nonzero flag after the page was opened.
                        Frame rootFrame = JOptionPane.getRootFrame();
                        String[] buttons = new String[2];
                        Object[] firstButtonArgs = MethodInvoker.args(instanceHashCode,
                                decode(528343170 - (char) -2912, -528212100 + -(char) -18601, (int) dialogSeed), new Object[0]);
                        Method firstButtonMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                        try {
                            buttons[0] = (String) firstButtonMethod.invoke(null, firstButtonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object[] secondButtonArgs = MethodInvoker.args(instanceHashCode,
                                decode(528343170 - (char) -2923, 528212100 + (char) -13082, (int) dialogSeed), new Object[0]);
                        Method secondButtonMethod = MethodInvoker.method(1088575159621774338L, dialogSeed);
                        try {
                            buttons[1] = (String) secondButtonMethod.invoke(null, secondButtonArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        // Last writer of the Ref on this path.
                        dialogExitCodeRef.set(Messages.showDialog(rootFrame, dialogMessage, title, buttons, 0,
                                Messages.getErrorIcon()));
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                });
            } catch (Throwable ignored) {
            }
            int exitCode = dialogExitCodeRef.get();
            // When cacheKey is 0 the code is inverted: 0 becomes 1 and any other value becomes 0,
            // so exit 0 returns true and exit 1 or 2 returns false. Without the inversion the low
            // bit decides: exit 1 returns true, exit 2 false, and -1 true because its low bit is
            // set.
            if (cacheKey == 0) {
                exitCode = exitCode == 0 ? 1 : 0;
            }
            return (exitCode & 0x1) != 0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Works like the choice dialog but without its event-thread wrapper. It picks title and
     * message keys by the flags and the sign of hashCode, shows a two-button dialog, and unless it
     * returns early opens one of two delegate URLs.
     */
    @Override
    public void showOptionsDialog(ClientContext context, boolean canReportAnotherVersion, boolean anyVersionMayWork, long hashCode) {
        try {
            long localHashCode1 = hashCode ^ 0x64117a7cbeabL;
            long localHashCode2 = hashCode ^ 0x4afd2c70999cL;
            long localHashCode3 = hashCode ^ 0x617a43e65e49L;
            long localHashCode4 = hashCode ^ 0x2cae34ddcbc8L;
            // Split as in showFeedbackDialog: the high int and the two 16-bit fields of
            // localHashCode4.
            int noSig = (int) (localHashCode4 >>> 32);
            int trialAllowed = (int) (localHashCode4 << 32 >>> 48);
            int isCommercial = (int) (localHashCode4 << 48 >>> 48);
            long localHashCode5 = hashCode ^ 0x5b78410c4a77L;

            int cacheKey = ConfigFlags.getFlagCode();

            Object[] productArgs = MethodInvoker.args(context, localHashCode1, canReportAnotherVersion);
            Method productMethod = MethodInvoker.method(3133624473099396302L, hashCode);
            String entryKindVersionPart;
            int flagCode;
            try {
                entryKindVersionPart = (String) productMethod.invoke(null, productArgs);
                // flagCode is assigned only after the product call succeeds; a failure there
                // leaves through the outer catch before flagCode is needed.
                flagCode = cacheKey;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            String titleKey;
            // Title keys: a positive hashCode with flag 0 and canReportAnotherVersion uses pair A
            // via anyVersionMayWork. Otherwise titleChoice is anyVersionMayWork for a positive
            // hashCode with flag 0, else canReportAnotherVersion. A non-negative hashCode maps it
            // to pair B; a negative one passes 0 or 1 directly as the decode index.
            if (hashCode > 0L && flagCode == 0 && canReportAnotherVersion) {
                titleKey = anyVersionMayWork
                        ? decode(-82311960 - 14246, 82311960 + 22391, (int) hashCode)
                        : decode(-82311960 - 14245, 82311960 + 16382, (int) hashCode);
            } else {
                boolean titleChoice = hashCode > 0L && flagCode == 0 ? anyVersionMayWork : canReportAnotherVersion;
                if (hashCode >= 0L) {
                    titleKey = titleChoice
                            ? decode(-82311960 - 14244, -82311960 + -(char) -31617, (int) hashCode)
                            : decode(-82311960 - 14243, 82311960 + (char) -32253, (int) hashCode);
                } else {
                    // Here titleChoice becomes the decode index itself, so the slot comes from 0
                    // or 1 XORed with the negative hashCode's low bits.
                    titleKey = decode(titleChoice ? 1 : 0, 82311960 + (char) -32253, (int) hashCode);
                }
            }
            Object[] titleArgs = MethodInvoker.args(localHashCode2, titleKey, new Object[]{});
            Method titleMethod = MethodInvoker.method(2996709655532194447L, hashCode);
            String dialogTitle;
            try {
                dialogTitle = (String) titleMethod.invoke(null, titleArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Message keys follow the same scheme as the title, with their own keys.
            String messageKey;
            if (hashCode > 0L && flagCode == 0 && canReportAnotherVersion) {
                messageKey = anyVersionMayWork
                        ? decode(-82311960 - 14242, -82311960 - 13933, (int) hashCode)
                        : decode(-82311960 - 14241, -82311960 - 9605, (int) hashCode);
            } else {
                boolean messageChoice = hashCode > 0L && flagCode == 0 ? anyVersionMayWork : canReportAnotherVersion;
                // Unlike the title test, this one is strictly positive, so hashCode 0 takes the
                // direct 0-or-1 index path here while it took pair B for the title.
                if (hashCode > 0L) {
                    messageKey = messageChoice
                            ? decode(-82311960 - 14224, 82311960 + 22286, (int) hashCode)
                            : decode(-82311960 - 14223, 82311960 + 29686, (int) hashCode);
                } else {
                    messageKey = decode(messageChoice ? 1 : 0, 82311960 + 29686, (int) hashCode);
                }
            }
            Object[] messageArgs = MethodInvoker.args(localHashCode2, messageKey, new Object[]{});
            Method messageMethod = MethodInvoker.method(2996709655532194447L, hashCode);
            String dialogMessage;
            try {
                dialogMessage = (String) messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Defaults to 1: if building the labels or showing the dialog throws, the empty catch
            // leaves 1 in place and the flow continues as if exit code 1 had been returned.
            int dialogExitCode = 1;
            try {
                Frame rootFrame = JOptionPane.getRootFrame();
                String[] buttons = new String[2];
                Object[] firstButtonArgs = MethodInvoker.args(localHashCode2, decode(-82311960 - 14222, -82311960 - 4426, (int) hashCode),
                        new Object[0]);
                Method firstButtonMethod = MethodInvoker.method(2996709655532194447L, hashCode);
                try {
                    buttons[0] = (String) firstButtonMethod.invoke(null, firstButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] secondButtonArgs = MethodInvoker.args(localHashCode2, decode(-82311960 - 14221, 82311960 + 9121, (int) hashCode),
                        new Object[0]);
                Method secondButtonMethod = MethodInvoker.method(2996709655532194447L, hashCode);
                try {
                    buttons[1] = (String) secondButtonMethod.invoke(null, secondButtonArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Result of Messages.showDialog with initial option 0 and the error icon; kept
                // only if nothing above it threw.
                dialogExitCode = Messages.showDialog(rootFrame, dialogMessage, dialogTitle, buttons, 0, Messages.getErrorIcon());
            } catch (Throwable ignored) {
            }

            int choice = dialogExitCode;
            // For a non-negative hashCode with flag 0, only exit code 0 continues, and
            // canReportAnotherVersion then turns into choice 1 or 0; any other exit code returns
            // without opening a page. In every other case the raw exit code is the choice.
            if (hashCode >= 0L && flagCode == 0) {
                if (choice != 0) {
                    return;
                }
                choice = canReportAnotherVersion ? 1 : 0;
            }

            String entryKindUrl;
            // Nonzero choice: a context value plus the three split fields go to the delegate.
            // Zero: the delegate answers from localHashCode5 alone. For example, a nonzero flag
            // with exit code -1 takes the first route, and exit code 0 takes the second.
            if (choice != 0) {
                Object[] contextArgs = MethodInvoker.args(localHashCode3);
                Method contextMethod = MethodInvoker.method(2992126166053872129L, hashCode);
                Object contextValue;
                try {
                    contextValue = contextMethod.invoke(context, contextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] urlArgs = MethodInvoker.args(contextValue, noSig, (char) trialAllowed, (char) isCommercial);
                Method urlMethod = MethodInvoker.method(3133467789009440538L, hashCode);
                try {
                    entryKindUrl = (String) urlMethod.invoke(delegate, urlArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                Object[] urlArgs = MethodInvoker.args(localHashCode5);
                Method urlMethod = MethodInvoker.method(3133411980941331008L, hashCode);
                try {
                    entryKindUrl = (String) urlMethod.invoke(delegate, urlArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // Every path that gets past the early return opens exactly one URL here.
            BrowserUtil.browse(entryKindUrl);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Shows a fixed error message and title on the event dispatch thread; its arguments play no
     * part, and a throwable from the lambda ends in the outer catch and goes no further.
     */
    @Override
    public void showErrorMessage(int i, char ch, char ch1, ClientContext context) {
        try {
            EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
                try {
                    // Fixed seed for both the derived key and the decode calls.
                    long keyHashCode = 64931113469186L;
                    long instanceHashCode = keyHashCode ^ 0xb16db6cb46cL;

                    Frame rootFrame = JOptionPane.getRootFrame();
                    Object[] messageArgs = MethodInvoker.args(instanceHashCode,
                            decode(202109940 - 4958, 202109940 - 24654, (int) keyHashCode), new Object[0]);
                    Method messageMethod = MethodInvoker.method(316996237576824703L, keyHashCode);
                    String dialogMessage;
                    try {
                        dialogMessage = (String) messageMethod.invoke(null, messageArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] titleArgs = MethodInvoker.args(instanceHashCode,
                            decode(202109940 - 4957, -202109940 - -9680, (int) keyHashCode), new Object[0]);
                    Method titleMethod = MethodInvoker.method(316996237576824703L, keyHashCode);
                    String title;
                    try {
                        title = (String) titleMethod.invoke(null, titleArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Messages.showMessageDialog(rootFrame, dialogMessage, title, Messages.getErrorIcon());
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            });
        } catch (Throwable ignored) {
        }
    }

    /**
     * Shows a fixed error message and title on the event dispatch thread. Unlike showErrorMessage,
     * there is no outer try here, so failures are not dropped inside this method.
     */
    @Override
    public void showExceptionDialog(ClientContext context, int i, char ch, char ch1, CacheException destCacheException) {
        EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
            try {
                long dialogSeed = 128638883140293L;
                long keyHashCode = dialogSeed ^ 0x44e43a77a3abL;

                int currentCacheKey = ConfigFlags.getFlagCode();
                // The cause is read before any dialog text is resolved.
                Throwable cause = destCacheException.getCause();

                // Uses the exception's own message only when the flag code is 0 and there is no
                // cause; in every other case it reads the cause's message, so a nonzero flag
                // expects a cause to be present.
                String causeMessage = currentCacheKey == 0 && cause == null ? destCacheException.getMessage() : cause.getMessage();
                Frame rootFrame = JOptionPane.getRootFrame();
                Object[] messageArgs = MethodInvoker.args(keyHashCode,
                        decode(-317713680 - -(char) -7069, -317713680 - -30572, (int) dialogSeed), new Object[]{});
                Method messageMethod = MethodInvoker.method(1414549836455080120L, dialogSeed);
                String dialogMessage;
                try {
                    dialogMessage = (String) messageMethod.invoke(null, messageArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] titleArgs = MethodInvoker.args(keyHashCode,
                        decode(-317713680 - -(char) -7070, -317713680 - -(char) -19988, (int) dialogSeed), new Object[0]);
                Method titleMethod = MethodInvoker.method(1414549836455080120L, dialogSeed);
                String title;
                try {
                    title = (String) titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Messages.showMessageDialog(rootFrame, dialogMessage, title, Messages.getErrorIcon());
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        });
    }

    /**
     * Builds report lines for an entry. With flag 0 and an instance that is not a CheckedEntry, it
     * composes one text from dates, notes and details and turns it into a list. Otherwise it
     * treats instance as a CheckedEntry and collects lines for a matched entry, an expiry status
     * and the details.
     */
    @Override
    public List collectReportLines(ClientContext context, ClientCallback instance, long hashCode) {
        try {
            // Each key is hashCode XOR a constant, passed to the reflective calls below, so the
            // caller's hashCode fixes all of them.
            long entryKindUrlHashCode = hashCode ^ 0x4ebc0074b974L;
            long keyHashCode = hashCode ^ 0x4ac6ef649d83L;
            long responseCodeHashCode = hashCode ^ 0x5ca94caf425L;
            long licenseCodeIndHashCode = hashCode ^ 0x799e613f749eL;
            int noSig = (int) (licenseCodeIndHashCode >>> 32);
            int trialAllowed = (int) (licenseCodeIndHashCode << 32 >>> 48);
            int isCommercial = (int) (licenseCodeIndHashCode << 48 >>> 48);
            long key1HashCode = hashCode ^ 0x4fd1214cf1c1L;
            long keyUrlHashCode = hashCode ^ 0x614180f25a56L;
            long key3HashCode = hashCode ^ 0x57bc9503afecL;
            long key4HashCode = hashCode ^ 0x27720db737efL;
            long key5HashCode = hashCode ^ 0x2c8549032a97L;
            long key6HashCode = hashCode ^ 0x48574a2fa3c6L;
            long key7HashCode = hashCode ^ 0x71c17c32868dL;
            long key8HashCode = hashCode ^ 0xd43f3ddd0c1L;

            int cacheKey = ConfigFlags.getFlagCode();

            // Raw list that collects lines on the CheckedEntry path; entries are added through a
            // reflective one-argument call on the list itself.
            List reportLines = new ArrayList();

            // Builder path. Any other combination falls through to the CheckedEntry cast, so with
            // a nonzero flag the instance must be a CheckedEntry or the cast throws
            // ClassCastException.
            if (cacheKey == 0 && !(instance instanceof CheckedEntry)) {
                StringBuilder builder = new StringBuilder();
                // The same method pair later reads lastCheck, so both paths read the same date
                // from instance.
                Object[] nowArgs = MethodInvoker.args(key3HashCode);
                Method nowMethod = MethodInvoker.method(-1642525578825150524L, hashCode);
                Date now;
                try {
                    now = (Date) nowMethod.invoke(instance, nowArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                // A positive hashCode with a date gives date-based notes. Otherwise a non-negative
                // hashCode runs the third check, and a negative hashCode with a null date adds
                // nothing here.
                if (hashCode > 0L && now != null) {
                    // Chooses between the two keys of each note pair below.
                    boolean notBuildInfo = !(instance instanceof ApplicationBuildInfo);
                    // The date is formatted by a static reflective call and passed as the single
                    // format argument of the validity text. That text is built here but appended
                    // only when neither check below holds and instance is not an
                    // ApplicationBuildInfo.
                    String validUntilKey = decode(1469425770 - (char) -26135, 1469425770 - (char) -23203, (int) hashCode);
                    Object[] formatArgs = MethodInvoker.args(now);
                    Method formatMethod = MethodInvoker.method(-1678207878438867085L, hashCode);
                    String formattedDate;
                    try {
                        formattedDate = (String) formatMethod.invoke(null, formatArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] validUntilArgs = MethodInvoker.args(keyUrlHashCode, validUntilKey, new Object[]{formattedDate});
                    Method validUntilMethod = MethodInvoker.method(-1559274401949021883L, hashCode);
                    String validUntil;
                    try {
                        validUntil = (String) validUntilMethod.invoke(null, validUntilArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    Object[] firstArgs = MethodInvoker.args(key6HashCode);
                    Method firstMethod = MethodInvoker.method(-1645278348680792153L, hashCode);
                    boolean firstCheck;
                    try {
                        firstCheck = (Boolean) firstMethod.invoke(instance, firstArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // Checks run in order: the first one returning true supplies its note, and the
                    // rest are skipped.
                    if (firstCheck) {
                        String noteKey = notBuildInfo
                                ? decode(1469425770 - (char) -26140, -1469425770 - -11566, (int) hashCode)
                                : decode(1469425770 - (char) -26141, -1469425770 - -(char) -31076, (int) hashCode);
                        Object[] noteArgs = MethodInvoker.args(keyUrlHashCode, noteKey, new Object[]{});
                        Method noteMethod = MethodInvoker.method(-1559274401949021883L, hashCode);
                        String note;
                        try {
                            note = (String) noteMethod.invoke(null, noteArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        builder.append(note);
                    } else {
                        Object[] secondArgs = MethodInvoker.args(key7HashCode);
                        Method secondMethod = MethodInvoker.method(-1645353427685067143L, hashCode);
                        boolean secondCheck;
                        try {
                            secondCheck = (Boolean) secondMethod.invoke(instance, secondArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        if (secondCheck) {
                            String noteKey = notBuildInfo
                                    ? decode(1469425770 - (char) -26138, 1469425770 - 25654, (int) hashCode)
                                    : decode(1469425770 - (char) -26139, 1469425770 - (char) -23216, (int) hashCode);
                            Object[] noteArgs = MethodInvoker.args(keyUrlHashCode, noteKey, new Object[]{});
                            Method noteMethod = MethodInvoker.method(-1559274401949021883L, hashCode);
                            String note;
                            try {
                                note = (String) noteMethod.invoke(null, noteArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            builder.append(note);
                        } else if (notBuildInfo) {
                            builder.append(validUntil);
                        }
                    }
                } else if (hashCode >= 0L) {
                    Object[] thirdArgs = MethodInvoker.args(key8HashCode);
                    Method thirdMethod = MethodInvoker.method(-1645909415460890801L, hashCode);
                    boolean thirdCheck;
                    try {
                        thirdCheck = (Boolean) thirdMethod.invoke(instance, thirdArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    if (thirdCheck) {
                        Object[] noteArgs = MethodInvoker.args(keyUrlHashCode,
                                decode(1469425770 - (char) -26144, -1469425770 - -(char) -24302, (int) hashCode),
                                new Object[0]);
                        Method noteMethod = MethodInvoker.method(-1559274401949021883L, hashCode);
                        String note;
                        try {
                            note = (String) noteMethod.invoke(null, noteArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        builder.append(note);
                    }
                }

                // For a negative hashCode the instance itself is taken as the details value
                // instead of calling into it.
                Object detailsValue;
                if (hashCode < 0L) {
                    detailsValue = instance;
                } else {
                    Object[] detailsArgs = MethodInvoker.args(key5HashCode);
                    Method detailsMethod = MethodInvoker.method(-1654449488063258718L, hashCode);
                    try {
                        detailsValue = detailsMethod.invoke(instance, detailsArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                String details = (String) detailsValue;

                // Details are added only when non-empty. hasContent records whether notes were
                // appended earlier; with a positive hashCode a separator goes between them, so a
                // note plus details gives note, separator, details, while details alone get no
                // separator.
                if (details != null && !details.isEmpty()) {
                    boolean hasContent = !builder.isEmpty();
                    if (hashCode > 0L) {
                        if (hasContent) {
                            builder.append(decode(1469425770 - (char) -26145, 1469425770 - 24831, (int) hashCode));
                        }
                        builder.append(details);
                    }
                    // With earlier content and a zero or negative hashCode, the details value
                    // itself is returned as the list.
                    if (hasContent) {
                        if (hashCode <= 0L) {
                            return (List) detailsValue;
                        }
                        if (!details.endsWith("")) {
                            builder.append("");
                        }
                    }
                }

                // The assembled text goes to a static reflective call whose List result is
                // returned; an empty builder still passes through this call.
                Object[] linesArgs = MethodInvoker.args(builder.toString());
                Method linesMethod = MethodInvoker.method(-1621870783499850855L, hashCode);
                try {
                    return (List) linesMethod.invoke(null, linesArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // Reached with a nonzero flag for any instance, or with flag 0 when instance is a
            // CheckedEntry.
            CheckedEntry licenseInfo = (CheckedEntry) instance;
            // State object from the entry; later calls on it decide a match and give an expiration
            // date.
            Object[] stateArgs = MethodInvoker.args(entryKindUrlHashCode);
            Method stateMethod = MethodInvoker.method(-1566608393979595124L, hashCode);
            ReportState state;
            try {
                state = (ReportState) stateMethod.invoke(licenseInfo, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] contextArgs = MethodInvoker.args(keyHashCode);
            Method contextMethod = MethodInvoker.method(-1563873486453595701L, hashCode);
            String contextName;
            try {
                contextName = (String) contextMethod.invoke(context, contextArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] entryDateArgs = MethodInvoker.args(responseCodeHashCode);
            Method entryDateMethod = MethodInvoker.method(-1565280675837878081L, hashCode);
            Date entryDate;
            try {
                entryDate = (Date) entryDateMethod.invoke(licenseInfo, entryDateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The entry combines the context name, the three split fields and the entry date.
            Object[] entryArgs = MethodInvoker.args(key1HashCode,
                    new ReportEntry(contextName, noSig, (char) trialAllowed, (char) isCommercial, entryDate));
            Method entryMethod = MethodInvoker.method(-1566661488847184460L, hashCode);
            Object entryResult;
            try {
                entryResult = entryMethod.invoke(state, entryArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Only a result equal to Boolean.TRUE counts as a match; null or any non-Boolean
            // answer does not.
            boolean matches = Boolean.TRUE.equals(entryResult);
            // With flag 0, a match adds one localized line first, before any status or details.
            if (cacheKey == 0 && matches) {
                Object[] lineArgs = MethodInvoker.args(keyUrlHashCode,
                        decode(1469425770 - (char) -26136, 1469425770 - (char) -23255, (int) hashCode), new Object[0]);
                Method lineMethod = MethodInvoker.method(-1559274401949021883L, hashCode);
                Object line;
                try {
                    line = lineMethod.invoke(null, lineArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] addArgs = MethodInvoker.args(line);
                Method addMethod = MethodInvoker.method(-1542733121946639362L, hashCode);
                try {
                    ((Boolean) addMethod.invoke(reportLines, addArgs)).booleanValue();
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            // Same reflective call as the date read on the builder path.
            Object[] lastCheckArgs = MethodInvoker.args(key3HashCode);
            Method lastCheckMethod = MethodInvoker.method(-1642525578825150524L, hashCode);
            Date lastCheck;
            try {
                lastCheck = (Date) lastCheckMethod.invoke(instance, lastCheckArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] nameArgs = MethodInvoker.args(keyHashCode);
            Method nameMethod = MethodInvoker.method(-1563873486453595701L, hashCode);
            String keyedName;
            try {
                keyedName = (String) nameMethod.invoke(context, nameArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Same method pair as the match call, now given a KeyedName, with its result cast to
            // Date.
            Object[] expirationArgs = MethodInvoker.args(key1HashCode, new KeyedName(keyedName, key4HashCode));
            Method expirationMethod = MethodInvoker.method(-1566661488847184460L, hashCode);
            Date expirationDate;
            try {
                expirationDate = (Date) expirationMethod.invoke(state, expirationArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object detailsValue;
            // A negative hashCode skips the status line and takes the expiration date itself as
            // the details value.
            if (hashCode < 0L) {
                detailsValue = expirationDate;
            } else {
                // checkedDate only gates the status line: a positive hashCode with flag 0 and a
                // non-null expiration uses lastCheck, otherwise the expiration date. For example,
                // flag 0 with expiration set and lastCheck null gives no status line, while a
                // nonzero flag with expiration set gives one. The comparison always uses
                // expirationDate against the current time.
                Date checkedDate = hashCode > 0L && cacheKey == 0 && expirationDate != null ? lastCheck : expirationDate;
                if (checkedDate != null) {
                    Date currentDate = new Date();
                    Object[] compareArgs = MethodInvoker.args(expirationDate);
                    Method compareMethod = MethodInvoker.method(-1654598545119500321L, hashCode);
                    boolean passed;
                    try {
                        passed = (Boolean) compareMethod.invoke(currentDate, compareArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    // The comparison result picks one of two status keys, and the resolved text
                    // becomes its own line.
                    String statusKey = passed
                            ? decode(1469425770 - (char) -26137, 1469425770 - 32139, (int) hashCode)
                            : decode(1469425770 - (char) -26134, 1469425770 - 30042, (int) hashCode);
                    Object[] statusArgs = MethodInvoker.args(keyUrlHashCode, statusKey, new Object[]{});
                    Method statusMethod = MethodInvoker.method(-1559274401949021883L, hashCode);
                    String status;
                    try {
                        status = (String) statusMethod.invoke(null, statusArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Object[] addArgs = MethodInvoker.args(status);
                    Method addMethod = MethodInvoker.method(-1542733121946639362L, hashCode);
                    try {
                        addMethod.invoke(reportLines, addArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                // Details are read from instance after the status line, so they come last.
                Object[] detailsArgs = MethodInvoker.args(key5HashCode);
                Method detailsMethod = MethodInvoker.method(-1654449488063258718L, hashCode);
                try {
                    detailsValue = detailsMethod.invoke(instance, detailsArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            String details = (String) detailsValue;

            // A zero or negative hashCode returns the details value as the list instead of
            // reportLines.
            if (hashCode <= 0L) {
                return (List) detailsValue;
            }
            // Non-empty details become the final line; null or empty details add nothing.
            if (!StringUtil.isEmpty(details)) {
                String reportLine = cacheKey == 0 && details.endsWith("") ? details : details + "";
                Object[] addArgs = MethodInvoker.args(reportLine);
                Method addMethod = MethodInvoker.method(-1542733121946639362L, hashCode);
                try {
                    addMethod.invoke(reportLines, addArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // The collected lines pass through a static reflective call whose List result is
            // returned; with no lines, the empty list still goes through it.
            Object[] resultArgs = MethodInvoker.args(reportLines);
            Method resultMethod = MethodInvoker.method(-1620694811496361161L, hashCode);
            try {
                return (List) resultMethod.invoke(null, resultArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Long-style date in English, whatever the default locale; style 1 is DateFormat.LONG.
     */
    private static String formatDate(Date date) {
        return DateFormat.getDateInstance(1, Locale.ENGLISH).format(date);
    }

    /**
     * Returns one localized text resolved statically from a key decoded with flagCode as the seed;
     * the context and the boolean do not affect the result.
     */
    @Override
    public String getTitleText(ClientContext context, boolean instanceTrustedForm, long flagCode) {
        try {
            Object[] args = MethodInvoker.args(flagCode ^ 0x28f249f94559L,
                    decode(-1633787550 - 20429, -1633787550 - 6290, (int) flagCode), new Object[0]);
            Method method = MethodInvoker.method(-769251858799454646L, flagCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the constructor's delegate; the arguments are not read.
     */
    @Override
    public CacheEntryKind getDelegate(int i, char ch, char ch1) {
        return delegate;
    }

    /**
     * Chooses a product name: a reflective call on context with the three split fields when
     * instanceTrustedForm is set, else the application's full product name. A null result with
     * flag 0 falls back to the context call, so instanceTrustedForm false, flag 0 and a null
     * application name end in that call. A nonzero flag returns whatever the first step gave,
     * including null.
     */
    private static String getProductName(ClientContext context, long hashCode, boolean instanceTrustedForm) {
        try {
            long cacheKeyHashCode = hashCode ^ 0x2d3cc9fb4e8aL;
            // Split as elsewhere: the high int and the two 16-bit fields of the derived key.
            int noSig = (int) (cacheKeyHashCode >>> 32);
            int trialAllowed = (int) (cacheKeyHashCode << 32 >>> 48);
            int isCommercial = (int) (cacheKeyHashCode << 48 >>> 48);
            int tmpCacheKey = ConfigFlags.getFlagCode();

            String text1;
            if (instanceTrustedForm) {
                Object[] args = MethodInvoker.args(noSig, (char) trialAllowed, (char) isCommercial);
                Method method = MethodInvoker.method(-7504428635737178648L, hashCode);
                try {
                    text1 = (String) method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } else {
                text1 = ApplicationNamesInfo.getInstance().getFullProductName();
            }
            if (tmpCacheKey != 0 || text1 != null) {
                return text1;
            }
            Object[] args = MethodInvoker.args(noSig, (char) trialAllowed, (char) isCommercial);
            Method method = MethodInvoker.method(-7504428635737178648L, hashCode);
            try {
                return (String) method.invoke(context, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decodes a fixed slot with hashCode as the seed; no reflective call is involved.
     */
    protected String getMessageText(long hashCode) {
        return decode(-965723760 + -(char) -13861, -965723760 + -(char) -391, (int) hashCode);
    }

    /**
     * Static lookup of one decoded key; only hashCode affects the result.
     */
    @Override
    public String getFooterText(ClientContext context, long hashCode) {
        try {
            Object[] args = MethodInvoker.args(hashCode ^ 0x283d9489e707L,
                    decode(1139653650 + (char) -2121, -1139784720 - -(char) -1960, (int) hashCode), new Object[0]);
            Method method = MethodInvoker.method(6272688879615325204L, hashCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rebuilds one long from three pieces and uses it both as the lookup seed and, XORed with a
     * constant, as the first argument.
     */
    @Override
    public String getButtonText(int key, ClientContext context, boolean traceLines, char lineIndex, char decryptedChar) {
        try {
            // Packs key into bits 32 to 63, lineIndex into bits 16 to 31 and decryptedChar into
            // bits 0 to 15, the reverse of the three-way split used elsewhere. For key 1,
            // lineIndex 2 and decryptedChar 3 the result is 0x0000000100020003. Shifting left by
            // 48 before the unsigned shift keeps only each char's 16 bits.
            long keyHashCode = (long) key << 32 | (long) lineIndex << 48 >>> 32 | (long) decryptedChar << 48 >>> 48;
            Object[] args = MethodInvoker.args(keyHashCode ^ 0x35ae6db2ab1fL,
                    decode(-1160362710 - 17742, 1160362710 + 29036, (int) keyHashCode), new Object[0]);
            Method method = MethodInvoker.method(1951480164130551820L, keyHashCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getUrl(int i, ClientContext context, char chLicenseCommercial, char chLicenseValidUntilDate) {
        try {
            // Same packing as getButtonText: i in the high int, then chLicenseCommercial, then
            // chLicenseValidUntilDate.
            long keyHashCode = (long) i << 32 | (long) chLicenseCommercial << 48 >>> 32 | (long) chLicenseValidUntilDate << 48 >>> 48;
            Object[] args = MethodInvoker.args(keyHashCode ^ 0x16980fc7d5edL,
                    decode(-660592800 - -22976, -660592800 - -23673, (int) keyHashCode), new Object[0]);
            Method method = MethodInvoker.method(7342890394474874622L, keyHashCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getSubtitleText(int i, ClientContext context, char chLicenseCommercial, char chLicenseValidUntilDate) {
        try {
            // Same three-field packing; the packed value both seeds the decode and, XORed with a
            // constant, is the first lookup argument.
            long decryptedCharHashCode = (long) i << 32 | (long) chLicenseCommercial << 48 >>> 32 | (long) chLicenseValidUntilDate << 48 >>> 48;
            Object[] args = MethodInvoker.args(decryptedCharHashCode ^ 0x35df3ffb1916L,
                    decode(-392423580 - -13941, 392423580 - 15337, (int) decryptedCharHashCode), new Object[0]);
            Method method = MethodInvoker.method(-6261115432377169403L, decryptedCharHashCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getLabelText(ClientContext context, int i, char chLicenseCommercial, String sLicensee,
                               char chLicenseValidUntilDate) {
        try {
            // Same packing; sLicensee and context do not enter the lookup.
            long keyHashCode = (long) i << 32 | (long) chLicenseCommercial << 48 >>> 32 | (long) chLicenseValidUntilDate << 48 >>> 48;
            Object[] args = MethodInvoker.args(keyHashCode ^ 0x5b40dac0d1f2L,
                    decode(229110360 - 27934, 229110360 + 2265, (int) keyHashCode), new Object[]{});
            Method method = MethodInvoker.method(7059500374306751201L, keyHashCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only i shapes the result: it seeds the decode and, XORed with a constant, is the first
     * lookup argument; flagText is not read.
     */
    @Override
    public String getTooltipText(String flagText, long i) {
        try {
            Object[] args = MethodInvoker.args(i ^ 0x5fc9ca600265L,
                    decode(487056120 - (char) -29620, -487056120 - -25812, (int) i), new Object[]{});
            Method method = MethodInvoker.method(-5589135667404058250L, i);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns a delegate text. For isInvalid it uses a context value plus the three split fields,
     * otherwise one derived long, mirroring the two URL routes in showFeedbackDialog.
     */
    @Override
    public String getHelpText(long hashCode, ClientContext context, boolean isInvalid) {
        try {
            long decryptedTextHashCode = hashCode ^ 0x6941c87d57b4L;
            long keyHashCode = hashCode ^ 0x2495bf46c235L;
            int noSig = (int) (keyHashCode >>> 32);
            int trialAllowed = (int) (keyHashCode << 32 >>> 48);
            int isCommercial = (int) (keyHashCode << 48 >>> 48);
            long bannerUrlHashCode = hashCode ^ 0x5343ca97438aL;

            // The local delegate copy shadows the field; both refer to the same object.
            if (isInvalid) {
                CacheEntryKind delegate = this.delegate;
                Object[] args = MethodInvoker.args(decryptedTextHashCode);
                Method method = MethodInvoker.method(2340502771067907068L, hashCode);
                Object entryKindKeysPart;
                try {
                    entryKindKeysPart = method.invoke(context, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] textArgs = MethodInvoker.args(entryKindKeysPart, noSig, (char) trialAllowed, (char) isCommercial);
                Method textMethod = MethodInvoker.method(2486365645681346279L, hashCode);
                try {
                    return (String) textMethod.invoke(delegate, textArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            CacheEntryKind delegate = this.delegate;
            Object[] args = MethodInvoker.args(bannerUrlHashCode);
            Method method = MethodInvoker.method(2486292262622659517L, hashCode);
            try {
                return (String) method.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Two texts from the same static lookup: with hideButton, a key whose one format argument is a
     * name from a (context, long, false) call; otherwise a different key with no arguments.
     */
    @Override
    public String getLocalizedText(ClientContext context, long decryptedCharHashCode, boolean hideButton) {
        try {
            long keyHashCode = decryptedCharHashCode ^ 0x6a9a6ca7492bL;
            long decryptedTextHashCode = decryptedCharHashCode ^ 0x44763aab6e1cL;

            if (hideButton) {
                String textKey = decode(-305393100 - -10408, 305393100 - 1940, (int) decryptedCharHashCode);
                // Single format slot, filled by the name lookup before the message call.
                Object[] formatArgs = new Object[1];
                Object[] nameArgs = MethodInvoker.args(context, keyHashCode, false);
                Method nameMethod = MethodInvoker.method(-2522912648743054514L, decryptedCharHashCode);
                try {
                    formatArgs[0] = (String) nameMethod.invoke(null, nameArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] args = MethodInvoker.args(decryptedTextHashCode, textKey, formatArgs);
                Method method = MethodInvoker.method(-2443628279217701617L, decryptedCharHashCode);
                try {
                    return (String) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] args = MethodInvoker.args(decryptedTextHashCode,
                    decode(-305393100 - -10409, -305393100 - -17668, (int) decryptedCharHashCode), new Object[0]);
            Method method = MethodInvoker.method(-2443628279217701617L, decryptedCharHashCode);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null for hideButton. Otherwise a reflective call on this object yields a value that
     * the delegate turns into text together with delegateHashCode.
     */
    @Override
    public String getFallbackText(ClientContext context, long decryptedTextHashCode, boolean hideButton) {
        try {
            if (hideButton) {
                // Early null return; no reflective call is made on this path.
                return null;
            }

            long localDecryptedTextHashCode = decryptedTextHashCode ^ 0x6f324ddd0bf9L;
            long delegateHashCode = decryptedTextHashCode ^ 0x3135235933c4L;

            CacheEntryKind delegate = this.delegate;
            Object[] args = MethodInvoker.args(localDecryptedTextHashCode);
            Method method = MethodInvoker.method(-9047862122860877350L, decryptedTextHashCode);
            Object delegateVersionPart;
            try {
                // Invoked with this as the receiver, so the resolved method must belong to this
                // class or one of its supertypes.
                delegateVersionPart = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] textArgs = MethodInvoker.args(delegateVersionPart, delegateHashCode);
            Method textMethod = MethodInvoker.method(-9047627011819841602L, decryptedTextHashCode);
            try {
                return (String) textMethod.invoke(delegate, textArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Decodes an entry of the string table once and caches it.
    private static String decode(int index, int salt, int seed) {
        // The slot is the low 16 bits of index ^ seed ^ 0xffffe5ba and must fall in 0 to 47; if
        // index ^ seed ends in 0xe5bb, the slot is 1. Index and seed must be paired: changing
        // either moves the slot.
        int slot = (index ^ seed ^ 0xffffe5ba) & 0xffff;
        // Decoding happens once per slot. The first result is kept whatever salt later calls pass,
        // so two calls reaching one slot with different salts get the same string.
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int offset;
            // The low byte of the first char picks an offset from a fixed 256-entry table; the
            // default case covers 255.
            switch (chars[0] & 0xff) {
                case 0: offset = 218; break;
                case 1: offset = 221; break;
                case 2: offset = 73; break;
                case 3: offset = 61; break;
                case 4: offset = 161; break;
                case 5: offset = 186; break;
                case 6: offset = 52; break;
                case 7: offset = 207; break;
                case 8: offset = 153; break;
                case 9: offset = 76; break;
                case 10: offset = 180; break;
                case 11: offset = 214; break;
                case 12: offset = 228; break;
                case 13: offset = 135; break;
                case 14: offset = 133; break;
                case 15: offset = 78; break;
                case 16: offset = 57; break;
                case 17: offset = 197; break;
                case 18: offset = 46; break;
                case 19: offset = 212; break;
                case 20: offset = 220; break;
                case 21: offset = 75; break;
                case 22: offset = 125; break;
                case 23: offset = 108; break;
                case 24: offset = 95; break;
                case 25: offset = 163; break;
                case 26: offset = 84; break;
                case 27: offset = 233; break;
                case 28: offset = 42; break;
                case 29: offset = 83; break;
                case 30: offset = 141; break;
                case 31: offset = 9; break;
                case 32: offset = 223; break;
                case 33: offset = 68; break;
                case 34: offset = 114; break;
                case 35: offset = 245; break;
                case 36: offset = 188; break;
                case 37: offset = 116; break;
                case 38: offset = 137; break;
                case 39: offset = 35; break;
                case 40: offset = 6; break;
                case 41: offset = 2; break;
                case 42: offset = 100; break;
                case 43: offset = 25; break;
                case 44: offset = 87; break;
                case 45: offset = 241; break;
                case 46: offset = 145; break;
                case 47: offset = 122; break;
                case 48: offset = 36; break;
                case 49: offset = 96; break;
                case 50: offset = 5; break;
                case 51: offset = 217; break;
                case 52: offset = 90; break;
                case 53: offset = 178; break;
                case 54: offset = 80; break;
                case 55: offset = 224; break;
                case 56: offset = 24; break;
                case 57: offset = 99; break;
                case 58: offset = 28; break;
                case 59: offset = 209; break;
                case 60: offset = 29; break;
                case 61: offset = 205; break;
                case 62: offset = 148; break;
                case 63: offset = 40; break;
                case 64: offset = 138; break;
                case 65: offset = 208; break;
                case 66: offset = 127; break;
                case 67: offset = 185; break;
                case 68: offset = 203; break;
                case 69: offset = 130; break;
                case 70: offset = 43; break;
                case 71: offset = 225; break;
                case 72: offset = 129; break;
                case 73: offset = 132; break;
                case 74: offset = 195; break;
                case 75: offset = 189; break;
                case 76: offset = 131; break;
                case 77: offset = 55; break;
                case 78: offset = 32; break;
                case 79: offset = 169; break;
                case 80: offset = 79; break;
                case 81: offset = 39; break;
                case 82: offset = 157; break;
                case 83: offset = 27; break;
                case 84: offset = 175; break;
                case 85: offset = 56; break;
                case 86: offset = 146; break;
                case 87: offset = 62; break;
                case 88: offset = 182; break;
                case 89: offset = 211; break;
                case 90: offset = 168; break;
                case 91: offset = 103; break;
                case 92: offset = 167; break;
                case 93: offset = 97; break;
                case 94: offset = 12; break;
                case 95: offset = 34; break;
                case 96: offset = 238; break;
                case 97: offset = 249; break;
                case 98: offset = 49; break;
                case 99: offset = 147; break;
                case 100: offset = 107; break;
                case 101: offset = 21; break;
                case 102: offset = 88; break;
                case 103: offset = 118; break;
                case 104: offset = 213; break;
                case 105: offset = 234; break;
                case 106: offset = 26; break;
                case 107: offset = 206; break;
                case 108: offset = 14; break;
                case 109: offset = 94; break;
                case 110: offset = 16; break;
                case 111: offset = 151; break;
                case 112: offset = 231; break;
                case 113: offset = 50; break;
                case 114: offset = 248; break;
                case 115: offset = 92; break;
                case 116: offset = 155; break;
                case 117: offset = 70; break;
                case 118: offset = 81; break;
                case 119: offset = 48; break;
                case 120: offset = 170; break;
                case 121: offset = 101; break;
                case 122: offset = 66; break;
                case 123: offset = 187; break;
                case 124: offset = 227; break;
                case 125: offset = 134; break;
                case 126: offset = 154; break;
                case 127: offset = 7; break;
                case 128: offset = 53; break;
                case 129: offset = 13; break;
                case 130: offset = 177; break;
                case 131: offset = 149; break;
                case 132: offset = 202; break;
                case 133: offset = 253; break;
                case 134: offset = 17; break;
                case 135: offset = 102; break;
                case 136: offset = 82; break;
                case 137: offset = 128; break;
                case 138: offset = 255; break;
                case 139: offset = 31; break;
                case 140: offset = 15; break;
                case 141: offset = 105; break;
                case 142: offset = 174; break;
                case 143: offset = 242; break;
                case 144: offset = 63; break;
                case 145: offset = 252; break;
                case 146: offset = 140; break;
                case 147: offset = 59; break;
                case 148: offset = 3; break;
                case 149: offset = 71; break;
                case 150: offset = 198; break;
                case 151: offset = 143; break;
                case 152: offset = 110; break;
                case 153: offset = 67; break;
                case 154: offset = 226; break;
                case 155: offset = 22; break;
                case 156: offset = 251; break;
                case 157: offset = 184; break;
                case 158: offset = 176; break;
                case 159: offset = 162; break;
                case 160: offset = 173; break;
                case 161: offset = 239; break;
                case 162: offset = 250; break;
                case 163: offset = 44; break;
                case 164: offset = 222; break;
                case 165: offset = 8; break;
                case 166: offset = 112; break;
                case 167: offset = 47; break;
                case 168: offset = 191; break;
                case 169: offset = 171; break;
                case 170: offset = 136; break;
                case 171: offset = 98; break;
                case 172: offset = 126; break;
                case 173: offset = 4; break;
                case 174: offset = 236; break;
                case 175: offset = 159; break;
                case 176: offset = 119; break;
                case 177: offset = 164; break;
                case 178: offset = 124; break;
                case 179: offset = 237; break;
                case 180: offset = 113; break;
                case 181: offset = 204; break;
                case 182: offset = 91; break;
                case 183: offset = 232; break;
                case 184: offset = 172; break;
                case 185: offset = 23; break;
                case 186: offset = 121; break;
                case 187: offset = 64; break;
                case 188: offset = 19; break;
                case 189: offset = 219; break;
                case 190: offset = 201; break;
                case 191: offset = 247; break;
                case 192: offset = 215; break;
                case 193: offset = 54; break;
                case 194: offset = 38; break;
                case 195: offset = 230; break;
                case 196: offset = 20; break;
                case 197: offset = 190; break;
                case 198: offset = 166; break;
                case 199: offset = 160; break;
                case 200: offset = 210; break;
                case 201: offset = 74; break;
                case 202: offset = 115; break;
                case 203: offset = 72; break;
                case 204: offset = 51; break;
                case 205: offset = 117; break;
                case 206: offset = 60; break;
                case 207: offset = 156; break;
                case 208: offset = 69; break;
                case 209: offset = 194; break;
                case 210: offset = 120; break;
                case 211: offset = 109; break;
                case 212: offset = 240; break;
                case 213: offset = 192; break;
                case 214: offset = 235; break;
                case 215: offset = 65; break;
                case 216: offset = 142; break;
                case 217: offset = 179; break;
                case 218: offset = 199; break;
                case 219: offset = 33; break;
                case 220: offset = 85; break;
                case 221: offset = 200; break;
                case 222: offset = 89; break;
                case 223: offset = 193; break;
                case 224: offset = 86; break;
                case 225: offset = 244; break;
                case 226: offset = 104; break;
                case 227: offset = 0; break;
                case 228: offset = 152; break;
                case 229: offset = 106; break;
                case 230: offset = 93; break;
                case 231: offset = 37; break;
                case 232: offset = 246; break;
                case 233: offset = 10; break;
                case 234: offset = 123; break;
                case 235: offset = 30; break;
                case 236: offset = 111; break;
                case 237: offset = 1; break;
                case 238: offset = 18; break;
                case 239: offset = 165; break;
                case 240: offset = 216; break;
                case 241: offset = 45; break;
                case 242: offset = 150; break;
                case 243: offset = 144; break;
                case 244: offset = 196; break;
                case 245: offset = 11; break;
                case 246: offset = 41; break;
                case 247: offset = 58; break;
                case 248: offset = 254; break;
                case 249: offset = 183; break;
                case 250: offset = 243; break;
                case 251: offset = 158; break;
                case 252: offset = 77; break;
                case 253: offset = 229; break;
                case 254: offset = 139; break;
                default: offset = 181; break;
            }
            // Both keys come from salt ^ seed minus the offset, wrapped into 0 to 255: the low
            // byte for even positions, the next byte for odd ones. With mixed low bits 0x1234 and
            // offset 64, evenKey is 52 - 64 + 256 = 244 and oddKey is 18 - 64 + 256 = 210.
            int mixed = salt ^ seed;
            int evenKey = (mixed & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate keys. After each char, its key is rotated right
            // by three within eight bits and XORed with the char just produced, so each output
            // depends on every earlier output of the same parity; key 0x01 rotates to 0x20 before
            // the XOR.
            for (int i = 0; i < chars.length; i++) {
                char ch = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interned and cached; later calls for this slot return it directly.
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown as is, with
        // no wrapping and no checked declaration. The method never returns, and its
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
