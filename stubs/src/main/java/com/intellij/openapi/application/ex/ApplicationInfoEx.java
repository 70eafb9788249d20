// Stand-in for the host IDE platform's ApplicationInfoEx: the running product's build facts.
package com.intellij.openapi.application.ex;

import com.intellij.openapi.application.ApplicationInfo;

import java.util.Calendar;

public abstract class ApplicationInfoEx extends ApplicationInfo {
  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();

  public abstract String getSubscriptionFormId();

  public abstract boolean areSubscriptionTipsAvailable();

  public abstract String getFullApplicationName();

  public abstract String getVersionName();

  public abstract String getPrivacyPolicyUrl();
}
