// Stand-in for the host IDE platform's DataContext: data looked up by key.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
