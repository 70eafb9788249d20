// Stand-in for the host IDE platform's PopupShowOptions: the owner, anchors and screen point of a popup.
package com.intellij.openapi.ui.popup;

import com.intellij.ui.awt.AnchoredPoint;

import java.awt.Component;

public final class PopupShowOptions {
    private final Component owner;
    private final AnchoredPoint.Anchor ownerAnchor;
    private final AnchoredPoint.Anchor popupAnchor;
    private final int screenX;
    private final int screenY;

    PopupShowOptions(Component owner, AnchoredPoint.Anchor ownerAnchor, AnchoredPoint.Anchor popupAnchor, int screenX, int screenY) {
        this.owner = owner;
        this.ownerAnchor = ownerAnchor;
        this.popupAnchor = popupAnchor;
        this.screenX = screenX;
        this.screenY = screenY;
    }

    public Component getOwner() {
        return owner;
    }

    public AnchoredPoint.Anchor getOwnerAnchor() {
        return ownerAnchor;
    }

    public AnchoredPoint.Anchor getPopupAnchor() {
        return popupAnchor;
    }

    public int getScreenX() {
        return screenX;
    }

    public int getScreenY() {
        return screenY;
    }
}
