package com.intellij.ide.remote;

/**
 * The licence-server settings: whether a server is used and its name.
 */
public class LicenseServerSettings {
}
