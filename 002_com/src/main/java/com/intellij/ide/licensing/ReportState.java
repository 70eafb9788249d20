package com.intellij.ide.licensing;

/**
 * The token of a licence record, queried with visitor objects.
 */
public final class ReportState {
  private final int kind;
  private final Object payload;

  public ReportState(int kind, Object payload, char keyMid, char keyLow) {
    this.kind = kind;
    this.payload = payload;
  }

  public int getKind() {
    return kind;
  }

  public Object getPayload() {
    return payload;
  }
}
