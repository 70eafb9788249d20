package com.intellij.cwm.transport

import java.io.IOException

/**
 * The server has no such endpoint (an older server, for instance).
 */
class EndpointNotFoundException(message: String, cause: Throwable?) : IOException(message, cause)
