package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

/**
 * The thin client's link to the control channel of an unattended host; it holds the control session while there is one.
 */
class ThinClientUnattendedHostControlHost private constructor() {
  val session: IProperty<UnattendedHostControlSession?> = Property(null)

  companion object {
    private val instance = ThinClientUnattendedHostControlHost()

    @JvmStatic
    fun getInstance(): ThinClientUnattendedHostControlHost = instance
  }
}
