// Stand-in for the host IDE platform's Messages: Swing option panes; with no screen, a dialog is written to the log and
// answered No or Cancel.
package com.intellij.openapi.ui

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.awt.Component
import java.awt.GraphicsEnvironment
import javax.swing.Icon
import javax.swing.JOptionPane
import javax.swing.UIManager

object Messages {
  const val YES: Int = 0
  const val NO: Int = 1
  const val OK: Int = 0
  const val CANCEL: Int = 2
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

  @JvmStatic
  fun getErrorIcon(): Icon? = UIManager.getIcon("OptionPane.errorIcon")

  @JvmStatic
  fun showDialog(parent: Component?, message: String?, title: String?, options: Array<String>, defaultOptionIndex: Int, icon: Icon?): Int {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info("$title: $message")
      return -1
    }
    return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, icon,
                                        options, options.getOrNull(defaultOptionIndex))
  }

  @JvmStatic
  fun showMessageDialog(parent: Component?, message: String?, title: String?, icon: Icon?) {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info("$title: $message")
      return
    }
    JOptionPane.showMessageDialog(parent, message, title, JOptionPane.PLAIN_MESSAGE, icon)
  }

  @JvmStatic
  fun getWarningIcon(): Icon? = UIManager.getIcon("OptionPane.warningIcon")

  @JvmStatic
  fun showOkCancelDialog(project: Project?, message: String?, title: String?, okText: String, cancelText: String, icon: Icon?): Int {
    if (GraphicsEnvironment.isHeadless()) {
      LOG.info("$title: $message")
      return CANCEL
    }
    val answer = JOptionPane.showOptionDialog(null, message, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE,
                                              icon, arrayOf(okText, cancelText), okText)
    return if (answer == 0) OK else CANCEL
  }
}
