package com.intellij.platform.split.connection.controlCenterTab.property

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A duration as typed in the tab: a number in [value] and its [unit].
 */
data class ConnectionConfigDurationEntry(val value: String, val unit: DurationUnit) {
  fun toKotlinDurationOrNull(): Duration? = value.trim().toLongOrNull()?.takeIf { it >= 0 }?.toDuration(unit)
}
