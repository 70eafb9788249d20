/*
 * Finds the public, mapped address of a UDP socket by sending STUN Binding requests to one or more
 * servers. maintainStunServerConnection starts a daemon thread per server that resends one encoded
 * request every pingDelay while its lifetime lives. It also registers a handler for packets from
 * that server's address, which decodes each reply and completes a future with the mapped address.
 * getStunnedAddress runs this for every server under a nested lifetime, waits for the first
 * address or a timeout, then terminates the nested lifetime so the threads and handlers stop. Log
 * text comes from a string table that is decoded on demand and cached per slot.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.future.await
import kotlinx.coroutines.time.withTimeout
import org.ice4j.StunException
import org.ice4j.attribute.MappedAddressAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.stack.StunStack
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread

internal object StunConnector {
  // XOR keys used to unpack the packed string table
  private val stringChunkKeys = intArrayOf(76, 35, 113, 75, 62, 30, 124)

  // Obfuscated strings, unpacked at initialization and decoded lazily by decodeString
  private val encodedStrings: Array<String?> = unpackStrings()

  /**
   * Cache indexed by the same slot as encodedStrings, with 38 entries in both, so each slot is
   * decoded at most once.
   */
  private val decodedStrings = arrayOfNulls<String>(38)

  private val logger = Logger.getInstance(javaClass)

  /**
   * One stack shared by all calls; it is used here only to encode the Binding request.
   */
  private val stunStack = StunStack()

  /**
   * Returns a future that is completed with the mapped address of [socket] reported by the Stun server at [stunTurnUrl].
   */
  fun maintainStunServerConnection(
    lifetime: Lifetime,
    socket: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    pingDelay: Duration = Duration.ofSeconds(1),
  ): CompletableFuture<InetSocketAddress?> {
    // Completed by the packet handler with the first mapped address; later complete calls are
    // no-ops, so further replies do not change the result.
    val result = CompletableFuture<InetSocketAddress?>()

    val localAddress = socket.localAddress

    // Appending the local address tells apart the threads started for different sockets.
    val threadName = decodeString(1164518943, 1164536113, 90620679512949L.toInt()) + localAddress
    // A daemon thread does not keep the JVM running, and lifetime termination joins it below.
    val thread = thread(isDaemon = true, name = threadName) {
      try {
        logger.info(decodeString(372169706, 372168241, 55680328179343L.toInt()) + stunTurnUrl)

        // The host is resolved once per thread; an unresolvable host falls through to the outer
        // Throwable catch and is logged as an error.
        val stunServerAddress = InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)

        // The lifetime may have ended before the thread started; returning here skips both the
        // handler and the send loop.
        if (lifetime.isNotAlive) {
          logger.debug(threadName + decodeString(372169709, 372162613, 55680328179343L.toInt()))
          return@thread
        }

        // The handler is registered before the first send, so a fast reply to the first request is
        // still seen.
        addStunPacketsHandler(lifetime, socket, stunTurnUrl) { inetAddress ->
          result.complete(inetAddress)
        }

        // Plain Binding request (no CHANGE-REQUEST, which current servers reject), resent every pingDelay while the lifetime is alive
        val transactionId = TurnRequestCreator.create(decodeString(372169708, 372152711, 55680328179343L.toInt())) {
          val request = MessageFactory.createBindingRequest()
          request
        }

        // Encoded once, and the same bytes are resent on every iteration.
        val packetBytes = transactionId.encode(stunStack)

        // The loop ends when the lifetime dies or the thread is interrupted; Thread.interrupted
        // also clears the flag.
        while (lifetime.isAlive) {
          if (Thread.interrupted()) {
            break
          }

          // Stun Binding Request
          if (logger.isTraceEnabled) {
            logger.trace(decodeString(372169711, 372158922, 55680328179343L.toInt()) + stunTurnUrl.protocol.name +
                         decodeString(372169710, 372161135, 55680328179343L.toInt()) + socket.localAddress +
                         decodeString(372169713, -372164765, 55680328179343L.toInt()) + stunServerAddress)
          }
          // A send failure is only logged at debug level, so one failed send costs one ping and
          // the loop keeps going.
          try {
            socket.send(packetBytes, stunServerAddress)
          }
          catch (e: Throwable) {
            logger.debug(decodeString(372169712, -372163595, 55680328179343L.toInt()) + stunTurnUrl.protocol.name +
                         decodeString(372169715, 372159520, 55680328179343L.toInt()) + socket.localAddress +
                         decodeString(372169714, -372164360, 55680328179343L.toInt()) + stunServerAddress +
                         decodeString(372169717, 372164456, 55680328179343L.toInt()) + e.message, e)
          }

          // With the default 1 s delay, sends happen at about 0, 1, 2 and 3 s, so a server gets
          // about four requests within the default 4 s timeout of getStunnedAddress. An interrupt
          // during this sleep lands in the InterruptedException catch.
          Thread.sleep(pingDelay.toMillis())
        }
      }
      catch (e: InterruptedException) {
        // Interruption is treated as normal shutdown and is logged only at trace level.
        if (logger.isTraceEnabled) {
          logger.trace(threadName + decodeString(372169716, -372159422, 55680328179343L.toInt()))
        }
      }
      catch (e: Throwable) {
        logger.error(threadName + decodeString(372169719, 372165235, 55680328179343L.toInt()) + e.message, e)
      }
    }

    // Termination waits for the ping thread to leave its loop.
    lifetime.onTermination {
      ThreadUtil.gracefullyJoinThread(thread)
    }
    return result
  }

  /**
   * Returns not null value of Stun determined mapped address of [socket].
   * Returns null if none of [servers] addresses returned response in [timeout]
   */
  suspend fun getStunnedAddress(lifetime: Lifetime, servers: List<StunTurnUrl>, socket: IDatagramSocketWrapper, timeout: Duration = Duration.ofSeconds(4)): InetSocketAddress? {
    val getStunnedAddressStartTime = System.currentTimeMillis()
    // Shared by all servers; the first complete call sets the result and later calls are ignored.
    val firstRespondedServerFuture = CompletableFuture<InetSocketAddress?>()
    // Ending this nested lifetime in finally stops every server's thread and packet handler
    // without ending the caller's lifetime.
    val nestedLifetimeDefinition = lifetime.createNested()
    try {
      val nestedLifetime = nestedLifetimeDefinition.lifetime
      servers.map { stunServer ->
        if (logger.isDebugEnabled) {
          logger.debug(decodeString(-1443839179, 1443851621, 114360650335837L.toInt()) + stunServer)
        }
        // The callback runs on the thread that completes the future, which is the packet handler's
        // thread for a normal reply.
        maintainStunServerConnection(nestedLifetime, socket, stunServer).whenComplete { stunnedAddress, throwable ->
          if (logger.isTraceEnabled) {
            logger.trace(decodeString(-924201894, -924208548, 110233706400045L.toInt()) + stunnedAddress)
          }
          // An exceptional completion is logged and leaves the shared future untouched, so other
          // servers can still answer.
          if (throwable != null) {
            logger.error(decodeString(-924201895, -924192854, 110233706400045L.toInt()) + stunServer, throwable)
            return@whenComplete
          }
          val elapsed = System.currentTimeMillis() - getStunnedAddressStartTime
          logger.info(decodeString(-924201896, -924206331, 110233706400045L.toInt()) + stunnedAddress +
                      decodeString(-924201889, 924213284, 110233706400045L.toInt()) + stunServer +
                      decodeString(-924201890, 924204508, 110233706400045L.toInt()) + elapsed +
                      decodeString(-924201891, -924207554, 110233706400045L.toInt()))
          // If two servers answer, only the first address becomes the result.
          firstRespondedServerFuture.complete(stunnedAddress)
        }
      }.toTypedArray()
        .let { CompletableFuture.allOf(*it) }
        .whenComplete { _, throwable ->
          if (throwable != null) {
            // allOf finishes only after every server future finishes, and fails if any failed; in
            // that case null ends the wait early, unless an address was already set.
            firstRespondedServerFuture.complete(null)
          }
        }
      val stunnedAddress = try {
        // If no result arrives within the timeout, the await is cancelled and null is returned,
        // for example after 4 s with the default.
        withTimeout(timeout) {
          firstRespondedServerFuture.await()
        }
      }
      catch (e: TimeoutCancellationException) {
        logger.info(decodeString(-1443839180, 1443855909, 114360650335837L.toInt()) + Formats.formatDuration(timeout))
        null
      }
      // Null here comes either from the timeout or from the allOf failure path.
      if (stunnedAddress == null) {
        logger.info(decodeString(-1443839173, 1443839387, 114360650335837L.toInt()) + servers)
      }
      return stunnedAddress
    }
    finally {
      // Runs on return, on timeout and on cancellation of the caller.
      nestedLifetimeDefinition.terminate()
    }
  }

  /**
   * Handles packets only from the server's resolved address while lifetime lives, and passes the
   * mapped address of every decodable reply to handler, not just the first.
   */
  private fun addStunPacketsHandler(
    lifetime: Lifetime,
    socketWrapper: IDatagramSocketWrapper,
    stunTurnUrl: StunTurnUrl,
    handler: (InetSocketAddress) -> Unit,
  ) {
    // We use the same socket, so we want to handle only packets from the server
    var loggedMappedAddress = false

    socketWrapper.adviseOnSpecificAddressPackets(lifetime,
                                                 InetSocketAddress(InetAddress.getByName(stunTurnUrl.host), stunTurnUrl.portNotNull)) { packetBytes ->
      val message: Message = try {
        // A packet that is not a valid STUN message is logged and dropped.
        Message.decode(packetBytes, 0, packetBytes.size)
      }
      catch (e: StunException) {
        logger.warn(decodeString(1575562371, -1575559478, 17361833388493L.toInt()), e)
        return@adviseOnSpecificAddressPackets
      }

      // Attribute 0x0001: MAPPED-ADDRESS
      val mappedAddress = (message.getAttribute('\u0001') as? MappedAddressAttribute)?.address
                          ?: TurnAttributeCollector.getMappedAddress(message)

      val stunAddress = InetSocketAddress(mappedAddress.address, mappedAddress.port)
      if (!loggedMappedAddress) {
        logger.info(decodeString(1575562368, 1575577594, 17361833388493L.toInt()) + stunTurnUrl.protocol.name +
                    decodeString(1575562375, -1575568677, 17361833388493L.toInt()) + stunAddress)
        loggedMappedAddress = true
      }
      else if (logger.isTraceEnabled){
        logger.trace(decodeString(1575562370, 1575579696, 17361833388493L.toInt()) + stunTurnUrl.protocol.name +
                     decodeString(1575562369, -1575565094, 17361833388493L.toInt()) + stunAddress)
      }

      // Called for each reply; in maintainStunServerConnection only the first call changes the
      // future.
      handler(stunAddress)
    }
  }

  // Splits the packed data into length-prefixed chunks and XORs each chunk with its part key
  private fun unpackStrings(): Array<String?> {
    // The 38 slots match decodedStrings, and count fills them in order.
    val strings = arrayOfNulls<String>(38)
    var count = 0
    var packed = ""
    var chunkLength = 8
    var chunkKey = 99
    var position = -1
    var lastPart = false
    while (true) {
      position++
      val chars = packed.substring(position, position + chunkLength).toCharArray()
      var i = 0
      do {
        // Each character is XORed with the chunk key combined with a per-position key that repeats
        // every 7 characters.
        chars[i] = (chars[i].code xor (chunkKey xor stringChunkKeys[i % 7])).toChar()
        i++
      } while (i < chars.size)
      strings[count++] = String(chars).intern()
      position += chunkLength
      if (position < packed.length) {
        // The character after a chunk gives the length of the next chunk.
        chunkLength = packed[position].code
        continue
      }
      // The second part is the final one, and the table is returned after it.
      if (lastPart) {
        return strings
      }
      packed = ""
      chunkLength = 9
      chunkKey = 3
      position = -1
      lastPart = true
    }
  }

  private fun decodeString(index: Int, seed: Int, key: Int): String {
    // The low 16 bits of index XOR key XOR a constant select the slot, which must lie in 0..37.
    val slot = (index xor key xor 0x456e) and 0xffff
    decodedStrings[slot]?.let { return it }
    val chars = encodedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character selects a shift from stringShifts.
    val shift = stringShifts[chars[0].code and 0xff]
    val mixed = seed xor key
    // The even and odd keys are the low and second bytes of seed XOR key minus the shift, wrapped
    // into 0..255; for example, 10 minus 20 gives -10 and becomes 246.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) {
      oddKey += 256
    }
    // Even positions use evenKey and odd positions use oddKey. After each character, the key is
    // rotated right by 3 bits within a byte and XORed with the decoded character, so each key
    // depends on the text decoded before it.
    for (i in chars.indices) {
      if (i % 2 == 0) {
        chars[i] = (chars[i].code xor evenKey).toChar()
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
      }
      else {
        chars[i] = (chars[i].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
      }
    }
    // The interned result is cached, so later calls for the same slot return at once.
    val decoded = String(chars).intern()
    decodedStrings[slot] = decoded
    return decoded
  }

  // Key shift per first character of an encoded string
  private val stringShifts = intArrayOf(
    209, 62, 136, 167, 58, 87, 186, 144, 174, 217,
    192, 255, 241, 17, 204, 169, 149, 89, 124, 225,
    106, 194, 240, 103, 162, 183, 252, 41, 242, 3,
    219, 251, 29, 76, 185, 63, 229, 12, 16, 143,
    38, 13, 137, 74, 91, 129, 97, 155, 208, 70,
    140, 50, 243, 166, 83, 201, 223, 135, 1, 65,
    78, 207, 105, 244, 119, 170, 15, 141, 247, 99,
    237, 33, 64, 165, 120, 189, 200, 8, 178, 69,
    26, 71, 35, 107, 145, 234, 48, 176, 2, 193,
    216, 156, 112, 111, 195, 218, 46, 86, 236, 245,
    45, 173, 108, 182, 134, 147, 57, 116, 253, 84,
    79, 254, 102, 22, 11, 6, 127, 213, 68, 163,
    67, 150, 148, 230, 14, 131, 138, 56, 122, 133,
    53, 115, 118, 206, 153, 94, 233, 95, 190, 113,
    7, 152, 72, 205, 117, 101, 159, 85, 142, 168,
    51, 55, 221, 109, 248, 104, 121, 4, 36, 81,
    59, 220, 82, 0, 34, 21, 75, 90, 47, 28,
    238, 60, 211, 161, 123, 80, 5, 66, 132, 93,
    98, 203, 20, 126, 228, 114, 231, 100, 128, 37,
    210, 197, 130, 88, 30, 246, 180, 32, 226, 44,
    52, 10, 250, 125, 43, 171, 151, 73, 191, 27,
    139, 61, 227, 146, 42, 202, 172, 239, 187, 188,
    9, 31, 235, 249, 199, 198, 181, 92, 157, 18,
    40, 160, 25, 39, 224, 179, 96, 184, 175, 212,
    164, 54, 77, 214, 158, 23, 177, 222, 215, 19,
    232, 24, 49, 154, 196, 110,
  )
}
