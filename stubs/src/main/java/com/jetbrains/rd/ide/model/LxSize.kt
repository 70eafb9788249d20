// Stand-in for the host IDE platform's generated LxSize remote-UI model.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)
