// Stand-in for the host IDE platform's ApplicationInfoImpl: a release build dated when the process started.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.util.Calendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();
  private final Calendar buildDate = Calendar.getInstance();

  public static ApplicationInfoEx getShadowInstance() {
    return INSTANCE;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return (Calendar)buildDate.clone();
  }

  @Override
  public boolean isEAP() {
    return false;
  }

  @Override
  public String getSubscriptionFormId() {
    return null;
  }

  @Override
  public boolean areSubscriptionTipsAvailable() {
    return false;
  }

  @Override
  public String getFullApplicationName() {
    return "IDE";
  }

  @Override
  public String getVersionName() {
    return "IDE";
  }
}
