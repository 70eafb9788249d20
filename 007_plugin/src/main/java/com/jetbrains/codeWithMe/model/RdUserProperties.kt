package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/**
 * Protocol model of the changing properties of a participant.
 */
class RdUserProperties {
  val connected: IProperty<Boolean> = Property(false)
}
