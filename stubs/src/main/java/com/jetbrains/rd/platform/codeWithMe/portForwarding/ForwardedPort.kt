// Stand-in for the host IDE platform's forwarded port model: a port number on the host, its counterpart on the
// client, how it is forwarded and the labels it was created with.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

interface ForwardedPort {
  val targetPortNumber: Int
  val counterpartPortNumber: Int?
  val configuration: PortConfiguration
  val labels: Set<String>
}

enum class PortDirectionType { DIRECT, REVERSED }

sealed interface PortConfiguration {
  interface UrlExposure : PortConfiguration {
    val exposedUrl: String
  }

  interface TcpForwarding : PortConfiguration {
    val type: PortDirectionType
  }

  // Forwarded between one guest and its own machine rather than for every guest.
  interface PerClientTcpForwarding : TcpForwarding
}

fun PortConfiguration.isExposedPort(): Boolean = this is PortConfiguration.UrlExposure

fun PortConfiguration.isGlobalForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && this !is PortConfiguration.PerClientTcpForwarding

fun PortConfiguration.isPerClientDirectForwardedPort(): Boolean =
  this is PortConfiguration.PerClientTcpForwarding && type == PortDirectionType.DIRECT

fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean =
  this is PortConfiguration.PerClientTcpForwarding && type == PortDirectionType.REVERSED
