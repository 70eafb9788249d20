/*
 * Shows notifications built from an XML description, either as a balloon notification with actions
 * or as an in-product dialog, and defers work until the application has finished loading, retrying
 * on timers until then. Nearly every step runs through invokeUnwrapped, which calls a reflected
 * Method with an argument array and lets the callee's own exception escape. Each public method
 * then rethrows anything it catches through sneakyThrow, without wrapping it. Constant strings
 * come from decodeString, which decodes entries of a table filled by the static initializer on
 * first use and caches them. Many branches read the static flag; the initializer sets it to 55, so
 * getFlag returns 55 and getFlagCode returns 0 unless setFlag changes it.
 */
package com.intellij.ide.licensing.dialogs;

import com.intellij.account.client.ClientCallback;
import com.intellij.diagnostic.LoadingState;
import com.intellij.ide.AppLifecycleListener;
import com.intellij.ide.licensing.model.LinkInfo;
import com.intellij.ide.licensing.NotificationActionSpec;
import com.intellij.ide.licensing.NotificationDescriptor;
import com.intellij.ide.ui.InProductNotificationDialog;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationAction;
import com.intellij.notification.NotificationType;
import com.intellij.notification.Notifications;
import com.intellij.notification.NotificationsManager;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.util.JDOMUtil;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.ui.EdtInvocationManager;
import com.jetbrains.cipher.ResultHolder;
import com.jetbrains.codeWithMe.model.MethodInvoker;

import java.awt.AWTKeyStroke;
import java.awt.KeyboardFocusManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.jdom.Namespace;
import org.jetbrains.annotations.NotNull;

/**
 * Parses and shows notifications and runs tasks once the application is ready.
 */
public final class ConfigFlags {
  /**
   * Shared switch read by nearly every method through getFlag and getFlagCode. The static
   * initializer sets it to 55, and the branch traces in the comments below assume that value,
   * under which getFlagCode yields 0.
   */
  private static int flag;

  static {
    // Holds one decoded entry per segment across both tables. The running count must stay within
    // 21, or the store at the end of the loop throws ArrayIndexOutOfBoundsException.
    String[] decoded = new String[21];
    int count = 0;
    // Runs first in class initialization, so every branch elsewhere sees 55 from the moment the
    // class is usable.
    setFlag(55);
    // Two packed tables of length-prefixed segments; the length of each table's first segment is given separately
    String[] packedTables = {"", ""};
    // Each later length is the char just before its segment, so a length char of value 5 covers
    // the next five chars and the offset then moves past both.
    int[] firstLengths = {11, 24};
    // One seed per table, combined with the position key, so the two tables are unmasked with
    // different values.
    int[] seeds = {20, 109};
    // Seven keys applied in rotation by position within a segment: position 7 reuses xorKeys[0]
    // and position 9 uses xorKeys[2].
    int[] xorKeys = {52, 124, 77, 15, 56, 21, 77};
    for (int table = 0; table < packedTables.length; table++) {
      String packed = packedTables[table];
      int length = packed.length();
      int segmentLength = firstLengths[table];
      int offset = 0;
      // Walks one table: take segmentLength chars, unmask them, then read the next length char and
      // step past it. The loop ends as soon as the offset reaches the table length.
      while (true) {
        char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
        int index = 0;
        do {
          // The position index restarts at 0 for every segment, so the mask depends only on the
          // table and the index within the segment, not on earlier segments.
          chars[index] = (char)(chars[index] ^ (seeds[table] ^ xorKeys[index % 7]));
          index++;
        }
        while (index < chars.length);
        // Interned so that equal strings share one instance. The count runs across both tables, so
        // the second table's entries follow the first's in the array.
        decoded[count++] = new String(chars).intern();
        offset += segmentLength;
        // Stops exactly at the table end; a length char that points past the end would make the
        // next substring call throw.
        if (offset >= length) break;
        segmentLength = packed.charAt(offset);
        offset++;
      }
    }
    // Publishes the raw table that decodeString reads. consumedStrings starts with every slot
    // null, which decodeString treats as not yet decoded.
    encodedStrings = decoded;
    consumedStrings = new String[21];
  }

  /**
   * Replaces the forward and then the backward focus traversal key sets of the text area. Each set
   * comes from a reflective static call that receives a KeyStroke parsed from a decoded
   * description. The low 32 bits of key act as the salt for decodeString, so a different key
   * selects another slot or fails. Any failure is rethrown unchanged.
   */
  public static void applyFocusTraversalKeys(long key, JTextArea area) {
    try {
      Set<AWTKeyStroke> forwardKeys = (Set<AWTKeyStroke>)invokeUnwrapped(
        MethodInvoker.a(KeyStroke.getKeyStroke(decodeString(115472670 - (char)-3377, -115472670 - -(char)-32151, (int)key))),
        MethodInvoker.d(2838488428231666934L, key), null);
      // setFocusTraversalKeys replaces the component's key set for that direction, so only strokes
      // in the returned set move focus forward out of the area.
      area.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

      Set<AWTKeyStroke> backwardKeys = (Set<AWTKeyStroke>)invokeUnwrapped(
        MethodInvoker.a(KeyStroke.getKeyStroke(decodeString(115472670 - (char)-3376, -115472670 - -(char)-23801, (int)key))),
        MethodInvoker.d(2838488428231666934L, key), null);
      area.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
    }
    catch (Throwable error) {
      // sneakyThrow never returns. The throw keyword only tells the compiler that the path ends,
      // and the original Throwable, checked or not, reaches the caller unwrapped.
      throw sneakyThrow(error);
    }
  }

  /**
   * Parses the given XML notification and shows it with its actions.
   * If it cannot be parsed, the given title and content are shown as they are.
   */
  public static void showNotification(@NlsContexts.NotificationTitle int keyHigh,
                                      @NlsContexts.NotificationContent char keyMid,
                                      @NlsContexts.NotificationTitle String title,
                                      @NlsContexts.NotificationContent String xmlNotification, NotificationType type,
                                      char keyLow) {
    try {
      // Rebuilds one 64-bit key from three parts: keyHigh fills bits 32 to 63, keyMid bits 16 to
      // 31 and keyLow bits 0 to 15. The shift pairs confine each char to its 16-bit slot. For
      // keyHigh 1, keyMid 2 and keyLow 3 the key is 0x0000000100020003.
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      // Each per-call key is the combined key XORed with its own constant, so one caller-supplied
      // key yields a distinct key for every reflective call.
      long titleKey = key ^ 0x3e17dd2a0ffbL;
      long methodKey = key ^ 0x3d1521848fadL;
      long typeKey = key ^ 0x49453abee468L;
      long dialogId1Key = key ^ 0x42a1a2c04bf3L;
      long dialogId2Key = key ^ 0x572d51debf0aL;
      // Splits dialogId2Key back into the int and two chars that the contents call takes: part1 is
      // bits 32 to 63, part2 bits 16 to 31 and part3 bits 0 to 15. This is the inverse of the
      // combination above.
      int part1 = (int)((dialogId2Key) >>> 32);
      int part2 = (int)(((dialogId2Key) << 32) >>> 48);
      int part3 = (int)(((dialogId2Key) << 48) >>> 48);
      long debugKey = key ^ 0x310b45470da5L;
      // With the flag at 55 this is 0, so the branches below depend only on whether the parsed
      // values are null.
      int flagCode = getFlagCode();
      // Hands the title, the XML text and a derived key to a static method whose result serves as
      // the descriptor. A null result means there is no parsed descriptor to show.
      final NotificationDescriptor xmlDescriptor = (NotificationDescriptor)invokeUnwrapped(
        MethodInvoker.a(title, xmlNotification, titleKey), MethodInvoker.d(-3846074891666946362L, key), null);
      LinkInfo linkInfo;
      if (keyLow < '\0') {
        linkInfo = (LinkInfo)(Object)xmlDescriptor;
      }
      else if (flagCode != 0 || xmlDescriptor != null) {
        linkInfo = (LinkInfo)invokeUnwrapped(MethodInvoker.a(typeKey), MethodInvoker.d(-3848151977506046538L, key), xmlDescriptor);
      }
      else {
        invokeUnwrapped(MethodInvoker.a(methodKey, title, xmlNotification, type,
                                        (Function<Notification, Notification>)notification -> notification),
                        MethodInvoker.d(-3945710938205520214L, key), null);
        return;
      }
      // Title and contents are read from the descriptor, not from the arguments, so the parsed XML
      // decides what is shown.
      String notificationTitle = (String)invokeUnwrapped(MethodInvoker.a(dialogId1Key), MethodInvoker.d(-3848095470606125482L, key), xmlDescriptor);
      String contents = (String)invokeUnwrapped(MethodInvoker.a(part1, (char)part2, (char)part3),
                                                MethodInvoker.d(-3846346749186337823L, key), xmlDescriptor);
      // When link info is present, the type comes from it; with no link info, the caller's type is
      // kept.
      NotificationType notificationType;
      if (keyHigh < 0) {
        notificationType = (NotificationType)(Object)linkInfo;
      }
      else if (flagCode != 0 || linkInfo != null) {
        notificationType = (NotificationType)invokeUnwrapped(MethodInvoker.a(debugKey), MethodInvoker.d(-3846259403815152446L, key), linkInfo);
      }
      else {
        notificationType = type;
      }
      // The transform runs later, once the notification object exists. It walks the descriptor's
      // action specs, turns each into a NotificationAction and attaches it. While the flag is
      // non-zero the loop never returns early, so every spec is added before the notification is
      // returned.
      Function<Notification, Notification> transform = notification -> {
        try {
          long lambdaKey = 63478141369247L;
          long actionsKey = lambdaKey ^ 0x771b1f3408efL;
          long actionKey = lambdaKey ^ 0x27408bd0fd5aL;
          int flag = getFlag();
          // The spec list comes from the descriptor and an Iterator is obtained from it. The loop
          // continues while the reflective Boolean test on that iterator is true, and each pass
          // fetches the next spec from the same iterator.
          Object actions = invokeUnwrapped(MethodInvoker.a(actionsKey), MethodInvoker.d(4160632675229236162L, lambdaKey), xmlDescriptor);
          Iterator<?> iterator = (Iterator<?>)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(4233523832768361266L, lambdaKey), actions);
          while ((Boolean)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(4236398749773322503L, lambdaKey), iterator)) {
            NotificationActionSpec actionSpec =
              (NotificationActionSpec)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(4236459281693033590L, lambdaKey), iterator);
            NotificationAction action =
              (NotificationAction)invokeUnwrapped(MethodInvoker.a(actionKey), MethodInvoker.d(4160730151643521182L, lambdaKey), actionSpec);
            Notification withAction = notification.addAction(action);
            if (flag == 0) return withAction;
          }
          return notification;
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      };
      // Uses the same reflective target as the fallback path above, now with the parsed title, the
      // contents, the resolved type and the action-adding transform.
      invokeUnwrapped(MethodInvoker.a(methodKey, notificationTitle, contents, notificationType, transform),
                      MethodInvoker.d(-3945710938205520214L, key), null);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Builds a NotificationConfig from the XML document in xmlTitle; descriptor is only passed
   * through into the config. The root element must have the expected name, and children are read
   * in the root's namespace. A wrong root name, a missing contents element or any exception while
   * loading or reading, including malformed XML, ends in null. Callers therefore get either a full
   * config or null.
   */
  private static NotificationDescriptor parseNotification(@NlsContexts.NotificationTitle String descriptor, String xmlTitle, long key) {
    int flagValue = getFlag();

    try {
      @NlsSafe Element element = JDOMUtil.load(xmlTitle);
      // A root with any other name is rejected before any child is read.
      if (!decodeString(1375710720 - (char)-13931, 1375710720 - (char)-1897, (int)key).equals(element.getName())) return null;
      Namespace namespace = element.getNamespace();

      // Element names come from decodeString with the low 32 bits of key as salt, so every lookup
      // in this method depends on the caller passing the matching key.
      String contents = element.getChildText(decodeString(1375710720 - (char)-13930, -1375710720 - -(char)-15492, (int)key), namespace);
      String text = contents;
      if (flagValue != 0) {
        // A missing contents child rejects the whole document; JDOM's getChildText gives null when
        // the child is absent.
        if (contents == null) return null;
        text = element.getChildText(decodeString(1375710720 - (char)-13933, 1375579650 + (char)-6812, (int)key), namespace);
      }

      // This child selects the link kind. When the child is absent, value is null and equals no
      // name compared below, so the link stays null.
      String value = element.getChildText(decodeString(1375710720 - (char)-13932, -1375710720 - -(char)-5288, (int)key), namespace);
      boolean matches = decodeString(1375710720 - (char)-13935, 1375710720 - (char)-7463, (int)key).equals(value);

      LinkInfo linkType;
      // For a positive key with the flag at 55, value is compared with up to three names in turn.
      // The first match selects a static LinkInfo value fetched with get(null); no match leaves
      // linkType null. For example, a value equal to the second name fails the first comparison,
      // matches the second and stops there.
      resolved:
      {
        if (key > 0 && flagValue != 0) {
          if (matches) {
            linkType = (LinkInfo)MethodInvoker.c(-4223706439504423654L, key).get(null);
            break resolved;
          }
          matches = decodeString(1375710720 - (char)-13934, -1375579650 + -(char)-1436, (int)key).equals(value);
        }
        if (flagValue != 0) {
          if (matches) {
            linkType = (LinkInfo)MethodInvoker.c(-4223754376334858486L, key).get(null);
            if (key >= 0) break resolved;
          }
          else {
            matches = decodeString(1375710720 - (char)-13921, -1375710720 - -(char)-14815, (int)key).equals(value);
          }
        }
        if (matches) {
          linkType = (LinkInfo)MethodInvoker.c(-4223853570376660812L, key).get(null);
          if (flagValue != 0) break resolved;
        }
        linkType = null;
      }

      // The actions wrapper is optional; without it, the list comes from a static call instead of
      // being built here.
      Element actionsWrapper = element.getChild(decodeString(1375710720 - (char)-13920, -1375710720 - -(char)-20158, (int)key), namespace);

      List<NotificationActionSpec> actions;
      collect:
      {
        // Collects one action per child that has both a label and a link, in document order. A
        // child without a label is skipped before its link is read, and a child with a label but
        // no link is dropped.
        if (key > 0) {
          if (actionsWrapper != null) {
            actions = new ArrayList<>();
            List<Element> children = actionsWrapper.getChildren(decodeString(1375710720 - (char)-13923, 1375579650 + (char)-10443, (int)key), namespace);
            Iterator<?> iterator = (Iterator<?>)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(-4173020023008092664L, key), children);
            while ((Boolean)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(-4173232876104833576L, key), iterator)) {
              Element actionDescriptor = (Element)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(-4173172478923261783L, key), iterator);
              String actionLabel = actionDescriptor.getChildText(decodeString(1375710720 - (char)-13922, 1375579650 + (char)-65, (int)key), namespace);
              if (flagValue == 0) break collect;
              if (actionLabel == null) continue;
              String linkField = actionDescriptor.getChildText(decodeString(1375710720 - (char)-13925, 1375710720 - (char)-12552, (int)key), namespace);
              if (key >= 0 && linkField != null) {
                // The label and link are kept together in a NotificationItem and appended to the
                // list through a reflective call on it.
                NotificationItem actionSpecItem = new NotificationItem(actionLabel, linkField);
                invokeUnwrapped(MethodInvoker.a(actionSpecItem), MethodInvoker.d(-4111944240736497786L, key), actions);
              }
            }
            // With the flag non-zero, the built list is kept and the static call after this block
            // is bypassed, even when the wrapper had no usable children.
            if (flagValue != 0) break collect;
          }
          // Reached when there is no wrapper; the call takes no arguments and no target.
          actions = (List<NotificationActionSpec>)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(-4115337340516861060L, key), null);
        }
        else {
          actions = (List<NotificationActionSpec>)(Object)actionsWrapper;
        }
      }
      // The argument order differs from the read order: the link kind comes first, then the text
      // read under the flag, the passed-through descriptor, the contents and the actions.
      return new NotificationConfig(linkType, text, descriptor, contents, actions);
    }
    catch (Throwable ignored) {
    }
    // Every exception in the block above, errors included, is swallowed, so parsing problems
    // surface only as this null.
    return null;
  }

  /**
   * Shows the descriptor either as an in-product dialog or as a notification with its actions.
   */
  public static void addNotificationActions(long key,
                                            ClientCallback callback, NotificationDescriptor descriptor) {
    // Chooses between two outputs. With the flag at 55 and a positive key, the dialog path needs
    // three things: the callback's reflective check is true, an Integer read from the descriptor
    // is not negative, and InProductNotificationDialog.enabled() is true. Otherwise the descriptor
    // goes out as a notification built as in showNotification. For example, a true check with the
    // Integer 3 and the dialog enabled schedules the dialog; the same with -1 shows the
    // notification.
    try {
      long shouldShowKey = key ^ 0x5ad3fc861b4eL;
      long dayCountKey = key ^ 0xc135e317a33L;
      long showKey = key ^ 0x1f5b9380efddL;
      long helperKey = key ^ 0xad7609e1b24L;
      // Same three-way split as in showNotification, feeding the content call that takes an int
      // and two chars.
      int part1 = (int)((helperKey) >>> 32);
      int part2 = (int)(((helperKey) << 32) >>> 48);
      int part3 = (int)(((helperKey) << 48) >>> 48);
      long showKey2 = key ^ 0x14bf0bfe4046L;
      long actionListKey = key ^ 0x6cf17407a98bL;
      long methodKey = key ^ 0x60ef10c42b83L;
      int flagCode = getFlagCode();
      Object title;
      resolveTitle:
      {
        checkDialog:
        {
          // The callback's answer is folded into an int so that the same variable can later hold
          // the descriptor's Integer and then the dialog switch. At each stage, 0 means falling
          // through to the notification.
          int shouldShow = (Boolean)invokeUnwrapped(MethodInvoker.a(shouldShowKey), MethodInvoker.d(7964134547816395660L, key), callback) ? 1 : 0;
          if (flagCode == 0) {
            if (shouldShow == 0) break checkDialog;
            if (key < 0) {
              title = descriptor;
              break resolveTitle;
            }
            shouldShow = (Integer)invokeUnwrapped(MethodInvoker.a(dayCountKey), MethodInvoker.d(7977575436724295125L, key), descriptor);
          }
          if (key > 0) {
            if (shouldShow < 0) break checkDialog;
            // Replaced by the global dialog switch, so a non-negative count alone does not open
            // the dialog.
            shouldShow = InProductNotificationDialog.enabled() ? 1 : 0;
          }
          if (shouldShow == 0) break checkDialog;
          Application application = ApplicationManager.getApplication();
          // The dialog is not built here. The Runnable is handed with the non-modal state to a
          // reflective call on the application rather than run directly.
          invokeUnwrapped(MethodInvoker.a((Runnable)() -> {
            try {
              long dialogKey = 58294570163246L;
              // The dialog is built from an int read from the descriptor and a long from a static
              // call. handleAction is called right after show.
              int number = (Integer)invokeUnwrapped(MethodInvoker.a(dialogKey ^ 0x67b920808a88L),
                                                    MethodInvoker.d(-7057878123103869586L, dialogKey), descriptor);
              long time = (Long)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(-7086997122984449519L, dialogKey), null);
              InProductNotificationDialog dialog = new InProductNotificationDialog(null, number, time);
              dialog.show();
              dialog.handleAction();
            }
            catch (Throwable error) {
              throw sneakyThrow(error);
            }
          }, ModalityState.nonModal()), MethodInvoker.d(7856874254495566458L, key), application);
          // With the flag at 55, this return keeps the notification path from running as well once
          // the dialog Runnable has been handed off.
          if (flagCode == 0) return;
        }
        // Notification path: title, content and link info all come from the descriptor, and the
        // type comes from the link info.
        title = invokeUnwrapped(MethodInvoker.a(showKey), MethodInvoker.d(7977718222159598200L, key), descriptor);
      }
      Object content = invokeUnwrapped(MethodInvoker.a(part1, (char)part2, (char)part3), MethodInvoker.d(7976250941282564047L, key), descriptor);
      Object linkInfo = invokeUnwrapped(MethodInvoker.a(showKey2), MethodInvoker.d(7977779088092322200L, key), descriptor);
      Object notificationType = invokeUnwrapped(MethodInvoker.a(actionListKey), MethodInvoker.d(7976168000335589612L, key), linkInfo);
      // Attaches every action spec from the descriptor, in the same way as the transform in
      // showNotification; with the flag non-zero the loop never stops early.
      Function<Notification, Notification> transform = notification -> {
        try {
          long lambdaKey = 82635992554693L;
          long actionsKey = lambdaKey ^ 0x58887de6fb5L;
          long actionKey = lambdaKey ^ 0x55d3133a9a00L;
          int flag = getFlag();
          Object actions = invokeUnwrapped(MethodInvoker.a(actionsKey), MethodInvoker.d(6838711414371228824L, lambdaKey), descriptor);
          Iterator<?> iterator = (Iterator<?>)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(6744718705388983400L, lambdaKey), actions);
          while ((Boolean)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(6742104851763674717L, lambdaKey), iterator)) {
            NotificationActionSpec actionSpec =
              (NotificationActionSpec)invokeUnwrapped(MethodInvoker.d(), MethodInvoker.d(6742064386972721964L, lambdaKey), iterator);
            NotificationAction action =
              (NotificationAction)invokeUnwrapped(MethodInvoker.a(actionKey), MethodInvoker.d(6838593528240687044L, lambdaKey), actionSpec);
            Notification withAction = notification.addAction(action);
            if (flag == 0) return withAction;
          }
          return notification;
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      };
      // Posts through the same call shape as showNotification's final call, with the values read
      // from the descriptor.
      invokeUnwrapped(MethodInvoker.a(methodKey, title, content, notificationType, transform),
                      MethodInvoker.d(7858879432396790404L, key), null);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Passes on a callback that expires earlier notifications with the same type, title and content
   * and then shows a new expirable notification run through the given transform.
   */
  public static void notifyWithTransform(@NlsContexts.NotificationTitle long key,
                                         @NlsContexts.NotificationTitle @NlsContexts.NotificationContent String descriptor,
                                         @NlsContexts.NotificationContent String title, NotificationType type,
                                         Function transform) {
    try {
      // Nothing is shown directly. The work is wrapped in an AppReadyCallback, and a static call
      // decides when the callback receives the application.
      AppReadyCallback invocator = application -> {
        try {
          long lambdaKey = 109213621836971L;
          long keyA = lambdaKey ^ 0x57bb57f31c7eL;
          int part1 = (int)((keyA) >>> 32);
          int part2 = (int)(((keyA) << 32) >>> 48);
          int part3 = (int)(((keyA) << 48) >>> 48);
          long methodKey = lambdaKey ^ 0x432b6ac6631bL;
          // First a static call receives a predicate, plus the int and two chars split from keyA.
          // The predicate picks out notifications equal to the new one. This runs before the new
          // notification is created, so the new one cannot be among those matched.
          invokeUnwrapped(MethodInvoker.a(part1, (Predicate<Notification>)notification -> {
            try {
              long predicateKey = 28549721504615L;
              int flag = getFlagCode();
              // With getFlagCode at 0, all three comparisons run, each through the same
              // two-argument static call. They compare the type, then the descriptor argument with
              // the notification's title, then the title argument with its content. Any mismatch
              // returns false at once.
              boolean matches = (Boolean)invokeUnwrapped(MethodInvoker.a(type, notification.getType()),
                                                         MethodInvoker.d(4238927035398068027L, predicateKey), null);
              if (flag != 0) return matches;
              if (!matches) return false;
              matches = (Boolean)invokeUnwrapped(MethodInvoker.a(descriptor, notification.getTitle()),
                                                 MethodInvoker.d(4238927035398068027L, predicateKey), null);
              if (!matches) return false;
              matches = (Boolean)invokeUnwrapped(MethodInvoker.a(title, notification.getContent()),
                                                 MethodInvoker.d(4238927035398068027L, predicateKey), null);
              return matches;
            }
            catch (Throwable error) {
              throw sneakyThrow(error);
            }
          }, (char)part2, (char)part3), MethodInvoker.d(6813919278100573727L, lambdaKey), null);
          // The new ExpirableNotification takes methodKey, descriptor, title and type and is
          // passed to a reflective call on the caller's transform. The returned object, cast to
          // Notification, is what gets posted, so the transform decides the final form.
          Object o = invokeUnwrapped(MethodInvoker.a(new ExpirableNotification(methodKey, descriptor, title, type)),
                                     MethodInvoker.d(6708140281393089792L, lambdaKey), transform);
          // Posted with no project argument.
          Notifications.Bus.notify((Notification)o);
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      };
      invokeUnwrapped(MethodInvoker.a(invocator, key ^ 0x4c5f625124ceL), MethodInvoker.d(5083600551724068618L, key), null);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Expires every shown expirable notification that the given predicate accepts.
   */
  public static void expireMatchingNotifications(int keyHigh, Predicate predicate, char keyMid, char keyLow) {
    // Uses the same 64-bit key layout as showNotification. The array is a snapshot of the
    // ExpirableNotification instances the manager returns at this moment, so ones posted later are
    // unaffected.
    try {
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      ExpirableNotification[] foundNotifications = (ExpirableNotification[])NotificationsManager.getNotificationsManager()
        .getNotificationsOfType(ExpirableNotification.class, null);
      int flag = getFlag();
      int index = 0;
      while (index < foundNotifications.length) {
        ExpirableNotification expirableNotification = foundNotifications[index];
        // With a positive keyHigh and the flag non-zero, each element is tested through a
        // reflective call on the predicate and expired if accepted, then the index advances. An
        // empty array skips the loop entirely.
        if (keyHigh > 0 && flag != 0) {
          if ((Boolean)invokeUnwrapped(MethodInvoker.a(expirableNotification), MethodInvoker.d(4717984420257838789L, key), predicate)) {
            expirableNotification.expire();
          }
          index++;
        }
        if (flag == 0) break;
      }
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Hands the consumer and the runnable over as a pair to the invoked method.
   */
  public static void runWithConsumer(Consumer consumer, Runnable runnable, long key) {
    try {
      // The consumer and the runnable travel together as one ConsumerRunnablePair argument,
      // followed by a key derived by XOR.
      invokeUnwrapped(MethodInvoker.a(new ConsumerRunnablePair(consumer, runnable), key ^ 0x6a77228ac416L),
                      MethodInvoker.d(-6461339536769822766L, key), null);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Passes the application to the callback on the EDT once the app is loaded; until then another attempt is
   * scheduled after a delay.
   */
  public static void invokeWhenAppReady(@NotNull AppReadyCallback readyCallback, long key) {
    try {
      int flagCode = getFlagCode();
      // A negative key ends the call before any check or scheduling.
      if (key < 0) return;
      // With the flag at 55, a null callback leads to a static call with the code 0. The same
      // null-argument pattern appears with codes 1, 2 and 3 in executeWhenReady, runWhenAppStarted
      // and invokeInModality.
      if (flagCode == 0 && readyCallback == null) {
        invokeUnwrapped(MethodInvoker.a(0), MethodInvoker.d(7060364929078254759L, key), null);
      }
      final AppReadyCallback ownCallback = readyCallback;
      // The readiness check runs on the Swing event thread, so whatever it passes on starts from
      // that thread.
      SwingUtilities.invokeLater(() -> {
        try {
          long key2 = 3903360939629L;
          long timeStampKey = key2 ^ 0x768d5fbe3c53L;
          long disposedMethodKey = key2 ^ 0x743afd857f89L;
          int flagCode2 = getFlagCode();
          Application app = ApplicationManager.getApplication();
          boolean disposed;
          // Ready means that an Application exists and LoadingState.APP_READY has occurred; only
          // then is disposal checked.
          if (flagCode2 == 0 && app != null && LoadingState.APP_READY.isOccurred()) {
            disposed = app.isDisposed();
          }
          else {
            // When the app is not ready, a retry is scheduled through a static call: 3000 ms when
            // there is no Application yet, 100 ms when one exists but is still loading. The retry
            // makes a static call with the same callback and a fresh key. With the flag at 55,
            // this attempt ends here.
            invokeUnwrapped(MethodInvoker.a(app == null ? 3000L : 100L, (Runnable)() -> {
              try {
                long timeOutKey = 97384925023355L;
                invokeUnwrapped(MethodInvoker.a(ownCallback, timeOutKey ^ 0x2a8cfeddafa3L),
                                MethodInvoker.d(-3611335946673150873L, timeOutKey), null);
              }
              catch (Throwable error) {
                throw sneakyThrow(error);
              }
            }, timeStampKey), MethodInvoker.d(3767286480078147879L, key2), null);
            if (flagCode2 == 0) return;
            disposed = app.isDisposed();
          }
          // A disposed application is not passed on; a separate reflective call is made on the
          // callback with a derived key instead.
          if (disposed) {
            invokeUnwrapped(MethodInvoker.a(disposedMethodKey), MethodInvoker.d(3767338459833769907L, key2), ownCallback);
            if (flagCode2 == 0) return;
          }
          // Normal end: the callback receives the ready application through a reflective call on
          // it.
          invokeUnwrapped(MethodInvoker.a(app), MethodInvoker.d(4016175133678138230L, key2), ownCallback);
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Executes the given Runnable in the app's thread pool once the app is loaded; otherwise another attempt is
   * scheduled in three seconds.
   */
  public static void executeWhenReady(@NotNull long key, @NotNull Runnable runnable) {
    try {
      // The null check applies only to a positive key; a non-positive key returns on the next line
      // without running anything.
      if (key > 0 && runnable == null) {
        invokeUnwrapped(MethodInvoker.a(1), MethodInvoker.d(-3881515854684457090L, key), null);
      }
      if (key <= 0) return;
      // The runnable goes to the application's pooled executor only when APP_READY has occurred
      // and an Application exists; the submission is a reflective call on the ExecutorService.
      if (LoadingState.APP_READY.isOccurred()) {
        Application app = ApplicationManager.getApplication();
        if (key <= 0) {
          return;
        }
        else if (app != null) {
          ExecutorService service = AppExecutorUtil.getAppExecutorService();
          invokeUnwrapped(MethodInvoker.a(runnable), MethodInvoker.d(-3907992621027742357L, key), service);
          return;
        }
      }
      // Otherwise a retry goes to the scheduled executor with a fixed 3000 ms delay. The retry
      // makes a static call with a fresh key and the same runnable, in this method's own argument
      // order.
      ScheduledExecutorService service = AppExecutorUtil.getAppScheduledExecutorService();
      invokeUnwrapped(MethodInvoker.a((Runnable)() -> {
        try {
          long retryKey = 51048610384164L;
          invokeUnwrapped(MethodInvoker.a(retryKey ^ 0x3de88c610125L, runnable), MethodInvoker.d(-3808406745051267756L, retryKey), null);
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      }, 3000L, TimeUnit.MILLISECONDS), MethodInvoker.d(-3932402379582359130L, key), service);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Runs the given Runnable through an application lifecycle listener once the app is loaded,
   * or right away if the app is already disposed.
   */
  public static void runWhenAppStarted(@NotNull int keyHigh, char keyMid, @NotNull Runnable runnable, char keyLow) {
    try {
      // Same 64-bit key layout as showNotification; timeStampKey is derived from it for the retry
      // call below.
      long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
      long timeStampKey = key ^ 0x30f00a7bbcbbL;
      // Unlike executeWhenReady, this null check does not depend on the key.
      if (runnable == null) {
        invokeUnwrapped(MethodInvoker.a(2), MethodInvoker.d(-5429578008167970310L, key), null);
      }
      // keyMid is a char and is never negative, so this returns only when keyMid is 0.
      if (keyMid <= '\0') return;
      if (LoadingState.APP_READY.isOccurred()) {
        Application app = ApplicationManager.getApplication();
        if (keyLow < '\0' || app != null) {
          if (keyLow >= '\0') app = ApplicationManager.getApplication();
          // A disposed application gets the runnable run at once on the calling thread instead of
          // a subscription.
          if (keyMid >= '\0' && app.isDisposed()) {
            runnable.run();
            return;
          }
          // Otherwise the runnable is wrapped in an AppLifecycleRunnableAdapter and subscribed to
          // AppLifecycleListener.TOPIC over a simpleConnect connection. When it runs then depends
          // on how that adapter handles lifecycle events.
          app.getMessageBus()
            .simpleConnect()
            .subscribe(AppLifecycleListener.TOPIC, new AppLifecycleRunnableAdapter(runnable));
          return;
        }
      }
      // When the app is not ready, a static call receives a 3000 ms delay, a retry Runnable and a
      // derived key. The retry splits its own key into an int and two chars and passes them around
      // the same runnable, matching this method's parameter order.
      invokeUnwrapped(MethodInvoker.a(3000L, (Runnable)() -> {
        try {
          long key2 = 1068198807652L;
          long methodKey = key2 ^ 0x45093228fee1L;
          invokeUnwrapped(MethodInvoker.a((int)((methodKey) >>> 32), (char)(int)(((methodKey) << 32) >>> 48), runnable,
                                          (char)(int)(((methodKey) << 48) >>> 48)),
                          MethodInvoker.d(5265265736470758812L, key2), null);
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      }, timeStampKey), MethodInvoker.d(-5431251632049024561L, key), null);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Runs the given Runnable on the Event Dispatch Thread in the non-modal state.
   */
  public static boolean invokeOnEdt(Runnable runnable, long key) {
    try {
      // The runnable, a derived key and the non-modal state go to a static call, and its Boolean
      // result is returned unchanged.
      return (Boolean)invokeUnwrapped(MethodInvoker.a(runnable, key ^ 0x4c9b066bfb52L, ModalityState.nonModal()),
                                      MethodInvoker.d(-1507910319329543779L, key), null);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Runs the given Runnable on the Event Dispatch Thread when the current modality accepts the given state.
   */
  public static boolean invokeInModality(Runnable runnable, @NotNull long key, @NotNull ModalityState state) {
    try {
      long shouldRunKey = key ^ 0x2c4e8a911234L;
      long mainKey = key ^ 0x4ac509e09affL;
      // A null state leads to the static call with code 3 before anything runs.
      if (state == null) {
        invokeUnwrapped(MethodInvoker.a(3), MethodInvoker.d(1418078617230749426L, key), null);
      }
      // The lambda cannot assign a local variable, so the outcome is kept in a holder that starts
      // at TRUE and is given FALSE only on the refusal branch.
      ResultHolder shouldRunHolder = new ResultHolder<>(shouldRunKey, Boolean.TRUE);
      // invokeAndWaitIfNeeded runs the block on the event thread and waits for it, or runs it
      // directly when already on that thread. The holder is therefore settled before it is read
      // below.
      EdtInvocationManager.invokeAndWaitIfNeeded(() -> {
        try {
          long key2 = 26344073880373L;
          long timestampKey = key2 ^ 0xd5c5cc93d1aL;
          int part1 = (int)((timestampKey) >>> 32);
          int part2 = (int)(((timestampKey) << 32) >>> 48);
          int part3 = (int)(((timestampKey) << 48) >>> 48);
          int flag = getFlag();
          Application app = ApplicationManager.getApplication();
          // Refuses only when an Application exists and the current modality state does not accept
          // the given one. With no Application, the runnable always runs.
          if (app != null && !ModalityState.current().accepts(state)) {
            invokeUnwrapped(MethodInvoker.a(part1, (char)part2, (char)part3, Boolean.FALSE),
                            MethodInvoker.d(7003260659575368358L, key2), shouldRunHolder);
            if (flag != 0) return;
          }
          runnable.run();
        }
        catch (Throwable error) {
          throw sneakyThrow(error);
        }
      });
      // Returns the value kept in the holder, read through a reflective call after the
      // event-thread block has finished.
      return (Boolean)invokeUnwrapped(MethodInvoker.a(mainKey), MethodInvoker.d(1407460074556854402L, key), shouldRunHolder);
    }
    catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  /**
   * Builds and throws an IllegalArgumentException whose message is a decoded format pattern filled
   * with three decoded strings. The first string depends on whether key is 3, and the third on
   * keys 1, 2 and 3, with every other key taking the defaults. For key 2 the message uses the
   * default first string and the case-2 third string. All decoding uses the fixed methodKey, so
   * the strings never depend on the caller's key.
   */
  private static void throwIllegalArgument(int key) {
    long methodKey = 95265795291207L;
    String pattern = decodeString(-874367970 - -(char)-6331, -874236900 +
                                                             -(char)-3753, (int)methodKey);

    String stringKey;
    switch (key) {
      case 3:
        stringKey = decodeString(-874367970 - -(char)-6333, -874236900 + -(char)-10705, (int)methodKey);

        break;
      default:
        stringKey = decodeString(-874367970 - -(char)-6334, -874236900 + -(char)-2484, (int)methodKey);

        break;
    }
    Object className = decodeString(-874367970 - -(char)-6304, -874236900 + -(char)-1881, (int)methodKey);
    String methodName;
    switch (key) {
      case 1:
        methodName = decodeString(-874367970 - -(char)-6306, 874367970 - (char)-5301, (int)methodKey);

        break;
      case 2:
        methodName = decodeString(-874367970 - -(char)-6305, 874367970 - (char)-5027, (int)methodKey);

        break;
      case 3:
        methodName = decodeString(-874367970 - -(char)-6308, 874367970 - (char)-7851, (int)methodKey);

        break;
      default:
        methodName = decodeString(-874367970 - -(char)-6303, -874236900 + -(char)-18137, (int)methodKey);

        break;
    }
    // The three strings fill the pattern in this order: the key-dependent string, the class
    // string, the method string.
    pattern = String.format(pattern, stringKey, className, methodName);
    throw new IllegalArgumentException(pattern);
  }

  /**
   * Overwrites the shared value that every later getFlag and getFlagCode call sees.
   */
  public static void setFlag(int flag) {
    ConfigFlags.flag = flag;
  }

  public static int getFlag() {
    return ConfigFlags.flag;
  }

  /**
   * Inverts the flag into a code: 0 gives 0x4D (77) and any non-zero value gives 0, so the initial
   * 55 yields 0.
   */
  public static int getFlagCode() {
    int flagValue = getFlag();
    return flagValue == 0 ? 0x4D : 0;
  }

  /**
   * Invokes the method and rethrows the cause of an {@link InvocationTargetException}.
   */
  private static Object invokeUnwrapped(Object[] args, Method method, Object target) throws Throwable {
    // A null target serves static methods, and args are spread as the method's parameters. Only
    // InvocationTargetException is unwrapped, so IllegalAccessException or
    // IllegalArgumentException from reflection itself pass through unchanged.
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Relies on erasure: the unchecked cast to T does nothing at run time, so the original Throwable
   * is thrown even when it is checked, while T is inferred as RuntimeException at each call site.
   * The return type only lets callers write throw sneakyThrow(error).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
    throw (T)error;
  }

  /**
   * Returns the string for one slot, decoding it on first use and caching it. The slot is (id ^
   * salt ^ 0x2329) & 0xFFFF and must fall inside the 21-entry tables, or an
   * ArrayIndexOutOfBoundsException follows; for example, id 0x2329 with salt 0 gives slot 0.
   * Decoding picks a key byte from the first stored char, derives two running keys from seed ^
   * salt, and unmasks even and odd positions separately.
   */
  private static String decodeString(int id, int seed, int salt) {
    int mask = 0x2329;
    int cacheIndex = (id ^ salt ^ mask) & 65535;
    if (consumedStrings[cacheIndex] == null) {
      char[] chars = encodedStrings[cacheIndex].toCharArray();
      int keyByte;
      // The key byte is chosen from the low 8 bits of the first char before that char is unmasked;
      // the value 204 maps to 0, and 255 falls to the default of 183.
      switch ((int)(chars[((int)0)] & 255)) {
        case 0:
          keyByte = 245;

          break;
        case 1:
          keyByte = 203;

          break;
        case 2:
          keyByte = 130;

          break;
        case 3:
          keyByte = 211;

          break;
        case 4:
          keyByte = 93;

          break;
        case 5:
          keyByte = 138;

          break;
        case 6:
          keyByte = 79;

          break;
        case 7:
          keyByte = 136;

          break;
        case 8:
          keyByte = 215;

          break;
        case 9:
          keyByte = 186;

          break;
        case 10:
          keyByte = 74;

          break;
        case 11:
          keyByte = 71;

          break;
        case 12:
          keyByte = 28;

          break;
        case 13:
          keyByte = 110;

          break;
        case 14:
          keyByte = 113;

          break;
        case 15:
          keyByte = 119;

          break;
        case 16:
          keyByte = 142;

          break;
        case 17:
          keyByte = 192;

          break;
        case 18:
          keyByte = 97;

          break;
        case 19:
          keyByte = 73;

          break;
        case 20:
          keyByte = 127;

          break;
        case 21:
          keyByte = 126;

          break;
        case 22:
          keyByte = 213;

          break;
        case 23:
          keyByte = 19;

          break;
        case 24:
          keyByte = 24;

          break;
        case 25:
          keyByte = 242;

          break;
        case 26:
          keyByte = 169;

          break;
        case 27:
          keyByte = 244;

          break;
        case 28:
          keyByte = 161;

          break;
        case 29:
          keyByte = 122;

          break;
        case 30:
          keyByte = 12;

          break;
        case 31:
          keyByte = 184;

          break;
        case 32:
          keyByte = 21;

          break;
        case 33:
          keyByte = 13;

          break;
        case 34:
          keyByte = 185;

          break;
        case 35:
          keyByte = 124;

          break;
        case 36:
          keyByte = 3;

          break;
        case 37:
          keyByte = 218;

          break;
        case 38:
          keyByte = 129;

          break;
        case 39:
          keyByte = 153;

          break;
        case 40:
          keyByte = 112;

          break;
        case 41:
          keyByte = 31;

          break;
        case 42:
          keyByte = 8;

          break;
        case 43:
          keyByte = 6;

          break;
        case 44:
          keyByte = 66;

          break;
        case 45:
          keyByte = 228;

          break;
        case 46:
          keyByte = 224;

          break;
        case 47:
          keyByte = 162;

          break;
        case 48:
          keyByte = 221;

          break;
        case 49:
          keyByte = 243;

          break;
        case 50:
          keyByte = 144;

          break;
        case 51:
          keyByte = 176;

          break;
        case 52:
          keyByte = 96;

          break;
        case 53:
          keyByte = 239;

          break;
        case 54:
          keyByte = 36;

          break;
        case 55:
          keyByte = 123;

          break;
        case 56:
          keyByte = 171;

          break;
        case 57:
          keyByte = 121;

          break;
        case 58:
          keyByte = 222;

          break;
        case 59:
          keyByte = 255;

          break;
        case 60:
          keyByte = 64;

          break;
        case 61:
          keyByte = 107;

          break;
        case 62:
          keyByte = 33;

          break;
        case 63:
          keyByte = 11;

          break;
        case 64:
          keyByte = 150;

          break;
        case 65:
          keyByte = 246;

          break;
        case 66:
          keyByte = 191;

          break;
        case 67:
          keyByte = 99;

          break;
        case 68:
          keyByte = 17;

          break;
        case 69:
          keyByte = 116;

          break;
        case 70:
          keyByte = 125;

          break;
        case 71:
          keyByte = 235;

          break;
        case 72:
          keyByte = 84;

          break;
        case 73:
          keyByte = 148;

          break;
        case 74:
          keyByte = 49;

          break;
        case 75:
          keyByte = 120;

          break;
        case 76:
          keyByte = 131;

          break;
        case 77:
          keyByte = 76;

          break;
        case 78:
          keyByte = 58;

          break;
        case 79:
          keyByte = 226;

          break;
        case 80:
          keyByte = 195;

          break;
        case 81:
          keyByte = 10;

          break;
        case 82:
          keyByte = 163;

          break;
        case 83:
          keyByte = 102;

          break;
        case 84:
          keyByte = 216;

          break;
        case 85:
          keyByte = 83;

          break;
        case 86:
          keyByte = 217;

          break;
        case 87:
          keyByte = 2;

          break;
        case 88:
          keyByte = 94;

          break;
        case 89:
          keyByte = 44;

          break;
        case 90:
          keyByte = 157;

          break;
        case 91:
          keyByte = 206;

          break;
        case 92:
          keyByte = 173;

          break;
        case 93:
          keyByte = 250;

          break;
        case 94:
          keyByte = 237;

          break;
        case 95:
          keyByte = 16;

          break;
        case 96:
          keyByte = 232;

          break;
        case 97:
          keyByte = 155;

          break;
        case 98:
          keyByte = 167;

          break;
        case 99:
          keyByte = 1;

          break;
        case 100:
          keyByte = 141;

          break;
        case 101:
          keyByte = 37;

          break;
        case 102:
          keyByte = 201;

          break;
        case 103:
          keyByte = 46;

          break;
        case 104:
          keyByte = 20;

          break;
        case 105:
          keyByte = 147;

          break;
        case 106:
          keyByte = 254;

          break;
        case 107:
          keyByte = 249;

          break;
        case 108:
          keyByte = 227;

          break;
        case 109:
          keyByte = 207;

          break;
        case 110:
          keyByte = 70;

          break;
        case 111:
          keyByte = 51;

          break;
        case 112:
          keyByte = 233;

          break;
        case 113:
          keyByte = 68;

          break;
        case 114:
          keyByte = 134;

          break;
        case 115:
          keyByte = 65;

          break;
        case 116:
          keyByte = 253;

          break;
        case 117:
          keyByte = 72;

          break;
        case 118:
          keyByte = 100;

          break;
        case 119:
          keyByte = 140;

          break;
        case 120:
          keyByte = 170;

          break;
        case 121:
          keyByte = 128;

          break;
        case 122:
          keyByte = 40;

          break;
        case 123:
          keyByte = 35;

          break;
        case 124:
          keyByte = 45;

          break;
        case 125:
          keyByte = 137;

          break;
        case 126:
          keyByte = 118;

          break;
        case 127:
          keyByte = 178;

          break;
        case 128:
          keyByte = 108;

          break;
        case 129:
          keyByte = 188;

          break;
        case 130:
          keyByte = 57;

          break;
        case 131:
          keyByte = 18;

          break;
        case 132:
          keyByte = 41;

          break;
        case 133:
          keyByte = 139;

          break;
        case 134:
          keyByte = 48;

          break;
        case 135:
          keyByte = 208;

          break;
        case 136:
          keyByte = 204;

          break;
        case 137:
          keyByte = 199;

          break;
        case 138:
          keyByte = 160;

          break;
        case 139:
          keyByte = 114;

          break;
        case 140:
          keyByte = 251;

          break;
        case 141:
          keyByte = 15;

          break;
        case 142:
          keyByte = 89;

          break;
        case 143:
          keyByte = 210;

          break;
        case 144:
          keyByte = 90;

          break;
        case 145:
          keyByte = 62;

          break;
        case 146:
          keyByte = 56;

          break;
        case 147:
          keyByte = 14;

          break;
        case 148:
          keyByte = 75;

          break;
        case 149:
          keyByte = 200;

          break;
        case 150:
          keyByte = 143;

          break;
        case 151:
          keyByte = 174;

          break;
        case 152:
          keyByte = 149;

          break;
        case 153:
          keyByte = 154;

          break;
        case 154:
          keyByte = 175;

          break;
        case 155:
          keyByte = 212;

          break;
        case 156:
          keyByte = 181;

          break;
        case 157:
          keyByte = 193;

          break;
        case 158:
          keyByte = 172;

          break;
        case 159:
          keyByte = 231;

          break;
        case 160:
          keyByte = 98;

          break;
        case 161:
          keyByte = 60;

          break;
        case 162:
          keyByte = 59;

          break;
        case 163:
          keyByte = 22;

          break;
        case 164:
          keyByte = 92;

          break;
        case 165:
          keyByte = 135;

          break;
        case 166:
          keyByte = 4;

          break;
        case 167:
          keyByte = 82;

          break;
        case 168:
          keyByte = 117;

          break;
        case 169:
          keyByte = 247;

          break;
        case 170:
          keyByte = 219;

          break;
        case 171:
          keyByte = 78;

          break;
        case 172:
          keyByte = 177;

          break;
        case 173:
          keyByte = 85;

          break;
        case 174:
          keyByte = 87;

          break;
        case 175:
          keyByte = 115;

          break;
        case 176:
          keyByte = 30;

          break;
        case 177:
          keyByte = 5;

          break;
        case 178:
          keyByte = 196;

          break;
        case 179:
          keyByte = 103;

          break;
        case 180:
          keyByte = 91;

          break;
        case 181:
          keyByte = 197;

          break;
        case 182:
          keyByte = 23;

          break;
        case 183:
          keyByte = 101;

          break;
        case 184:
          keyByte = 202;

          break;
        case 185:
          keyByte = 223;

          break;
        case 186:
          keyByte = 38;

          break;
        case 187:
          keyByte = 146;

          break;
        case 188:
          keyByte = 88;

          break;
        case 189:
          keyByte = 27;

          break;
        case 190:
          keyByte = 209;

          break;
        case 191:
          keyByte = 50;

          break;
        case 192:
          keyByte = 81;

          break;
        case 193:
          keyByte = 55;

          break;
        case 194:
          keyByte = 95;

          break;
        case 195:
          keyByte = 32;

          break;
        case 196:
          keyByte = 47;

          break;
        case 197:
          keyByte = 86;

          break;
        case 198:
          keyByte = 34;

          break;
        case 199:
          keyByte = 220;

          break;
        case 200:
          keyByte = 29;

          break;
        case 201:
          keyByte = 39;

          break;
        case 202:
          keyByte = 80;

          break;
        case 203:
          keyByte = 63;

          break;
        case 204:
          keyByte = 0;

          break;
        case 205:
          keyByte = 205;

          break;
        case 206:
          keyByte = 158;

          break;
        case 207:
          keyByte = 26;

          break;
        case 208:
          keyByte = 198;

          break;
        case 209:
          keyByte = 9;

          break;
        case 210:
          keyByte = 69;

          break;
        case 211:
          keyByte = 189;

          break;
        case 212:
          keyByte = 109;

          break;
        case 213:
          keyByte = 159;

          break;
        case 214:
          keyByte = 240;

          break;
        case 215:
          keyByte = 106;

          break;
        case 216:
          keyByte = 241;

          break;
        case 217:
          keyByte = 42;

          break;
        case 218:
          keyByte = 104;

          break;
        case 219:
          keyByte = 236;

          break;
        case 220:
          keyByte = 156;

          break;
        case 221:
          keyByte = 43;

          break;
        case 222:
          keyByte = 248;

          break;
        case 223:
          keyByte = 238;

          break;
        case 224:
          keyByte = 194;

          break;
        case 225:
          keyByte = 133;

          break;
        case 226:
          keyByte = 165;

          break;
        case 227:
          keyByte = 132;

          break;
        case 228:
          keyByte = 214;

          break;
        case 229:
          keyByte = 187;

          break;
        case 230:
          keyByte = 77;

          break;
        case 231:
          keyByte = 180;

          break;
        case 232:
          keyByte = 52;

          break;
        case 233:
          keyByte = 179;

          break;
        case 234:
          keyByte = 225;

          break;
        case 235:
          keyByte = 61;

          break;
        case 236:
          keyByte = 145;

          break;
        case 237:
          keyByte = 164;

          break;
        case 238:
          keyByte = 111;

          break;
        case 239:
          keyByte = 53;

          break;
        case 240:
          keyByte = 229;

          break;
        case 241:
          keyByte = 230;

          break;
        case 242:
          keyByte = 105;

          break;
        case 243:
          keyByte = 252;

          break;
        case 244:
          keyByte = 166;

          break;
        case 245:
          keyByte = 151;

          break;
        case 246:
          keyByte = 190;

          break;
        case 247:
          keyByte = 67;

          break;
        case 248:
          keyByte = 7;

          break;
        case 249:
          keyByte = 234;

          break;
        case 250:
          keyByte = 152;

          break;
        case 251:
          keyByte = 168;

          break;
        case 252:
          keyByte = 182;

          break;
        case 253:
          keyByte = 25;

          break;
        case 254:
          keyByte = 54;

          break;
        default:
          keyByte = 183;

          break;
      }
      // k1 starts from the low byte of seed ^ salt and k2 from the next byte up, each minus the
      // key byte and wrapped into 0..255. For a low byte of 10 and a key byte of 30, k1 is 10 - 30
      // + 256 = 236.
      int k1 = (seed ^ salt) & 255;
      k1 = k1 - keyByte;
      if (k1 < 0) k1 = k1 + 256;
      int k2 = ((seed ^ salt) & 0xffff) >>> 8;
      k2 = k2 - keyByte;
      if (k2 < 0) k2 = k2 + 256;
      {
        // Even positions use k1 and odd positions use k2. After a char is unmasked, its key is
        // rotated right by 3 within 8 bits and XORed with that unmasked char, so each char changes
        // the key for the next char of the same parity. Rotating 11 (00001011) gives 1 | 96 = 97.
        for (int index = 0; index < chars.length; index++) {
          if (index % 2 == 0) {
            chars[(int)index] = (char)(chars[(int)index] ^ k1);
            int foo = k1;
            foo = foo >>> 3 | (foo & 7) << 5;
            foo = foo ^ chars[(int)index];
            k1 = foo & 255;
          } else {
            chars[(int)index] = (char)(chars[(int)index] ^ k2);
            int foo = k2;
            foo = foo >>> 3 | (foo & 7) << 5;
            foo = foo ^ chars[(int)index];
            k2 = foo & 255;
          }
        }
      }
      // Interned and stored, so later calls for the same slot return the same instance without
      // decoding. Because the seed is not part of the slot, a later call with a different seed
      // still gets the first result.
      consumedStrings[cacheIndex] = new String(chars).intern();
    }
    return consumedStrings[cacheIndex];
  }

  /**
   * Raw entries, filled once by the static initializer and only read by decodeString.
   */
  private static final String[] encodedStrings;
  /**
   * Cache filled on demand, one slot per raw entry; a null slot means the entry has not been
   * decoded yet.
   */
  private static final String[] consumedStrings;
}
