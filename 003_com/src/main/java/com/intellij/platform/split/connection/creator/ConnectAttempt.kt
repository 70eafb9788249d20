/*
 * Runs one attempt to connect an endpoint to its target and reports the result through a future
 * and a retry counter that other attempts also use. The attempt waits under a nested lifetime for
 * a transport, starts it, binds it in the registry, waits on it, and then tries to complete the
 * future with it. Every path that does not complete the future hands the same arguments to the
 * registry's timeout handler. Log text comes from a companion table that is built once, decoded on
 * first use by an index seed and a key seed, and then cached.
 */
package com.intellij.platform.split.connection.creator

import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implements a suspend function type over a CoroutineScope, so an instance can be passed directly
 * where a coroutine block is expected.
 */
internal class ConnectAttempt(
  private val lifetimeDefinition: LifetimeDefinition,
  private val target: ConnectionTarget,
  private val endpointName: String,
  private val attemptLimit: Int,
  private val creatorRegistry: TransportCreatorRegistry,
  private val connectionFuture: CompletableFuture<TransportInfo>,
  private val retryCounter: AtomicInteger,
  private val remoteName: String?
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(coroutineScope: CoroutineScope) {
    // The salt is XORed into every index seed and key seed given to decryptString, so each call
    // site works only together with this value.
    val salt = 87472806100692L.toInt()
    ConnectionState.logger.debug { endpointName + decryptString(-1502139190, -1502136816, salt) }
    // The nested lifetime is passed to both the transport wait and the timeout handler, which ties
    // them to this attempt.
    val definition = lifetimeDefinition.createNested()

    // A missing transport ends with its own message instead of the closing one
    var transportMissing = false
    try {
      ConnectionState.logger.debug { endpointName + decryptString(-1502139189, -1502135538, salt) + target.name }

      val transport = target.awaitTransports(definition)
      ConnectionState.logger.info(endpointName + decryptString(-1502139192, 1502126855, salt) + transport?.name)

      // A null result from the target means no transport arrived, so the attempt goes straight to
      // the timeout handler.
      if (transport == null) {
        ConnectionState.logger.debug { endpointName + decryptString(-1502139191, -1502133586, salt) }
        TransportCreatorRegistry.handleCreatorTimeoutStatic(retryCounter, creatorRegistry, connectionFuture, remoteName, attemptLimit, endpointName, target, definition)
        transportMissing = true
      }
      else {
        transport.start(attemptLimit)
        TransportCreatorRegistry.bindTransportStatic(creatorRegistry, endpointName, transport)
        // A false result means the bound transport did not become ready, and this counts as a
        // failed attempt.
        if (!TransportCreatorRegistry.awaitTransportsStatic(creatorRegistry, endpointName, transport)) {
          ConnectionState.logger.info(endpointName + decryptString(-1502139185, -1502129463, salt) + transport.name + decryptString(-1502139188, 1502133476, salt))
          TransportCreatorRegistry.handleCreatorTimeoutStatic(retryCounter, creatorRegistry, connectionFuture, remoteName, attemptLimit, endpointName, target, definition)
        }
        else {
          ConnectionState.logger.info(endpointName + decryptString(-1502139198, 1502132771, salt) + transport.name + decryptString(-1502139197, 1502134140, salt))
          // CompletableFuture.complete returns false when the future is already done, for example
          // when a concurrent attempt completed it first.
          val completed = connectionFuture.complete(transport)
          ConnectionState.logger.debug { endpointName + decryptString(-1502139200, 1502126193, salt) + transport.name + decryptString(-1502139199, -1502147969, salt) + completed }
          if (!completed) {
            ConnectionState.logger.warn(endpointName + decryptString(-1502139194, 1502122709, salt) + transport.name + decryptString(-1502139193, 1502138218, salt))
            // When another transport has already won, this one's connection is shut down before
            // the retry bookkeeping runs.
            transport.getConnection().shutdown()
            TransportCreatorRegistry.handleCreatorTimeoutStatic(retryCounter, creatorRegistry, connectionFuture, remoteName, attemptLimit, endpointName, target, definition)
          }
          else {
            ConnectionState.logger.info(endpointName + decryptString(-1502139196, 1502126681, salt) + transport.name)
          }
        }
      }
    }
    catch (e: Throwable) {
      // Catching Throwable also takes in coroutine cancellation, which then follows the same
      // timeout route as any other failure.
      ConnectionState.logger.debug(endpointName + decryptString(-1502139195, 1502139906, salt) + target.name + decryptString(-1502139174, -1502119427, salt) + e.message, e)
      TransportCreatorRegistry.handleCreatorTimeoutStatic(retryCounter, creatorRegistry, connectionFuture, remoteName, attemptLimit, endpointName, target, definition)
    }
    finally {
      if (!transportMissing) {
        ConnectionState.logger.debug { endpointName + decryptString(-1502139187, 1502147668, salt) }
      }
    }
    if (transportMissing) {
      ConnectionState.logger.debug { endpointName + decryptString(-1502139186, 1502135933, salt) }
    }
  }

  private companion object {
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Start key of each string, chosen by its first character
    private val KEY_SHIFTS = intArrayOf(
      194, 39, 48, 217, 11, 106, 192, 95, 13, 92,
      136, 57, 205, 158, 241, 204, 155, 77, 30, 111,
      219, 119, 17, 36, 97, 115, 251, 240, 109, 129,
      23, 100, 1, 131, 163, 88, 9, 114, 228, 146,
      112, 116, 143, 170, 156, 144, 107, 234, 153, 195,
      245, 181, 84, 239, 197, 223, 40, 238, 8, 133,
      5, 185, 34, 134, 55, 180, 75, 91, 132, 117,
      147, 214, 227, 69, 172, 24, 230, 0, 168, 175,
      80, 236, 45, 38, 58, 213, 208, 137, 130, 18,
      22, 157, 169, 4, 220, 81, 171, 211, 150, 56,
      188, 193, 105, 19, 74, 59, 190, 70, 126, 53,
      196, 28, 224, 165, 231, 35, 20, 43, 202, 242,
      140, 222, 90, 166, 31, 46, 191, 138, 41, 118,
      33, 174, 226, 52, 6, 122, 121, 51, 54, 212,
      108, 65, 184, 127, 124, 161, 86, 32, 218, 102,
      203, 72, 79, 176, 76, 210, 83, 215, 27, 248,
      167, 207, 16, 178, 164, 189, 47, 206, 110, 247,
      63, 87, 125, 25, 154, 198, 94, 148, 96, 12,
      244, 221, 62, 252, 159, 246, 82, 103, 152, 182,
      78, 135, 113, 7, 186, 71, 99, 145, 173, 243,
      128, 89, 73, 93, 2, 141, 21, 67, 3, 237,
      14, 183, 179, 162, 68, 104, 229, 101, 60, 98,
      199, 149, 142, 64, 160, 232, 249, 50, 120, 29,
      233, 123, 177, 15, 250, 49, 225, 139, 201, 61,
      200, 209, 253, 66, 187, 151, 37, 10, 255, 216,
      254, 44, 235, 26, 42, 85
    )

    // Builds the encrypted string table from two packed parts of length-prefixed chunks
    init {
      // The seven chunk keys repeat by character position within each chunk.
      val chunkKeys = intArrayOf(110, 97, 13, 61, 122, 59, 44)
      val strings = arrayOfNulls<String>(18)
      var count = 0
      var data = ""
      var dataLength = data.length
      // The first chunk's length is given here, and each later length is read from the character
      // just before its chunk.
      var chunkLength = 21
      var offset = -1
      var key = 105
      var lastPart = false
      while (true) {
        // The increment at the top of the loop skips the length character, so the substring starts
        // on the chunk's first data character.
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          // The part key stays fixed for a whole part, while the chunk key cycles every seven
          // characters.
          chars[position] = (chars[position].code xor (key xor chunkKeys[position % 7])).toChar()
          position++
        }
        while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // While data remains, the character at the current offset holds the next chunk's length.
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        if (lastPart) {
          break
        }
        // The second part starts over with its own first length and key, and lastPart ends the
        // loop once that part is used up.
        data = ""
        dataLength = data.length
        chunkLength = 25
        offset = -1
        key = 65
        lastPart = true
      }
      // The table has 18 slots, so the two parts together can hold at most 18 chunks.
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(18)
    }

    // Decrypts an entry of the string table on first use and caches it
    private fun decryptString(indexSeed: Int, keySeed: Int, salt: Int): String {
      // Only the low 16 bits select the entry, and the result must fall below 18 to stay inside
      // the table.
      val index = (indexSeed xor salt xor 0xffffd21e.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The shift is looked up by the low byte of the stored first character, before anything is
        // decoded.
        val shift = KEY_SHIFTS[chars[0].code and 0xff]
        val mixedKey = keySeed xor salt
        // The low byte of the mixed key feeds even positions and the next byte feeds odd ones. For
        // example, a low byte of 16 with a shift of 40 gives −24, which wraps to 232.
        var evenKey = (mixedKey and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            // The key rotates right by three bits within a byte and is then XORed with the
            // character just decoded, so each key depends on all earlier output at that parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Caching means each entry is decoded once, and later calls with the same index return the
        // stored string.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
