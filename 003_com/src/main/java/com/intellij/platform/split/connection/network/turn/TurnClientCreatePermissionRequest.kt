package com.intellij.platform.split.connection.network.turn

import org.ice4j.TransportAddress
import org.ice4j.message.Message

internal class TurnClientCreatePermissionRequest(
  val turnClient: TurnClient,
  val transportPeerAddress: TransportAddress
) : suspend (Message) -> Message {

  override suspend fun invoke(message: Message): Message {
    // permission must be set as active or granted only after the successful CreatePermission response is received
    turnClient.updatePeerPermissions(transportPeerAddress)

    return message
  }
}
