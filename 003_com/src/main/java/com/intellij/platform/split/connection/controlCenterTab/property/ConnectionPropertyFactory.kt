package com.intellij.platform.split.connection.controlCenterTab.property

import com.intellij.platform.split.connection.config.timing.ConnectionTimingSettings
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlin.time.DurationUnit

/**
 * Makes the duration properties of the tab; each calls back on every edit while the lifetime lives.
 */
object ConnectionPropertyFactory {
  fun createDurationProperty(
    lifetime: Lifetime,
    name: String,
    defaultValue: String = "0",
    unit: DurationUnit = DurationUnit.MILLISECONDS,
    onChange: (ConnectionConfigDurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    ConnectionConfigDurationProperty(name, defaultValue, unit).also { it.subscribeOnChange(lifetime, onChange) }

  fun createDurationProperty(
    lifetime: Lifetime,
    setting: ConnectionTimingSettings.DurationSetting,
    onChange: (ConnectionConfigDurationEntry) -> Unit,
  ): ConnectionConfigDurationProperty =
    createDurationProperty(lifetime, setting.name, setting.defaultValue.inWholeMilliseconds.toString(),
                           DurationUnit.MILLISECONDS, onChange)
}
