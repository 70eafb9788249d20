package com.intellij.cwm.connection

// The connection library's session of a client connection, under the name the guest's connection code uses
typealias ConnectionSession = com.intellij.platform.split.connection.impl.connector.session.ConnectionSession
