// Stand-in for the host IDE platform's DumbService: whether indexes are being built (never here).
package com.intellij.openapi.project;

public class DumbService {
    private static final DumbService ourInstance = new DumbService();

    public static DumbService getInstance(Project project) {
        return ourInstance;
    }

    public boolean isDumb() {
        return false;
    }

    public boolean isUsableInCurrentContext(Object object) {
        return !isDumb();
    }
}
