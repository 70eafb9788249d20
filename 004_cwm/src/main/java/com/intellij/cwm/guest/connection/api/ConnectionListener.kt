package com.intellij.cwm.guest.connection.api

import com.jetbrains.codeWithMe.protocol.ConnectionResponse
import com.jetbrains.codeWithMe.protocol.PeerInfo

/**
 * Hears the steps of a guest connection.
 */
interface ConnectionListener {
  fun onResponse(response: ConnectionResponse)

  fun onConnected(local: PeerInfo?, remote: PeerInfo?)
}
