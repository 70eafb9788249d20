package com.intellij.platform.split.connection.l

import com.jetbrains.rd.util.reactive.ISource

// A wire of a connection; x() is its status, which tells whether the wire can carry the session
interface s {
  fun x(): Status?

  interface Status : ISource<Any> {
    fun x(): Info?
  }

  interface Info {
    // Whether the wire can become the active one
    fun k(): Boolean?
  }
}
