package com.jetbrains.rdserver.unattendedHost

object UnattendedHostRemoteControlHandler {
  // The starter's control-flow flags: a plain flag holder with its default value. Nothing in the code writes them, so
  // they stay unset and the starter takes its normal paths.
  private var flags: IntArray? = null

  @JvmStatic
  fun controlFlags(): IntArray? = flags
}
