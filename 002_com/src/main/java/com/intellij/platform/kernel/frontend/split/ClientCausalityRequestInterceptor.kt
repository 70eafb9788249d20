/*
 * Attaches causality metadata to outgoing RPC call requests and waits on causality data that comes
 * back in call results. A request first gets a compressed client vector clock and then
 * patch-engine synchronization data holding the last queued frontend request id, each as a JSON
 * entry in the request's meta map. Each step is skipped, leaving the request as it was, when its
 * source is unavailable. On a result, a clock entry makes the caller suspend until that clock is
 * awaited. Meta keys and log texts come from decodeString, which decodes entries of the table
 * unpackStrings builds when the object initializes and caches them.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.getFrontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext
import fleet.kernel.Transactor
import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.getClientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

internal object ClientCausalityRequestInterceptor : RpcInterceptor {
  /**
   * Built once at object initialization; decodedStrings below is a cache indexed by the same slot
   * numbers.
   */
  private val encodedStrings: Array<String?> = unpackStrings()
  private val decodedStrings = arrayOfNulls<String>(10)
  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)
  /**
   * Nullable serializers let an explicit JSON null decode to null instead of failing.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    // Both steps return their input unchanged when skipped, so a request may carry both entries,
    // either one, or neither.
    return request.let { withClock(it) }.let { withPatchEngine(it) }
  }

  private suspend fun withClock(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    // toInt keeps only the low 32 bits of the Long; the result is mixed into the slot and mask
    // arithmetic of decodeString.
    val stringKey = 70307058588284L.toInt()
    // A WithoutCausalityContextElement in the calling coroutine's context opts this call out of
    // clock propagation.
    if (coroutineContext[WithoutCausalityContextElement] != null) return request
    // db() needs a bound DbContext, so the check must come before it.
    if (!DbContext.isBound()) return request
    val clock = getClientClock(db())
    if (clock == null) return request
    val compressedClock = clock.compressed()
    val meta = request.meta
    return request.copy(
      meta = meta + (decodeString(-1556063040 - -21430, 1556063040 - 38695, stringKey) to
        Json.encodeToJsonElement(clockSerializer, compressedClock))
    )
  }

  private fun withPatchEngine(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    val stringKey = 64302619574632L.toInt()
    val application = ApplicationManager.getApplication()
    val frontendSession = getFrontendSessionOrNull(application)
    if (frontendSession == null) return request
    if (frontendSession.isDisposed) return request
    val requestExecutor = FrontendAsyncRequestExecutor.getInstance(frontendSession)
    val lastSubmittedEntityId = requestExecutor.lastQueuedRequest
    // -1 means no request has been queued yet, so there is nothing to synchronize against.
    if (lastSubmittedEntityId == -1L) return request
    val data = PatchEngineSynchronizationData(lastSubmittedEntityId)
    val meta = request.meta
    return request.copy(
      meta = meta + (decodeString(-1630772940 - -2604, 1630772940 + 12780, stringKey) to
        Json.encodeToJsonElement(patchEngineSerializer, data))
    )
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    val stringKey = 110409674754430L.toInt()
    // A missing entry means the response carries no clock and the call result is accepted without
    // waiting.
    when (val element = result.meta[decodeString(-1049477490 - 39709, -1049477490 - 28498, stringKey)]) {
      null -> Unit
      else ->
        Json.decodeFromJsonElement(clockSerializer, element)?.let { clock ->
          log.trace {
            // Inside the trace lambda, so the message is only concatenated when trace logging is
            // enabled.
            decodeString(-1049477490 - 39710, 1049477490 + 27237, stringKey) + coroutineContext[Transactor] +
            decodeString(-1049477490 - 39707, -1049477490 - 30812, stringKey) + clock
          }
          try {
            await(clock)
          }
          catch (timeout: TimedOutWaitingForClockException) {
            // Logs the timeout with the call's display name, then rethrows it wrapped in
            // RpcCausalityTimeout so callers see an RPC-level failure.
            log.warn(timeout) { displayName + decodeString(-1049477490 - 39708, 1049477490 + 32546, stringKey) }
            throw RpcCausalityTimeout(decodeString(-1049477490 - 39697, -1049477490 - 17117, stringKey), timeout)
          }
        }
    }
  }

  // Splits the packed blobs into length-prefixed chunks and unmasks each chunk.
  private fun unpackStrings(): Array<String?> {
    val chunkMask = intArrayOf(53, 83, 37, 3, 33, 77, 30)
    val unpacked = arrayOfNulls<String>(10)
    var count = 0
    // The count carries over between blobs, so the chunks of both fill consecutive slots of the
    // 10-entry table.
    for ((blob, firstLength, blobKey) in listOf(Triple("", 47, 124), Triple("", 39, 95))) {
      var offset = -1
      var length = firstLength
      while (true) {
        // The first chunk has no prefix: offset goes from -1 to 0. Later chunks start one past
        // their length character, so with a first length of 47 the next length is read at index 47
        // and that chunk starts at 48.
        offset++
        val chars = blob.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          // Each character is XORed with the blob key combined with a mask that repeats every 7
          // positions.
          chars[j] = (chars[j].code xor (blobKey xor chunkMask[j % 7])).toChar()
        }
        unpacked[count++] = String(chars).intern()
        offset += length
        if (offset >= blob.length) break
        length = blob[offset].code
      }
    }
    return unpacked
  }

  private val substitutionTable = intArrayOf(
    7, 241, 38, 154, 117, 82, 233, 206, 240, 139,
    181, 14, 160, 74, 247, 221, 153, 11, 165, 46,
    80, 223, 72, 134, 21, 196, 88, 93, 79, 131,
    114, 94, 246, 253, 115, 108, 145, 49, 107, 164,
    175, 71, 28, 103, 170, 148, 136, 188, 36, 8,
    228, 147, 171, 166, 86, 51, 19, 163, 43, 106,
    205, 111, 76, 183, 42, 251, 202, 141, 83, 84,
    22, 98, 37, 155, 244, 192, 20, 61, 135, 133,
    126, 105, 144, 201, 55, 96, 203, 200, 182, 30,
    254, 191, 34, 243, 29, 184, 90, 113, 168, 142,
    176, 177, 132, 78, 180, 128, 39, 234, 220, 6,
    1, 190, 127, 249, 3, 151, 23, 204, 219, 237,
    27, 12, 123, 32, 158, 231, 75, 230, 195, 95,
    138, 64, 73, 67, 159, 229, 218, 110, 2, 174,
    31, 4, 99, 100, 48, 102, 44, 252, 224, 225,
    235, 222, 213, 5, 62, 92, 41, 137, 97, 215,
    130, 56, 69, 146, 162, 65, 118, 238, 68, 248,
    189, 232, 207, 85, 157, 120, 152, 77, 211, 40,
    198, 172, 18, 116, 124, 15, 121, 214, 140, 112,
    59, 26, 50, 125, 109, 179, 66, 250, 17, 58,
    35, 227, 24, 122, 54, 9, 16, 209, 13, 197,
    255, 178, 169, 33, 119, 89, 60, 173, 187, 57,
    10, 236, 245, 194, 70, 216, 0, 193, 91, 226,
    87, 208, 161, 210, 242, 212, 156, 101, 129, 167,
    239, 185, 53, 63, 81, 143, 149, 104, 186, 25,
    217, 150, 199, 52, 45, 47
  )

  // Decodes and caches the packed string selected by the given arguments.
  private fun decodeString(selector: Int, seed: Int, methodKey: Int): String {
    // The three arguments are combined into a slot, which must land in 0..9 because both tables
    // have 10 entries.
    val slot = (selector xor methodKey xor 0x2a0b) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = encodedStrings[slot]!!.toCharArray()
      // The first encoded character's low byte picks a shift value from the substitution table.
      val shift = substitutionTable[chars[0].code and 0xff]
      val mixed = seed xor methodKey
      // Negative masks wrap into 0..255; for example, a low byte of 10 with a shift of 30 gives
      // -20, which becomes 236.
      var evenMask = (mixed and 0xff) - shift
      if (evenMask < 0) {
        evenMask += 256
      }
      var oddMask = ((mixed and 0xffff) ushr 8) - shift
      if (oddMask < 0) {
        oddMask += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenMask).toChar()
          // The mask is rotated right by 3 bits within a byte and then XORed with the character
          // just decoded, so each mask depends on the decoded text before it.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Stored after the first decode, so later calls for the same slot return the cached string.
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }
}
