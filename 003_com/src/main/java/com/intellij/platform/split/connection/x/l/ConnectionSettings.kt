package com.intellij.platform.split.connection.x.l

// Settings of a connection
interface ConnectionSettings
