package com.intellij.cwm.transport

import com.intellij.cwm.remote.transport.requests.QueryRequest
import com.intellij.cwm.remote.transport.requests.RemoteRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.protocol.ProtocolSerialization
import com.jetbrains.codeWithMe.protocol.QueryParams
import com.jetbrains.codeWithMe.protocol.QueryResult
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.InetSocketAddress
import java.net.URI
import java.time.Duration

class BaseConnectionTest {
  private val received = ArrayList<String>()
  private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
    createContext("/query") { exchange ->
      received += exchange.requestMethod + " " + exchange.requestBody.readAllBytes().decodeToString()
      val answer = """{"sessionId":"s-1","active":true,"extra":1}""".toByteArray()
      exchange.sendResponseHeaders(200, answer.size.toLong())
      exchange.responseBody.use { it.write(answer) }
    }
    start()
  }
  private val serverUri = URI("http://127.0.0.1:${server.address.port}")

  private class Connection(config: ConnectionConfig) : BaseConnection(config) {
    fun query(request: RemoteRequest): Pair<QueryResult, Int> = performRequest(
      request.endpoint().url(), request.path(), request.method(), request.body(), request.headers(),
      ProtocolSerialization.json()::decodeFromString, QueryResult::class, RequestOptions(Duration.ofSeconds(5)))
  }

  @AfterEach
  fun stop() = server.stop(0)

  @Test
  fun `a request is posted as JSON and the answer decoded, unknown fields skipped`() {
    val connection = Connection(TokenExchangeConfig(serverUri.toString()))
    val (result, status) = connection.query(QueryRequest(serverUri, QueryParams("s-1")))
    assertEquals(200, status)
    assertEquals(QueryResult("s-1", true), result)
    assertEquals(listOf("""POST {"sessionId":"s-1"}"""), received)
  }

  @Test
  fun `an error status is thrown with its code`() {
    val connection = Connection(TokenExchangeConfig(serverUri.toString()))
    val missing = URI("$serverUri/missing")
    val e = assertThrows<ErrorHttpResponseException> { connection.query(QueryRequest(missing, QueryParams("s-1"))) }
    assertEquals(404, e.responseCode)
  }
}
