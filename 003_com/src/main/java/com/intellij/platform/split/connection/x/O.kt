package com.intellij.platform.split.connection.x

/** Tells how a client session was connected. */
object O {
  fun x(session: ClientSessionKind): String = session.connectionType()
}
