// Stand-in for the host IDE platform's ActionButtonComponent: a toolbar button and its pressed state.
package com.intellij.openapi.actionSystem;

public interface ActionButtonComponent {
    int NORMAL = 0;
    int POPPED = 1;
    int PUSHED = -1;
    int SELECTED = 2;

    int getPopState();
}
