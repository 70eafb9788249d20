// Stand-in for the host IDE platform's PlatformUtils: which kind of IDE this is; never the thin client nor a named
// product here.
package com.intellij.util;

public final class PlatformUtils {
  private PlatformUtils() {
  }

  public static boolean isJetBrainsClient() {
    return false;
  }

  public static boolean isCLion() {
    return false;
  }

  public static boolean isAppCode() {
    return false;
  }
}
