/*
 * Connects the thin client to a server URI and keeps a session loop running that saves each
 * connection update as a session fingerprint. connect registers the URI with the client connection
 * service and launches runSession in that service's scope. runSession wraps each pass in telemetry
 * spans and calls runOnEdt, which collects the ConnectionInfo state flow on the EDT and hands each
 * URL to writeFingerprint. Recoverable and unexpected failures start a new pass, while fatal
 * connection errors and cancellation end the loop. Texts for the identifier, span names and log
 * messages sit in an encoded table in the companion and are recovered through decode, which caches
 * each result.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.session.ClientSettings
import com.jetbrains.thinclient.session.ConnectionInfo
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class ThinClientConnector(private val clientName: String, private val serverUri: URI) : Connection {
  companion object {
    // XOR pattern applied to the packed string chunks
    private val CHUNK_MASK = intArrayOf(69, 49, 87, 85, 65, 121, 61)

    // Per-string offsets, selected by the first character of an encoded string
    private val KEY_TABLE = intArrayOf(
      176, 37, 233, 34, 147, 181, 133, 251, 185, 156,
      236, 56, 193, 99, 104, 110, 206, 137, 24, 58,
      173, 3, 26, 166, 96, 145, 32, 112, 39, 40,
      30, 198, 74, 47, 35, 16, 247, 157, 224, 245,
      90, 46, 72, 184, 17, 18, 15, 186, 223, 226,
      87, 242, 52, 139, 192, 117, 6, 190, 45, 171,
      95, 68, 158, 70, 169, 194, 76, 107, 183, 220,
      82, 163, 149, 142, 217, 228, 27, 211, 66, 153,
      205, 67, 222, 143, 170, 191, 25, 100, 121, 106,
      122, 97, 235, 129, 92, 23, 80, 178, 102, 213,
      103, 65, 155, 229, 177, 33, 151, 125, 111, 159,
      119, 210, 57, 120, 202, 146, 218, 180, 50, 108,
      22, 221, 136, 88, 63, 234, 36, 196, 165, 189,
      152, 28, 43, 215, 86, 91, 118, 105, 8, 212,
      2, 254, 114, 31, 98, 42, 253, 124, 75, 69,
      204, 89, 55, 135, 62, 232, 44, 208, 49, 250,
      148, 207, 225, 81, 164, 162, 199, 174, 78, 214,
      188, 227, 94, 201, 13, 84, 115, 131, 126, 51,
      172, 216, 123, 255, 141, 197, 93, 168, 248, 113,
      244, 7, 9, 240, 116, 29, 237, 71, 209, 85,
      138, 187, 246, 230, 140, 219, 160, 175, 83, 41,
      19, 79, 134, 101, 4, 0, 239, 109, 182, 64,
      200, 179, 132, 195, 150, 38, 54, 241, 154, 12,
      243, 167, 238, 10, 5, 252, 77, 128, 20, 59,
      53, 48, 61, 60, 73, 21, 130, 249, 144, 161,
      127, 203, 11, 1, 231, 14
    )

    /**
     * Both tables have 17 slots, and a slot index computed in decode addresses the same entry in
     * each: the encoded text and, once decoded, its cached plain form.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Builds the encoded string table from its packed, length-prefixed chunks
    init {
      val table = arrayOfNulls<String>(17)
      var count = 0
      var data = ""
      var length = data.length
      var chunkLength = 8
      var position = -1
      var chunkKey = 113
      var lastPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (chunkKey xor CHUNK_MASK[j % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        position += chunkLength
        if (position < length) {
          chunkLength = data[position].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        length = data.length
        chunkLength = 9
        position = -1
        chunkKey = 7
        lastPart = true
      }
      encodedStrings = table
      decodedStrings = arrayOfNulls(17)
    }

    private val LOG = Logger.getInstance(Companion::class.java)

    // Decodes an entry of the string table once and caches the result
    private fun decode(index: Int, seed: Int, key: Int): String {
      // Folds index and key into a slot number kept to the low 16 bits; it must fall below 17, or
      // the table lookups below throw.
      val slot = (index xor key xor 0xfffffa07.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded character, masked to one byte, picks an offset from KEY_TABLE that
        // both running keys subtract.
        val offset = KEY_TABLE[chars[0].code and 0xff]
        val mixed = seed xor key
        // Adding 256 keeps each key in 0..255; for example, a low byte of 10 with offset 200 gives
        // -190, which becomes 66.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and then mixes in the character just decoded, so
            // each even position depends on the plain text before it; for example, key 1 rotates
            // to 32. Odd positions keep their own key the same way.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Caches the result so later calls for the same slot skip decoding and return the stored
        // string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  /**
   * Computed once per instance, while the connector is being constructed.
   */
  override val identifier: String = decode(-922624755, -922648361, 85621095671560L.toInt())

  override suspend fun connect() {
    com.intellij.platform.split.connection.x.ClientConnectionService.Holder.getInstance().useServerUri(serverUri)
    // Returns right after launching, so the session runs in the service's scope and its lifetime
    // follows that scope, not the caller.
    com.intellij.platform.split.connection.x.ClientConnectionService.Holder.getInstance().scope().launch {
      runSession(ConnectionInfo.flow)
    }
  }

  /**
   * Applies connection info to the client.
   * @param connectionInfoFlow a flow of [ConnectionInfo] that will be applied to the client.
   * @param name the local user name to set.
   */
  suspend fun applyConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo?>, name: String): Nothing {
    LocalUserSettings.setUserName(name)
    // runOnEdt only ends by throwing, so the user name is set before any collection starts and
    // this call never returns normally.
    coroutineScope {
      runOnEdt(connectionInfoFlow)
    }
  }

  private suspend fun runSession(connectionInfoFlow: StateFlow<ConnectionInfo?>): Nothing {
    // Every decode call in this method shares this key and differs only in index and seed.
    val stringKey = 116222260549476L.toInt()
    com.intellij.platform.split.connection.x.ClientConnectionService.Holder.getInstance().setRunning(true)
    while (true) {
      // Exits through cancellation before a new pass starts, because a normal pass never ends
      // without an exception.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decode(-445518489, 445533694, stringKey)
        // Records a marker span that is started and ended at once; its name is the session span
        // name plus a suffix.
        tracer.spanBuilder(spanName + decode(-445518490, -445535589, stringKey)).startSpan().end()
        val sessionSpan = tracer.spanBuilder(spanName).startSpan()
        try {
          // Making the session span current lets work started inside runOnEdt attach to it as the
          // parent.
          sessionSpan.makeCurrent().use {
            runOnEdt(connectionInfoFlow)
          }
        }
        catch (t: CancellationException) {
          throw t
        }
        catch (t: Throwable) {
          sessionSpan.setStatus(StatusCode.ERROR)
          throw t
        }
        finally {
          sessionSpan.end()
        }
      }
      catch (e: com.intellij.platform.split.connection.x.k.FatalConnectionException) {
        LOG.info(decode(-445518485, -445533953, stringKey) + e.message + decode(-445518486, 445535142, stringKey))
        throw e
      }
      catch (e: com.intellij.platform.split.connection.x.k.RecoverableConnectionException) {
        LOG.info(decode(-445518487, 445539652, stringKey) + e.message + decode(-445518488, -445530039, stringKey))
      }
      catch (e: CancellationException) {
        LOG.info(decode(-445518481, 445537430, stringKey))
        throw e
      }
      catch (e: Throwable) {
        LOG.error(decode(-445518482, 445539202, stringKey), e)
      }
    }
  }

  /**
   * Collecting a StateFlow never ends normally, which is why the return type is Nothing.
   */
  private suspend fun runOnEdt(connectionInfoFlow: StateFlow<ConnectionInfo?>): Nothing {
    withContext(Dispatchers.EDT) {
      connectionInfoFlow.collect { info ->
        try{
          // A null value makes the !! throw, which is caught below like a failed write, so that
          // value is logged as a warning and collection goes on with the next one.
          writeFingerprint(info!!.url)
        }catch(e: Throwable){
          LOG.warn("cant write fingerprint: ${e.message}", e)
        }
      }
    }
  }

  private fun writeFingerprint(uri: URI) {
    // If reading the client settings throws, a fixed decoded text takes the place of the client
    // info in the fingerprint.
    val info = try {
      ClientSettings.clientInfo()
    } catch (e: Throwable) {
      decode(-836525713, 836525011, 1418175732583L.toInt())
    }
    val fingerPrint = ClientFingerprint.from(uri, info)
    FingerprintJsonManager().writeSessionFingerprint(fingerPrint)
  }
}
