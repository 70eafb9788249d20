// Stand-in for the host IDE platform's StringUtil: empty-string check.
package com.intellij.openapi.util.text;

public final class StringUtil {
  private StringUtil() {
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
