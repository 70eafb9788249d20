package com.intellij.platform.split.connection.controlCenterTab

import kotlin.time.Duration

/**
 * A ping delay covers the way there and back; a transport adds it to one way, so half of it.
 */
fun Duration.toTransportDelay(): Duration = this / 2
