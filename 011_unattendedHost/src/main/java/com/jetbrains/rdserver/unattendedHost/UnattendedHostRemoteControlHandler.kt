package com.jetbrains.rdserver.unattendedHost

object UnattendedHostRemoteControlHandler {
  private var flags: IntArray? = null

  @JvmStatic
  fun controlFlags(): IntArray? = flags
}
