package com.jetbrains.rdserver.lux.adapter

import com.intellij.openapi.client.ClientAppSession
import java.awt.Window

/**
 * A host window shown to a client under remote UI.
 */
class LuxComponentAdapter(val window: Window, val session: ClientAppSession?) {
  override fun toString(): String = "LuxComponentAdapter(${window.name})"
}
