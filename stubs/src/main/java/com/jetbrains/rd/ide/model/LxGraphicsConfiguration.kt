// Stand-in for the host IDE platform's generated LxGraphicsConfiguration remote-UI model.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfiguration(val scaleX: Double, val scaleY: Double, val x: Int, val y: Int, val width: Int, val height: Int)
