package com.intellij.ide.dialogs;

/**
 * Whether a card is being filled in by the code rather than by the user.
 */
public final class PanelState {
  private boolean updating;

  public boolean isUpdating() {
    return updating;
  }

  public void setUpdating(boolean updating) {
    this.updating = updating;
  }
}
