package com.jetbrains.codeWithMe.protocol

import kotlinx.serialization.Serializable

@Serializable
data class TokenExchangeResult(val sessionToken: String)

@Serializable
data class QueryParams(val sessionId: String)

@Serializable
data class QueryResult(val sessionId: String, val active: Boolean)

@Serializable
data class LookupParams(val clientId: String)

@Serializable
data class LookupResult(val sessionId: String? = null)
