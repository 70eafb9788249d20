package com.jetbrains.thinclient.flow.result

/** The client and the host are of different builds. */
class BuildMismatch(private val clientBuild: String, private val hostBuild: String) : ConnectionResult {
  fun clientBuild(): String = clientBuild

  fun hostBuild(): String = hostBuild
}
