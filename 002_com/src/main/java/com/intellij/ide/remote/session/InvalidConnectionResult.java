package com.intellij.ide.remote.session;

/**
 * There is no valid licence connection to read the trial from.
 */
public final class InvalidConnectionResult extends TrialResult {
}
