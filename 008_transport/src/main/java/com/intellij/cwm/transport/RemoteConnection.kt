/*
 * Turns transport calls (token exchange, client connect and disconnect, ready signal, query and
 * lookup) into HTTP requests against the configured server URL, and decodes each JSON response
 * into the expected result type. Each public method builds a request object and then sends its
 * endpoint, path, method, body, headers and options through the inherited performRequest, usually
 * via executeRequest. Connect and disconnect first try the current request format, then fall back
 * to a legacy one when the first attempt fails with an IOException. The companion object unpacks
 * an encoded string table once at class load; log and precondition messages are decoded lazily
 * from it and cached.
 */
package com.intellij.cwm.transport

import com.intellij.cwm.remote.transport.requests.ClientConnectedRequest
import com.intellij.cwm.remote.transport.requests.ClientDisconnectedRequest
import com.intellij.cwm.remote.transport.requests.LegacyClientConnectedRequest
import com.intellij.cwm.remote.transport.requests.LegacyClientDisconnectedRequest
import com.intellij.cwm.remote.transport.requests.LookupRequest
import com.intellij.cwm.remote.transport.requests.QueryRequest
import com.intellij.cwm.remote.transport.requests.ReadyRequest
import com.intellij.cwm.remote.transport.requests.RemoteRequest
import com.intellij.cwm.remote.transport.requests.TokenExchangeRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.protocol.ClientConnectedEvent
import com.jetbrains.codeWithMe.protocol.ClientDisconnectedEvent
import com.jetbrains.codeWithMe.protocol.ClientIdentifier
import com.jetbrains.codeWithMe.protocol.ClientTransport
import com.jetbrains.codeWithMe.protocol.LegacyClientConnectedEvent
import com.jetbrains.codeWithMe.protocol.LegacyClientDisconnectedEvent
import com.jetbrains.codeWithMe.protocol.LookupParams
import com.jetbrains.codeWithMe.protocol.LookupResult
import com.jetbrains.codeWithMe.protocol.ProtocolSerialization
import com.jetbrains.codeWithMe.protocol.QueryParams
import com.jetbrains.codeWithMe.protocol.QueryResult
import com.jetbrains.codeWithMe.protocol.ReadyEvent
import com.jetbrains.codeWithMe.protocol.TokenExchangeResult
import kotlinx.serialization.decodeFromString
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException

/**
 * The methods that need one check the config subtype at runtime, so a single instance can serve
 * either token exchange or session traffic depending on the config it was built with.
 */
internal class RemoteConnection(private val connection: ConnectionConfig) : BaseConnection(connection), Transport {
  @Throws(URISyntaxException::class)
  override fun getUri(): URI {
    // The URI is parsed again on every call, so a malformed server URL only surfaces as
    // URISyntaxException when a request is attempted.
    return URI(connection.serverUrl())
  }

  override fun exchangeToken(oneTimeToken: String): TokenExchangeResult {
    // The message lambda runs only when the check fails, so decodeString is never called on the
    // success path.
    require(connection is TokenExchangeConfig) {
      decodeString(-1364569770 - -7219, -1364569770 - 20034, 45478044134203L.toInt())
    }
    val request = TokenExchangeRequest(getUri(), oneTimeToken)
    // This calls performRequest directly instead of executeRequest, so a 404 here reaches the
    // caller as the raw HTTP error rather than EndpointNotFoundException; only the first element
    // of the returned pair is kept.
    return performRequest(
      request.endpoint().url(),
      request.path(),
      request.method(),
      request.body(),
      request.headers(),
      ProtocolSerialization.json()::decodeFromString,
      TokenExchangeResult::class,
      request.options(),
    ).first
  }

  override fun connect(
    transport: ClientTransport,
    connectionClientId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?,
  ) {
    // Besides rejecting other config types with IllegalArgumentException, this check smart-casts
    // connection, which is what makes sessionId() and clientId() callable below.
    require(connection is SessionConnectionConfig) {
      decodeString(
        759681720 - (-10667).toChar().code,
        759681720 - (-6867).toChar().code,
        85062586923741L.toInt(),
      )
    }
    try {
      val uri = getUri()
      val param = ClientConnectedEvent(
        connection.sessionId(),
        connection.clientId(),
        transport,
        connectionClientId,
        connectedClientMoniker?.let(::ClientIdentifier),
        connectedUserSubject?.let(::ClientIdentifier),
      )

      val request = ClientConnectedRequest(uri, param)
      // The response body is decoded as EmptyResponse and discarded; this call only needs the
      // request to succeed.
      executeRequest<EmptyResponse>(request)
    }
    catch (e: IOException) {
      // After an IOException the legacy event is sent with just the transport and connection
      // client id, dropping session, moniker and subject data.
      BaseConnection.logger().info(
        decodeString(
          759681720 - (-10668).toChar().code,
          759681720 - (-4614).toChar().code,
          85062586923741L.toInt(),
        ),
        e,
      )
      // Fall back to the older request format
      val request = LegacyClientConnectedRequest(getUri(), LegacyClientConnectedEvent(transport, connectionClientId))
      // This fallback sits in a catch clause, and the Throwable clause below does not guard it, so
      // a failure here propagates to the caller.
      performRequest(
        request.endpoint().url(),
        request.path(),
        request.method(),
        request.body(),
        request.headers(),
        ProtocolSerialization.json()::decodeFromString,
        EmptyResponse::class,
        request.options(),
      )
    }
    catch (e: Throwable) {
      // Any other failure from the first attempt, including URISyntaxException from getUri, is
      // logged as a warning and swallowed, so connect returns normally.
      BaseConnection.logger().warn(
        decodeString(
          759681720 - (-10669).toChar().code,
          -759681720 - -(-6546).toChar().code,
          85062586923741L.toInt(),
        ),
        e,
      )
    }
  }

  override fun disconnect(
    transport: ClientTransport,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?,
  ) {
    // Same precondition, try, fallback and swallow structure as connect; the legacy event keeps
    // the connection time and reason but drops session, moniker and subject data.
    require(connection is SessionConnectionConfig) {
      decodeString(1003602990 + 17101, -1003602990 - 22576, 45480412315727L.toInt())
    }
    try {
      val uri = getUri()
      val param = ClientDisconnectedEvent(
        connection.sessionId(),
        connection.clientId(),
        transport,
        connectionTimeMs,
        disconnectReason,
        connectionClientId,
        disconnectedClientMoniker?.let(::ClientIdentifier),
        disconnectedUserSubject?.let(::ClientIdentifier),
      )

      val request = ClientDisconnectedRequest(uri, param)
      executeRequest<EmptyResponse>(request)
    }
    catch (e: IOException) {
      BaseConnection.logger().info(
        decodeString(1003602990 + 17098, -1003602990 - 28840, 45480412315727L.toInt()),
        e,
      )
      // Fall back to the older request format
      val request = LegacyClientDisconnectedRequest(
        getUri(),
        LegacyClientDisconnectedEvent(transport, connectionTimeMs, disconnectReason, connectionClientId),
      )
      // As in connect, an exception thrown by this legacy request escapes the method.
      performRequest(
        request.endpoint().url(),
        request.path(),
        request.method(),
        request.body(),
        request.headers(),
        ProtocolSerialization.json()::decodeFromString,
        EmptyResponse::class,
        request.options(),
      )
    }
    catch (e: Throwable) {
      BaseConnection.logger().warn(
        decodeString(1003602990 + 17099, 1003602990 + (-31703).toChar().code, 45480412315727L.toInt()),
        e,
      )
    }
  }

  /**
   * Query and lookup need no particular config subtype and get executeRequest's 404 mapping.
   */
  override fun query(request: QueryParams): QueryResult {
    val remoteRequest = QueryRequest(getUri(), request)
    return executeRequest(remoteRequest)
  }

  override fun lookup(request: LookupParams): LookupResult {
    val remoteRequest = LookupRequest(getUri(), request)
    return executeRequest(remoteRequest)
  }

  /**
   * Unlike connect and disconnect, sendReady has no try block, so every request failure reaches
   * the caller.
   */
  override fun sendReady() {
    require(connection is SessionConnectionConfig) {
      decodeString(
        -332262450 - -(-3655).toChar().code,
        332131380 + (-2902).toChar().code,
        9624689509171L.toInt(),
      )
    }
    val uri = getUri()
    val param = ReadyEvent(
      connection.sessionId(),
      connection.clientId(),
    )

    val request = ReadyRequest(uri, param)
    executeRequest<EmptyResponse>(request)
  }

  /**
   * Reified so that TResp::class can be passed to performRequest at each call site without an
   * explicit class argument.
   */
  private inline fun <reified TResp : Any> executeRequest(request: RemoteRequest): TResp {
    try {
      return performRequest(
        request.endpoint().url(),
        request.path(),
        request.method(),
        request.body(),
        request.headers(),
        ProtocolSerialization.json()::decodeFromString,
        TResp::class,
        request.options(),
      ).first
    }
    catch (e: ErrorHttpResponseException) {
      // Only a 404 is rewrapped, keeping the original as the cause; every other HTTP error is
      // rethrown unchanged.
      if (e.responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
        throw EndpointNotFoundException(e.presentableMessage, e)
      }
      throw e
    }
  }

  companion object {
    /**
     * The table has 256 entries, so decodeString can index it with any value masked to 0xff.
     */
    private val KEY_OFFSETS = intArrayOf(
      225, 186, 154, 165, 236, 23, 20, 116, 129, 174,
      53, 54, 92, 185, 35, 51, 68, 85, 218, 111,
      82, 254, 217, 19, 138, 214, 18, 156, 223, 158,
      94, 135, 171, 176, 8, 13, 96, 240, 76, 222,
      191, 74, 245, 242, 167, 17, 182, 163, 184, 209,
      104, 133, 44, 28, 151, 115, 97, 27, 226, 60,
      230, 221, 206, 98, 143, 189, 38, 199, 148, 201,
      227, 103, 204, 72, 202, 145, 193, 10, 25, 36,
      255, 118, 127, 229, 175, 84, 0, 130, 109, 164,
      131, 90, 146, 248, 70, 142, 235, 46, 169, 238,
      4, 41, 88, 232, 73, 224, 37, 114, 244, 5,
      79, 125, 33, 61, 65, 166, 1, 237, 208, 150,
      253, 93, 149, 177, 162, 137, 62, 31, 213, 58,
      168, 77, 32, 147, 228, 56, 220, 196, 21, 49,
      16, 71, 121, 95, 187, 155, 63, 105, 107, 157,
      173, 64, 160, 47, 194, 134, 215, 50, 112, 197,
      234, 211, 22, 190, 141, 80, 3, 140, 136, 9,
      239, 181, 26, 45, 159, 203, 42, 205, 161, 12,
      29, 7, 40, 48, 212, 110, 15, 83, 195, 14,
      66, 241, 55, 87, 179, 30, 188, 113, 59, 124,
      178, 43, 119, 34, 126, 200, 252, 6, 11, 243,
      69, 24, 216, 246, 144, 75, 251, 219, 102, 247,
      91, 39, 89, 106, 250, 152, 210, 192, 122, 231,
      249, 101, 170, 139, 67, 120, 233, 117, 78, 180,
      207, 123, 153, 172, 57, 99, 81, 132, 108, 86,
      183, 52, 2, 128, 198, 100,
    )

    /**
     * Filled once by init; decodedStrings is a cache with the same 17 slots, each filled on first
     * use.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Unpacks the length-prefixed parts of both data blocks into the encoded string table
    init {
      // Each pass through the loop writes one string, so the two data blocks together must hold at
      // most 17 parts.
      val strings = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var dataLength = data.length
      // Length of the first part; every later part's length is read from the character stored just
      // before it.
      var partLength = '\r'.code
      var position = -1
      var key = 51
      var lastBlock = false
      while (true) {
        position++
        val chars = data.substring(position, position + partLength).toCharArray()
        var index = 0
        do {
          // The mask cycles through seven values by position within the part, and is combined with
          // the block's key before the XOR.
          val mask = when (index % 7) {
            0 -> 14
            1 -> 96
            2 -> 108
            3 -> 60
            4 -> 53
            5 -> 110
            else -> 65
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += partLength
        // If data remains, the character at position holds the next part's length, and the loop
        // skips it by incrementing position first.
        if (position < dataLength) {
          partLength = data[position].code
          continue
        }
        // The second block is processed with its own key and starting part length; the loop ends
        // after that block is exhausted.
        if (lastBlock) {
          break
        }
        data = ""
        dataLength = data.length
        partLength = '6'.code
        position = -1
        key = 121
        lastBlock = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(17)
    }

    // Decodes an entry of the encoded string table once and caches the result
    private fun decodeString(index: Int, seed: Int, salt: Int): String {
      // The slot is masked to 16 bits; callers pass index, seed and salt triples that resolve to a
      // valid table slot.
      val slot = (index xor salt xor 0x6bd) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded character, masked to a byte, selects the shift subtracted from both
        // starting keys.
        val shift = KEY_OFFSETS[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Worked example: if the low byte of mixed is 10 and shift is 30, evenKey becomes -20 and
        // wraps to 236; oddKey is derived the same way from the second byte.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // Each key rotates right by 3 within a byte and is mixed with the character it just
            // decoded, so positions of the same parity must be decoded in order.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Storing the result means each slot is decoded at most once per cache fill, and later
        // calls return the cached string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
