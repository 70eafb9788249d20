package com.jetbrains.rdserver.portForwarding.utils

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration

object ForwardedPortUtil {
  /** TCP ports that the program forwards for itself carry labels; ports a user adds have none. */
  fun isNonUserTcpPort(port: ForwardedPort): Boolean =
    port.configuration is PortConfiguration.TcpForwarding && port.labels.isNotEmpty()
}
