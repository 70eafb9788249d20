// Stand-in for the host IDE platform's ModCommandExecutorImpl: records the commands it is given; a displayed
// error message ends a batch with that message.
package com.intellij.lang.impl.modcommand

import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModNothing
import com.intellij.openapi.editor.Editor

open class ModCommandExecutorImpl : ModCommandExecutor {
  val executed = ArrayList<ModCommand>()

  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    executed.add(command)
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    executed.add(command)
    return when {
      command is ModDisplayMessage && command.kind == ModDisplayMessage.MessageKind.ERROR ->
        ModCommandExecutor.BatchExecutionResult.Message(command.messageText)
      command == ModNothing -> ModCommandExecutor.BatchExecutionResult.NOTHING
      else -> ModCommandExecutor.BatchExecutionResult.SUCCESS
    }
  }
}
