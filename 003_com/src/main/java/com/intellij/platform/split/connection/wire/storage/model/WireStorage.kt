package com.intellij.platform.split.connection.wire.storage.model

import com.intellij.codeWithMe.ClientId
import com.jetbrains.rd.util.reactive.IPropertyView
import kotlin.time.Duration

/**
 * The protocol wires of the connected clients.
 */
interface WireStorage {
  fun findWireEntry(clientId: ClientId): Entry?

  fun getWireEntries(): List<Entry>

  fun findDirectWire(clientId: ClientId): DirectWire?

  interface Entry {
    fun protocol(): Protocol
  }

  interface Protocol {
    fun connection(): Connection
  }

  interface Connection {
    val connected: IPropertyView<Boolean>

    fun connectionState(): IPropertyView<*>

    fun directWire(): DirectWire?
  }

  /** A wire straight to the client, whose one-way delay can be raised artificially. */
  interface DirectWire {
    fun delayControl(): DelayControl
  }

  fun interface DelayControl {
    fun setDelay(delay: Duration)
  }
}
