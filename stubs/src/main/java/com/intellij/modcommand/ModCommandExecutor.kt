// Stand-in for the host IDE platform's ModCommandExecutor: applies commands interactively or in batch.
package com.intellij.modcommand

import com.intellij.openapi.editor.Editor

interface ModCommandExecutor {
  sealed interface BatchExecutionResult {
    data object SUCCESS : BatchExecutionResult
    data object ABORTED : BatchExecutionResult
    data object NOTHING : BatchExecutionResult
    data class Message(val message: String) : BatchExecutionResult
  }

  fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?)

  fun executeInBatch(context: ActionContext, command: ModCommand): BatchExecutionResult
}
