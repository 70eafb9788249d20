// Stand-in for the host IDE platform's PopupShowOptionsBuilder: where to show a popup relative to its owner.
package com.intellij.openapi.ui.popup;

import com.intellij.ui.awt.AnchoredPoint;

import java.awt.Component;

public class PopupShowOptionsBuilder {
    private Component owner;
    private AnchoredPoint.Anchor ownerAnchor;
    private AnchoredPoint.Anchor popupAnchor = AnchoredPoint.Anchor.TOP_LEFT;
    private int screenX;
    private int screenY;

    public PopupShowOptionsBuilder withOwner(Component owner, AnchoredPoint.Anchor ownerAnchor) {
        this.owner = owner;
        this.ownerAnchor = ownerAnchor;
        return this;
    }

    public PopupShowOptionsBuilder withPopupAnchor(AnchoredPoint.Anchor popupAnchor) {
        this.popupAnchor = popupAnchor;
        return this;
    }

    public PopupShowOptionsBuilder withScreenPoint(int x, int y) {
        screenX = x;
        screenY = y;
        return this;
    }

    public PopupShowOptions build() {
        return new PopupShowOptions(owner, ownerAnchor, popupAnchor, screenX, screenY);
    }
}
