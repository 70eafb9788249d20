// Stand-in for the host IDE platform's generated protocol model RdPatchCmdDescriptorFinish: a command ended.
package com.jetbrains.rd.ide.model

data class RdPatchCmdDescriptorFinish(val projectId: RdProjectId) : RdPatchCmdDescriptor()
