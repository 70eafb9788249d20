package com.intellij.platform.split.connection.l.x

/** The host refused the client. */
class JoinRefused(val reason: String?) : JoinResult()
