// Stand-in for the host IDE platform's ApplicationInfoImpl: a release build (never an early-access one) whose build
// time is the start of this process.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.ex.ApplicationInfoEx;

import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class ApplicationInfoImpl extends ApplicationInfoEx {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();
  private final ZonedDateTime buildTime = ZonedDateTime.now();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public ZonedDateTime getBuildTime() {
    return buildTime;
  }

  @Override
  public Calendar getMajorReleaseBuildDate() {
    return GregorianCalendar.from(buildTime);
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

  // The product's privacy policy page, given by the system property; none without it.
  @Override
  public String getPrivacyPolicyUrl() {
    return System.getProperty("idea.privacy.policy.url");
  }
}
