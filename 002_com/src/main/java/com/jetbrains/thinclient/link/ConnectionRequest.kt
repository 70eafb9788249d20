package com.jetbrains.thinclient.link

/** A request that a followed link makes: connect somewhere, or drop the connection. */
sealed interface ConnectionRequest
