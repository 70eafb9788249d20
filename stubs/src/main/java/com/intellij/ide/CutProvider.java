// Stand-in for the host IDE platform's CutProvider: performs Cut in a data context.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CutProvider {
    void performCut(DataContext dataContext);
}
