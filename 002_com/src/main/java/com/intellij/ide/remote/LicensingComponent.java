package com.intellij.ide.remote;

/**
 * The licensing component that holds the licence-server settings.
 */
public class LicensingComponent {
}
