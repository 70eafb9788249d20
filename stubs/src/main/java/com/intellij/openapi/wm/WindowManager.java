// Stand-in for the host IDE platform's WindowManager: the focused component of a project frame (none headless).
package com.intellij.openapi.wm;

import com.intellij.openapi.project.Project;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

public class WindowManager {
    private static final WindowManager ourInstance = new WindowManager();

    public static WindowManager getInstance() {
        return ourInstance;
    }

    public Component getFocusedComponent(Project project) {
        return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }
}
