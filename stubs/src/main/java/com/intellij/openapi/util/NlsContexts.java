// Stand-in for the host IDE platform's NlsContexts: marks the UI role of a translated text.
package com.intellij.openapi.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NlsContexts {
  private NlsContexts() {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface DetailedDescription {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface NotificationTitle {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface NotificationContent {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface ConfigurableName {
  }
}
