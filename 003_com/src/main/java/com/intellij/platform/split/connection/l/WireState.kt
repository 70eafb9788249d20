package com.intellij.platform.split.connection.l

/** The state of a client's wire. */
sealed class WireState
