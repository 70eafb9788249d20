package com.jetbrains.rdserver.portForwarding.internal.configuration

// What a client asked for when it forwarded a port
data class PerClientTcpPortAttributes(val preferredPortNumber: Int)
