package com.jetbrains.thinclient.flow.result

/** How a connection flow ended. */
sealed interface ConnectionResult
