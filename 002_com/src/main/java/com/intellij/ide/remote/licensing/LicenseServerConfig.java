package com.intellij.ide.remote.licensing;

import com.intellij.ide.dialogs.AccountSession;

import java.util.List;

/**
 * A licence-server configuration to activate with.
 */
public final class LicenseServerConfig {
  final AccountSession session;
  final LicensingMode mode;
  final List<?> extras;

  public LicenseServerConfig(AccountSession session, LicensingMode mode, long key, List<?> extras) {
    this.session = session;
    this.mode = mode;
    this.extras = extras;
  }
}
