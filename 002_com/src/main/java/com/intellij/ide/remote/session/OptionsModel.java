package com.intellij.ide.remote.session;

import java.util.concurrent.CompletionStage;

/**
 * The model of the options card: options to tick and an action that sends them.
 */
public interface OptionsModel extends ClientSettings, z {
  CompletionStage<Void> loadTips();

  void setOption(long key, String option, boolean selected);

  boolean hasOption(String option, long key);

  boolean isStarted(long key);
}
