/*
 * Does the same as the plain Allocate handler: TurnClient activates the allocation from the
 * success response, which is then returned unchanged.
 */
package com.intellij.platform.split.connection.network.turn

import org.ice4j.message.Message

internal class TurnClientAllocateWithAuthTurnRequest(
  val turnClient: TurnClient
) : suspend (Message) -> Message {

  override suspend fun invoke(message: Message): Message {
    turnClient.activateAllocationFromSuccessResponse(message)
    return message
  }
}
