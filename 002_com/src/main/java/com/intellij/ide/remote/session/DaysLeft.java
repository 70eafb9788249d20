package com.intellij.ide.remote.session;

/**
 * The trial runs for so many more days.
 */
public final class DaysLeft extends TrialResult {
  private final int days;

  public DaysLeft(int days) {
    this.days = days;
  }

  public int getDays() {
    return days;
  }
}
