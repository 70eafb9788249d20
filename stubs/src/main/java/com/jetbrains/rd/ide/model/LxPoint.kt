// Stand-in for the host IDE platform's generated LxPoint remote-UI model.
package com.jetbrains.rd.ide.model

data class LxPoint(val x: Int, val y: Int)
