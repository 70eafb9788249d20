// Stand-in for the host IDE platform's generated protocol model RdFileId: a file's id on the protocol.
package com.jetbrains.rd.ide.model

data class RdFileId(val id: Int)
