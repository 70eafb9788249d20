package com.intellij.platform.split.connection.reconnect

typealias SplitConnection = com.intellij.platform.split.connection.property.SplitConnection
