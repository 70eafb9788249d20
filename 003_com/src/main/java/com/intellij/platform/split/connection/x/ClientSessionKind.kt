package com.intellij.platform.split.connection.x

/** What the connection library needs to know of a client session: how it was connected. */
interface ClientSessionKind {
  fun connectionType(): String
}
