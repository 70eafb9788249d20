package com.jetbrains.thinclient.lux.rendering

/** Hears each frame a renderer draws. */
interface LuxRendererListener {
  fun frameDrawn(bitmapSizeInBytes: Long)
}
