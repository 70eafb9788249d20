/*
 * Turns a progress dialog into a ConnectionListener: the public create delegates to a private
 * helper that wraps the dialog in DialogConnectionListener.
 */
package com.intellij.cwm.connection

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.guest.connection.api.ConnectionListener
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger

/**
 * Package-wide logger, categorized under ConnectionSession.
 */
internal val logger: Logger = logger<ConnectionSession>()

private fun createDialogListener(connectionDialog: CWMConnectionProgressDialog): ConnectionListener =
  DialogConnectionListener(connectionDialog)

fun create(dialog: CWMConnectionProgressDialog) : ConnectionListener =
  createDialogListener(dialog)
