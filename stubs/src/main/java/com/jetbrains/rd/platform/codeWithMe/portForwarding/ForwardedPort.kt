// Stand-in for the host IDE platform's ForwardedPort: a port forwarded between the host and a client.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface ForwardedPort {
  val targetPortNumber: Int
  val counterpartPortNumber: Int?
  val configuration: PortConfiguration
  val labels: Set<String>
}
