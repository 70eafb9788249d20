package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/**
 * One big button of the action-buttons card.
 */
public interface ActionItem {
  String getName();

  String getDescription();

  CompletionStage<?> perform();
}
