package com.intellij.cwm.plugin.common.users

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.codeWithMe.model.RdUserModel

/**
 * What a participant is told about following.
 */
object UserNotifications {
  private val LOG = Logger.getInstance(UserNotifications::class.java)

  // A forced request is followed at once; otherwise the user is asked.
  fun askForFollowOtherUser(project: Project, user: RdUserModel, force: Boolean, onAccept: () -> Unit) {
    if (force) {
      onAccept()
      return
    }
    val answer = Messages.showYesNoDialog(CodeWithMeCommonBundle.message("follow.request.message", user.name),
                                          CodeWithMeCommonBundle.message("follow.request.title"))
    if (answer == Messages.YES) onAccept()
  }

  fun showFollowingRetargetNotification(project: Project, fromUser: RdUserModel, toUser: RdUserModel) {
    LOG.info(project.name + ": " + CodeWithMeCommonBundle.message("following.retarget", fromUser.name, toUser.name))
  }
}
