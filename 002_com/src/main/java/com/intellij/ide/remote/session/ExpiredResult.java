package com.intellij.ide.remote.session;

/**
 * The trial is over.
 */
public final class ExpiredResult extends TrialResult {
}
