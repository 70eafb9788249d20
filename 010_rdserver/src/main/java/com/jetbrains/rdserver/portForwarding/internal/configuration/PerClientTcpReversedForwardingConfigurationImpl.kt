package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

// A client port forwarded to the host
class PerClientTcpReversedForwardingConfigurationImpl(val attributes: PerClientTcpPortAttributes) :
  PortConfiguration.TcpForwarding(Type.PER_CLIENT_REVERSED)
