// Stand-in for the host IDE platform's AnActionEvent: the place an action was invoked from.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
    private final String place;
    private final Presentation presentation = new Presentation();

    public AnActionEvent(String place) {
        this.place = place;
    }

    public String getPlace() {
        return place;
    }

    public Presentation getPresentation() {
        return presentation;
    }
}
