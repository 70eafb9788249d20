package com.intellij.ide.licensing2;

import java.util.Date;

/**
 * The paid plug-in a trial policy is for, as its descriptor gives it.
 */
public interface PluginRef {
  String getPluginId();

  String getVersion();

  Date getReleaseDate();

  boolean isReleaseVersion();

  String getVendor();

  int getTrialDays();
}
