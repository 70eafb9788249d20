package com.intellij.platform.split.connection.x

/** The licensing state of a client session: whether the session is licensed through the host, and the host's URL. */
class d(private val licensedThroughHost: Boolean, private val url: String) {
  fun x(): Boolean = licensedThroughHost

  fun u(): String = url
}
