package com.intellij.cwm.remote.transport.requests

import com.intellij.cwm.transport.RequestOptions
import com.jetbrains.codeWithMe.protocol.ProtocolSerialization
import kotlinx.serialization.KSerializer
import java.net.URI

/**
 * A request to the lobby server.
 */
interface RemoteRequest {
  fun endpoint(): Endpoint

  fun path(): String

  fun method(): String

  fun body(): String?

  fun headers(): Map<String, String>

  fun options(): RequestOptions
}

/**
 * The server a request goes to.
 */
class Endpoint(private val uri: URI) {
  fun url(): String = uri.toString()
}

/**
 * A POST of one protocol object as JSON.
 */
abstract class JsonPostRequest<P>(
  private val uri: URI,
  private val path: String,
  private val param: P,
  private val serializer: KSerializer<P>,
) : RemoteRequest {
  override fun endpoint(): Endpoint = Endpoint(uri)

  override fun path(): String = path

  override fun method(): String = "POST"

  override fun body(): String? = ProtocolSerialization.json().encodeToString(serializer, param)

  override fun headers(): Map<String, String> = mapOf("Accept" to "application/json")

  override fun options(): RequestOptions = RequestOptions()
}
