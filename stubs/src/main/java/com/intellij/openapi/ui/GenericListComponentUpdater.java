// Stand-in for the host IDE platform's GenericListComponentUpdater: replaces a list's items in the background.
package com.intellij.openapi.ui;

import java.util.List;

public interface GenericListComponentUpdater<T> {
    void replaceModel(List<? extends T> data);
}
