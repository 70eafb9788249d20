package com.intellij.platform.split.connection.reconnect

/**
 * A named end of a connection.
 */
interface Endpoint {
  fun getName(): String
}
