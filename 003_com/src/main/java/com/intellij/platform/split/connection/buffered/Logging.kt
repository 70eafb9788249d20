/*
 * Provides one module-internal logger, named after BufferedConnection, for the buffered connection
 * code.
 */
package com.intellij.platform.split.connection.buffered

import com.intellij.openapi.diagnostic.Logger

internal val logger = Logger.getInstance(BufferedConnection::class.java)
