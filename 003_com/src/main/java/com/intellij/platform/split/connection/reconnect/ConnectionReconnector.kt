package com.intellij.platform.split.connection.reconnect

/**
 * Owner of the reconnect loops of split connections; its logger is [log].
 */
class ConnectionReconnector
