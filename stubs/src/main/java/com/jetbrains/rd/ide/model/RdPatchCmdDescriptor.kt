// Stand-in for the host IDE platform's generated protocol model RdPatchCmdDescriptor: what a command step says.
package com.jetbrains.rd.ide.model

abstract class RdPatchCmdDescriptor
