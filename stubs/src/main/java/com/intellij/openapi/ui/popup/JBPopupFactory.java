// Stand-in for the host IDE platform's JBPopupFactory: guesses where a popup for a data context goes.
package com.intellij.openapi.ui.popup;

import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys;
import com.intellij.ui.awt.RelativePoint;

import java.awt.Point;

public class JBPopupFactory {
    private static final JBPopupFactory ourInstance = new JBPopupFactory();

    public static JBPopupFactory getInstance() {
        return ourInstance;
    }

    public RelativePoint guessBestPopupLocation(DataContext dataContext) {
        return new RelativePoint(dataContext.getData(PlatformCoreDataKeys.CONTEXT_COMPONENT), new Point());
    }
}
