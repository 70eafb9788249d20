/*
 * Runs a coroutine loop that, while the given lifetime is alive, wakes every refreshDelay and
 * keeps the TURN client's current allocation and its bound peer channels from expiring. Each pass
 * reads the active allocation and skips the pass when there is none or its lifetime has ended.
 * Otherwise it refreshes the allocation when flagged, then re-binds each channel flagged for
 * refresh. Errors inside one pass are logged and the loop carries on. Log texts come from a fixed
 * table filled once at initialisation, built into readable strings on first request and then
 * cached.
 */
package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.debug
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.ice4j.Transport
import org.ice4j.TransportAddress
import java.util.concurrent.CancellationException
import kotlin.time.Duration

internal object TurnClientKeepAlive {
  /**
   * Mixed into every decodeString call, both to pick the table slot and to derive the character
   * keys; only its Int truncation is used.
   */
  private const val STRING_SEED = 109059993794648L

  // Log messages are kept encoded and decoded lazily on first use.
  private val encodedStrings = arrayOfNulls<String>(14)
  /**
   * Parallel to encodedStrings: a slot stays null until decodeString first builds it, and after
   * that the same interned string is returned.
   */
  private val decodedStrings = arrayOfNulls<String>(14)

  init {
    // The second call starts at the index the first one returned, so both batches share one table
    // without overlap, each with its own first length and mask.
    val count = unpackStrings("", '8'.code, 53, 0)
    unpackStrings("", '='.code, 96, count)
  }

  suspend fun CoroutineScope.run(turnClient: TurnClient, lifetime: Lifetime, refreshDelay: Duration) {
    // Set before the loop starts; nothing in this method resets it.
    turnClient.isKeepAliveThreadRunning.set(true)
    TurnClient.logger.info(decodeString(2110751280 + 12535, 2110751280 + 10443, STRING_SEED.toInt()))

    try {
      while (lifetime.isAlive) {
        // The delay comes first, so the first refresh happens one refreshDelay after start; a
        // cancelled scope surfaces here as a CancellationException.
        delay(refreshDelay)

        TurnClient.logger.debug { decodeString(2110751280 + 12534, -2110751280 - 28303, STRING_SEED.toInt()) }
        // Read once, so the null and lifetime checks below look at the same allocation object.
        val allocation = turnClient.activeAllocationOrNull
        TurnClient.logger.debug {
          decodeString(2110751280 + 12533, -2110751280 - 9470, STRING_SEED.toInt()) + allocation?.relayedAddress
        }

        // No allocation yet: skip this pass and try again next tick rather than ending the loop.
        if (allocation == null) {
          TurnClient.logger.info(decodeString(2110751280 + 12532, 2110751280 + 10298, STRING_SEED.toInt()))
          continue
        }

        if (allocation.lifetime.isNotAlive) {
          TurnClient.logger.info(decodeString(2110751280 + 12531, -2110751280 - 6749, STRING_SEED.toInt()))
          continue
        }

        // Failures are caught per pass, so one failed refresh or bind is logged and retried on the
        // next tick; TurnError is matched before the general Throwable branch.
        try {
          if (allocation.isRefreshRequired) {
            turnClient.refreshAllocation()
          }

          TurnClient.logger.debug { decodeString(2110751280 + 12530, 2110751280 + 2466, STRING_SEED.toInt()) }
          // Walks every known peer channel and re-binds only those flagged, reusing each channel's
          // number and the peer's address over UDP.
          turnClient.socket.peersByChannel.values.forEach { channel ->
            if (channel.isRefreshRequired) {
              val peerAddress = TransportAddress(channel.peerAddress, Transport.UDP)
              turnClient.channelBind(channel.channelNumber, peerAddress)
            }
          }
        }
        catch (e: TurnError) {
          TurnClient.logger.error(decodeString(2110751280 + 12528, -2110751280 - -187, STRING_SEED.toInt()) + e.message, e)
        }
        catch (e: Throwable) {
          TurnClient.logger.error(decodeString(2110751280 + 12543, 2110751280 + 19198, STRING_SEED.toInt()) + e.message, e)
        }
      }

      // Reached when the lifetime ends between passes, the normal way out.
      TurnClient.logger.info(decodeString(2110751280 + 12542, -2110751280 - 6443, STRING_SEED.toInt()))
    }
    catch (e: InterruptedException) {
      TurnClient.logger.info(decodeString(2110751280 + 12541, -2110751280 - 161, STRING_SEED.toInt()))
    }
    catch (e: CancellationException) {
      TurnClient.logger.info(decodeString(2110751280 + 12540, -2110751280 - 18701, STRING_SEED.toInt()))
    }
    catch (e: Throwable) {
      TurnClient.logger.error(decodeString(2110751280 + 12539, -2110751280 - 2956, STRING_SEED.toInt()) + e.message, e)
    }
  }

  // Splits length-prefixed entries out of the packed data and unmasks each one.
  private fun unpackStrings(data: String, firstLength: Int, mask: Int, start: Int): Int {
    var count = start
    var length = firstLength
    var position = 0
    while (true) {
      // Each char is XORed with the mask combined with a per-position value from charMask(i % 7),
      // so position 7 reuses the value for position 0; the do-while touches at least one char per
      // entry.
      val chars = data.substring(position, position + length).toCharArray()
      var i = 0
      do {
        chars[i] = (chars[i].code xor (mask xor charMask(i % 7))).toChar()
        i++
      }
      while (i < chars.size)
      encodedStrings[count++] = String(chars).intern()
      position += length
      // After an entry, the next char of data is the following entry's length; once data is used
      // up, the next free slot is returned.
      if (position >= data.length) {
        return count
      }
      length = data[position].code
      position++
    }
  }

  /**
   * Only 0 to 6 are ever passed in, because the caller takes i % 7.
   */
  private fun charMask(position: Int): Int = when (position) {
    0 -> 98
    1 -> 102
    2 -> 16
    3 -> 107
    4 -> 114
    5 -> 66
    else -> 9
  }

  private fun decodeString(index: Int, key: Int, seed: Int): String {
    // XORs the index with the seed and a constant and keeps the low 16 bits; the result has to
    // fall in 0 to 13 to address the arrays.
    val slot = (index xor seed xor 0xffffcb7f.toInt()) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = encodedStrings[slot]!!.toCharArray()
      // The substituted first char gives a shift subtracted from two bytes of key xor seed, the
      // low byte for even positions and the next byte for odd ones. For example, a low byte of 10
      // with shift 30 gives -20, which wraps to 236.
      val shift = substitution(chars[0].code and 0xff)
      val mixed = key xor seed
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
          // After each char, that parity's key is rotated right by 3 within 8 bits and mixed with
          // the decoded char, so each output depends on the previous one of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }

  /**
   * Only the low byte of the first char is passed in, so inputs are 0 to 255 and the else branch
   * covers 255.
   */
  private fun substitution(value: Int): Int = when (value) {
    0 -> 12; 1 -> 54; 2 -> 120; 3 -> 208; 4 -> 34; 5 -> 22; 6 -> 72; 7 -> 219
    8 -> 209; 9 -> 82; 10 -> 4; 11 -> 14; 12 -> 59; 13 -> 193; 14 -> 109; 15 -> 70
    16 -> 89; 17 -> 141; 18 -> 246; 19 -> 81; 20 -> 217; 21 -> 48; 22 -> 101; 23 -> 73
    24 -> 124; 25 -> 186; 26 -> 161; 27 -> 167; 28 -> 35; 29 -> 179; 30 -> 17; 31 -> 80
    32 -> 36; 33 -> 243; 34 -> 84; 35 -> 50; 36 -> 233; 37 -> 153; 38 -> 198; 39 -> 60
    40 -> 5; 41 -> 218; 42 -> 8; 43 -> 58; 44 -> 123; 45 -> 149; 46 -> 0; 47 -> 178
    48 -> 173; 49 -> 83; 50 -> 129; 51 -> 102; 52 -> 3; 53 -> 40; 54 -> 241; 55 -> 220
    56 -> 162; 57 -> 100; 58 -> 189; 59 -> 240; 60 -> 247; 61 -> 119; 62 -> 137; 63 -> 195
    64 -> 64; 65 -> 69; 66 -> 158; 67 -> 197; 68 -> 227; 69 -> 44; 70 -> 228; 71 -> 88
    72 -> 91; 73 -> 181; 74 -> 184; 75 -> 130; 76 -> 245; 77 -> 185; 78 -> 27; 79 -> 242
    80 -> 169; 81 -> 132; 82 -> 46; 83 -> 156; 84 -> 135; 85 -> 196; 86 -> 229; 87 -> 144
    88 -> 76; 89 -> 98; 90 -> 253; 91 -> 154; 92 -> 155; 93 -> 41; 94 -> 79; 95 -> 210
    96 -> 140; 97 -> 125; 98 -> 110; 99 -> 11; 100 -> 151; 101 -> 86; 102 -> 16; 103 -> 223
    104 -> 159; 105 -> 235; 106 -> 136; 107 -> 47; 108 -> 188; 109 -> 74; 110 -> 138; 111 -> 142
    112 -> 77; 113 -> 201; 114 -> 202; 115 -> 237; 116 -> 239; 117 -> 249; 118 -> 205; 119 -> 134
    120 -> 108; 121 -> 114; 122 -> 92; 123 -> 139; 124 -> 71; 125 -> 39; 126 -> 150; 127 -> 38
    128 -> 7; 129 -> 255; 130 -> 192; 131 -> 180; 132 -> 57; 133 -> 215; 134 -> 190; 135 -> 127
    136 -> 51; 137 -> 113; 138 -> 206; 139 -> 203; 140 -> 224; 141 -> 168; 142 -> 170; 143 -> 117
    144 -> 211; 145 -> 31; 146 -> 238; 147 -> 133; 148 -> 112; 149 -> 78; 150 -> 62; 151 -> 157
    152 -> 95; 153 -> 65; 154 -> 6; 155 -> 163; 156 -> 94; 157 -> 52; 158 -> 26; 159 -> 172
    160 -> 37; 161 -> 20; 162 -> 61; 163 -> 118; 164 -> 191; 165 -> 160; 166 -> 55; 167 -> 187
    168 -> 152; 169 -> 221; 170 -> 85; 171 -> 19; 172 -> 53; 173 -> 254; 174 -> 111; 175 -> 183
    176 -> 231; 177 -> 33; 178 -> 128; 179 -> 177; 180 -> 164; 181 -> 115; 182 -> 56; 183 -> 116
    184 -> 175; 185 -> 236; 186 -> 222; 187 -> 148; 188 -> 25; 189 -> 251; 190 -> 226; 191 -> 13
    192 -> 204; 193 -> 107; 194 -> 234; 195 -> 15; 196 -> 166; 197 -> 252; 198 -> 214; 199 -> 106
    200 -> 174; 201 -> 97; 202 -> 131; 203 -> 96; 204 -> 176; 205 -> 1; 206 -> 212; 207 -> 207
    208 -> 121; 209 -> 90; 210 -> 28; 211 -> 93; 212 -> 104; 213 -> 146; 214 -> 244; 215 -> 171
    216 -> 68; 217 -> 143; 218 -> 213; 219 -> 99; 220 -> 75; 221 -> 9; 222 -> 30; 223 -> 103
    224 -> 29; 225 -> 199; 226 -> 248; 227 -> 122; 228 -> 105; 229 -> 182; 230 -> 87; 231 -> 45
    232 -> 42; 233 -> 10; 234 -> 43; 235 -> 67; 236 -> 225; 237 -> 24; 238 -> 250; 239 -> 66
    240 -> 49; 241 -> 21; 242 -> 232; 243 -> 63; 244 -> 32; 245 -> 145; 246 -> 216; 247 -> 165
    248 -> 23; 249 -> 200; 250 -> 147; 251 -> 18; 252 -> 230; 253 -> 126; 254 -> 2
    else -> 194
  }
}
