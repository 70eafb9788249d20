// Stand-in for the host IDE platform's ConsentOptions: the host's list of consents, kept in memory; it starts with the
// host's usage-statistics consent, not accepted.
package com.intellij.ide.gdpr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConsentOptions {
  private static final ConsentOptions INSTANCE = new ConsentOptions();
  private final Map<String, Consent> consents = new LinkedHashMap<>(Map.of("usage.statistics",
    new Consent("usage.statistics", "Usage statistics", "Send anonymous statistics of how the IDE is used.", false)));

  public static ConsentOptions getInstance() {
    return INSTANCE;
  }

  public synchronized List<Consent> getConsents() {
    return new ArrayList<>(consents.values());
  }

  public synchronized void setConsents(Collection<Consent> updated) {
    for (Consent consent : updated) {
      consents.put(consent.getId(), consent);
    }
  }
}
