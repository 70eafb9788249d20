package com.intellij.ide.licensing;

import com.intellij.licensing.data.ClientCallback;

import java.util.Date;

/**
 * The licence policy of one product or plug-in.
 */
public interface LocalSession {
  boolean active(long key);

  boolean disabled(int keyHigh, char keyMid, char keyLow);

  ClientCallback buildRecord(int keyHigh, String name, char keyMid, char keyLow);

  ApplicationBuildInfo buildRequest(int keyHigh, String productCode, char keyMid, long timestamp, String build,
                                    String version, int count, String vendor, String user, String machine, char keyLow);

  LicenseFilter createFilter();

  ResponseCache getDescriptor(int keyHigh, char keyMid, char keyLow);

  int getTrialDays(int keyHigh, char keyMid, char keyLow);

  ClientContext getPlugin(long key);

  Date getExpiryDate(int keyHigh, char keyMid, char keyLow);
}
