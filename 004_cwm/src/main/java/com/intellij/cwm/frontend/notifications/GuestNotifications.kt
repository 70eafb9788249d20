package com.intellij.cwm.frontend.notifications

import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages

/**
 * Dialogs and notifications the guest is shown about its session; each dialog calls its close listener once closed.
 */
object GuestNotifications {
  private val LOG = Logger.getInstance(GuestNotifications::class.java)

  private fun showDialog(key: String, message: String?, closeListener: (() -> Unit)?) {
    Messages.showErrorDialog(message ?: CodeWithMeCommonBundle.message("$key.message"), CodeWithMeCommonBundle.message("$key.title"))
    closeListener?.invoke()
  }

  fun showGuestLimitReachedDialog(closeListener: (() -> Unit)? = null) =
    showDialog("guest.limit.reached", null, closeListener)

  fun showNoRetriesLeftDialog(closeListener: (() -> Unit)? = null) =
    showDialog("no.retries.left", null, closeListener)

  fun showSessionNotFoundDialog(message: String, closeListener: (() -> Unit)? = null) =
    showDialog("session.not.found", message, closeListener)

  fun showCwmConnectionDeclinedDialog(message: String?, closeListener: (() -> Unit)? = null) =
    showDialog("connection.declined", message, closeListener)

  fun showFreeSessionEndedDialog(closeListener: (() -> Unit)? = null) =
    showDialog("free.session.ended", null, closeListener)

  fun showKickedByHostDialog(closeListener: (() -> Unit)? = null) =
    showDialog("kicked.by.host", null, closeListener)

  fun showSessionEndedByHostDialog(message: String?, closeListener: (() -> Unit)? = null) =
    showDialog("session.ended.by.host", message, closeListener)

  fun showCwmHostExitingDialog(message: String?, closeListener: (() -> Unit)? = null) =
    showDialog("host.exiting", message, closeListener)

  fun showCwmErrorDialog(message: String, closeListener: (() -> Unit)? = null) =
    showDialog("error", message, closeListener)

  fun showFollowingStoppedNotification(project: Project) {
    LOG.info(project.name + ": " + CodeWithMeCommonBundle.message("following.stopped"))
  }
}
