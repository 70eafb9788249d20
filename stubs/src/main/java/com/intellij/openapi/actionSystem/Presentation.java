// Stand-in for the host IDE platform's Presentation: whether an action is enabled and visible.
package com.intellij.openapi.actionSystem;

public class Presentation {
  private boolean enabled = true;
  private boolean visible = true;

  public boolean isEnabledAndVisible() {
    return enabled && visible;
  }

  public void setEnabledAndVisible(boolean value) {
    enabled = value;
    visible = value;
  }
}
