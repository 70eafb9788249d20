// Stand-in for the host IDE platform's generated LxCursor remote-UI model.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
