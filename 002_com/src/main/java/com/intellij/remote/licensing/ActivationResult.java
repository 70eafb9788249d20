package com.intellij.remote.licensing;

/**
 * What an account activation answered.
 */
public class ActivationResult {
}
