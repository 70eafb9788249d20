package com.intellij.platform.split.connection.transport.buffered.frame

typealias Frame = com.intellij.platform.split.connection.property.protocol.buffered.Frame
