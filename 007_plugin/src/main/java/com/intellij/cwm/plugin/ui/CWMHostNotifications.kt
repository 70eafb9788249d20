package com.intellij.cwm.plugin.ui

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

/**
 * Balloon notifications of the host side; each has a display id that usage statistics may record.
 */
object CWMHostNotifications {
  private val LOG = Logger.getInstance(CWMHostNotifications::class.java)

  enum class DisplayId(val value: String) {
    FOLLOWING_RETARGETED("cwm.host.following.retargeted"),
  }

  fun show(project: Project, displayId: DisplayId, vararg params: Any?) {
    LOG.info("[" + displayId.value + "] " + project.name + ": " + CodeWithMeCommonBundle.message(displayId.value, *params))
  }
}
