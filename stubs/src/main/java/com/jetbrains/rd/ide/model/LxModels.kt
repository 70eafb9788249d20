// Stand-in for the host IDE platform's generated remote-UI models: a remote panel or window with its sizes, cursor,
// position, graphics configuration and local components (one file, as the generator writes them).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxSize(val width: Int, val height: Int)

data class LxPoint(val x: Int, val y: Int)

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)

data class LxCursor(val type: Int)

data class LxGraphicsConfiguration(val scaleX: Double, val scaleY: Double, val x: Int, val y: Int, val width: Int, val height: Int)

enum class LuxLayoutSource { Frontend, Backend }

class LxGraphics {
  val frames = Signal<ByteArray>()
}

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

class LxWindow(rdid: Long, location: String?, layoutSource: LuxLayoutSource) : LxPanel(rdid, location, layoutSource)

open class LxLocalComponent(val location: String?) {
  val bounds = Signal<LxRect>()
  val visible = Signal<Boolean>()
}
