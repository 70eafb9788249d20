package com.intellij.platform.split.connection.reconnect

import com.intellij.platform.split.connection.property.ConnectionState

internal fun describeChange(old: ConnectionState?, new: ConnectionState): String = "$old -> $new"
