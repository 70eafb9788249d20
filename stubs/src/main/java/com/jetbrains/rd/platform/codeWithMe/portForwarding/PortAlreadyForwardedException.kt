// Stand-in for the host IDE platform's PortAlreadyForwardedException: names the port already holding the number.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

class PortAlreadyForwardedException(message: String, val port: ForwardedPort) : IllegalStateException(message)
