package com.intellij.ide.remote.session;

/**
 * The outcome of the trial check.
 */
public abstract class TrialResult {
}
