// Stand-in for the host IDE platform's Messages: with no screen, a dialog is written to the log and answered "No".
package com.intellij.openapi.ui

import com.intellij.openapi.diagnostic.Logger

object Messages {
  const val YES: Int = 0
  const val NO: Int = 1
  private val LOG = Logger.getInstance(Messages::class.java)

  @JvmStatic
  fun showErrorDialog(message: String?, title: String?) {
    LOG.warn("$title: $message")
  }

  @JvmStatic
  fun showYesNoDialog(message: String?, title: String?): Int {
    LOG.info("$title: $message")
    return NO
  }
}
