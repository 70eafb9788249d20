// Stand-in for the host IDE platform's generated protocol model RdUndoGroupId: an undo or redo in one editor.
package com.jetbrains.rd.ide.model

data class RdUndoGroupId(val textControlId: TextControlId?, val isUndo: Boolean) : RdCmdGroupId()
