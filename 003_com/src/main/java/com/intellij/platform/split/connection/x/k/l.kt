package com.intellij.platform.split.connection.x.k

/** A connection failure after which the client connects again. */
class l(message: String?, cause: Throwable? = null) : Exception(message, cause)
