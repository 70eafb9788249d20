package com.intellij.ide.cards;

import com.intellij.ui.components.JBPanel;

/**
 * The bottom section a card's base builds under its content; its parts are reached by key.
 */
final class R extends JBPanel<R> {
}
