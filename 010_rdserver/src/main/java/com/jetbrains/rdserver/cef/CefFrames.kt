package com.jetbrains.rdserver.cef

import com.jetbrains.rd.ide.model.RdCefFrame
import org.cef.browser.CefFrame

private class RemoteCefFrame(private val model: RdCefFrame) : CefFrame {
  override fun getIdentifier(): String = model.identifier

  override fun getName(): String? = model.name

  override fun getURL(): String? = model.url
}

internal fun RdCefFrame.fromModel(): CefFrame = RemoteCefFrame(this)
