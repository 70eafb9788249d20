// Stand-in for the host IDE platform's generated protocol model RdPatchCmdDescriptorUpdate: a command's name and group.
package com.jetbrains.rd.ide.model

data class RdPatchCmdDescriptorUpdate(val name: String, val groupId: RdCmdGroupId?, val projectId: RdProjectId) :
  RdPatchCmdDescriptor()
