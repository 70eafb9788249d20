package com.intellij.platform.split.connection.l.x

/** The host accepted the client. */
class JoinAccepted : JoinResult()
