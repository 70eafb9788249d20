package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter.filterBackendForwardedPorts
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter.filterForwardedPortsByCounterpartPortNumber
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter.filterForwardedPortsByTargetPortNumber
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter.filterFrontendForwardedPorts
import com.jetbrains.rdserver.portForwarding.internal.ForwardedPortsFilter.filterPortsByDirection
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpPortAttributes
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ForwardedPortsFilterTest {
  private val presentation = PortPresentation("port")
  private val global = ForwardedPortImpl.create(8080, setOf("global"), PortConfiguration.TcpForwarding(PortConfiguration.TcpForwarding.Type.GLOBAL), presentation)
  private val direct = ForwardedPortImpl.create(3000, setOf(), PerClientTcpForwardingConfigurationImpl(PerClientTcpPortAttributes(4000)), presentation)
  private val reversed = ForwardedPortImpl.create(5000, setOf(), PerClientTcpReversedForwardingConfigurationImpl(PerClientTcpPortAttributes(3000)), presentation)
  private val exposed = ForwardedPortImpl.create(9000, setOf(), PortConfiguration.UrlExposure("https://example.invalid"), presentation)
  private val ports = listOf(global, direct, reversed, exposed)

  @Test
  fun `direct ports are the global and per-client direct ones, exposed ports are in neither direction`() {
    assertEquals(listOf(global, direct), ports.filterPortsByDirection(PortDirectionType.DIRECT))
    assertEquals(listOf(reversed), ports.filterPortsByDirection(PortDirectionType.REVERSED))
  }

  @Test
  fun `a host port number is taken by a direct port's target or a reversed port's counterpart`() {
    assertEquals(listOf(direct, reversed), ports.filterBackendForwardedPorts(3000))
    assertEquals(listOf(global), ports.filterBackendForwardedPorts(8080))
    assertEquals(emptyList<Any>(), ports.filterBackendForwardedPorts(5000))
  }

  @Test
  fun `a client port number is taken by a direct port's counterpart or a reversed port's target`() {
    assertEquals(listOf(direct), ports.filterFrontendForwardedPorts(4000))
    assertEquals(listOf(reversed), ports.filterFrontendForwardedPorts(5000))
    assertEquals(emptyList<Any>(), ports.filterFrontendForwardedPorts(3000))
  }

  @Test
  fun `target and counterpart filters look only at ports of the given direction`() {
    assertEquals(listOf(direct), ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, 3000))
    assertEquals(emptyList<Any>(), ports.filterForwardedPortsByTargetPortNumber(PortDirectionType.REVERSED, 3000))
    assertEquals(listOf(reversed), ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.REVERSED, 3000))
    assertEquals(emptyList<Any>(), ports.filterForwardedPortsByCounterpartPortNumber(PortDirectionType.DIRECT, 3000))
  }
}
