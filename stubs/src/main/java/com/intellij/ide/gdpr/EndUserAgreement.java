// Stand-in for the host IDE platform's EndUserAgreement: keeps the accepted version and the stored text per agreement.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String agreement) {
    return accepted.getOrDefault(agreement, Version.UNKNOWN);
  }

  public static void setAcceptedVersion(String agreement, Version version) {
    accepted.put(agreement, version);
  }

  public static void updateContent(String agreement, String content) {
    contents.put(agreement, content);
  }

  public static String getContent(String agreement) {
    return contents.get(agreement);
  }
}
