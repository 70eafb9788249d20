// Stand-in for the host IDE platform's JBAccountInfoService: the account data types and the auth-state topic.
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

public interface JBAccountInfoService {
  record JBAData(String id, String loginName, String email, String presentableName) {
  }

  enum LicenseKind {TRIAL, FREE, STANDARD}

  enum LicenseeType {COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN}

  enum LicensePack {ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE}

  record JbaLicense(String licenseId, String licensedTo, LicenseKind kind, LicenseeType licenseeType,
                    LicensePack pack, String productCode, Instant expiresOn) {
  }

  record JbaOAuthProvider(String id, String presentableName, String icon, String darkIcon) {
  }

  record JbaServiceConfiguration(String accountUrl, String oauthUrl, String clientId, List<JbaOAuthProvider> providers) {
  }

  interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {
    }
  }

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>(AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}
