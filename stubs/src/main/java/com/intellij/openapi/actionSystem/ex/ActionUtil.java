// Stand-in for the host IDE platform's ActionUtil: updates and performs an action for an event.
package com.intellij.openapi.actionSystem.ex;

import java.util.List;
import com.intellij.openapi.util.Key;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;

public final class ActionUtil {
  private ActionUtil() {
  }

  public static void updateAction(AnAction action, AnActionEvent event) {
    action.update(event);
  }

  public static void performAction(AnAction action, AnActionEvent event) {
    action.actionPerformed(event);
  }

  public static final Key<List<AnAction>> INLINE_ACTIONS = Key.create("INLINE_ACTIONS");
}
