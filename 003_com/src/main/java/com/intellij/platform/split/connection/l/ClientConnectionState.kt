package com.intellij.platform.split.connection.l

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.l.k.x.WireSession
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Property

/**
 * The connection state of one client: its name and id, the session it joined with and the state of its wire.
 * [x] without arguments answers with the member of the asked type: the client name, the client id or the wire state.
 */
class ClientConnectionState(val name: String, @PublishedApi internal val clientName: String, @PublishedApi internal val clientId: ClientId) {
  @PublishedApi
  internal val state = Property<WireState>(WireInactive)

  @Volatile
  var session: WireSession? = null
    private set

  inline fun <reified T> x(): T = when (T::class) {
    String::class -> clientName as T
    ClientId::class -> clientId as T
    else -> (state as ISource<WireState>) as T
  }

  /** Joins the session: the wire is up until the session ends, and then lost unless it was left first. */
  fun join(session: WireSession) {
    this.session = session
    session.lifetime.onTermination { if (this.session === session) state.value = WireLost(session.name) }
    state.value = WireJoined
  }

  /** Whether the joined session has been confirmed as the client's connection. */
  @Volatile
  var confirmed: Boolean = false
    private set

  /** Confirms the joined session once its wire is up. */
  fun confirm() {
    confirmed = session != null
  }

  /** Leaves the current session, if any: the wire is closed. */
  fun close() {
    val current = session ?: return
    session = null
    confirmed = false
    current.handle().close()
    state.value = WireClosed
  }

  /** A wire's status, which tells whether the wire can carry the session. */
  interface Status : ISource<Any> {
    fun info(): Info?
  }

  interface Info {
    /** Whether the wire can become the active one. */
    fun canBecomeActive(): Boolean?
  }
}
