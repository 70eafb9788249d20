// Stand-in for the host IDE platform's Navigatable: something the user can navigate to.
package com.intellij.pom;

public interface Navigatable {
    void navigate(boolean requestFocus);

    boolean canNavigate();
}
