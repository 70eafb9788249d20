// Stand-in for the host IDE platform's WindowManager: the focused window, as Swing's focus manager knows it.
package com.intellij.openapi.wm;

import java.awt.Component;
import com.intellij.openapi.project.Project;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

public class WindowManager {
  private static final WindowManager INSTANCE = new WindowManager();

  public static WindowManager getInstance() {
    return INSTANCE;
  }

  public Window getMostRecentFocusedWindow() {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
  }

  public Component getFocusedComponent(Project project) {
    return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
  }
}
