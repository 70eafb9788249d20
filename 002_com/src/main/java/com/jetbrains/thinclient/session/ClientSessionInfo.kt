package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.x.ClientSessionKind

/** What is known of a client session for its reports. */
class ClientSessionInfo(val sessionId: String, private val connectionType: String, private val clientType: String) : ClientSessionKind {
  override fun connectionType(): String = connectionType

  fun clientType(): String = clientType
}
