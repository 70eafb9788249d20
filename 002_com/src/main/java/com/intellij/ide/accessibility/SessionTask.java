package com.intellij.ide.accessibility;

/**
 * The running sign-in, waiting for the contact details the user types.
 */
interface SessionTask extends Transport {
  void setContactDetails(String details, long key);
}
