/*
 * Routes CEF queries that arrive through the remote model to the CefMessageRouterHandler instances
 * registered on this backend router. handleQuery offers a query to each handler in list order. The
 * first handler that accepts it gets a CompletableCefQueryCallback, which is recorded in
 * pendingQueries while the calling coroutine waits for it to complete. removeHandler and
 * cancelPending cancel recorded callbacks, and handleQuery turns a cancellation of type
 * OurCancellationException into an RdCefQueryFailure. Log text is built from an encoded string
 * table that the companion decodes on demand and caches.
 */
package com.jetbrains.rdserver.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.containers.MultiMap
import com.jetbrains.rd.ide.model.RdCefQuery
import com.jetbrains.rd.ide.model.RdCefQueryFailure
import com.jetbrains.rd.ide.model.RdCefQueryResponse
import org.cef.browser.CefBrowser
import org.cef.browser.CefMessageRouter
import org.cef.handler.CefMessageRouterHandler
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Top-level and internal, so other code in this module can log under this router's category.
 */
internal val LOG = Logger.getInstance(BackendCefMessageRouter::class.java)

class BackendCefMessageRouter(config: CefMessageRouter.CefMessageRouterConfig?) : CefMessageRouter(config) {
  // Copy-on-write lets handleQuery iterate while handlers are added or removed, without a
  // ConcurrentModificationException; each loop sees the list as it was when the loop began.
  private val handlers = CopyOnWriteArrayList<CefMessageRouterHandler>()

  // Maps each handler to the callbacks it has accepted but that are not yet finished; every read
  // and write locks on the map itself.
  private val pendingQueries = MultiMap<CefMessageRouterHandler, CompletableCefQueryCallback>()

  // Empty: disposing neither clears handlers nor cancels pending queries.
  override fun dispose() {}

  // With first = true the handler goes to index 0, so handleQuery offers it queries before all
  // earlier handlers; duplicates are not rejected and the result is always true.
  override fun addHandler(handler: CefMessageRouterHandler, first: Boolean): Boolean {
    if (first) {
      handlers.add(0, handler)
    } else {
      handlers.add(handler)
    }
    return true
  }

  // Pending callbacks are cancelled only if the handler was actually registered; they stay in the
  // map until each waiting handleQuery removes its own in its finally block.
  override fun removeHandler(handler: CefMessageRouterHandler): Boolean {
    val removed = handlers.remove(handler)
    if (removed) {
      synchronized(pendingQueries) {
        for (callback in pendingQueries[handler]) {
          callback.cancel(decodeString(-1436592061, -1436583302, 1436582178))
        }
      }
    }
    return removed
  }

  // A null argument matches everything: cancelPending(b, null) cancels every pending callback for
  // browser b across all handlers, and cancelPending(null, null) cancels all of them. Entries are
  // not removed here.
  override fun cancelPending(browser: CefBrowser?, handler: CefMessageRouterHandler?) {
    synchronized(pendingQueries) {
      for ((queryHandler, queries) in pendingQueries.entrySet()) {
        if (handler != null && handler != queryHandler) continue
        for (callback in queries) {
          if (browser == null || browser == callback.browser) {
            callback.cancel(decodeString(-509905655, -509932652, 509914221))
          }
        }
      }
    }
  }

  // A handler whose onQuery returns false is skipped and its fresh callback dropped; the first one
  // returning true owns the query and no later handler sees it. If none accepts, the result is a
  // failure with code -1 and a null message.
  suspend fun handleQuery(browser: CefBrowser, query: RdCefQuery): RdCefQueryResponse {
    log(browser, query) {
      decodeString(-173790574, -173793820, 173798395) + query.persistent +
      decodeString(-173790571, -173772802, 173798395) + query.request
    }
    // Converted once, so onQuery and onQueryCanceled receive the same frame object.
    val frame = query.frame.fromModel()
    for (handler in handlers) {
      // A new callback for each handler; it holds the browser so cancelPending can filter by it.
      val callback = CompletableCefQueryCallback(browser)
      if (handler.onQuery(browser, frame, query.queryId, query.request, query.persistent, callback)) {
        log(browser, query) { decodeString(1819439658, -1819441278, -1819432123) + handler }
        // Recorded only after onQuery accepts, so a cancelPending running before this point cannot
        // reach this callback.
        synchronized(pendingQueries) {
          pendingQueries.putValue(handler, callback)
        }
        val response = try {
          callback.await()
        } catch (e: CancellationException) {
          handler.onQueryCanceled(browser, frame, query.queryId)
          log(browser, query) { decodeString(-514630783, 514642669, 514622189) }
          throw e
        } catch (e: OurCancellationException) {
          handler.onQueryCanceled(browser, frame, query.queryId)
          log(browser, query) { decodeString(179389666, -179393838, -179397233) + e.message }
          return RdCefQueryFailure(error_code = -1, error_message = e.message)
        } finally {
          synchronized(pendingQueries) {
            pendingQueries.remove(handler, callback)
          }
        }
        log(browser, query) { decodeString(1632568882, -1632583257, -1632575680) + response }
        return response
      }
    }
    log(browser, query) { decodeString(25910552, -25915853, -25918357) }
    return RdCefQueryFailure(error_code = -1, error_message = null)
  }

  // messageProvider is invoked only when debug logging is on, so building and decoding the message
  // text is skipped otherwise.
  private fun log(browser: CefBrowser, query: RdCefQuery, messageProvider: () -> String) {
    if (!LOG.isDebugEnabled) return
    LOG.debug(decodeString(-1907880572, -1907883416, 1907873006) + browser.identifier +
              decodeString(-1907880571, -1907875998, 1907873006) + query.queryId +
              decodeString(-1907880570, 1907879368, 1907873006) + messageProvider())
  }

  companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Eighteen slots, filled over two passes with different chunk lengths and keys.
      val strings = arrayOfNulls<String>(18)
      var count = 0
      var data = ""
      var chunkLength = 7
      var position = -1
      var xorKey = 110
      var secondPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          val mask = when (j % 7) {
            0 -> 92
            1 -> 119
            2 -> 60
            3 -> 105
            4 -> 105
            5 -> 28
            else -> 127
          }
          chars[j] = (chars[j].code xor (xorKey xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        if (position < data.length) {
          // The next chunk's length is read from the character right after the chunk just
          // processed.
          chunkLength = data[position].code
          continue
        }
        if (secondPart) break
        // the table is stored in two parts with different chunk lengths and keys
        data = ""
        chunkLength = 17
        position = -1
        xorKey = 93
        secondPart = true
      }
      encodedStrings = strings
      // The decoded cache starts all null; decodeString fills entries lazily and never clears
      // them.
      decodedStrings = arrayOfNulls(18)
    }

    // Decodes (and caches) the table entry selected by the given keys
    private fun decodeString(id: Int, seed: Int, salt: Int): String {
      // The three call-site arguments together select the entry: id and salt are XORed with a
      // fixed constant and only the low 16 bits are kept.
      val index = (id xor salt xor 0xffffd962.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first character picks the base value from this lookup table.
        val base = when (chars[0].code and 0xff) {
          0 -> 254; 1 -> 65; 2 -> 8; 3 -> 165; 4 -> 111; 5 -> 101; 6 -> 15; 7 -> 10
          8 -> 228; 9 -> 231; 10 -> 34; 11 -> 210; 12 -> 73; 13 -> 46; 14 -> 52; 15 -> 207
          16 -> 44; 17 -> 107; 18 -> 168; 19 -> 75; 20 -> 170; 21 -> 208; 22 -> 20; 23 -> 42
          24 -> 185; 25 -> 18; 26 -> 190; 27 -> 64; 28 -> 158; 29 -> 160; 30 -> 176; 31 -> 179
          32 -> 187; 33 -> 253; 34 -> 251; 35 -> 54; 36 -> 241; 37 -> 23; 38 -> 175; 39 -> 51
          40 -> 177; 41 -> 206; 42 -> 11; 43 -> 248; 44 -> 135; 45 -> 83; 46 -> 150; 47 -> 102
          48 -> 159; 49 -> 100; 50 -> 60; 51 -> 30; 52 -> 48; 53 -> 188; 54 -> 212; 55 -> 211
          56 -> 91; 57 -> 12; 58 -> 243; 59 -> 0; 60 -> 195; 61 -> 192; 62 -> 37; 63 -> 43
          64 -> 148; 65 -> 233; 66 -> 189; 67 -> 149; 68 -> 26; 69 -> 131; 70 -> 68; 71 -> 186
          72 -> 180; 73 -> 4; 74 -> 218; 75 -> 200; 76 -> 74; 77 -> 163; 78 -> 136; 79 -> 183
          80 -> 28; 81 -> 199; 82 -> 137; 83 -> 252; 84 -> 82; 85 -> 157; 86 -> 113; 87 -> 173
          88 -> 151; 89 -> 25; 90 -> 191; 91 -> 142; 92 -> 72; 93 -> 205; 94 -> 122; 95 -> 126
          96 -> 110; 97 -> 124; 98 -> 76; 99 -> 70; 100 -> 116; 101 -> 108; 102 -> 50; 103 -> 167
          104 -> 129; 105 -> 106; 106 -> 2; 107 -> 204; 108 -> 224; 109 -> 227; 110 -> 77; 111 -> 123
          112 -> 236; 113 -> 145; 114 -> 161; 115 -> 238; 116 -> 156; 117 -> 214; 118 -> 171; 119 -> 193
          120 -> 58; 121 -> 230; 122 -> 203; 123 -> 141; 124 -> 140; 125 -> 209; 126 -> 29; 127 -> 89
          128 -> 127; 129 -> 221; 130 -> 33; 131 -> 237; 132 -> 3; 133 -> 14; 134 -> 234; 135 -> 22
          136 -> 59; 137 -> 57; 138 -> 86; 139 -> 229; 140 -> 61; 141 -> 134; 142 -> 27; 143 -> 182
          144 -> 215; 145 -> 245; 146 -> 88; 147 -> 125; 148 -> 139; 149 -> 247; 150 -> 178; 151 -> 184
          152 -> 143; 153 -> 240; 154 -> 109; 155 -> 147; 156 -> 121; 157 -> 53; 158 -> 38; 159 -> 162
          160 -> 153; 161 -> 249; 162 -> 71; 163 -> 217; 164 -> 194; 165 -> 95; 166 -> 202; 167 -> 81
          168 -> 41; 169 -> 222; 170 -> 155; 171 -> 128; 172 -> 105; 173 -> 31; 174 -> 93; 175 -> 80
          176 -> 198; 177 -> 87; 178 -> 21; 179 -> 246; 180 -> 152; 181 -> 66; 182 -> 120; 183 -> 24
          184 -> 119; 185 -> 225; 186 -> 201; 187 -> 104; 188 -> 255; 189 -> 97; 190 -> 242; 191 -> 96
          192 -> 154; 193 -> 181; 194 -> 92; 195 -> 6; 196 -> 98; 197 -> 138; 198 -> 5; 199 -> 39
          200 -> 99; 201 -> 174; 202 -> 166; 203 -> 239; 204 -> 16; 205 -> 79; 206 -> 115; 207 -> 17
          208 -> 219; 209 -> 84; 210 -> 35; 211 -> 69; 212 -> 213; 213 -> 169; 214 -> 117; 215 -> 244
          216 -> 220; 217 -> 56; 218 -> 132; 219 -> 250; 220 -> 90; 221 -> 40; 222 -> 94; 223 -> 1
          224 -> 32; 225 -> 144; 226 -> 114; 227 -> 172; 228 -> 85; 229 -> 112; 230 -> 103; 231 -> 197
          232 -> 45; 233 -> 13; 234 -> 63; 235 -> 62; 236 -> 55; 237 -> 49; 238 -> 223; 239 -> 9
          240 -> 196; 241 -> 47; 242 -> 232; 243 -> 133; 244 -> 130; 245 -> 118; 246 -> 235; 247 -> 146
          248 -> 164; 249 -> 78; 250 -> 226; 251 -> 216; 252 -> 19; 253 -> 7; 254 -> 67
          else -> 36
        }
        val mixed = seed xor salt
        // Subtracts base modulo 256, for example a low byte of 10 with base 30 gives -20, then
        // 236.
        var evenKey = (mixed and 0xff) - base
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - base
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate rolling keys; after each character its key is
        // rotated right by 3 within 8 bits and XORed with that decoded character, for example key
        // 1 becomes 32 before the XOR, so each character depends on the earlier ones of the same
        // parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so repeated calls with the same index return the same instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
