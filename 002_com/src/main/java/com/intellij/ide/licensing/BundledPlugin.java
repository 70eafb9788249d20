package com.intellij.ide.licensing;

/**
 * Licence source of a bundled plug-in, configured through a licence server.
 */
public class BundledPlugin extends com.intellij.ide.remote.LicensingComponent implements ComponentHandle<Object> {
  final Backend owner;
  final RuntimeFlags flags;

  public BundledPlugin(long key, Backend owner, RuntimeFlags flags) {
    this.owner = owner;
    this.flags = flags;
  }
}
