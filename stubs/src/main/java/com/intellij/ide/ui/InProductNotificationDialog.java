// Stand-in for the host IDE platform's InProductNotificationDialog: the in-product notification dialog, off in this stand-in.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;

public class InProductNotificationDialog {
  public InProductNotificationDialog(Project project, int number, long time) {
  }

  public static boolean enabled() {
    return false;
  }

  public void show() {
  }

  public void handleAction() {
  }
}
