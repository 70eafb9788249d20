package com.intellij.platform.split.connection.x.k

/** A connection failure the client cannot recover from. */
class FatalConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
