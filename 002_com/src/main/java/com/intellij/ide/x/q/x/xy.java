package com.intellij.ide.x.q.x;

import java.util.concurrent.CompletionStage;

/**
 * What the trial page does: start a trial, log in or go on, answer the survey, buy.
 */
public interface xy {
  CompletionStage<Void> S();

  CompletionStage<Void> k();

  CompletionStage<Void> q();

  void t(int keyHigh, char keyMid, char keyLow);
}
