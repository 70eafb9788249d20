package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import org.ice4j.message.Message

internal class TurnClientRefreshWithNonceRequest(
  private val turnClient: TurnClient
) {
  // Applies the lifetime from the refresh response and passes the response on.
  suspend operator fun invoke(message: Message): Message {
    val newLifetime = TurnAttributeCollector.getLifetime(message)
    turnClient.updateAllocationLifetime(newLifetime)
    return message
  }
}
