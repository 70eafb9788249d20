package com.intellij.platform.split.connection.impl.protocol.buffered

import com.intellij.platform.split.connection.property.protocol.buffered.Frame

/**
 * The answer to a binding: whether the other end takes the transport.
 */
data class TransportReadyState(val isReady: Boolean) : Frame()
