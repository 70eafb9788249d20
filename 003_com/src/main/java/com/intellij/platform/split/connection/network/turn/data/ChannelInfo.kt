package com.intellij.platform.split.connection.network.turn.data

import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * A TURN channel bound to [peerAddress]. A binding lasts ten minutes; it is refreshed a minute before it ends.
 */
class ChannelInfo(val channelNumber: Char, val peerAddress: InetSocketAddress) {
  val state: AtomicReference<ChannelState> = AtomicReference(ChannelState.PENDING)
  private val expiresAt = AtomicLong(0)

  fun updateChannelLifetimeFromNow() {
    expiresAt.set(System.nanoTime() + CHANNEL_LIFETIME_NANOS)
  }

  val isRefreshRequired: Boolean
    get() = state.get() != ChannelState.ACTIVE || System.nanoTime() > expiresAt.get() - REFRESH_MARGIN_NANOS

  companion object {
    private val CHANNEL_LIFETIME_NANOS = TimeUnit.MINUTES.toNanos(10)
    private val REFRESH_MARGIN_NANOS = TimeUnit.MINUTES.toNanos(1)
  }
}
