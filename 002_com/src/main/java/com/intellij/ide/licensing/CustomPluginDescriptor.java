package com.intellij.ide.licensing;

/**
 * Licence source of a custom plug-in, checked against the build date.
 */
public class CustomPluginDescriptor implements ComponentHandle<Object> {
  final Backend owner;

  public CustomPluginDescriptor(long key, Backend owner) {
    this.owner = owner;
  }
}
