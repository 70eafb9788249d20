package com.intellij.ide.licensing;

import java.util.Date;

/**
 * The dates between which a licence key may be used.
 */
public final class ValidityWindow {
  final String parameters;
  final Date validFrom;
  final Date validUntil;
  final boolean strict;

  public ValidityWindow(String parameters, Date validFrom, long key, Date validUntil, boolean strict) {
    this.parameters = parameters;
    this.validFrom = validFrom;
    this.validUntil = validUntil;
    this.strict = strict;
  }
}
