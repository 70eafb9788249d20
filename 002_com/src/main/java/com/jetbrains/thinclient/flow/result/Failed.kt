package com.jetbrains.thinclient.flow.result

/** The connection failed. */
class Failed(val cause: Throwable) : ConnectionResult
