package com.jetbrains.rdserver.portForwarding.internal.configuration

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

// A host port forwarded to one client
class PerClientTcpForwardingConfigurationImpl(val attributes: PerClientTcpPortAttributes) :
  PortConfiguration.TcpForwarding(Type.PER_CLIENT_DIRECT)
