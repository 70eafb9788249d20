package com.intellij.ide.licensing;

class LightweightException extends RuntimeException {
  LightweightException(LicenseVerifier owner) {}

  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
