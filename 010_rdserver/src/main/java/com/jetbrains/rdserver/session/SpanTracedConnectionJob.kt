/*
 * Runs one traced connection attempt: the job records a short marker span, opens a connection
 * span, waits up to the configured connect timeout for a session and then hands the session to the
 * host. The span ends on every exit path, and only failures other than cancellation mark it as an
 * error. A companion-level string table is unpacked once in the static initializer, and
 * decodeString lazily decodes and caches entries for span names and log text.
 */
package com.jetbrains.rdserver.session

import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.TransportType
import com.intellij.platform.split.connection.settings.timeouts.impl.ConnectionTimeouts
import com.intellij.platform.split.connection.protocol.session.model.ConnectionContext
import com.intellij.platform.split.connection.protocol.session.model.ConnectionSession
import com.intellij.remoteDev.tracing.RDCT
import com.jetbrains.rd.platform.protocol.EdtScheduler
import com.jetbrains.rd.util.lifetime.Lifetime
import io.opentelemetry.api.trace.StatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException

/**
 * Holds everything needed for one attempt; instances run through invoke, and the host receives the
 * outer lifetime, not the nested one.
 */
internal class SpanTracedConnectionJob(private val lifetime: Lifetime,
                                       private val transport: TransportType,
                                       private val connectionName: String,
                                       private val service: ConnectionHost,
                                       private val enabled: Boolean,
                                       private val context: ConnectionContext) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val tracer = TelemetryManager.getTracer(RDCT)
        // Each call computes its table index from the id and the low 32 bits of STRING_SEED, so
        // constant arguments always select the same cached entry.
        val spanName = decodeString(-1709808150 - 8148, 1709808150 + 14314, STRING_SEED.toInt())
        // The marker span is started and ended at once, so it marks only the moment the attempt
        // began.
        tracer.spanBuilder(spanName + decodeString(-1709808150 - 8147, 1709808150 + 17433, STRING_SEED.toInt()))
                .startSpan().end()

        val connectionSpan = tracer.spanBuilder(spanName).startSpan()
        try {
            // The scope from makeCurrent is closed when the block exits, so the span is current
            // only while waiting and while the session runs.
            connectionSpan.makeCurrent().use {
                // Waiting is tied to a child of the job's lifetime, so terminating the outer
                // lifetime also ends the wait.
                val lt = lifetime.createNested()
                val session = withTimeoutOrNull(ConnectionTimeouts.connectTimeout.value()) {
                    context.awaitSession(lt)
                }

                // A null result means the timeout expired; withTimeoutOrNull turns its own timeout
                // into null instead of throwing.
                if (session == null) {
                   ConnectionManager.logger().warn(
                       decodeString(-1709808150 - 8152, 1709808150 + 19475, STRING_SEED.toInt()) +
                       transport +
                       decodeString(-1709808150 - 8151, 1709808150 + 10074, STRING_SEED.toInt()) +
                       connectionName +
                       decodeString(-1709808150 - 8154, -1709808150 - 4958, STRING_SEED.toInt())
                   )
                    // This return still passes through finally, so the span ends with its status
                    // left unset.
                    return
                }

                service.runSession(lifetime, session, EdtScheduler, enabled)
            }
        }
        catch (ce: CancellationException) {
            // Coroutine cancellation is rethrown without an error status, so normal shutdown is
            // not reported as a failure.
            throw ce
        }
        catch (t: Throwable) {
            // The error status must be set before finally ends the span, because an ended span
            // takes no further changes.
            connectionSpan.setStatus(StatusCode.ERROR)
            throw t
        } finally {
            connectionSpan.end()
        }
    }

    companion object {
        private const val STRING_SEED = 27154493051538L

        // Per-character masks used while unpacking the encrypted string table
        private val chunkMasks = intArrayOf(68, 85, 18, 72, 75, 55, 115)

        // Key offsets selected by the first character of an encrypted entry
        private val offsets = intArrayOf(
            131,2,168,13,101,95,49,194,104,254,195,119,146,151,
            46,164,10,182,205,4,18,22,75,227,171,107,137,192,
            172,204,34,117,71,162,187,165,69,20,37,212,213,124,
            99,215,226,25,185,166,150,207,145,175,176,28,24,39,
            130,0,149,66,43,12,97,8,120,223,84,88,1,103,
            31,61,76,252,3,91,40,186,228,133,30,235,177,6,
            50,163,127,68,189,154,173,19,140,159,63,26,41,
            241,121,136,179,199,229,9,161,113,156,230,214,14,82,
            33,132,167,157,240,38,116,247,211,73,36,143,197,196,
            190,134,86,231,108,239,148,109,118,135,29,218,112,198,
            126,15,123,221,27,158,72,5,64,56,53,87,110,
            219,180,70,233,188,237,11,122,58,92,147,44,203,238,
            114,83,100,94,42,249,51,144,142,234,115,32,206,
            248,105,77,57,155,78,202,16,208,65,183,79,232,
            225,191,67,209,90,152,21,217,106,222,111,184,48,
            80,169,62,245,85,59,246,220,244,193,141,52,98,
            201,251,210,243,55,138,125,255,7,60,93,45,216,
            35,54,74,139,181,160,81,102,224,47,242,178,174,
            200,236,170,17,253,250,153,128,23,129,96,89)

        /**
         * Both arrays use the same index: encrypted holds raw entries and decrypted caches decoded
         * ones, filled on first use.
         */
        private val encrypted: Array<String?>
        private val decrypted: Array<String?>

        // Unpacks the length-prefixed chunks of the two data blocks into the encrypted string table
        init {
            val table = arrayOfNulls<String>(8)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 33
            var pos = -1
            var key = 111
            var secondPart = false
            while (true) {
                // The increment skips the length character, which pos points at after the previous
                // chunk.
                pos++
                val chars = data.substring(pos, pos + chunkLength).toCharArray()
                var n = 0
                do {
                    // Each character is XORed with the block key combined with a mask that repeats
                    // every seven positions.
                    chars[n] = (chars[n].code xor (key xor chunkMasks[n % 7])).toChar()
                    n++
                } while (n < chars.size)
                table[count++] = String(chars).intern()
                pos += chunkLength
                if (pos < dataLength) {
                    // The character right after a chunk gives the length of the next chunk.
                    chunkLength = data[pos].code
                    continue
                }
                // After the first block ends, the loop resets for the second block with its own
                // length and key, then stops when that block ends too.
                if (secondPart) break
                data = ""
                dataLength = data.length
                chunkLength = 20
                pos = -1
                key = 92
                secondPart = true
            }
            encrypted = table
            decrypted = arrayOfNulls(8)
        }

        // Decodes an entry of the encrypted string table, caching the result
        private fun decodeString(id: Int, seed: Int, salt: Int): String {
            // The index keeps only the low 16 bits after XORing id, salt and a fixed constant.
            val index = (id xor salt xor 0xffffd484.toInt()) and 0xffff
            if (decrypted[index] == null) {
                val chars = encrypted[index]!!.toCharArray()
                val offset = offsets[chars[0].code and 0xff]
                val mixed = seed xor salt
                // Keys wrap into 0..255; for example, a low byte of 16 with an offset of 100 gives
                // -84, which becomes 172.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (n in chars.indices) {
                    if (n % 2 == 0) {
                        chars[n] = (chars[n].code xor evenKey).toChar()
                        // The key is rotated right by three within a byte and mixed with the
                        // decoded character; for key 172 the rotation gives 21 or 128, which is
                        // 149, before the XOR.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[n].code) and 0xff
                    } else {
                        chars[n] = (chars[n].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[n].code) and 0xff
                    }
                }
                decrypted[index] = String(chars).intern()
            }
            return decrypted[index]!!
        }
    }
}
