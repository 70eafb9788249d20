// Stand-in for the host IDE platform's generated protocol model: against a control.
package com.jetbrains.rd.ide.model

data class BePopupPositionComponentContext(val point: BePopupRelativePoint) : BePopupPositionContext()
