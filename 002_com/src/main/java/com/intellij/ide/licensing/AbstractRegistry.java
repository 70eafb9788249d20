package com.intellij.ide.licensing;

/**
 * Base of a registry of licence state kept for the clients of one session host.
 */
public abstract class AbstractRegistry {
  protected final SessionHost host;
  protected final String name;

  protected AbstractRegistry(SessionHost host, String name) {
    this.host = host;
    this.name = name;
  }
}
