/*
 * Builds an optional single xk item and a B group for a session, then hands the group, a context
 * and a session-backed lookup function to reflectively found methods on this instance. Static
 * helpers inspect or close the focused DialogWrapper, turn an action ID into a Runnable that
 * performs the action, and pick a project DataContext. Every reflective call goes through invoke,
 * and failures are rethrown unchecked through sneakyThrow. Strings come from decodeString5, which
 * decodes lazily from tables the static initializer fills once.
 */
package com.intellij.ide.x.q.x;

import com.intellij.ide.DataManager;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.ActionUiKind;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.ex.ActionUtil;
import com.intellij.openapi.actionSystem.impl.SimpleDataContext;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.wm.WindowManager;
import com.intellij.util.PlatformUtils;
import com.jetbrains.codeWithMe.model.s;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class I extends k implements xv {
  private static final Logger LOGGER;
  /**
   * Twelve still-encoded strings from the static initializer; decodeString5 reads them by slot.
   */
  private static final String[] encodedStrings4;
  /**
   * Decoded strings by the same slot as encodedStrings4; a null entry means that slot has not been
   * decoded yet.
   */
  private static final String[] decodedCache;

  // Per-string key offsets, selected by the first character of an encoded string
  private static final int[] ByteCodes = {
    229, 203, 209, 254, 19, 80, 42, 178, 210, 123, 236, 134, 86, 128, 131, 15,
    216, 94, 129, 243, 125, 183, 92, 253, 39, 17, 124, 235, 91, 111, 130, 3,
    200, 29, 0, 40, 139, 63, 157, 242, 47, 99, 114, 206, 213, 237, 230, 62,
    75, 205, 192, 207, 136, 58, 16, 189, 182, 241, 64, 154, 89, 193, 21, 24,
    141, 44, 68, 151, 173, 20, 244, 72, 56, 221, 198, 67, 223, 34, 1, 90,
    248, 122, 88, 121, 226, 79, 8, 55, 81, 227, 103, 199, 164, 195, 33, 162,
    106, 132, 196, 93, 18, 246, 76, 9, 135, 158, 224, 174, 191, 185, 37, 228,
    12, 54, 115, 25, 120, 96, 70, 194, 66, 218, 100, 239, 7, 46, 45, 6,
    166, 77, 22, 179, 95, 234, 36, 52, 152, 127, 233, 32, 137, 41, 78, 28,
    133, 165, 119, 163, 255, 110, 73, 87, 83, 145, 222, 172, 144, 168, 61, 217,
    97, 219, 251, 102, 5, 84, 143, 155, 225, 105, 231, 60, 180, 150, 142, 147,
    59, 113, 107, 69, 211, 169, 188, 247, 181, 161, 245, 13, 159, 38, 53, 138,
    49, 177, 238, 98, 204, 160, 11, 51, 208, 153, 149, 214, 176, 252, 30, 249,
    148, 2, 65, 117, 140, 197, 186, 35, 240, 126, 220, 109, 118, 190, 104, 48,
    74, 23, 10, 101, 108, 57, 170, 201, 232, 85, 212, 250, 14, 26, 4, 202,
    82, 171, 116, 50, 27, 43, 215, 187, 184, 31, 71, 146, 156, 167, 175, 112
  };

  static {
    // Two tables of length-prefixed segments; the first is keyed with 51, the second with 125
    int[] mask = {53, 53, 120, 72, 122, 100, 36};
    // Twelve slots are shared by both tables, so their combined segment count must stay within
    // this.
    String[] strings = new String[12];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    // Only the first segment's length is fixed here; each later length is the char that follows
    // the previous segment.
    char segmentLength = 26;
    int position = -1;
    int key = 51;
    boolean lastTable = false;
    while (true) {
      // position starts on a length char (or -1), so it steps past it before reading the segment.
      position++;
      char[] chars = data.substring(position, position + segmentLength).toCharArray();
      int j = 0;
      do {
        // Each char is XORed with the table key combined with the seven-entry mask, cycled by
        // index.
        chars[j] = (char)(chars[j] ^ (key ^ mask[j % 7]));
      }
      while (++j < chars.length);
      strings[count++] = new String(chars).intern();
      // If data remains, position now sits on the next segment's length char.
      if ((position += segmentLength) < dataLength) {
        segmentLength = data.charAt(position);
        continue;
      }
      // The loop ends after the second table; after the first it restarts at position -1 with key
      // 125.
      if (lastTable) {
        break;
      }
      data = "";
      dataLength = data.length();
      segmentLength = 21;
      position = -1;
      key = 125;
      lastTable = true;
    }
    encodedStrings4 = strings;
    decodedCache = new String[12];
    LOGGER = Logger.getInstance(I.class);
  }

  I(@NotNull com.intellij.ide.x.f context, @NotNull long key, @NotNull com.intellij.ide.dialogs.W session) {
    // The super call receives a static field value and the XORed key split into its high 32 bits
    // and two 16-bit chars, the same three-part form closeFocusedDialog reassembles.
    super(
      (com.intellij.ide.dialogs.I)staticFieldValue(5591954899680602038L, key),
      (int)((key ^ 0x12b799636602L) >>> 32),
      (char)((key ^ 0x12b799636602L) << 32 >>> 48),
      (char)((key ^ 0x12b799636602L) << 48 >>> 48)
    );
    // Each derived key is the constructor key XORed with its own constant, one per reflective call
    // site.
    long runnableKey = key ^ 0x3b75a7cd80e4L;
    long textKey = key ^ 0x78a535d4fe73L;
    long settingKey = key ^ 0x63a076259a59L;
    long registerKey = key ^ 0x8b963755276L;
    try {
      Object[] runnableArgs = s.a(runnableKey, decodeString5(-491512500 - 10937, -491512500 - 9870, (int)key));
      // A null Runnable means no item is built and the group gets an empty array.
      Runnable r = (Runnable)invoke(s.d(5544507661367532575L, key), null, runnableArgs);
      xk closeItem;
      if (r != null) {
        Object[] nameArgs = s.a(textKey, decodeString5(-491512500 - 10938, -491512500 - 9666, (int)key), new Object[0]);
        String name = (String)invoke(s.d(5654623194139503968L, key), null, nameArgs);
        // The handler first calls a reflective static method with a key packed into three parts,
        // then runs r; any failure is rethrown unchecked.
        closeItem = new xk(name, ignored -> {
          try {
            // The lambda uses a fixed key rather than the constructor's key.
            long lambdaKey = 87218345343792L;
            long packedKey = lambdaKey ^ 0x3101d37d3371L;
            Object[] closeArgs = s.a((int)(packedKey >>> 32), (char)(packedKey << 32 >>> 48), (char)(packedKey << 48 >>> 48));
            invoke(s.d(-522024660495311695L, lambdaKey), null, closeArgs);
            r.run();
          }
          catch (Throwable t) {
            throw sneakyThrow(t);
          }
        });
      }
      else {
        closeItem = null;
      }
      // The group gets zero or one item, depending on whether r was found.
      xk[] items = closeItem != null ? new xk[]{closeItem} : new xk[0];
      Object[] titleArgs = s.a(textKey, decodeString5(-491512500 - 10939, 491512500 + 21846, (int)key), new Object[0]);
      String title = (String)invoke(s.d(5654623194139503968L, key), null, titleArgs);
      B group = new B(title, false, items);
      Object[] groupArgs = s.a(settingKey, s.c(5579118685401207037L, key).get(null), group);
      // The group and then the context are each passed to the same method on this instance, paired
      // with a different static field value.
      invoke(s.d(5561122885470719069L, key), this, groupArgs);
      Object[] contextArgs = s.a(settingKey, s.c(5576780921688236086L, key).get(null), context);
      invoke(s.d(5561122885470719069L, key), this, contextArgs);
      // ctx and acc are read before the session call and later passed to the registration with a
      // function that maps each value through session.l.
      Object ctx = s.c(5585851985557105108L, key).get(null);
      Object acc = s.c(5576780921688236086L, key).get(null);
      Object[] sessionArgs = s.a(session);
      invoke(s.d(5592882479825009310L, key), null, sessionArgs);
      Object[] registerArgs = s.a(registerKey, ctx, acc,
                                  (Function<com.intellij.ide.x.f, String>)value -> session.l(value));
      invoke(s.d(5588670316251394094L, key), this, registerArgs);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Returns null unless the focused dialog is a v; otherwise returns the Boolean from a reflective
   * call on that dialog.
   */
  @Nullable
  private static Boolean checkFocusedDialog(long key) {
    try {
      long dialogKey = key ^ 0x3a57035ec00eL;
      DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
      if (!(dialog instanceof com.intellij.ide.x.q.v)) {
        return null;
      }
      com.intellij.ide.x.q.v sessionDialog = (com.intellij.ide.x.q.v)dialog;
      Object[] args = s.a(dialogKey);
      boolean result = (Boolean)invoke(s.d(-928036057684287602L, key), sessionDialog, args);
      return result;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void closeFocusedDialog(int high, char middle, char low) {
    try {
      // The char casts keep middle and low free of sign extension; for example high 1, middle 2,
      // low 3 gives 0x0000000100020003.
      long key = (long)high << 32 | (long)middle << 48 >>> 32 | (long)low << 48 >>> 48;
      long dialogKey = key ^ 0x38eb89e938b0L;
      Object[] args = s.a(dialogKey);
      Boolean result = (Boolean)invoke(s.d(-3769931783469321798L, key), null, args);
      // Only an explicit FALSE stops the close; a null or TRUE result goes on to close the focused
      // dialog.
      if (Boolean.FALSE.equals(result)) {
        return;
      }
      DialogWrapper dialog = DialogWrapper.findInstanceFromFocus();
      if (dialog == null) {
        return;
      }
      dialog.close(DialogWrapper.OK_EXIT_CODE, true);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * An Exception from the reflective call is logged through a Logger read from a static field and
   * yields null; other Throwables propagate unchecked.
   */
  @Nullable
  private static Runnable createActionRunnable(@NotNull long key, @NotNull String actionId) {
    try {
      long taskKey = key ^ 0x7cfda03ab447L;
      try {
        Object[] args = s.a(actionId, taskKey);
        return (Runnable)invoke(s.d(-3744207983595782135L, key), null, args);
      }
      catch (Exception e) {
        ((Logger)s.c(-3744283080799321261L, key).get(null)).error(e);
        return null;
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * The sign of key picks the checks: a non-negative key needs a running application and updates
   * the action, and a positive key also needs the action to exist and takes its DataContext from a
   * reflective call.
   */
  @Nullable
  private static Runnable createActionTask(@NotNull String actionId, long key) {
    try {
      long dialogKey = key ^ 0x498f5a528b4fL;
      long contextKey = key ^ 0x7a3454fa5ca0L;
      if (key >= 0L && ApplicationManager.getApplication() == null) {
        return null;
      }
      // On a JetBrains Client no task is produced.
      boolean skip = PlatformUtils.isJetBrainsClient();
      if (key > 0L && !skip) {
        Object[] args = s.a(dialogKey);
        // skip becomes true only when the check returns exactly FALSE.
        skip = Boolean.FALSE.equals((Boolean)invoke(s.d(8669977253966283333L, key), null, args));
      }
      if (skip) {
        return null;
      }
      AnAction action = ActionManager.getInstance().getAction(actionId);
      Object contextSource = action;
      if (key > 0L) {
        if (action == null) {
          return null;
        }
        Object[] args = s.a(contextKey);
        contextSource = invoke(s.d(8668977157830798171L, key), null, args);
      }
      DataContext dataContext = (DataContext)contextSource;
      if (dataContext == null) {
        return null;
      }
      // The event has no input event, a decoded place string and ActionUiKind.NONE.
      AnActionEvent event = AnActionEvent.createEvent(
        action, dataContext, null, decodeString5(-448521540 - -(char)-21641, -448521540 - -(char)-27442, (int)key),
        ActionUiKind.NONE, null);
      if (key >= 0L) {
        ActionUtil.updateAction(action, event);
      }
      // A disabled or hidden presentation yields null instead of a task.
      if (!event.getPresentation().isEnabledAndVisible()) {
        return null;
      }
      // The returned Runnable reuses this event, so running it later uses the presentation
      // computed here.
      return () -> ActionUtil.performAction(action, event);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Prefers the project of the most recently focused window; with a non-negative key it falls back
   * to the first open project, or returns null when none are open.
   */
  @Nullable
  private static DataContext findProjectDataContext(long key) {
    Project project = null;
    Window window = WindowManager.getInstance().getMostRecentFocusedWindow();
    if (window != null) {
      project = CommonDataKeys.PROJECT.getData(DataManager.getInstance().getDataContext(window));
    }
    if (key >= 0L && project == null) {
      Project[] projects = ProjectManager.getInstance().getOpenProjects();
      if (projects.length == 0) {
        return null;
      }
      project = projects[0];
    }
    // A disposed project yields null rather than a context.
    if (project.isDisposed()) {
      return null;
    }
    return SimpleDataContext.getProjectContext(project);
  }

  /**
   * Java requires super(...) to be the constructor's first statement, so this lookup cannot sit
   * inside a try block there and rethrows failures itself.
   */
  private static Object staticFieldValue(long id, long key) {
    try {
      return s.c(id, key).get(null);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Unwrapping InvocationTargetException lets callers see the target method's own exception; other
   * reflection errors propagate unchanged.
   */
  private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  private static String decodeString5(int index, int key, int seed) {
    // The slot is (index ^ seed ^ 0xffffbd8e) & 0xffff, so callers pass an index already mixed
    // with the seed; the same seed also unmixes key below.
    int slot = (index ^ seed ^ 0xffffbd8e) & 0xffff;
    if (decodedCache[slot] == null) {
      char[] str = encodedStrings4[slot].toCharArray();
      // The first encoded char selects an offset that is subtracted from each key byte and wrapped
      // into 0..255; for example, a byte of 10 with offset 30 gives -20, then 236.
      int offset = ByteCodes[str[0] & 0xff];
      int mixed = key ^ seed;
      int keyA = (mixed & 0xff) - offset;
      if (keyA < 0) {
        keyA += 256;
      }
      int keyB = ((mixed & 0xffff) >>> 8) - offset;
      if (keyB < 0) {
        keyB += 256;
      }
      // Even positions use keyA, from the low byte of key ^ seed, and odd positions use keyB, from
      // the second byte.
      for (int i = 0; i < str.length; i++) {
        if (i % 2 == 0) {
          str[i] = (char)(str[i] ^ keyA);
          // Each key is rotated right by 3 within eight bits and mixed with the decoded char, so a
          // char's decoding depends on all earlier chars of the same parity.
          keyA = ((keyA >>> 3 | keyA << 5) ^ str[i]) & 0xff;
        }
        else {
          str[i] = (char)(str[i] ^ keyB);
          keyB = ((keyB >>> 3 | keyB << 5) ^ str[i]) & 0xff;
        }
      }
      // The interned result is cached, so each slot is decoded at most once.
      decodedCache[slot] = new String(str).intern();
    }
    return decodedCache[slot];
  }

  /**
   * Erasure leaves the cast to T unchecked, so any Throwable is thrown without being declared; the
   * RuntimeException return type lets callers write throw sneakyThrow(t).
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
