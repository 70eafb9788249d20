package com.intellij.ide.licensing.data;

import com.intellij.ide.licensing.ErrorException;

import java.util.Date;

/**
 * A licence older than the plug-in it is for.
 */
public class LicenseDateException extends ErrorException {
  private final Date date;

  public LicenseDateException(long key, Date date) {
    super(null);
    this.date = date;
  }

  public Date getDate() {
    return date;
  }
}
