package com.intellij.ide.licensing;

/**
 * The board and BIOS columns asked from the machine's management interface.
 */
public enum WmiProperty {
  SerialNumber,
  UUID
}
