// Stand-in for the host IDE platform's LicensingFacade: the licence state the IDE shows; with no licence server here
// it holds no licence.
package com.intellij.ui;

public class LicensingFacade {
    public String licensedTo;
    public boolean isEvaluation;

    public static LicensingFacade getInstance() {
        return null;
    }
}
