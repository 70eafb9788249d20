package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import java.awt.GraphicsConfiguration

/** The remote-UI model of a screen configuration: its scale and bounds. */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration {
  val transform = defaultTransform
  return LxGraphicsConfiguration(transform.scaleX, transform.scaleY, bounds.x, bounds.y, bounds.width, bounds.height)
}
