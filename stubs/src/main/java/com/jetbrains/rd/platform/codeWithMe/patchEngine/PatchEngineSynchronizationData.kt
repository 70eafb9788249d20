// Stand-in for the host IDE platform's PatchEngineSynchronizationData: the last frontend request a call follows.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.Serializable

@Serializable
data class PatchEngineSynchronizationData(val lastQueuedRequest: Long)
