// Stand-in for the host IDE platform's generated protocol model: at a position of an editor.
package com.jetbrains.rd.ide.model

data class BePopupPositionEditorAnchorContext(val anchor: BeEditorAnchor, val textControlId: TextControlId) :
  BePopupPositionContext()
