/*
 * Defines one shared logger named after ConnectionReconnector, reachable from Java through the
 * ConnectionLogHolder class.
 */
@file:JvmName("ConnectionLogHolder")

package com.intellij.platform.split.connection.reconnect

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

val log: Logger = logger<ConnectionReconnector>()
