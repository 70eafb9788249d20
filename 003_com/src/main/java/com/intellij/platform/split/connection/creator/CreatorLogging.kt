package com.intellij.platform.split.connection.creator

import com.intellij.openapi.diagnostic.Logger

internal val logger: Logger = Logger.getInstance(TransportCreatorRegistry::class.java)
