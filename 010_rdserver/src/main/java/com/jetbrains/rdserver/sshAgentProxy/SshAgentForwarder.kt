/*
 * Forwards SSH agent requests from a local IPC endpoint (a Unix domain socket or a Windows named
 * pipe, picked by the OS) to a remote SshAgentConnection. start() launches a daemon thread and
 * suspends until the endpoint is open or opening has failed. The thread then serves clients one at
 * a time: it reads length-prefixed agent messages, answers identity and sign requests through the
 * remote proxy, and writes length-prefixed replies. The endpoint key and the IPC object are
 * created lazily and fixed on first access. Terminating the lifetime or calling close() closes the
 * IPC, which ends the accept loop, after which the endpoint is cleaned up.
 */
package com.jetbrains.rdserver.sshAgentProxy

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.util.SystemInfoRt
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SSH_AGENT_COMMAND
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.ByteArrayInputStream
import java.nio.channels.ClosedChannelException
import kotlin.concurrent.thread
import kotlinx.coroutines.CompletableDeferred
import org.jetbrains.annotations.TestOnly

/**
 * The IPC is closed when the lifetime terminates. ipcKeyToReuse is honoured only when no endpoint
 * currently exists under that key.
 */
class SshAgentForwarder(val lifetime: Lifetime, private val sshRemoteAgentProxy: SshAgentConnection, private val ipcKeyToReuse: String?) {


  companion object {

    // Encrypted message table, unpacked from two packed literals
    private val encryptedStrings: Array<String?> = unpackStrings()

    // Lazily filled cache of decrypted messages
    private val decryptedStrings = arrayOfNulls<String>(34)

    private val logger = Logger.getInstance(SshAgentForwarder::class.java)

    /**
     * Chosen once for the whole class; on an OS that is neither Unix nor Windows, error() throws
     * while the companion initializes, so no forwarder can be built there.
     */
    val ipcFactory: SshAgentIpcFactory = when {
      SystemInfoRt.isUnix -> UnixDomainSocketAgentIpcFactory()
      SystemInfoRt.isWindows -> WindowsNamedPipeSshAgentIpcFactory()
      else -> error(decryptString(1945209870 - 12308, -1945209870 + 31855, 64671267779014L.toInt()))
    }

    // Splits the packed literals into chunks and XORs each chunk with its part's key
    private fun unpackStrings(): Array<String?> {
      val table = arrayOfNulls<String>(34)
      var count = 0
      var packed = ""
      var chunkLength = 8
      var key = 43
      var lastPart = false
      var index = -1
      while (true) {
        index++
        val chunk = packed.substring(index, index + chunkLength).toCharArray()
        for (position in chunk.indices) {
          chunk[position] = (chunk[position].code xor (key xor chunkMask(position % 7))).toChar()
        }
        table[count++] = String(chunk).intern()
        index += chunkLength
        if (index < packed.length) {
          chunkLength = packed[index].code
          continue
        }
        if (lastPart) break
        packed = ""
        chunkLength = 16
        key = 62
        index = -1
        lastPart = true
      }
      return table
    }

    private fun chunkMask(position: Int): Int = when (position) {
      0 -> 41
      1 -> 114
      2 -> 6
      3 -> 18
      4 -> 90
      5 -> 83
      else -> 43
    }

    // Decodes one entry of the message table and caches the result
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // The three arguments are folded into one table slot, masked to 16 bits; the slot must fall
      // inside the 34-entry tables or the array access throws.
      val slot = (index xor seed xor 0x2a1d) and 0xffff
      // Each slot is decoded at most once and then served from the cache, so repeated log messages
      // cost only a lookup.
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first character, passed through the substitution lookup, shifts both starting keys;
        // adding 256 keeps each key in 0..255.
        val shift = substitution(chars[0].code and 0xff)
        val mixedKey = key xor seed
        var evenKey = (mixedKey and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixedKey and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate keys. After each character, its key is rotated right
        // by 3 within 8 bits and mixed with the decoded character, so every output depends on all
        // earlier characters at the same parity.
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }

    /**
     * A fixed byte-to-byte lookup used only to derive the starting keys in decryptString; inputs
     * outside 0..254 share one result.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 210
      1 -> 118
      2 -> 68
      3 -> 189
      4 -> 32
      5 -> 156
      6 -> 148
      7 -> 205
      8 -> 2
      9 -> 86
      10 -> 110
      11 -> 173
      12 -> 154
      13 -> 223
      14 -> 162
      15 -> 245
      16 -> 117
      17 -> 73
      18 -> 50
      19 -> 30
      20 -> 33
      21 -> 126
      22 -> 74
      23 -> 176
      24 -> 170
      25 -> 146
      26 -> 6
      27 -> 237
      28 -> 71
      29 -> 65
      30 -> 220
      31 -> 129
      32 -> 92
      33 -> 219
      34 -> 79
      35 -> 124
      36 -> 99
      37 -> 234
      38 -> 174
      39 -> 57
      40 -> 60
      41 -> 161
      42 -> 35
      43 -> 40
      44 -> 56
      45 -> 196
      46 -> 193
      47 -> 197
      48 -> 7
      49 -> 107
      50 -> 113
      51 -> 14
      52 -> 199
      53 -> 88
      54 -> 69
      55 -> 201
      56 -> 29
      57 -> 204
      58 -> 191
      59 -> 145
      60 -> 19
      61 -> 235
      62 -> 101
      63 -> 177
      64 -> 167
      65 -> 17
      66 -> 249
      67 -> 175
      68 -> 179
      69 -> 181
      70 -> 214
      71 -> 140
      72 -> 70
      73 -> 95
      74 -> 226
      75 -> 198
      76 -> 221
      77 -> 160
      78 -> 125
      79 -> 0
      80 -> 13
      81 -> 230
      82 -> 97
      83 -> 236
      84 -> 155
      85 -> 254
      86 -> 163
      87 -> 87
      88 -> 231
      89 -> 96
      90 -> 183
      91 -> 43
      92 -> 84
      93 -> 38
      94 -> 94
      95 -> 212
      96 -> 112
      97 -> 186
      98 -> 12
      99 -> 59
      100 -> 16
      101 -> 158
      102 -> 141
      103 -> 44
      104 -> 242
      105 -> 159
      106 -> 203
      107 -> 139
      108 -> 195
      109 -> 229
      110 -> 233
      111 -> 91
      112 -> 190
      113 -> 20
      114 -> 116
      115 -> 42
      116 -> 171
      117 -> 22
      118 -> 200
      119 -> 39
      120 -> 24
      121 -> 238
      122 -> 121
      123 -> 247
      124 -> 58
      125 -> 209
      126 -> 82
      127 -> 25
      128 -> 27
      129 -> 11
      130 -> 225
      131 -> 104
      132 -> 66
      133 -> 102
      134 -> 166
      135 -> 21
      136 -> 103
      137 -> 180
      138 -> 178
      139 -> 53
      140 -> 122
      141 -> 207
      142 -> 83
      143 -> 253
      144 -> 98
      145 -> 217
      146 -> 144
      147 -> 135
      148 -> 255
      149 -> 251
      150 -> 31
      151 -> 61
      152 -> 165
      153 -> 119
      154 -> 136
      155 -> 182
      156 -> 224
      157 -> 246
      158 -> 153
      159 -> 49
      160 -> 218
      161 -> 241
      162 -> 211
      163 -> 52
      164 -> 81
      165 -> 250
      166 -> 138
      167 -> 75
      168 -> 3
      169 -> 77
      170 -> 106
      171 -> 111
      172 -> 41
      173 -> 55
      174 -> 248
      175 -> 151
      176 -> 36
      177 -> 127
      178 -> 131
      179 -> 105
      180 -> 194
      181 -> 89
      182 -> 62
      183 -> 232
      184 -> 228
      185 -> 149
      186 -> 9
      187 -> 23
      188 -> 172
      189 -> 168
      190 -> 227
      191 -> 63
      192 -> 215
      193 -> 18
      194 -> 128
      195 -> 51
      196 -> 169
      197 -> 152
      198 -> 240
      199 -> 192
      200 -> 244
      201 -> 26
      202 -> 222
      203 -> 34
      204 -> 202
      205 -> 239
      206 -> 206
      207 -> 47
      208 -> 8
      209 -> 4
      210 -> 5
      211 -> 48
      212 -> 10
      213 -> 109
      214 -> 46
      215 -> 147
      216 -> 90
      217 -> 157
      218 -> 67
      219 -> 164
      220 -> 45
      221 -> 216
      222 -> 15
      223 -> 142
      224 -> 1
      225 -> 85
      226 -> 187
      227 -> 213
      228 -> 208
      229 -> 93
      230 -> 54
      231 -> 123
      232 -> 133
      233 -> 120
      234 -> 243
      235 -> 188
      236 -> 132
      237 -> 78
      238 -> 114
      239 -> 64
      240 -> 130
      241 -> 184
      242 -> 150
      243 -> 108
      244 -> 37
      245 -> 134
      246 -> 115
      247 -> 28
      248 -> 76
      249 -> 143
      250 -> 80
      251 -> 185
      252 -> 137
      253 -> 252
      254 -> 72
      else -> 100
    }
  }

  init {
    // Closing the IPC is what stops the forwarding loop, so ending the lifetime shuts down
    // forwarding; a failing close is logged rather than thrown out of the termination callback.
    lifetime.onTermination {
      runCatching { close() }.getOrLogException(logger)
    }
  }

  /**
   * Created unstarted so that start() controls when it runs. As a daemon it does not keep the JVM
   * alive, and anything escaping startForwarding is logged here.
   */
  private val forwardingThread = thread(start = false, isDaemon = true, name = decryptString(638179830 - 13991, -638179830 + 2409, 82412470634832L.toInt())) {
    try {
      startForwarding()
    }
    catch (err: Throwable) {
      logger.error(decryptString(-586538250 - 38457, 586538250 + 30475, 110375777969855L.toInt()), err)
    }
  }

  val ipcKey: String by lazy {
    // Evaluated once: the key to reuse wins only if the factory reports no existing endpoint for
    // it; otherwise, or when it is null, a fresh key is generated.
    ipcKeyToReuse?.takeIf { !ipcFactory.exists(it) } ?: ipcFactory.generateKey()
  }

  private val agentIpc: SshAgentIpc by lazy {
    // Created on first access, which may come from close() as well as from the forwarding thread.
    ipcFactory.create(ipcKey)
  }

  @get:TestOnly
  val sshAgentIpc: SshAgentIpc get() = agentIpc


  /**
   * Signals start(): completed normally once open() succeeds, exceptionally if opening fails. A
   * later failure cannot change an already completed deferred, so after a successful open, errors
   * only reach the log.
   */
  private val agentStarted = CompletableDeferred<Unit>()

  private fun startForwarding() {
    val seed = 29356709063574L.toInt()
    try {
      // open() must succeed before agentStarted completes, so start() returns only once clients
      // can connect.
      sshAgentIpc.open()
      agentStarted.complete(Unit)
      logger.info(decryptString(607640520 - 55872, 607640520 - 35694, seed))
      // Connections are served sequentially: a second client waits until the current one's stream
      // ends.
      while (lifetime.isAlive && sshAgentIpc.isOpen) {
        try {
          // use closes the accepted streams after each client, even when processing throws.
          sshAgentIpc.accept().use { streams ->
            logger.info(decryptString(607640520 - 55865, -607640520 + 32469, seed))
            try {
              processAcceptedIPC(streams)
            }
            catch (err: ClosedChannelException) {
              // A closed channel means the endpoint itself is gone, so it is rethrown to stop the
              // whole loop; any other client error is logged and the next client is accepted.
              throw err
            }
            catch (err: Throwable) {
              logger.error(decryptString(607640520 - 55866, 607640520 - 25149, seed), err)
            }
          }
        }
        catch (err: ClosedChannelException) {
          logger.info(decryptString(607640520 - 55867, -607640520 + 28403, seed) + sshAgentIpc.key +
                      decryptString(607640520 - 55868, 607640520 - 34137, seed) + err.message)
          break
        }
      }
    }
    catch (err: IOException) {
      agentStarted.completeExceptionally(err)
      logger.error(decryptString(607640520 - 55880, -607640520 + 25755, seed), err)
    }
    catch (err: Throwable) {
      agentStarted.completeExceptionally(err)
      logger.error(decryptString(607640520 - 55876, 607640520 - 35423, seed), err)
    }
    finally {
      // close and cleanup are guarded separately, so cleanup still runs when close throws an
      // IOException.
      try {
        sshAgentIpc.close()
      }
      catch (err: IOException) {
        logger.error(decryptString(607640520 - 55877, 607640520 - 37935, seed), err)
      }

      val sshAgentIpcKey = sshAgentIpc.key
      logger.trace(decryptString(607640520 - 55878, -607640520 + 33471, seed) + sshAgentIpcKey)
      try {
        sshAgentIpc.cleanup()
      }
      catch (err: Throwable) {
        logger.warn(decryptString(607640520 - 55879, 607640520 - 36536, seed) + err.message)
      }
    }
  }

  /**
   * Frames are a 4-byte big-endian length followed by that many bytes; replies use the same
   * framing.
   */
  private fun processAcceptedIPC(streams: SshAgentIpc.Streams) {
    val seed = 6638754962955L.toInt()
    DataInputStream(streams.inputStream).use { incomingMessagesStream ->
      DataOutputStream(streams.outputStream).use { ous ->
        while (true) {
          try {
            // A client that disconnects between frames makes readInt throw EOFException, which
            // ends this client normally. Example: the bytes 00 00 00 05 announce a 5-byte message.
            val bytesInMessageToReceive = incomingMessagesStream.readInt()
            if (logger.isTraceEnabled) {
              logger.trace(decryptString(-1264432290 - 38744, -1264432290 - 19421, seed) + bytesInMessageToReceive)
            }
            val fullMessage = incomingMessagesStream.readNBytes(bytesInMessageToReceive)
            // Each message is parsed from its own buffer, so a handler cannot read into the next
            // frame.
            DataInputStream(ByteArrayInputStream(fullMessage)).use { msg -> processIncomingMessage(msg, ous) }
          }
          catch (err: EOFException) {
            logger.info(decryptString(-1264432290 - 38743, -1264432290 - 43066, seed))
            break
          }
          catch (err: ClosedChannelException) {
            // Rethrown so startForwarding stops accepting as well; any other error ends only this
            // client's session.
            logger.info(decryptString(-1264432290 - 38746, 1264432290 + 22832, seed))
            throw err
          }
          catch (err: Throwable) {
            logger.error(decryptString(-1264432290 - 38745, 1264432290 + 20097, seed), err)
            break
          }
        }
      }
    }
  }

  /**
   * The first byte selects the command. The reply is built in memory and written as one frame, so
   * its length is known before sending.
   */
  private fun processIncomingMessage(incomingMessageStream: DataInputStream, dataOutputStream: DataOutputStream) {
    val seed = 130058461320427L.toInt()
    val commandType = incomingMessageStream.readByte()

    val messageBytesOutputStream = ByteArrayOutputStream()
    val outputMessageAsStream = DataOutputStream(messageBytesOutputStream)
    when (commandType) {
      SSH_AGENT_COMMAND.SSH_AGENTC_EXTENSION.value -> {
        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55108, 1738250340 + 65253, seed))
        // readUTF takes a 2-byte length followed by modified UTF-8. Extensions are only logged,
        // and the answer is always a failure byte.
        val contents = incomingMessageStream.readUTF()
        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55109, -1738381410 + 59239, seed) + contents)
        outputMessageAsStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_REQUEST_IDENTITIES.value -> {
        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55106, 1738381410 - 50327, seed))
        // If the remote call fails, the client still gets a valid answer, listing zero identities.
        val availableIds = runCatching { sshRemoteAgentProxy.requestIdentities(RequestIdentitiesArg(sshAgentIpc.requesterProcessInfo)) }.getOrElse {
          logger.warn(decryptString(-1738381410 + 55107, -1738381410 + 50572, seed), it)
          listOf()
        }

        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55120, -1738381410 + 46591, seed))
        outputMessageAsStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_IDENTITIES_ANSWER.value.toInt())
        // Layout: count, then for each identity a length and public key blob followed by a length
        // and comment blob. Example: one 51-byte key with a 10-byte comment gives 1+4+4+51+4+10 =
        // 74 payload bytes, sent as a 78-byte frame.
        outputMessageAsStream.writeInt(availableIds.size)
        availableIds.forEach { (publicKeyBlob, commentBlob) ->
          outputMessageAsStream.writeInt(publicKeyBlob.size)
          outputMessageAsStream.write(publicKeyBlob)
          outputMessageAsStream.writeInt(commentBlob.size)
          outputMessageAsStream.write(commentBlob)
        }
      }
      SSH_AGENT_COMMAND.SSH_AGENTC_SIGN_REQUEST.value -> {
        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55121, 1738381410 - 54367, seed))
        // Sign request layout: key blob with its length, data blob with its length, then a 4-byte
        // flags word, which is passed on as unsigned.
        val publicKeyBlobSize = incomingMessageStream.readInt()
        val publicKeyBlob = incomingMessageStream.readNBytes(publicKeyBlobSize)
        val signedDataSize = incomingMessageStream.readInt()
        val signedDataBlob = incomingMessageStream.readNBytes(signedDataSize)
        val signFlags = incomingMessageStream.readInt()

        // Not wrapped in runCatching: an exception here reaches processAcceptedIPC, which logs it
        // and ends the client's session without a reply.
        val signResult = sshRemoteAgentProxy.sign(SignRequestArg(publicKeyBlob, signedDataBlob, signFlags.toUInt(), sshAgentIpc.requesterProcessInfo, null))
        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55118, 1738250340 + 62228, seed))

        if (signResult is SuccessSignRequestResult) {
          if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55119, -1738381410 + 50285, seed))
          outputMessageAsStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_SIGN_RESPONSE.value.toInt())
          outputMessageAsStream.writeInt(signResult.signature.size)
          outputMessageAsStream.write(signResult.signature)
        }
        else if (signResult is FailureSignRequestResult) {
          if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55116, -1738381410 + 62744, seed))
          outputMessageAsStream.writeByte(SSH_AGENT_COMMAND.SSH_AGENT_FAILURE.value.toInt())
        }
      }
      else ->
        if (logger.isTraceEnabled) logger.trace(decryptString(-1738381410 + 55117, -1738381410 + 43058, seed) + commandType)
    }

    // For an unknown command the buffer stays empty, so the frame sent is just four zero bytes.
    val outputMessage = messageBytesOutputStream.toByteArray()

    dataOutputStream.writeInt(outputMessage.size)
    dataOutputStream.write(outputMessage)
  }

  suspend fun start() {
    // Only guards against starting while the thread is already running.
    require(!forwardingThread.isAlive) { decryptString(-1610588160 - 50238, -1610588160 - 27680, 88302916972993L.toInt()) }

    forwardingThread.start()

    // Wait until we start accepting connections
    agentStarted.await()
  }

  fun waitFor(timeoutMs: Long) {
    // Thread.join semantics apply: it returns after the timeout even if the thread still runs, and
    // 0 waits without limit.
    forwardingThread.join(timeoutMs)
  }

  val isAlive: Boolean get() = forwardingThread.isAlive

  fun close() {
    // The forwarding loop treats the resulting ClosedChannelException as shutdown. If the IPC was
    // never created, this access creates it first.
    sshAgentIpc.close()
  }
}
