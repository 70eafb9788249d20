// Stand-in for the host IDE platform's ModuleDeleteProvider: deletes the selected modules.
package com.intellij.openapi.roots.ui.configuration.actions;

import com.intellij.ide.DeleteProvider;
import com.intellij.openapi.actionSystem.DataContext;

public class ModuleDeleteProvider implements DeleteProvider {
    private static final ModuleDeleteProvider ourInstance = new ModuleDeleteProvider();

    public static ModuleDeleteProvider getInstance() {
        return ourInstance;
    }

    @Override
    public void deleteElement(DataContext dataContext) {
    }

    @Override
    public boolean canDeleteElement(DataContext dataContext) {
        return false;
    }
}
