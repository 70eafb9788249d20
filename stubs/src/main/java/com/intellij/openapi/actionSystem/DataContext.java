// Stand-in for the host IDE platform's DataContext: answers data keys for an action.
package com.intellij.openapi.actionSystem;

public interface DataContext {
    <T> T getData(DataKey<T> key);
}
