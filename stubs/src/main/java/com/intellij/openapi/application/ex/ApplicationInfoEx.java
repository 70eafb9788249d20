// Stand-in for the host IDE platform's ApplicationInfoEx: the running product's build facts.
package com.intellij.openapi.application.ex;

import java.util.Calendar;

public abstract class ApplicationInfoEx {
  public abstract Calendar getMajorReleaseBuildDate();

  public abstract boolean isEAP();
}
