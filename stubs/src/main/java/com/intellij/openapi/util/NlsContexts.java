// Stand-in for the host IDE platform's NlsContexts: marks of translated text.
package com.intellij.openapi.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class NlsContexts {
  private NlsContexts() {
  }

  @Retention(RetentionPolicy.CLASS)
  public @interface DetailedDescription {
  }
}
