package com.intellij.ide.licensing;

/**
 * Reads the valid-until date from the parameters of a licence key.
 */
public final class DateParser {
  final String parameters;

  public DateParser(long key, String parameters) {
    this.parameters = parameters;
  }
}
