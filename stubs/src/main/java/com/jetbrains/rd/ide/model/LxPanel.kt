// Stand-in for the host IDE platform's generated LxPanel remote-UI model.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

open class LxPanel(val rdid: Long, val location: String?, val layoutSource: LuxLayoutSource) {
  val minimumSize = Signal<LxSize>()
  val maximumSize = Signal<LxSize>()
  val preferredSize = Signal<LxSize>()
  val cursor = Signal<LxCursor>()
  val localComponents = ViewableMap<Int, LxLocalComponent>()
  val graphicsConfiguration = Property<LxGraphicsConfiguration?>(null)
  val visible = OptProperty<Boolean>()
  val position = OptProperty<LxPoint>()
  val size = OptProperty<LxSize>()
  val requestRepaint = RdCall<Unit, Unit>()
  val graphics = LxGraphics()
}
