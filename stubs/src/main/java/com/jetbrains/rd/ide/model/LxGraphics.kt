// Stand-in for the host IDE platform's generated LxGraphics remote-UI model.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class LxGraphics {
  val frames = Signal<ByteArray>()
}
