package com.intellij.ide.licensing;

/**
 * What the user chose in a licence feedback dialog.
 */
public enum FeedbackResult {
  CANCEL,
  REPORT,
  CONTINUE
}
