// Stand-in for the host IDE platform's StackingPopupDispatcher: the stack of popups shown.
package com.intellij.openapi.ui.popup;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public class StackingPopupDispatcher {
    private static final StackingPopupDispatcher ourInstance = new StackingPopupDispatcher();
    private final Deque<JBPopup> popups = new ConcurrentLinkedDeque<>();

    public static StackingPopupDispatcher getInstance() {
        return ourInstance;
    }

    public void onPopupShown(JBPopup popup) {
        popups.push(popup);
    }

    public void onPopupHidden(JBPopup popup) {
        popups.remove(popup);
    }
}
