package com.intellij.cwm.transport

import com.jetbrains.codeWithMe.protocol.ClientTransport
import com.jetbrains.codeWithMe.protocol.LookupParams
import com.jetbrains.codeWithMe.protocol.LookupResult
import com.jetbrains.codeWithMe.protocol.QueryParams
import com.jetbrains.codeWithMe.protocol.QueryResult
import com.jetbrains.codeWithMe.protocol.TokenExchangeResult
import java.net.URI

/**
 * What a client tells and asks the lobby server.
 */
interface Transport {
  fun getUri(): URI

  fun exchangeToken(oneTimeToken: String): TokenExchangeResult

  fun connect(transport: ClientTransport, connectionClientId: String, connectedClientMoniker: String?, connectedUserSubject: String?)

  fun disconnect(
    transport: ClientTransport,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?,
  )

  fun query(request: QueryParams): QueryResult

  fun lookup(request: LookupParams): LookupResult

  fun sendReady()
}
