/*
 * Holds one shared Logger, created under the WireEntryRegistry class's logging category.
 */
package com.intellij.platform.split.connection.client.registry

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

object RetryLog {
    val log: Logger = logger<WireEntryRegistry>()
}
