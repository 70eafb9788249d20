// Stand-in for the host IDE platform's PlatformUtils: which kind of IDE this is; never the thin client here.
package com.intellij.util;

public final class PlatformUtils {
  private PlatformUtils() {
  }

  public static boolean isJetBrainsClient() {
    return false;
  }
}
