/*
 * Runs on a successful ChannelBind response: it fetches or creates the channel record for this
 * channel number and peer in TurnClient, marks it ACTIVE, restarts its lifetime, and returns the
 * message unchanged.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.turn.data.ChannelState

import org.ice4j.TransportAddress
import org.ice4j.message.Message

internal class TurnClientChannelBindRequest(
  val turnClient: TurnClient,
  val channelNumber: Char,
  val peerAddress: TransportAddress
) : suspend (Message) -> Message {

  override suspend fun invoke(message: Message): Message {
    // channel must be set as active after the successful ChannelBind response is received
    val channelInfo = turnClient.getOrPutChannelInfo(channelNumber, peerAddress)
    channelInfo.state.set(ChannelState.ACTIVE)
    // The lifetime counts from when the success response is handled, not from when the request was
    // sent.
    channelInfo.updateChannelLifetimeFromNow()

    return message
  }
}
