package com.intellij.platform.split.connection.controlCenterTab.property

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property
import kotlin.time.DurationUnit

/**
 * A duration setting edited as a number and a unit; [subscribeOnChange] hears every edit of either.
 */
class ConnectionConfigDurationProperty(
  val name: String,
  private val defaultValue: String,
  private val defaultUnit: DurationUnit,
) : ConnectionConfigProperty<ConnectionConfigDurationEntry>() {
  val value: IProperty<String> = Property(defaultValue)
  val unit: IProperty<DurationUnit> = Property(defaultUnit)

  val entry: ConnectionConfigDurationEntry get() = ConnectionConfigDurationEntry(value.value, unit.value)

  override val isDefault: Boolean
    get() = value.value == defaultValue && unit.value == defaultUnit

  override fun reset() {
    value.set(defaultValue)
    unit.set(defaultUnit)
  }

  fun subscribeOnChange(lifetime: Lifetime, onChange: (ConnectionConfigDurationEntry) -> Unit) {
    value.change.advise(lifetime) { onChange(entry) }
    unit.change.advise(lifetime) { onChange(entry) }
  }
}
