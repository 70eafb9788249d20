package com.jetbrains.thinclient.flow.result

/** The user or the program cancelled the connection. */
object Cancelled : ConnectionResult
