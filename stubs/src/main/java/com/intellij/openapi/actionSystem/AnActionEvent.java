// Stand-in for the host IDE platform's AnActionEvent: the place an action was invoked from.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
    private final String place;

    public AnActionEvent(String place) {
        this.place = place;
    }
}
