/*
 * Forwards a file id to expandByIdSuspending on the pane binding, returning its Int.
 */
package com.jetbrains.rdserver.projectView

import com.jetbrains.rd.ide.model.RdFileId

internal suspend fun BackendProjectViewPaneBinding.expandByFileIdAction(fileId: RdFileId): Int = expandByIdSuspending(fileId)
