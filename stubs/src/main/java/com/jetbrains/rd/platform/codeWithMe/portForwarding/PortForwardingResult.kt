// Stand-in for the host IDE platform's PortForwardingResult: the outcome of asking to forward a port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

sealed class PortForwardingResult {
  class Success(val port: ForwardedPort) : PortForwardingResult()

  abstract class Error(val portNumber: Int, val message: String) : PortForwardingResult() {
    override fun toString(): String = message
  }

  class PortAlreadyForwarded(portNumber: Int) : Error(portNumber, "Port $portNumber is already forwarded")
  class CyclicForwardingError(portNumber: Int) : Error(portNumber, "Port $portNumber would be forwarded in a cycle")
  class PortOutOfValidRange(portNumber: Int, val range: IntRange) : Error(portNumber, "Port $portNumber is not in $range")
  class DeclinedByUsers(portNumber: Int) : Error(portNumber, "Forwarding of port $portNumber was declined")
}
