// Stand-in for the host IDE platform's AnActionEvent: the place an action was invoked from.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
    private final String place;
    private Presentation presentation = new Presentation();
    private DataContext dataContext = DataContext.EMPTY;
    private java.awt.event.InputEvent inputEvent;

    public AnActionEvent(String place) {
        this.place = place;
    }

    public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind,
                                            java.awt.event.InputEvent inputEvent) {
        AnActionEvent event = new AnActionEvent(place);
        event.dataContext = dataContext;
        event.presentation = presentation;
        event.inputEvent = inputEvent;
        return event;
    }

    public DataContext getDataContext() {
        return dataContext;
    }

    public java.awt.event.InputEvent getInputEvent() {
        return inputEvent;
    }

    public ActionManager getActionManager() {
        return com.intellij.openapi.actionSystem.ex.ActionManagerEx.getInstanceEx();
    }

    public String getPlace() {
        return place;
    }

    public Presentation getPresentation() {
        return presentation;
    }
}
