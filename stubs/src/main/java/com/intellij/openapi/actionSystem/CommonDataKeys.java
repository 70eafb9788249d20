// Stand-in for the host IDE platform's CommonDataKeys: the keys of common data such as the project.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public final class CommonDataKeys {
  public static final DataKey<Project> PROJECT = DataKey.create("project");

  private CommonDataKeys() {
  }
}
