package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import java.nio.ByteBuffer
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse

/**
 * FrontendCefResourceHandler is a CefResourceHandler implementation that forwards resource requests to the backend.
 */
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  private val lifetime = LifetimeDefinition()
  private lateinit var responseModel: RdCefResponse
  private val packetSize = Registry.intValue(/* key = */ decryptString(671804165, -671779841, 27006082550767L.toInt()), /* defaultValue = */ 16, 1, 1024) * 1024
  private val buffer: ByteBuffer = ByteBuffer.allocate(packetSize).flip()
  private var eof = false

  /**
   * Called to process all request-related data, including headers, client certificate provided by the user.
   * Returns true if the request has been handled.
   * response data will be obtained from `getResponseHeaders`.
   * If the callback is executed immediately, this method should return true.
   * If the callback is executed asynchronously, this method should return true and execute the
   * callback when the response data is available. The browser will wait until the callback method is
   * called before proceeding.
   */
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decryptString(719195233, 719217250, 42721320496281L.toInt()) + request }

    val requestModel = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, requestModel) {
      when (it) {
        is RdTaskResult.Success -> {
          responseModel = it.value
          log { decryptString(-281201618, -281211515, 88270449071316L.toInt()) + responseModel.printToString() }

          if (responseModel.status < 0) {
            callback.cancel()
          }
          else {
            callback.Continue()
          }
        }

        is RdTaskResult.Cancelled -> {
          log { decryptString(494882458, 494875292, 40900478676577L.toInt()) }

          callback.cancel()
        }

        is RdTaskResult.Fault -> {
          log { decryptString(-664018497, -664032855, 126006414541123L.toInt()) }

          callback.cancel()
        }
      }
    }

    return true
  }

  /**
   * Called to retrieve the error- or response-related headers such as error code, mime type, content length,
   * redirect url etc. If the length of data is not known it will be streamed.
   */
  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decryptString(1123416402, 1123401300, 92310608681391L.toInt()) }
    response.setError(CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode))
    response.setStatus(responseModel.status)
    response.setStatusText(responseModel.statusText)
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { header -> header.name to header.value })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  /**
   * Called to read the response content. If data is available immediately copy up to `bytesToRead` bytes
   * into `dataOut`, set `bytesRead` to the
   * number of bytes copied, and return true. To read the data at a later time keep a pointer to
   * `callback`, return true, and then execute `callback` either asynchronously
   * or in this method when the data is available. To indicate response completion set
   * `bytesRead` to 0 and return false. To indicate failure set `bytesRead` to < 0
   * (e.g. -2 for ERR_FAILED) and return false. This method will be called in sequence but not from a
   * dedicated thread.
   */
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    // 1. Check if we have some data in the buffer
    val toSend = buffer.remaining()
    if (toSend > 0) {
      val toCopy = bytesToRead.coerceAtMost(toSend)
      buffer.get(dataOut, 0, toCopy)
      bytesRead.set(toCopy)
      log {
        decryptString(-110398529, -110413567, 43473769370433L.toInt()) + toCopy +
        decryptString(-110398530, 110421325, 43473769370433L.toInt())
      }
      return true
    }

    // By this point the internal buffer is empty.
    bytesRead.set(0) // Just to be sure

    // 2. Check if we've reached the end of the stream
    if (eof) {
      log { decryptString(32685333, 32696102, 35231584050661L.toInt()) }
      return false
    }

    // 3. We need to fetch more data.
    buffer.clear() // The buffer is ours - we have the right to do this.
    log { decryptString(-636950046, 636970538, 105046947072275L.toInt()) }
    // This will be executed when the async request will be finished.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) {
      when (it) {
        is RdTaskResult.Success -> {
          val chunk = it.value
          buffer.put(chunk)
          eof = buffer.hasRemaining()
          buffer.flip()
          log { decryptString(893852298, 893861047, 36446198626937L.toInt()) + eof }
          callback.Continue()
        }

        is RdTaskResult.Cancelled -> {
          log { decryptString(-1579764856, 1579763504, 113384421413756L.toInt()) }
          callback.cancel()
        }

        is RdTaskResult.Fault -> {
          log { decryptString(-18332082, 18318253, 31361869522619L.toInt()) }
          callback.cancel()
        }
      }
    }

    return true
  }

  /**
   * Request processing has been canceled.
   */
  override fun cancel() {
    log { decryptString(349444052, 349452289, 97641437067042L.toInt()) }
    lifetime.terminate()
  }

  // Builds the message only when debug logging is enabled
  private fun log(messageProvider: () -> String) {
    val salt = 88071188507838L.toInt()
    if (LOG.isDebugEnabled) LOG.debug(decryptString(1410862171, 1410886977, salt) + browserId +
                                      decryptString(1410862168, 1410867919, salt) + requestId +
                                      decryptString(1410862169, 1410883725, salt) + messageProvider())
  }

  private companion object {
    private val packedStrings = arrayOfNulls<String>(31)
    private val stringCache = arrayOfNulls<String>(31)

    init {
      val count = unpackStrings("", 5, 120, 0)
      unpackStrings("", 19, 30, count)
    }

    // Splits a length-prefixed packed table into entries of packedStrings, starting at the given slot
    private fun unpackStrings(packed: String, firstLength: Int, seed: Int, start: Int): Int {
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (seed xor unpackMask(i % 7))).toChar()
        }
        packedStrings[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        length = packed[offset].code
        offset++
      }
    }

    private fun unpackMask(position: Int): Int = when (position) {
      0 -> 74; 1 -> 112; 2 -> 66; 3 -> 38; 4 -> 37; 5 -> 54
      else -> 76
    }

    // Returns the table entry selected by the arguments, decoding and caching it on first use
    private fun decryptString(index: Int, key: Int, salt: Int): String {
      val slot = (index xor salt xor 0xffffe0e8.toInt()) and 0xffff
      stringCache[slot]?.let { return it }
      val chars = packedStrings[slot]!!.toCharArray()
      val shift = shiftFor(chars[0].code and 0xff)
      val mixed = key xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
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
      val decoded = String(chars).intern()
      stringCache[slot] = decoded
      return decoded
    }

    private fun shiftFor(code: Int): Int = when (code) {
      0 -> 9; 1 -> 243; 2 -> 139; 3 -> 159; 4 -> 42; 5 -> 72; 6 -> 60; 7 -> 39
      8 -> 190; 9 -> 78; 10 -> 186; 11 -> 40; 12 -> 145; 13 -> 173; 14 -> 166; 15 -> 118
      16 -> 176; 17 -> 194; 18 -> 62; 19 -> 87; 20 -> 8; 21 -> 133; 22 -> 225; 23 -> 163
      24 -> 177; 25 -> 193; 26 -> 161; 27 -> 254; 28 -> 152; 29 -> 70; 30 -> 58; 31 -> 63
      32 -> 238; 33 -> 252; 34 -> 210; 35 -> 5; 36 -> 25; 37 -> 237; 38 -> 89; 39 -> 251
      40 -> 168; 41 -> 169; 42 -> 50; 43 -> 91; 44 -> 245; 45 -> 214; 46 -> 115; 47 -> 30
      48 -> 155; 49 -> 113; 50 -> 31; 51 -> 125; 52 -> 179; 53 -> 242; 54 -> 234; 55 -> 17
      56 -> 36; 57 -> 18; 58 -> 27; 59 -> 202; 60 -> 64; 61 -> 146; 62 -> 167; 63 -> 224
      64 -> 57; 65 -> 228; 66 -> 213; 67 -> 32; 68 -> 132; 69 -> 75; 70 -> 35; 71 -> 135
      72 -> 122; 73 -> 128; 74 -> 235; 75 -> 143; 76 -> 137; 77 -> 66; 78 -> 240; 79 -> 142
      80 -> 55; 81 -> 34; 82 -> 255; 83 -> 20; 84 -> 97; 85 -> 86; 86 -> 51; 87 -> 227
      88 -> 6; 89 -> 215; 90 -> 171; 91 -> 241; 92 -> 244; 93 -> 219; 94 -> 191; 95 -> 76
      96 -> 140; 97 -> 74; 98 -> 43; 99 -> 23; 100 -> 250; 101 -> 98; 102 -> 157; 103 -> 205
      104 -> 172; 105 -> 93; 106 -> 136; 107 -> 181; 108 -> 200; 109 -> 103; 110 -> 212; 111 -> 117
      112 -> 204; 113 -> 38; 114 -> 15; 115 -> 248; 116 -> 180; 117 -> 183; 118 -> 141; 119 -> 221
      120 -> 134; 121 -> 174; 122 -> 116; 123 -> 109; 124 -> 170; 125 -> 77; 126 -> 47; 127 -> 199
      128 -> 11; 129 -> 67; 130 -> 61; 131 -> 178; 132 -> 153; 133 -> 107; 134 -> 207; 135 -> 164
      136 -> 158; 137 -> 29; 138 -> 46; 139 -> 21; 140 -> 112; 141 -> 151; 142 -> 148; 143 -> 80
      144 -> 195; 145 -> 96; 146 -> 246; 147 -> 165; 148 -> 114; 149 -> 253; 150 -> 33; 151 -> 102
      152 -> 126; 153 -> 236; 154 -> 188; 155 -> 26; 156 -> 94; 157 -> 131; 158 -> 24; 159 -> 185
      160 -> 223; 161 -> 3; 162 -> 54; 163 -> 231; 164 -> 37; 165 -> 150; 166 -> 154; 167 -> 196
      168 -> 16; 169 -> 83; 170 -> 85; 171 -> 197; 172 -> 81; 173 -> 79; 174 -> 239; 175 -> 73
      176 -> 65; 177 -> 123; 178 -> 10; 179 -> 45; 180 -> 201; 181 -> 82; 182 -> 59; 183 -> 22
      184 -> 105; 185 -> 95; 186 -> 106; 187 -> 160; 188 -> 121; 189 -> 92; 190 -> 147; 191 -> 110
      192 -> 68; 193 -> 233; 194 -> 149; 195 -> 220; 196 -> 111; 197 -> 119; 198 -> 208; 199 -> 206
      200 -> 99; 201 -> 28; 202 -> 127; 203 -> 229; 204 -> 130; 205 -> 182; 206 -> 156; 207 -> 189
      208 -> 2; 209 -> 249; 210 -> 120; 211 -> 7; 212 -> 19; 213 -> 222; 214 -> 218; 215 -> 0
      216 -> 88; 217 -> 12; 218 -> 209; 219 -> 187; 220 -> 13; 221 -> 108; 222 -> 124; 223 -> 198
      224 -> 14; 225 -> 71; 226 -> 1; 227 -> 101; 228 -> 162; 229 -> 100; 230 -> 230; 231 -> 49
      232 -> 104; 233 -> 247; 234 -> 84; 235 -> 216; 236 -> 53; 237 -> 217; 238 -> 226; 239 -> 232
      240 -> 4; 241 -> 90; 242 -> 203; 243 -> 44; 244 -> 41; 245 -> 184; 246 -> 48; 247 -> 56
      248 -> 211; 249 -> 69; 250 -> 138; 251 -> 192; 252 -> 129; 253 -> 52; 254 -> 175
      else -> 144
    }
  }
}

private val LOG = Logger.getInstance(FrontendCefResourceHandler::class.java)
