// Stand-in for the host IDE platform's generated protocol model BeControlSizeCustom: a size in pixels.
package com.jetbrains.ide.model.uiautomation

data class BeControlSizeCustom(val width: Int, val height: Int) : BeControlSize()
