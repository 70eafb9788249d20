// Stand-in for the host IDE platform's ShowTrialSurveyOption: the trial survey experiment, off in this stand-in.
package com.intellij.platform.experiment.ab.temporary;

public final class ShowTrialSurveyOption {
  private ShowTrialSurveyOption() {
  }

  public static boolean isTrialSurveyEnabled() {
    return false;
  }
}
