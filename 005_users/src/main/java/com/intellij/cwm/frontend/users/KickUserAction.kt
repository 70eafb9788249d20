package com.intellij.cwm.frontend.users

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSessionModel

/**
 * Asks the host of the session to remove a participant.
 */
internal class KickUserAction(private val hostSession: UnattendedHostSessionModel, private val user: RdUserModel) :
  AnAction(CodeWithMeCommonBundle.message("action.kick.user", user.name)) {
  override fun actionPerformed(e: AnActionEvent) {
    hostSession.kickUser.fire(user.userId)
  }
}

internal fun createKickAction(hostSession: UnattendedHostSessionModel, user: RdUserModel): AnAction =
  KickUserAction(hostSession, user)
