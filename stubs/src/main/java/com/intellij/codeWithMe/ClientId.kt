// Stand-in for the host IDE platform's ClientId: which client (the local user or a remote guest) the current code
// works for, carried by the thread and by coroutine contexts.
package com.intellij.codeWithMe

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    private val currentId = ThreadLocal<ClientId?>()

    @JvmStatic
    val currentOrNull: ClientId? get() = currentId.get()

    val current: ClientId get() = currentOrNull ?: localId

    fun <T> withClientId(clientId: ClientId?, action: () -> T): T {
      val old = currentId.get()
      currentId.set(clientId)
      try {
        return action()
      }
      finally {
        currentId.set(old)
      }
    }

    internal fun swap(clientId: ClientId?): ClientId? = currentId.get().also { currentId.set(clientId) }
  }
}

private class ClientIdElement(private val clientId: ClientId) : ThreadContextElement<ClientId?> {
  companion object Key : CoroutineContext.Key<ClientIdElement>

  override val key: CoroutineContext.Key<*> get() = Key

  override fun updateThreadContext(context: CoroutineContext): ClientId? = ClientId.swap(clientId)

  override fun restoreThreadContext(context: CoroutineContext, oldState: ClientId?) {
    ClientId.swap(oldState)
  }
}

fun ClientId.asContextElement(): CoroutineContext.Element = ClientIdElement(this)
