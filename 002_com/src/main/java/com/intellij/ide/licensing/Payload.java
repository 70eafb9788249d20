package com.intellij.ide.licensing;

/**
 * The decoded payload of a licence key, checked against its record.
 */
public final class Payload {
  final LicenseRecord record;
  final byte[] data;

  public Payload(LicenseRecord record, int keyHigh, char keyMid, char keyLow, byte[] data) {
    this.record = record;
    this.data = data;
  }
}
