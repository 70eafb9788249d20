package com.intellij.platform.split.connection.network.turn.data

enum class ChannelState {
  /** ChannelBind sent, no success response yet. */
  PENDING,
  ACTIVE,
}
