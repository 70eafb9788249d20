package com.intellij.platform.split.connection.protocol.session.model

// The same session as the connector's, under the name the protocol side uses
typealias ConnectionSession = com.intellij.platform.split.connection.impl.connector.session.ConnectionSession
