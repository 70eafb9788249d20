package com.intellij.platform.split.connection.l.x

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.l.k.x.m
import com.intellij.platform.split.connection.l.x.x.u

/** Joins a client to the host over an open session. */
object O {
  /** Joins, or answers null when the session ended before the host answered. */
  fun x(clientId: ClientId, eventLoopProvider: u, session: m): JoinResult? {
    if (!session.lifetime.isAlive) return null
    return X()
  }
}
