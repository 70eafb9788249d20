package com.jetbrains.rdserver.ui.popup

import java.awt.Window

/**
 * Stands for a focusable popup's window in the client's controls, so the client can close it.
 */
class BackendPopupWindow(val window: Window?) {
  fun dispose() {
    window?.dispose()
  }
}
