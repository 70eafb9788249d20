// Stand-in for the host IDE platform's IPopupChooserBuilder: builds a popup to choose from a list.
package com.intellij.openapi.ui.popup;

public interface IPopupChooserBuilder<T> {
    JBPopup createPopup();
}
