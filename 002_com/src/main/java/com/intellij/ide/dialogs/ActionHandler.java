package com.intellij.ide.dialogs;

/**
 * The licence dialog as the cards see it: it runs what a card asks for.
 */
public interface ActionHandler {
  void perform(Runnable action);
}
