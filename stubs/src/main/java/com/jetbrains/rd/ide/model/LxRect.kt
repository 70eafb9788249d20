// Stand-in for the host IDE platform's generated LxRect remote-UI model.
package com.jetbrains.rd.ide.model

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)
