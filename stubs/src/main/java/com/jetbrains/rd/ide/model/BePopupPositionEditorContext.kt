// Stand-in for the host IDE platform's generated protocol model: at an editor's caret.
package com.jetbrains.rd.ide.model

data class BePopupPositionEditorContext(val textControlId: TextControlId) : BePopupPositionContext()
