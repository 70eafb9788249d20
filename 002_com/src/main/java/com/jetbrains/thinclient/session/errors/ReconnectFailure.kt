package com.jetbrains.thinclient.session.errors

/** The host did not take the client back. */
class ReconnectFailure(message: String) : Exception(message)
