// Stand-in for the host IDE platform's generated protocol model BeEditorAnchor: a position in an editor.
package com.jetbrains.rd.ide.model

data class BeEditorAnchor(val line: Int, val column: Int, val leansForward: Boolean)
