package com.intellij.ide.accessibility;

import com.intellij.accessibility.AccessibilityUtils;

import javax.accessibility.AccessibleRole;
import javax.swing.Box;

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
