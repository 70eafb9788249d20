// Stand-in for the host IDE platform's generated protocol model RdStringGroupId: a group named by a string.
package com.jetbrains.rd.ide.model

data class RdStringGroupId(val id: String) : RdCmdGroupId()
