package com.jetbrains.rdserver.cef

import com.sun.net.httpserver.HttpServer
import org.cef.callback.CefCallback
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefPostData
import org.cef.network.CefPostDataElement
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress

@Timeout(20)
class BackendDefaultCefResourceHandlerTest {
  private lateinit var server: HttpServer

  private class Callback : CefCallback {
    var continued = false
    override fun Continue() {
      continued = true
    }

    override fun cancel() {}
  }

  @BeforeEach
  fun startServer() {
    server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    server.createContext("/echo") { exchange ->
      val reply = "${exchange.requestMethod} ${exchange.requestHeaders.getFirst("X-Test")} ".toByteArray() +
                  exchange.requestBody.readBytes()
      exchange.responseHeaders.add("Content-Type", "text/plain; charset=utf-8")
      exchange.responseHeaders.add("X-Reply", "yes")
      exchange.sendResponseHeaders(201, reply.size.toLong())
      exchange.responseBody.use { it.write(reply) }
    }
    server.start()
  }

  @AfterEach
  fun stopServer() {
    server.stop(0)
  }

  private fun request(path: String, method: String, body: String? = null) = CefRequest.create().apply {
    url = "http://127.0.0.1:${server.address.port}$path"
    this.method = method
    setHeaderMap(mapOf("X-Test" to "header-value"))
    if (body != null) {
      postData = CefPostData.create().apply {
        addElement(CefPostDataElement.create().apply { setToBytes(body.length, body.toByteArray()) })
      }
    }
  }

  private fun readAll(handler: BackendDefaultCefResourceHandler, callback: CefCallback): String {
    val out = ByteArrayOutputStream()
    val buffer = ByteArray(4)
    val read = IntRef()
    while (handler.readResponse(buffer, buffer.size, read, callback)) out.write(buffer, 0, read.get())
    return out.toString(Charsets.UTF_8)
  }

  @Test
  fun `serves a browser request by fetching its URL`() {
    val handler = BackendDefaultCefResourceHandler()
    val callback = Callback()
    assertTrue(handler.processRequest(request("/echo", "POST", "payload"), callback))
    assertTrue(callback.continued)

    val response = CefResponse.create()
    val length = IntRef()
    handler.getResponseHeaders(response, length, StringRef())
    assertEquals(201, response.status)
    assertEquals("text/plain", response.mimeType)
    assertEquals("yes", response.getHeaderByName("X-reply"))
    assertEquals("POST header-value payload".length, length.get())
    assertEquals("POST header-value payload", readAll(handler, callback))
    handler.cancel()
  }

  @Test
  fun `an error status is passed on and the missing body ends the response`() {
    val handler = BackendDefaultCefResourceHandler()
    val callback = Callback()
    assertTrue(handler.processRequest(request("/missing", "GET"), callback))
    val response = CefResponse.create()
    handler.getResponseHeaders(response, IntRef(), StringRef())
    assertEquals(404, response.status)
    assertEquals("", readAll(handler, callback))
  }

  @Test
  fun `a URL that cannot be opened is refused and a handler without a request cancels quietly`() {
    val handler = BackendDefaultCefResourceHandler()
    val callback = Callback()
    val request = CefRequest.create().apply { url = "nosuchscheme://127.0.0.1/"; method = "GET" }
    assertFalse(handler.processRequest(request, callback))
    assertFalse(callback.continued)
    BackendDefaultCefResourceHandler().cancel()
  }
}
