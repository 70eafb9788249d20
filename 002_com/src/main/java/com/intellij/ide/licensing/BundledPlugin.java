package com.intellij.ide.licensing;

/**
 * Licence source of a bundled plug-in.
 */
public class BundledPlugin implements ComponentHandle<Object> {
  final Backend owner;
  final RuntimeFlags flags;

  public BundledPlugin(long key, Backend owner, RuntimeFlags flags) {
    this.owner = owner;
    this.flags = flags;
  }
}
