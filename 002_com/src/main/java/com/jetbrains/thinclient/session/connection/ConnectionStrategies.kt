package com.jetbrains.thinclient.session.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

/** How the client reports its connection. */
object ConnectionStrategies {
  class StateReporter {
    private val state = Property<ConnectionStateKind>(ConnectionStateKind.NotConnected)

    val current: IPropertyView<ConnectionStateKind> get() = state

    fun reportState(kind: ConnectionStateKind) {
      state.value = kind
    }
  }

  val stateReporter = StateReporter()
}
