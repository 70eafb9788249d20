package com.jetbrains.rdserver.unattendedHost.portForwarding.ui

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data.ForwardPortUiDataFactory
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class PortForwardingTabStateTest {
  private class Port(override val targetPortNumber: Int, override val configuration: PortConfiguration) : ForwardedPort {
    override val counterpartPortNumber: Int? = null
    override val labels: Set<String> = emptySet()
  }

  private fun direct() = PortConfiguration.TcpForwarding(PortConfiguration.TcpForwarding.Type.PER_CLIENT_DIRECT)
  private fun reversed() = PortConfiguration.TcpForwarding(PortConfiguration.TcpForwarding.Type.PER_CLIENT_REVERSED)

  private fun uiData(port: ForwardedPort) = ForwardPortUiDataFactory.createUiDataFromForwardedPort(Lifetime.Eternal, port)

  @Test
  fun combinedListFollowsThePerKindLists() {
    val state = PortForwardingTabState()
    val direct = uiData(Port(8080, direct()))
    val reverse = uiData(Port(9090, reversed()))
    val exposed = uiData(Port(3000, PortConfiguration.UrlExposure("https://example.test")))

    state.addForwardedPorts(listOf(direct, reverse, exposed))

    assertEquals(listOf(direct), state.directForwardPorts)
    assertEquals(listOf(reverse), state.reverseForwardPorts)
    assertEquals(listOf(exposed), state.exposedPorts)
    // Reverse ports first, then direct, then exposed.
    assertEquals(listOf(reverse, direct, exposed), state.allForwardedPorts)

    state.removeForwardedPort(direct)
    assertEquals(listOf(reverse, exposed), state.allForwardedPorts)
  }

  @Test
  fun removeAtCountsAcrossTheListsInTheirOrder() {
    val state = PortForwardingTabState()
    val reverse = uiData(Port(9090, reversed()))
    val direct1 = uiData(Port(8080, direct()))
    val direct2 = uiData(Port(8081, direct()))
    state.addForwardedPorts(listOf(reverse, direct1, direct2))

    assertSame(direct2, state.removeForwardedPortAt(2))
    assertEquals(listOf(reverse, direct1), state.allForwardedPorts)
    assertNull(state.removeForwardedPortAt(5))
  }
}
