package com.jetbrains.codeWithMe.model

// Asks the client's agent for its keys; names the process that asked on the host
data class RequestIdentitiesArg(val requesterProcessInfo: String?)
