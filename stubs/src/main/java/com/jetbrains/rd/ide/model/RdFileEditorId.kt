// Stand-in for the host IDE platform's generated protocol model RdFileEditorId: a client's file editor id.
package com.jetbrains.rd.ide.model

data class RdFileEditorId(val id: Int)
