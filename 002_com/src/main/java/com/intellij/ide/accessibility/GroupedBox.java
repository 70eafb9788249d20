package com.intellij.ide.accessibility;

import com.intellij.accessibility.AccessibilityUtils;
import com.intellij.ide.IdeBundle;
import com.intellij.ui.components.JBBox;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.Box;

class GroupedBox extends JBBox {
  private static final String NAME_KEY;

  // the bundle key is stored encoded and decoded in place when the class loads
  static {
    char[] chars = "".toCharArray();
    int i = 0;
    do {
      int mask;
      switch (i % 7) {
        case 0:
          mask = 106;
          break;
        case 1:
          mask = 80;
          break;
        case 2:
          mask = 18;
          break;
        case 3:
          mask = 71;
          break;
        case 4:
          mask = 71;
          break;
        case 5:
          mask = 37;
          break;
        default:
          mask = 88;
          break;
      }
      chars[i] = (char)(chars[i] ^ (67 ^ mask));
      i++;
    }
    while (i < chars.length);
    NAME_KEY = new String(chars).intern();
  }

  GroupedBox(int axis) {
    super(axis);
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    boolean suppressed = ConsentFlags.isSuppressed();
    if (suppressed) {
      return accessibleContext;
    }
    if (accessibleContext == null) {
      accessibleContext = new GroupedBoxAccessibleContext(this);
      accessibleContext.setAccessibleName(IdeBundle.message(NAME_KEY));
    }
    return accessibleContext;
  }

  class GroupedBoxAccessibleContext extends Box.AccessibleBox {

    final GroupedBox groupedBox;

    GroupedBoxAccessibleContext(GroupedBox groupedBox) {
      groupedBox.super();
      this.groupedBox = groupedBox;
    }

    @Override
    public AccessibleRole getAccessibleRole() {
      return AccessibilityUtils.GROUPED_ELEMENTS;
    }
  }
}
