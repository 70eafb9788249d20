package com.intellij.platform.split.connection.l.x

/** The host's answer to a client joining a session. */
sealed class JoinResult
