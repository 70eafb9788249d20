// Stand-in for the host IDE platform's PasteProvider: performs Paste in a data context.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface PasteProvider {
    void performPaste(DataContext dataContext);
}
