// Stand-in for the host IDE platform's SimpleDataContext: a data context that holds one project.
package com.intellij.openapi.actionSystem.impl;

import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataKey;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.project.Project;

public final class SimpleDataContext {
  private SimpleDataContext() {
  }

  public static DataContext getProjectContext(Project project) {
    return new DataContext() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T getData(DataKey<T> key) {
        return key == CommonDataKeys.PROJECT ? (T) project : null;
      }
    };
  }
}
