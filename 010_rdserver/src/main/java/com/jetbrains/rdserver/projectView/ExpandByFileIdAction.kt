package com.jetbrains.rdserver.projectView

import com.jetbrains.rd.ide.model.RdFileId

internal suspend fun BackendProjectViewPaneBinding.expandByFileIdAction(path: RdFileId): Int = expandByIdSuspending(path)
