// Stand-in for the host IDE platform's AnAction: an action with a presentation shown in menus and toolbars.
package com.intellij.openapi.actionSystem;

public abstract class AnAction {
    private final Presentation templatePresentation = new Presentation();

    public AnAction() {
    }

    public AnAction(String text) {
        templatePresentation.setText(text);
    }

    public Presentation getTemplatePresentation() {
        return templatePresentation;
    }

    public void update(AnActionEvent e) {
    }
}
