package com.intellij.ide.licensing.data;

import com.intellij.ide.licensing.ErrorException;

/**
 * A signed licence for another product.
 */
public class LicenseRejectedException extends ErrorException {
  public LicenseRejectedException() {
    super(null);
  }
}
