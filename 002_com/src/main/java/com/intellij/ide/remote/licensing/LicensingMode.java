package com.intellij.ide.remote.licensing;

/**
 * How a licence-server configuration is used.
 */
public enum LicensingMode {
  SERVER,
  ACCOUNT
}
