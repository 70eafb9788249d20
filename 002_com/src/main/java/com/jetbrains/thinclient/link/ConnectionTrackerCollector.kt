/*
 * Handles each ConnectionRequest from a flow. A new link either redirects a still-active
 * connection process to that link or starts a fresh connect attempt, and a disconnect cancels the
 * tracked process. The state shared with the caller lives in two Ref holders, lastLink and
 * lastConnection, which emit reads and replaces. A Connected result launches a named coroutine in
 * scope that runs trackConnection with a MutableStateFlow of the URL, so later requests can push a
 * new URL into it instead of reconnecting. Log texts come from a table in the companion object
 * that is decoded lazily.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.x.ClientConnectionService
import com.jetbrains.thinclient.flow.ConnectionFlow
import com.jetbrains.thinclient.flow.ConnectionUrl
import com.jetbrains.thinclient.flow.result.BuildMismatch
import com.jetbrains.thinclient.flow.result.Cancelled
import com.jetbrains.thinclient.flow.result.Connected
import com.jetbrains.thinclient.flow.result.Failed
import com.jetbrains.thinclient.flow.session.SessionService
import com.jetbrains.thinclient.link.LinkConnectionLoop.ConnectionProcess
import com.jetbrains.thinclient.link.LinkConnectionLoop.Disconnect
import com.jetbrains.thinclient.link.LinkConnectionLoop.NewConnection
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The Ref holders come from the caller, so values written here persist across successive emit
 * calls and are visible outside.
 */
internal class ConnectionTrackerCollector(
  private val lastConnection: Ref.ObjectRef<ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val linkLoop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<ConnectionRequest> {
  override suspend fun emit(connectionRequest: ConnectionRequest) {
    // Only its low 32 bits are passed to decodeString, where they help choose both the table index
    // and the XOR keys.
    val stringKey = 125607013696507L
    when (connectionRequest) {
      is NewConnection -> {
        val link = connectionRequest.url

        // Only a changed URI leads to the l(false) call and a new lastLink; repeating the same
        // link skips both.
        if (lastLink.element != link) {
          ClientConnectionService.Holder.getInstance().l(false)
          lastLink.element = link
        }

        // An active job means the earlier process is still tracking, so the link is handed to it
        // and connect is skipped; an inactive or absent process falls through to a new connect.
        lastConnection.element?.let { connectionProcess ->
          if (connectionProcess.job.isActive) {
            val last = connectionProcess.urlFlow.value.uri()
            LinkConnectionLoop.logger.info(decodeString(695133315, -695135480, stringKey.toInt()) +
                        last + decodeString(695133312, 695136113, stringKey.toInt()) + link)
            connectionProcess.urlFlow.value = ConnectionUrl(link)
            return
          }
        }

        // Suspends until the connect attempt yields an outcome, which is then matched by type.
        val result = ConnectionFlow.instance.connect(
          ConnectionFlowArguments(linkLoop.userName, link)
        )

        // Cancelled, Failed and BuildMismatch each log and call terminate on the loop; only
        // Connected stores a new process.
        when (result) {
          is Cancelled -> {
            val connection = SessionService.Companion.getInstance().connection()
            LinkConnectionLoop.logger.info(decodeString(695133313, -695128292, stringKey.toInt()) +
                        connection.failureCause())
            linkLoop.terminate()
          }
          is Failed -> {
            LinkConnectionLoop.logger.error(decodeString(695133318, -695126807, stringKey.toInt()) + link)
            linkLoop.terminate()
          }
          is BuildMismatch -> {
            LinkConnectionLoop.logger.error(decodeString(695133319, -695107820, stringKey.toInt()) + result.clientBuild() +
                         decodeString(695133316, -695123721, stringKey.toInt()) + result.hostBuild())
            linkLoop.terminate()
          }
          is Connected -> {
            LinkConnectionLoop.logger.info(decodeString(695133317, 695115776, stringKey.toInt()))
            // The same urlFlow instance is stored in ConnectionProcess and passed to
            // trackConnection, which is how the redirect branch above reaches the running tracker.
            val urlFlow = MutableStateFlow(ConnectionUrl(link))
            // Replaces lastConnection without cancelling anything, since this point is reached
            // only when the earlier job was inactive or absent.
            lastConnection.element = ConnectionProcess(
              urlFlow,
              scope.launch(CoroutineName(decodeString(695133322, -695117886, stringKey.toInt()))) {
                trackConnection(linkLoop, urlFlow, result)
              }
            )
          }
        }
      }
      is Disconnect -> {
        LinkConnectionLoop.logger.info(decodeString(695133314, 695134701, stringKey.toInt()))
        val connectionProcess = lastConnection.element
        // Nothing is tracked, so there is no job to cancel and the state stays empty.
        if (connectionProcess == null) {
          lastConnection.element = null

          return
        }

        // cancelAndJoin suspends until the tracking coroutine has finished, so lastConnection is
        // cleared only after it stops, and the next NewConnection connects afresh.
        connectionProcess.job.cancelAndJoin()
        lastConnection.element = null
      }
    }
  }

  companion object {
    /**
     * One mask per character position, cycled by index modulo 7 and combined with the block key.
     */
    private val CHUNK_MASKS = intArrayOf(5, 62, 73, 16, 3, 32, 9)

    /**
     * Maps the low byte of an entry's first character to a shift taken off both starting keys in
     * decodeString; its 256 entries cover every byte value.
     */
    private val KEY_TABLE = intArrayOf(
      28, 171, 97, 229, 182, 51, 90, 81, 251, 45, 3, 218, 62, 234, 70, 216,
      1, 203, 38, 0, 84, 48, 75, 149, 95, 19, 252, 163, 231, 160, 80, 5,
      161, 40, 112, 244, 133, 168, 22, 55, 115, 222, 215, 227, 27, 128, 137, 183,
      201, 226, 165, 219, 179, 140, 223, 10, 64, 235, 196, 145, 175, 43, 93, 86,
      39, 228, 190, 157, 255, 60, 250, 47, 74, 209, 12, 23, 94, 240, 139, 24,
      68, 141, 110, 174, 89, 217, 253, 33, 134, 83, 237, 185, 172, 241, 202, 204,
      76, 113, 29, 242, 61, 122, 31, 254, 79, 96, 186, 178, 230, 232, 85, 158,
      4, 200, 184, 114, 78, 193, 116, 17, 191, 123, 148, 125, 246, 159, 197, 155,
      53, 9, 156, 117, 46, 77, 220, 207, 105, 16, 21, 109, 166, 180, 41, 214,
      247, 243, 82, 130, 208, 120, 181, 111, 236, 245, 34, 249, 224, 136, 132, 13,
      143, 167, 151, 233, 101, 127, 119, 18, 211, 198, 147, 142, 118, 108, 192, 162,
      187, 14, 99, 164, 238, 35, 58, 248, 205, 15, 129, 146, 11, 59, 210, 88,
      71, 225, 135, 221, 20, 144, 152, 44, 67, 26, 194, 154, 138, 100, 107, 87,
      189, 103, 98, 36, 30, 73, 131, 91, 177, 42, 195, 213, 50, 8, 239, 199,
      104, 126, 32, 92, 69, 173, 176, 25, 2, 153, 212, 188, 49, 52, 106, 63,
      57, 169, 65, 102, 121, 37, 124, 72, 150, 206, 54, 170, 6, 56, 7, 66,
    )

    /**
     * encryptedStrings keeps the masked chunks from init, and decodedStrings caches decoded
     * results at the same index; both have ten slots.
     */
    private val encryptedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Splits the two encoded blocks into length-prefixed chunks and unmasks each chunk
    init {
      val strings = arrayOfNulls<String>(10)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = '6'.code
      var key = 123
      var secondPart = false
      var position = -1
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        // the first character is unmasked before the length is checked
        do {
          chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        // While data remains, the character at position gives the length of the next chunk.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        if (secondPart) {
          break
        }
        // After the first block ends, the state is reset with another key and starting length for
        // the second block; the end of the second block breaks the loop.
        data = ""
        dataLength = "".length
        chunkLength = 15
        key = 7
        position = -1
        secondPart = true
      }
      encryptedStrings = strings
      decodedStrings = arrayOfNulls(10)
    }

    // Decodes one entry of the string table on first use and caches it
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The result must fall in 0..9 to address the ten-slot tables.
      val index = (id xor key xor 0x2779) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Starting keys come from bytes of seed XOR key minus the shift, wrapped into 0..255: the
        // low byte for even positions and the next byte for odd ones. For example, a low byte of
        // 10 with a shift of 30 gives -20, which wraps to 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key is rotated right by three within a byte and XORed with the character just
            // decoded, so each output depends on the earlier ones of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached, so later calls with this index return the stored string without decoding again.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
