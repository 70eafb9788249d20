package com.intellij.cwm.transport

import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import kotlin.reflect.KClass

/**
 * HTTP exchange with the lobby server: one JSON request, one JSON answer.
 */
abstract class BaseConnection(private val config: ConnectionConfig) {
  private val client: HttpClient = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build()

  // Sends the request to [url] + [path] and decodes the answer; an error status throws ErrorHttpResponseException.
  // Returns the decoded answer and the status code.
  protected fun <T : Any> performRequest(
    url: String,
    path: String,
    method: String,
    body: String?,
    headers: Map<String, String>,
    decode: (String) -> T,
    type: KClass<T>,
    options: RequestOptions,
  ): Pair<T, Int> {
    val builder = HttpRequest.newBuilder(URI.create(url.trimEnd('/') + path)).timeout(options.timeout)
    headers.forEach { (name, value) -> builder.header(name, value) }
    if (body != null) builder.header("Content-Type", "application/json")
    builder.method(method, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))

    logger().debug("$method $url$path for ${type.simpleName}")
    val response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
    val status = response.statusCode()
    if (status !in 200..299) {
      throw ErrorHttpResponseException(status, response.body().ifBlank { "$method $path" })
    }
    return decode(response.body().ifBlank { "{}" }) to status
  }

  companion object {
    private val LOG = Logger.getInstance(BaseConnection::class.java)

    @JvmStatic
    fun logger(): Logger = LOG
  }
}
