// Stand-in for the host IDE platform's Configurable: one settings page.
package com.intellij.openapi.options;

public interface Configurable {
    String getDisplayName();

    default void disposeUIResources() {
    }

    default javax.swing.JComponent createComponent() {
        return null;
    }

    default boolean isModified() {
        return false;
    }

    default void apply() {
    }

    default void reset() {
    }

    interface TopComponentController {
        void setLeftComponent(java.awt.Component component);

        void showProgress(boolean start);

        void showProject(boolean hasProject);
    }

    interface TopComponentProvider {
        default boolean isAvailable() {
            return true;
        }

        java.awt.Component getCenterComponent(TopComponentController controller);
    }

    interface VariableProjectAppLevel {
        boolean isProjectLevel();
    }

    interface NoScroll {
    }

    interface NoMargin {
    }

    interface ClassCastChecker {
        <T> boolean tryToCast(Class<T> configurableClass);
    }
}
