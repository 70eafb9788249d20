package com.intellij.platform.split.connection.property

import com.jetbrains.rd.util.reactive.Property

/**
 * The observable state of a connection; it starts as [ConnectingState].
 */
open class ObservableProperty(initial: ConnectionState) : Property<ConnectionState>(initial) {

  constructor() : this(ConnectingState)

  @Synchronized
  fun setIfChanged(newValue: ConnectionState) {
    if (value != newValue) value = newValue
  }

  companion object {
    /** Whether the connection is still being opened or is open. */
    @JvmStatic
    fun isActive(property: ObservableProperty): Boolean = when (property.value) {
      ConnectingState, ConnectionOpened, ClosedValue -> true
      else -> false
    }

    /** Whether the connection is open, so data can be read from it. */
    @JvmStatic
    fun isReadable(property: ObservableProperty): Boolean = when (property.value) {
      ConnectionOpened, ClosedValue -> true
      else -> false
    }
  }
}

/**
 * The same property, for callers that name the state type.
 */
@Suppress("FunctionName")
fun <T : ConnectionState> ObservableProperty(): ObservableProperty = ObservableProperty(ConnectingState)
