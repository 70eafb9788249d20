// Stand-in for the host IDE platform's DataContext: data of the place an action runs in.
package com.intellij.openapi.actionSystem;

public interface DataContext {
    DataContext EMPTY = dataId -> null;

    Object getData(String dataId);
}
