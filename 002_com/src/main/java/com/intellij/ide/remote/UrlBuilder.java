package com.intellij.ide.remote;

/**
 * Builds the account and licence-server addresses that are opened in the browser.
 */
public class UrlBuilder {
}
