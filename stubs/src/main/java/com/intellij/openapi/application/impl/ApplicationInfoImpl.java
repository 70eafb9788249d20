// Stand-in for the host IDE platform's ApplicationInfoImpl: the build time of the host, here the start of this process.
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
}
