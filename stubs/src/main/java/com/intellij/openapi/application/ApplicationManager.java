// Stand-in for the host IDE platform's ApplicationManager: holds the running application.
package com.intellij.openapi.application;

import com.intellij.openapi.application.impl.ApplicationImpl;

public final class ApplicationManager {
    private static volatile Application ourApplication;

    private ApplicationManager() {
    }

    public static Application getApplication() {
        if (ourApplication == null) {
            synchronized (ApplicationManager.class) {
                if (ourApplication == null) ourApplication = new ApplicationImpl();
            }
        }
        return ourApplication;
    }
}
