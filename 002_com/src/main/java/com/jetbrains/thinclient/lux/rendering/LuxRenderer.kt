package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import javax.imageio.ImageIO

/** Draws the frames a remote panel's graphics model sends. */
class LuxRenderer(lifetime: Lifetime, private val panel: LuxFrontendPanel, graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = java.util.concurrent.CopyOnWriteArrayList()

  @Volatile
  private var frame: BufferedImage? = null

  @Volatile
  private var frameBytes: ByteArray? = null

  init {
    graphics.frames.advise(lifetime) { bytes ->
      frameBytes = bytes
      updateRenderer()
    }
  }

  val bitmapSizeInBytes: Long get() = frame?.let { it.width.toLong() * it.height * 4 } ?: 0

  /** Decodes the last frame received and asks the panel to repaint. */
  fun updateRenderer() {
    val bytes = frameBytes ?: return
    frame = ImageIO.read(ByteArrayInputStream(bytes))
    panel.repaint()
  }

  fun draw(g: Graphics2D) {
    val image = frame ?: return
    g.drawImage(image, 0, 0, null)
    listeners.forEach { it.frameDrawn(bitmapSizeInBytes) }
  }
}
