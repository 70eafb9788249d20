package com.intellij.ide.cards;

/**
 * A card that can run its step.
 */
interface ContentView {
  void executeStep();
}
