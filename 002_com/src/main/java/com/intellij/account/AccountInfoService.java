package com.intellij.account;

import com.intellij.ide.licensing.model.LicenseSource;
import com.intellij.ui.JBAccountInfoService;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The application's account service: hands the account's data, licences and sign-in configuration to the platform
 * through {@link JbaAccountInfoFetcher}.
 */
public final class AccountInfoService implements JBAccountInfoService {
  private static final long KEY = 0x2c61f0d94e3aL;

  @Override
  @NotNull
  public JbaServiceConfiguration getServiceConfiguration() throws IOException {
    return JbaAccountInfoFetcher.fetchServiceConfiguration(KEY);
  }

  @Override
  @NotNull
  public LicenseListResult.LicenseList getAvailableLicenses(@NotNull LicenseSource source) {
    return JbaAccountInfoFetcher.fetchLicenseList(source, KEY);
  }

  @Override
  public void authStateChanged(@Nullable JBAData data) {
    JbaAccountInfoFetcher.notifyAuthStateChanged((int)(KEY >>> 32), (char)(KEY << 32 >>> 48), data, (char)(KEY << 48 >>> 48));
  }
}
