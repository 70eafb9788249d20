package com.intellij.platform.split.connection.impl.protocol.buffered

import com.intellij.platform.split.connection.property.protocol.buffered.Frame

/**
 * Offers the transport named [transportName] to the other end.
 */
data class BindingFrame(val transportName: String) : Frame()
