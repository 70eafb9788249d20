// Stand-in for the host IDE platform's ApplicationInfoImpl: a release build (never an early-access one) whose build
// time is the start of this process.
package com.intellij.openapi.application.impl;

import java.time.ZonedDateTime;

public final class ApplicationInfoImpl {
  private static final ApplicationInfoImpl INSTANCE = new ApplicationInfoImpl();
  private final ZonedDateTime buildTime = ZonedDateTime.now();

  public static ApplicationInfoImpl getShadowInstance() {
    return INSTANCE;
  }

  public ZonedDateTime getBuildTime() {
    return buildTime;
  }

  public boolean isEAP() {
    return false;
  }
}
