// Stand-in for the host IDE platform's EnvironmentUtil: reads the process environment.
package com.intellij.util;

public final class EnvironmentUtil {
  private EnvironmentUtil() {
  }

  public static String getValue(String name) {
    return System.getenv(name);
  }
}
