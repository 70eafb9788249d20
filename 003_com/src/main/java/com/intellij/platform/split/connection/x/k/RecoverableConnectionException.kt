package com.intellij.platform.split.connection.x.k

/** A connection failure after which the client connects again. */
class RecoverableConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
