// Stand-in for the host IDE platform's Configurable: one settings page.
package com.intellij.openapi.options;

import java.awt.Component;
import javax.swing.JComponent;

public interface Configurable {
    String getDisplayName();

    default void disposeUIResources() {
    }

    default JComponent createComponent() {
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
        void setLeftComponent(Component component);

        void showProgress(boolean start);

        void showProject(boolean hasProject);
    }

    interface TopComponentProvider {
        default boolean isAvailable() {
            return true;
        }

        Component getCenterComponent(TopComponentController controller);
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
