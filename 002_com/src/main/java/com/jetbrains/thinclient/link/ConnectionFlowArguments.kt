package com.jetbrains.thinclient.link

import java.net.URI

/** Who connects, and where to. */
data class ConnectionFlowArguments(val userName: String, val uri: URI)
