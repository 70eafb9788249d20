package com.intellij.ide.x.q.x;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

/**
 * An action item with a title, a description and the step it starts.
 */
public final class xB implements h {
  final Supplier<CompletionStage<Void>> action;
  final String title;
  final String description;

  public xB(Supplier<CompletionStage<Void>> action, String title, String description) {
    this.action = action;
    this.title = title;
    this.description = description;
  }
}
