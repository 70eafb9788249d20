// Stand-in for the host IDE platform's generated LxLocalComponent remote-UI model.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

open class LxLocalComponent(val location: String?) {
  val bounds = Signal<LxRect>()
  val visible = Signal<Boolean>()
}
