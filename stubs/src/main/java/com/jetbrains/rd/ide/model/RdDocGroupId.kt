// Stand-in for the host IDE platform's generated protocol model RdDocGroupId: the group of one document.
package com.jetbrains.rd.ide.model

data class RdDocGroupId(val fileId: RdFileId) : RdCmdGroupId()
