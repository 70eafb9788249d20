package com.intellij.subscription.protocol;

/**
 * The answer to the sending of the tips options.
 */
public class LoadTipsResponse {
}
