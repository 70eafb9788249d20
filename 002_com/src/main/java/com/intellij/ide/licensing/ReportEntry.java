package com.intellij.ide.licensing;

import java.util.Date;

/**
 * One line of a licence status report.
 */
public final class ReportEntry {
  private final String name;
  private final Date date;

  public ReportEntry(String name, int keyHigh, char keyMid, char keyLow, Date date) {
    this.name = name;
    this.date = date;
  }

  public String getName() {
    return name;
  }

  public Date getDate() {
    return date;
  }
}
