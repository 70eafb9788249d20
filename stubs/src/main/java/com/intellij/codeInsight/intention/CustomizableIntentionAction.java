// Stand-in for the host IDE platform's CustomizableIntentionAction: an intention that changes how its menu item looks.
package com.intellij.codeInsight.intention;

public interface CustomizableIntentionAction extends IntentionAction {
    boolean isShowIcon();

    boolean isSelectable();

    boolean isShowSubmenu();

    String getTooltipText();
}
