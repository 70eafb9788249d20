// Stand-in for the host IDE platform's EndUserAgreement: no agreement has been accepted on this machine; updated
// texts are kept in memory.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String agreement) {
    return Version.UNKNOWN;
  }

  public static void updateContent(String agreement, String content) {
    contents.put(agreement, content);
  }
}
