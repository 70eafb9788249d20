package com.jetbrains.thinclient.session

import kotlinx.coroutines.CoroutineScope

/** One attempt to reach the host with the given connection info. */
class ConnectionAttempt(val info: ConnectionInfo, val scope: CoroutineScope)
