// Stand-in for the host IDE platform's AnActionEvent: the place, data context and presentation an action is
// updated or performed in.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.actionSystem.ex.ActionManagerEx;
import java.awt.event.InputEvent;

public class AnActionEvent {
    private final String place;
    private final DataContext dataContext;
    private final Presentation presentation;
    private InputEvent inputEvent;

    public AnActionEvent(String place) {
        this(place, null, new Presentation());
    }

    public AnActionEvent(DataContext dataContext, Presentation presentation) {
        this(null, dataContext, presentation);
    }

    private AnActionEvent(String place, DataContext dataContext, Presentation presentation) {
        this.place = place;
        this.dataContext = dataContext;
        this.presentation = presentation;
    }

    public static AnActionEvent createEvent(AnAction action, DataContext dataContext, Presentation presentation, String place,
                                            ActionUiKind uiKind, InputEvent event) {
        return new AnActionEvent(place, dataContext, presentation != null ? presentation : new Presentation());
    }

    public static AnActionEvent createEvent(DataContext dataContext, Presentation presentation, String place, ActionUiKind uiKind,
                                            InputEvent inputEvent) {
        AnActionEvent event = new AnActionEvent(place, dataContext, presentation);
        event.inputEvent = inputEvent;
        return event;
    }

    public InputEvent getInputEvent() {
        return inputEvent;
    }

    public ActionManager getActionManager() {
        return ActionManagerEx.getInstanceEx();
    }

    public String getPlace() {
        return place;
    }

    public DataContext getDataContext() {
        return dataContext;
    }

    public Presentation getPresentation() {
        return presentation;
    }

    public <T> T getData(DataKey<T> key) {
        return dataContext.getData(key);
    }
}
