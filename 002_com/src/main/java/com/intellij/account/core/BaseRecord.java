package com.intellij.account.core;

/**
 * Base of the records the licensing code reads.
 */
public abstract class BaseRecord {
  protected BaseRecord() {
  }
}
