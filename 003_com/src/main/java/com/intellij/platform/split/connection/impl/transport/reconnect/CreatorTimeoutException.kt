package com.intellij.platform.split.connection.impl.transport.reconnect

/**
 * No transport creator produced a transport.
 */
class CreatorTimeoutException(message: String) : Exception(message)
