/*
 * Pairs a frame with the delay ChannelConsumer waits out before handing it on.
 */
package com.intellij.platform.split.connection.buffered

import com.intellij.platform.split.connection.transport.buffered.frame.Frame

internal class TimedDelay(val frame: Frame, val delay: Long)
