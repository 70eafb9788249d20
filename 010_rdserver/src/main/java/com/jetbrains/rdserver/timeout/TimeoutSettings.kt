package com.jetbrains.rdserver.timeout

import com.intellij.platform.split.connection.x.l.f
import com.intellij.platform.split.connection.x.l.q

/**
 * Exposes the connect, read and write timeouts and a setter for each one.
 */
interface TimeoutSettings : f {
    val connectTimeout : q
    val readTimeout : q
    val writeTimeout: q

    fun setConnectTimeout(duration: Long)
    fun setWriteTimeout(duration: Long)
    fun setReadTimeout(duration: Long)
}
