// Stand-in for the host IDE platform's ClientId: the id of the client (local or remote) the current code runs for.
package com.intellij.codeWithMe

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  override fun toString(): String = value

  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    private val ourCurrent = ThreadLocal<ClientId?>()

    @JvmStatic
    val current: ClientId get() = ourCurrent.get() ?: localId

    @JvmStatic
    val currentOrNull: ClientId? get() = ourCurrent.get()

    @JvmStatic
    fun <T> withClientId(clientId: ClientId?, action: () -> T): T {
      val old = ourCurrent.get()
      ourCurrent.set(clientId)
      try {
        return action()
      }
      finally {
        ourCurrent.set(old)
      }
    }

    @JvmStatic
    fun coroutineContext(): CoroutineContext = current.asContextElement()

    internal fun swap(clientId: ClientId?): ClientId? = ourCurrent.get().also { ourCurrent.set(clientId) }
  }
}

class ClientIdContextElement(val clientId: ClientId) :
  AbstractCoroutineContextElement(ClientIdContextElement), ThreadContextElement<ClientId?> {
  companion object Key : CoroutineContext.Key<ClientIdContextElement>

  override fun updateThreadContext(context: CoroutineContext): ClientId? = ClientId.swap(clientId)

  override fun restoreThreadContext(context: CoroutineContext, oldState: ClientId?) {
    ClientId.swap(oldState)
  }
}

fun ClientId.asContextElement(): CoroutineContext = ClientIdContextElement(this)
