package com.jetbrains.ls.responses;

/**
 * The licence server's reply to a trial request.
 */
public class ObtainTrialResponse extends AbstractResponse {
  private TrialRejectedReason rejectedReason;

  public TrialRejectedReason getRejectedReason() {
    return rejectedReason;
  }

  public void setRejectedReason(TrialRejectedReason rejectedReason) {
    this.rejectedReason = rejectedReason;
  }
}
