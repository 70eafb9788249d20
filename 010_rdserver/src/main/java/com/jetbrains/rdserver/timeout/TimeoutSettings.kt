/*
 * Declares connection settings with separate connect, read and write timeouts, each readable as a
 * Timeout and settable from a Long duration.
 */
package com.jetbrains.rdserver.timeout

import com.intellij.platform.split.connection.x.l.ConnectionSettings
import com.intellij.platform.split.connection.x.l.Timeout

interface TimeoutSettings : ConnectionSettings {
    val connectTimeout : Timeout
    val readTimeout : Timeout
    val writeTimeout: Timeout

    fun setConnectTimeout(duration: Long)
    fun setWriteTimeout(duration: Long)
    fun setReadTimeout(duration: Long)
}
