// Stand-in for the host IDE platform's ToolWindowManagerImpl: activates tool windows.
package com.intellij.openapi.wm.impl;

import com.intellij.openapi.wm.ToolWindowManager;

public abstract class ToolWindowManagerImpl extends ToolWindowManager {
    public abstract void activateToolWindow(String id, Runnable runnable, boolean autoFocusContents);
}
