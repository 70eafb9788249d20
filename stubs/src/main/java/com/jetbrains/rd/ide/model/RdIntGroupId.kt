// Stand-in for the host IDE platform's generated protocol model RdIntGroupId: a group named by a number.
package com.jetbrains.rd.ide.model

data class RdIntGroupId(val id: Int) : RdCmdGroupId()
