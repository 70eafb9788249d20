// Stand-in for the host IDE platform's generated protocol model: at a point of the screen.
package com.jetbrains.rd.ide.model

data class BePopupPositionScreenPointContext(val x: Int, val y: Int) : BePopupPositionContext()
