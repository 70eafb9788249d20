// Stand-in for the host IDE platform's port-kind predicates on PortConfiguration.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

fun PortConfiguration.isGlobalForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && type == PortConfiguration.TcpForwarding.Type.GLOBAL

fun PortConfiguration.isPerClientDirectForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && type == PortConfiguration.TcpForwarding.Type.PER_CLIENT_DIRECT

fun PortConfiguration.isPerClientReversedForwardedPort(): Boolean =
  this is PortConfiguration.TcpForwarding && type == PortConfiguration.TcpForwarding.Type.PER_CLIENT_REVERSED

fun PortConfiguration.isExposedPort(): Boolean = this is PortConfiguration.UrlExposure
