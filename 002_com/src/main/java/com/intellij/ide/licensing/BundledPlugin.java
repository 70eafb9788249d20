package com.intellij.ide.licensing;

/**
 * A licensed plug-in configured through a licence server.
 */
public class BundledPlugin extends com.intellij.ide.remote.LicensingComponent {
}
