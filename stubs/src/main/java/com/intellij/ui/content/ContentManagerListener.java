// Stand-in for the host IDE platform's ContentManagerListener: hears tabs added, removed and selected.
package com.intellij.ui.content;

public interface ContentManagerListener {
    default void contentAdded(Content content) {
    }

    default void contentRemoved(Content content) {
    }

    default void selectionChanged(Content content) {
    }
}
