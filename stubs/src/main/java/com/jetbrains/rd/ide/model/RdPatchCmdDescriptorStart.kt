// Stand-in for the host IDE platform's generated protocol model RdPatchCmdDescriptorStart: a command began.
package com.jetbrains.rd.ide.model

data class RdPatchCmdDescriptorStart(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) :
  RdPatchCmdDescriptor()
