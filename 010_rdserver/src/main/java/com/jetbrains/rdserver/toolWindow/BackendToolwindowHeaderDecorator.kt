package com.jetbrains.rdserver.toolWindow

import com.intellij.openapi.wm.impl.InternalDecorator

/**
 * The decorator of a client's tool window: holds its content; the header is drawn by the client.
 */
class BackendToolwindowHeaderDecorator(val toolWindow: BackendToolWindow) : InternalDecorator()
