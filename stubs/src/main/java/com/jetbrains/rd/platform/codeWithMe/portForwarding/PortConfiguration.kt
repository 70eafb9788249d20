// Stand-in for the host IDE platform's PortConfiguration: how a port is offered (TCP forwarding or an exposed URL).
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface PortConfiguration {
  open class UrlExposure(val exposedUrl: String) : PortConfiguration

  open class TcpForwarding(val type: Type) : PortConfiguration {
    enum class Type { GLOBAL, PER_CLIENT_DIRECT, PER_CLIENT_REVERSED }
  }
}
