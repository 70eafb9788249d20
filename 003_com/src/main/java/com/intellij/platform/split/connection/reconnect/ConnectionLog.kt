package com.intellij.platform.split.connection.reconnect

import com.intellij.openapi.diagnostic.logger

private val log = logger<Connection>()
