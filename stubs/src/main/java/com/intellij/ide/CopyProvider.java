// Stand-in for the host IDE platform's CopyProvider: performs Copy in a data context.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;

public interface CopyProvider {
    void performCopy(DataContext dataContext);
}
