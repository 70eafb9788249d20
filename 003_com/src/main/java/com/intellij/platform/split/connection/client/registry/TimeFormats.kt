/*
 * Exposes WireEntryRegistry's DateTimeFormatter through a getter that reads it again on every
 * access.
 */
package com.intellij.platform.split.connection.client.registry

import java.time.format.DateTimeFormatter

object TimeFormats {
    val formatter: DateTimeFormatter get() = WireEntryRegistry.formatter
}
