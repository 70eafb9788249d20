package com.jetbrains.rdserver.cef

/**
 * A query cancelled by the router (its handler removed or its browser gone), not by the caller.
 */
internal class OurCancellationException(message: String) : Exception(message)
