package com.intellij.ide.licensing;

/**
 * The attributes of a stored licence record.
 */
public class ReportState {
}
