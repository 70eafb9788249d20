package com.jetbrains.thinclient.connection

/** A connection the client can open. */
interface Connection {
  val identifier: String

  suspend fun connect()
}
