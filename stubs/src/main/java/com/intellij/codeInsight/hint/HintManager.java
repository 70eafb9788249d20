// Stand-in for the host IDE platform's HintManager: the editor hints shown (none here).
package com.intellij.codeInsight.hint;

public class HintManager {
    private static final HintManager ourInstance = new HintManager();

    public static HintManager getInstance() {
        return ourInstance;
    }

    public void hideAllHints() {
    }
}
