// Stand-in for the host IDE platform's AnActionEvent: the data context and presentation an action is updated in.
package com.intellij.openapi.actionSystem;

public class AnActionEvent {
    private final DataContext dataContext;
    private final Presentation presentation;

    public AnActionEvent(DataContext dataContext, Presentation presentation) {
        this.dataContext = dataContext;
        this.presentation = presentation;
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
