package com.intellij.ide.remote.session;

/**
 * An activation's result: where the licence came from and what it answered.
 */
final class LicenseConnection {
  final Object source;
  final Object result;

  LicenseConnection(Object source, Object result) {
    this.source = source;
    this.result = result;
  }
}
