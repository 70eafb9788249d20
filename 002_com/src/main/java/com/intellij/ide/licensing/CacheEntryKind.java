package com.intellij.ide.licensing;

import java.util.Date;

/**
 * A licence key record as the rest of the licensing code sees it.
 */
public interface CacheEntryKind extends com.intellij.account.model.ClientCallback, com.intellij.account.data.ClientCallback,
                                        com.intellij.licensing.data.ClientCallback {
  String getLicenseeName(long seed);

  ReportState getRecord(long seed);

  String getProductCode(long seed);

  Date getValidFrom(long seed);

  boolean isEnabled(long seed);

  boolean checkAccess(long seed, boolean value);

  Date getValidUntil(long seed);

  String getDisplayName(long seed);

  boolean isPerpetual(long seed);

  boolean isFloating(long seed);

  boolean isActivated(long seed);

  boolean isLimited(long seed);

  boolean isExpired(long seed);

  boolean isTrial(long seed);

  int getDefaultFlags(long seed);

  Date getExpiryDate(long seed);
}
