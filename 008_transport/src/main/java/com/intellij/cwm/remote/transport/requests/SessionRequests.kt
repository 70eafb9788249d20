package com.intellij.cwm.remote.transport.requests

import com.jetbrains.codeWithMe.protocol.ClientConnectedEvent
import com.jetbrains.codeWithMe.protocol.ClientDisconnectedEvent
import com.jetbrains.codeWithMe.protocol.LegacyClientConnectedEvent
import com.jetbrains.codeWithMe.protocol.LegacyClientDisconnectedEvent
import com.jetbrains.codeWithMe.protocol.LookupParams
import com.jetbrains.codeWithMe.protocol.QueryParams
import com.jetbrains.codeWithMe.protocol.ReadyEvent
import kotlinx.serialization.Serializable
import java.net.URI

class ClientConnectedRequest(uri: URI, param: ClientConnectedEvent) :
  JsonPostRequest<ClientConnectedEvent>(uri, "/client/connected", param, ClientConnectedEvent.serializer())

class ClientDisconnectedRequest(uri: URI, param: ClientDisconnectedEvent) :
  JsonPostRequest<ClientDisconnectedEvent>(uri, "/client/disconnected", param, ClientDisconnectedEvent.serializer())

class LegacyClientConnectedRequest(uri: URI, param: LegacyClientConnectedEvent) :
  JsonPostRequest<LegacyClientConnectedEvent>(uri, "/connected", param, LegacyClientConnectedEvent.serializer())

class LegacyClientDisconnectedRequest(uri: URI, param: LegacyClientDisconnectedEvent) :
  JsonPostRequest<LegacyClientDisconnectedEvent>(uri, "/disconnected", param, LegacyClientDisconnectedEvent.serializer())

class QueryRequest(uri: URI, param: QueryParams) :
  JsonPostRequest<QueryParams>(uri, "/query", param, QueryParams.serializer())

class LookupRequest(uri: URI, param: LookupParams) :
  JsonPostRequest<LookupParams>(uri, "/lookup", param, LookupParams.serializer())

class ReadyRequest(uri: URI, param: ReadyEvent) :
  JsonPostRequest<ReadyEvent>(uri, "/ready", param, ReadyEvent.serializer())

@Serializable
class TokenExchangeParams(val oneTimeToken: String)

class TokenExchangeRequest(uri: URI, oneTimeToken: String) :
  JsonPostRequest<TokenExchangeParams>(uri, "/token/exchange", TokenExchangeParams(oneTimeToken), TokenExchangeParams.serializer())
