// Stand-in for the host IDE platform's generated protocol model RdPatchUndoableActionUpdate: an undoable action added.
package com.jetbrains.rd.ide.model

data class RdPatchUndoableActionUpdate(
  val type: String,
  val affectedDocuments: List<RdFileId>?,
  val isGlobal: Boolean,
  val projectId: RdProjectId,
) : RdPatchCmdDescriptor()
