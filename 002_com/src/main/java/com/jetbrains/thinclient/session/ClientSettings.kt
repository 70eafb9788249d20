package com.jetbrains.thinclient.session

/** Settings of this client. */
object ClientSettings {
  /** A short description of the client machine for the session fingerprint. */
  fun clientInfo(): String = System.getProperty("os.name") + ' ' + System.getProperty("os.version") + ' ' + System.getProperty("os.arch")
}
