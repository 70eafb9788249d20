/*
 * Shares one package-wide logger, tagged with the Connection class.
 */
package com.intellij.platform.split.connection.reconnect

import com.intellij.openapi.diagnostic.logger

internal val LOG = logger<Connection>()
