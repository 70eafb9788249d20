package com.jetbrains.thinclient.flow.result

import com.jetbrains.thinclient.connection.Connection

/** The client is connected. */
class Connected(val connection: Connection) : ConnectionResult
