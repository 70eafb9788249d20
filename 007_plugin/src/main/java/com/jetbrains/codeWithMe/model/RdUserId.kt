package com.jetbrains.codeWithMe.model

/**
 * Protocol id of a session participant: the value of its client id.
 */
data class RdUserId(val clientIdValue: String)
