package com.intellij.platform.split.connection.x

/** Tells how a client session was connected. */
object ConnectionType {
  fun of(session: ClientSessionKind): String = session.connectionType()
}
