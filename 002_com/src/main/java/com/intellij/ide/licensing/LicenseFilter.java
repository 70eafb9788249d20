package com.intellij.ide.licensing;

/**
 * Decides whether a licence is accepted; throws an {@link ErrorException} saying why not.
 */
@FunctionalInterface
public interface LicenseFilter {
  boolean accept(Object license);
}
