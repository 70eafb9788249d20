package com.jetbrains.rdserver.undo

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rdserver.vfs.bind

/**
 * The host's undo manager under remote development: knows whether an undo, a redo or a client's request is running.
 */
class BackendUndoManager(private val project: Project) : UndoManager() {
  @Volatile
  var isFrontendRequestProcessing: Boolean = false

  @Volatile
  private var undoInProgress = false

  @Volatile
  private var redoInProgress = false

  override fun isUndoInProgress(): Boolean = undoInProgress

  override fun isRedoInProgress(): Boolean = redoInProgress

  fun getFileId(session: ClientAppSession, docRef: DocumentReference): RdFileId? = docRef.file?.bind(session)
}
