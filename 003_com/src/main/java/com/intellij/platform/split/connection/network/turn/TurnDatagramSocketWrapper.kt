package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.data.ChannelInfo
import java.util.concurrent.ConcurrentHashMap

private val logger = Logger.getInstance(TurnDatagramSocketWrapper::class.java)

/**
 * The datagram socket of a TURN client, with the channels bound on the server.
 */
class TurnDatagramSocketWrapper(val delegate: IDatagramSocketWrapper) {
  val peersByChannel: ConcurrentHashMap<Char, ChannelInfo> = ConcurrentHashMap()
}
