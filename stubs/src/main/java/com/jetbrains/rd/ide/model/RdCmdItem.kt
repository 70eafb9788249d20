// Stand-in for the host IDE platform's generated protocol model RdCmdItem: a command step of a patch.
package com.jetbrains.rd.ide.model

data class RdCmdItem(val descriptor: RdPatchCmdDescriptor) : RdPatchItem()
