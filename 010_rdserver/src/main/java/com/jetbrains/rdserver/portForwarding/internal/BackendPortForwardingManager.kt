package com.jetbrains.rdserver.portForwarding.internal

import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

// The application's port forwarding manager: reversed ports go through the controller's confirmation
internal class BackendPortForwardingManager : PortForwardingManagerImpl() {
  suspend fun tryCreatePort(portNumber: Int,
                            configuration: PortConfiguration,
                            presentation: PortPresentation,
                            labels: Set<String> = setOf()): PortForwardingResult {
    return if (configuration.isPerClientReversedForwardedPort()) createReversePort(portNumber, configuration, presentation, labels)
    else createDirectPort(portNumber, configuration, presentation, labels)
  }
}
