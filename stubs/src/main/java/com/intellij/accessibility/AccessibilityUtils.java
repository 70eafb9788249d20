// Stand-in for the host IDE platform's AccessibilityUtils: the accessible role of grouped elements.
package com.intellij.accessibility;

import javax.accessibility.AccessibleRole;

public final class AccessibilityUtils {
  public static final AccessibleRole GROUPED_ELEMENTS = AccessibleRole.PANEL;

  private AccessibilityUtils() {
  }
}
