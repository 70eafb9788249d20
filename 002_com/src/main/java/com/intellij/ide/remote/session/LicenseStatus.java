package com.intellij.ide.remote.session;

/**
 * A licence-status model.
 */
public interface LicenseStatus {
}
