package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall

// Port forwarding requests the host sends to a client
class PortForwardingModel {
  // Asks the client whether a port of its machine may be forwarded to the host
  val askReverseForwardingConfirmation: RdCall<Int, Boolean> = RdCall()
}

val IProtocol.portForwardingModel: PortForwardingModel
  get() = getOrCreateExtension(PortForwardingModel::class) { PortForwardingModel() }
