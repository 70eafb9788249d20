package com.intellij.ide.licensing;

/**
 * The application side of the licensing code in a shared session.
 */
public class RemoteApplication {
  public final SessionRegistry sessionRegistry = new SessionRegistry();
}
