// Stand-in for the host IDE platform's Configurable: one settings page.
package com.intellij.openapi.options;

public interface Configurable {
    String getDisplayName();

    default void disposeUIResources() {
    }
}
