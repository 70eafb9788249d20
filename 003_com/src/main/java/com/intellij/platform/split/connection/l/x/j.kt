package com.intellij.platform.split.connection.l.x

/** The host refused the client. */
class j(val reason: String?) : JoinResult()
