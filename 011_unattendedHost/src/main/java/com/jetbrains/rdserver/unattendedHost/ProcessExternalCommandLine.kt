/*
 * Routes a dialog name received from an external command line to the matching IDE action or
 * settings window and reports the outcome as a CliResult. The function matches requestedDialog
 * against five decoded names: three forward a decoded action id to starter.invokeAction, one opens
 * the full settings dialog and one opens the plugin manager page. Any other value, including null,
 * shows an error dialog and returns exit code 1. It suspends only where it awaits the
 * ProjectManager service.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application

internal suspend fun processExternalCommandLine(requestedDialog: String?, starter: ShowDialogStarter): CliResult {
  return when (requestedDialog) {
    // Each branch label is produced by StringDecoder at match time. decodeString never returns
    // null, so a null requestedDialog skips every branch and reaches else.
    StringDecoder.decodeString(-1816487038, -1816467561, -1816475555) -> {
      // The action id passed here is decoded separately from the branch label, so the accepted
      // name and the invoked action can differ.
      starter.invokeAction(StringDecoder.decodeString(-1816487031, 1816472169, -1816475555))
      CliResult.OK
    }

    StringDecoder.decodeString(-1816487037, -1816489660, -1816475555) -> {
      starter.invokeAction(StringDecoder.decodeString(-1816487030, 1816463274, -1816475555))
      CliResult.OK
    }

    StringDecoder.decodeString(-1816487036, 1816476113, -1816475555) -> {
      starter.invokeAction(StringDecoder.decodeString(-1816487029, -1816468153, -1816475555))
      CliResult.OK
    }

    StringDecoder.decodeString(-1816487040, 1816486035, -1816475555) -> {
      val componentManager = application as ComponentManagerEx
      // The service is awaited rather than fetched synchronously, which is why the whole function
      // must run in a coroutine.
      val projectManager = componentManager.getServiceAsync(ProjectManager::class.java)
      val project = projectManager.defaultProject

      // Every configurable group for the default project is spread into the dialog, so the full
      // settings tree is shown and no project needs to be open.
      ShowSettingsUtil.getInstance().showSettingsDialog(project, *ShowSettingsUtilImpl.getConfigurableGroups(
        project, true))
      CliResult.OK
    }

    StringDecoder.decodeString(-1816487039, 1816463808, -1816475555) -> {
      val componentManager = application as ComponentManagerEx
      val projectManager = componentManager.getServiceAsync(ProjectManager::class.java)
      val project = projectManager.defaultProject

      // A new configurable is built on each call, so UI state does not carry over between
      // invocations.
      val configurable = PluginManagerConfigurable()
      try {
        ShowSettingsUtil.getInstance().editConfigurable(project, configurable)
      } finally {
        // The UI is released in finally, so it is freed even if editConfigurable throws.
        configurable.disposeUIResources()
      }
      CliResult.OK
    }

    else -> {
      // When requestedDialog is null, a separately decoded fallback string fills the message
      // argument, so the message always has a value to show.
      val message = CodeWithMeUnattendedHostBundle.message(StringDecoder.decodeString(-1816487028, 1816483712, -1816475555),
        requestedDialog ?: StringDecoder.decodeString(-1816487027, -1816469408, -1816475555))
      Messages.showErrorDialog(message, @Suppress("DialogTitleCapitalization") CommonBundle.message(
        StringDecoder.decodeString(-1816487026, -1816474310, -1816475555)))
      // The exit code is 1, and the same text shown to the user is returned to the caller.
      CliResult(1, message)
    }
  }
}
