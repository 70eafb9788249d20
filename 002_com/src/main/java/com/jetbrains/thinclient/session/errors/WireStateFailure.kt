package com.jetbrains.thinclient.session.errors

/** The wire of the session failed. */
class WireStateFailure(cause: Throwable) : Exception(cause)
