package com.jetbrains.rdserver.session

// Who takes part in a connection: the connecting client and the host's server id
data class ConnectionConfig(val clientId: String, val serverId: String)
