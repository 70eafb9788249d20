package com.intellij.platform.split.connection.l.k.x

import com.intellij.platform.split.connection.l.JoinAnswer
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A client session opened on a wire; it lives until [close] closes it or its wire's lifetime ends. */
class WireSession(val name: String, internal val definition: LifetimeDefinition) {
  val lifetime get() = definition.lifetime

  /** The join asked of the other side: the client id goes out, the other side's answer comes back. */
  val join: RdCall<String, JoinAnswer> = RdCall()

  /** The session itself as the handle that closes it. */
  fun handle(): WireSession = this

  fun close() = definition.terminate()
}
