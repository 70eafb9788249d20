/*
 * Runs one QUIC client connection to a single peer over a shared datagram socket, using the quiche
 * library through JNA. The constructor subscribes to datagrams from the peer, opens the quiche
 * connection and starts a daemon thread that owns that connection until it frees it on exit. Other
 * threads talk to that thread only through blocking deques: inbound datagrams and outbound
 * application bytes go in, received stream bytes come out, and a wakeup deque interrupts its timed
 * wait. Connection progress is published through an ObservableProperty, and lifetime termination
 * joins the thread and then marks the state disconnected.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.property.ClosedValue
import com.intellij.platform.split.connection.property.ConnectingState
import com.intellij.platform.split.connection.property.ConnectionFailed
import com.intellij.platform.split.connection.property.DisconnectedState
import com.intellij.platform.split.connection.property.ObservableProperty
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

/**
 * [QuicStreamTransport] acting as a Quic client.
 *
 * This class requires:
 * - an [IDatagramSocketWrapper] to exchange datagrams with the [peer]
 * - a [Lifetime] object to bound the internal [quicThread]
 * - the remote [peer] address
 * - the [hostName] for the underlying Quiche connection.
 *
 * both [localSocket] and [peer] remotes are used for a Quiche connection
 * [quicThread] polls for:
 * - new packets to read
 * - new packets to send
 */
class QuicClientStreamTransport(
  private val lifetime: Lifetime,
  private val localSocket: IDatagramSocketWrapper,
  private val peer: InetSocketAddress,
  private val hostName: String,
  private val idleTimeout: Duration,
) : QuicStreamTransport() {
  /**
   * Built once from a decoded table entry plus the peer address, and used as the prefix of every
   * log line this instance writes.
   */
  private val name = decryptString(-1391308050 - 17646, -1391308050 - 18465, 42104955723283L.toInt()) + peer
  override fun getName(): String = name
  private val connection: PointerByReference
  /**
   * Written only by the quic thread and by the termination handler, and logged on every change by
   * the subscription in init.
   */
  private val myConnectionState: ObservableProperty = ObservableProperty()
  override fun getConnected(): ObservableProperty = myConnectionState

  /**
   * Datagrams received by [localSocket] from the [peer], consumed by [quicThread]
   */
  private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()

  /**
   * Filled by the quic thread with copies of stream data from any readable stream, with no stream
   * ID attached; other code drains it.
   */
  private val receivedQueue = LinkedBlockingDeque<ByteArray>()
  override fun getReceivedQueue(): BlockingDeque<ByteArray> = receivedQueue

  /**
   * Producers append at the tail; the quic thread drains it, and any part quiche does not accept
   * goes back to the head so byte order is kept.
   */
  private val toSendQueue = LinkedBlockingDeque<ByteArray>()
  override fun getToSendQueue(): BlockingDeque<ByteArray> = toSendQueue

  /**
   * Only the presence of an entry matters; the value is never read, and each entry ends at most
   * one timed wait of the quic thread.
   */
  private val wakeupQueue = LinkedBlockingDeque<Boolean>()
  override fun getWakeupQueue(): BlockingDeque<Boolean> = wakeupQueue

  /**
   * Construction throws NullPointerException if the socket has no local address; both converted
   * addresses are reused for every recv_info below.
   */
  private val localSockAddress = localSocket.localAddress!!.getQuicheSockAddr()
  private val peerSockAddr = peer.getQuicheSockAddr()

  init {
    val key = 42104955723283L.toInt()
    // Logs each state transition with its previous value, for as long as the lifetime lasts.
    myConnectionState.adviseWithPrev(lifetime) { previous, current ->
      logger.info(formatStateChange(previous.asNullable, current))
    }

    // Only datagrams from the peer arrive here, which is why the pair stores peer as the source
    // instead of an address taken from the packet.
    localSocket.adviseOnSpecificAddressPackets(lifetime, peer) { datagramBuffer ->
      val lambdaKey = 1245643584378L.toInt()
      if (logger.isTraceEnabled) logger.trace(name + decryptString(-103021020 - 41674, 103021020 + 58560, lambdaKey) + peer.printToString() + decryptString(-103021020 - 41673, -103021020 - 50198, lambdaKey) + datagramBuffer.size)
      socketReceivedDatagrams.add(Pair(peer, datagramBuffer))
      // Ends the quic thread's wait at once, so the datagram is fed to quiche on the next
      // iteration instead of after the quiche timeout.
      wakeupQueue.add(true)
      Unit
    }
    // Datagrams from any other address are only traced and then dropped.
    localSocket.adviseOnRemainingPackets(lifetime) { addr, buffer ->
      val lambdaKey = 42291357792366L.toInt()
      if (logger.isTraceEnabled) logger.trace(name + decryptString(1185134940 + 44774, 1185134940 + 19212, lambdaKey) + addr.printToString() + decryptString(1185134940 + 44787, 1185134940 + 36798, lambdaKey) + buffer.size)
    }
    // put a first dummy wakeup
    wakeupQueue.add(true)

    // Must run before the thread starts, since the thread body reads connection; the initial
    // wakeup above then makes the first iteration flush whatever packets quiche_connect has ready
    // without waiting for a timeout.
    connection = quicConnection()
    if (logger.isTraceEnabled) logger.trace(name + decryptString(-1391308050 - 17643, -1391308050 - -10833, key))

    // A daemon thread, so it does not keep the JVM alive; priority 10 is Thread.MAX_PRIORITY.
    val quicThread = thread(
      isDaemon = true,
      name = decryptString(-1391308050 - 17644, -1391308050 - 2819, key) + peer,
      priority = 10
    ) {
      quicThread()
    }

    // Nothing here adds a wakeup, so the loop notices the ended lifetime only after its current
    // poll returns; the state is set only after the join, so the thread's own last state change
    // comes first.
    lifetime.onTermination {
      val lambdaKey = 12039755327478L.toInt()
      if (logger.isTraceEnabled) logger.trace(name + decryptString(-962053800 + 65155, -962053800 + 62229, lambdaKey))
      ThreadUtil.gracefullyJoinThread(quicThread)
      myConnectionState.setIfChanged(DisconnectedState)
    }
  }

  /**
   * Creates the quiche connection with a random 16-byte source connection ID, the local and peer
   * addresses, and a config carrying the idle timeout and two supported protocol names.
   */
  private fun quicConnection(): PointerByReference {
    val key = 58645603746668L.toInt()
    val localConnId = Random.nextBytes(16)
    val config = QuicheConfig().apply {
      setCommonSensibleOptions(idleTimeout)
      setSupportedProtocols(decryptString(-2120319390 - -21776, 2120319390 - 16954, key),
                            decryptString(-2120319390 - -21777, 2120319390 - 8583, key))
    }
    return Quiche.library.quiche_connect(
      hostName,
      localConnId,
      NativeSize(localConnId.size.toLong()),
      localSockAddress.quicheSockAddr,
      localSockAddress.nativeSize,
      peerSockAddr.quicheSockAddr,
      peerSockAddr.nativeSize,
      config.pointer
    )
  }

  /**
   * Each iteration waits, stops if needed, feeds all queued datagrams to quiche, runs its timeout
   * handling, updates state, drains readable streams, writes queued data and finally flushes
   * outgoing packets, so data received or queued in an iteration goes out in the same iteration.
   */
  private fun quicThread() {
    val key = 64415961162228L.toInt()
    // A 512-byte native block reused as the quiche_send_info struct for every send call, so no
    // struct is allocated per packet.
    val sendInfoMemory = Memory(1024 / 2)
    // the regular end of the loop is logged with its own message
    var loopFinished = false
    try {
      // 64 KiB buffer shared by stream reads and outgoing packets; this works because stream data
      // is copied out before the flush loop reuses it.
      val readBuffer = ByteBuffer.allocate(65536)
      // One-byte out parameter that quiche_conn_stream_recv sets to report a finished stream.
      val finFlagArray = ByteBuffer.allocate(1)
      logger.info(name + decryptString(-41680260 - -28525, 41680260 - 6421, key))
      while (ObservableProperty.isActive(myConnectionState)) {
        if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28530, -41680260 - -27629, key) + Quiche.library.quiche_conn_timeout_as_millis(connection) + decryptString(-41680260 - -28531, -41680260 - -10604, key))
        // A negative value is replaced by 1 000 000 000 ns, so the wait is bounded at one second
        // in that case.
        var nextTimeoutNanos = Quiche.library.quiche_conn_timeout_as_nanos(connection)
        if (nextTimeoutNanos < 0) {
          nextTimeoutNanos = 1_000_000_000 // 1s
        }
        // Returns as soon as any wakeup entry exists, or after the timeout; either way the rest of
        // the iteration runs.
        wakeupQueue.poll(nextTimeoutNanos, TimeUnit.NANOSECONDS)

        // stop once the lifetime has ended or the state is no longer active
        if (lifetime.isNotAlive || !ObservableProperty.isActive(myConnectionState)) {
          logger.info(name + decryptString(-41680260 - -28528, 41680260 - 31634, key) + myConnectionState.value + decryptString(-41680260 - -28529, -41680260 - -9267, key) + lifetime.isAlive)
          break
        }

        // Drains every queued datagram before anything else, so stream readability and
        // establishment checks below see all data received so far.
        var fromSocket = socketReceivedDatagrams.poll()
        while (fromSocket != null) {
          if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28534, -41680260 - -21960, key) + fromSocket.first.printToString() + decryptString(-41680260 - -28535, 41680260 - 3700, key) + QuicheCommon.toNativeSize(fromSocket.second.size))
          // from is the peer and to is the local socket, matching the addresses given to
          // quiche_connect.
          val recvInfoStruct = quiche_recv_info(
            peerSockAddr.quicheSockAddr,
            peerSockAddr.size(),
            localSockAddress.quicheSockAddr,
            localSockAddress.size())
          val buffer = fromSocket.second
          val consumed = Quiche.library.quiche_conn_recv(connection,
                                                         ByteBuffer.wrap(buffer),
                                                         QuicheCommon.toNativeSize(buffer.size),
                                                         recvInfoStruct).toLong()
          // The result goes to assertQuicheError; any exception it throws leaves the loop through
          // the Throwable handler below, which marks the connection failed.
          QuicheCommon.assertQuicheError(decryptString(-41680260 - -28532, -41680260 - -6968, key), consumed)
          fromSocket = socketReceivedDatagrams.poll()
        }

        Quiche.library.quiche_conn_on_timeout(connection)

        // ClosedValue is the state this class moves to once the handshake completes; the closed
        // check below turns it into DisconnectedState.
        if (myConnectionState.value == ConnectingState) {
          val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
          if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28533, 41680260 - 29193, key) + established)
          if (established) {
            myConnectionState.set(ClosedValue)
          }
        }
        // A closed connection ends the loop in two cases: a completed connection becomes
        // DisconnectedState, and a connection that never left ConnectingState becomes
        // ConnectionFailed with a QuicTimeoutException. Any other state falls through and the loop
        // continues.
        if (QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_closed(connection))) {
          when (myConnectionState.value) {
            ClosedValue -> {
              myConnectionState.set(DisconnectedState)
              break
            }
            ConnectingState -> {
              myConnectionState.set(ConnectionFailed(QuicTimeoutException(decryptString(-41680260 - -28538, 41680260 - 10482, key))))
              break
            }
            else -> {}
          }
        }

        if (ObservableProperty.isReadable(myConnectionState)) {
          // Each stream reported readable is read once per iteration, up to 64 KiB, and the
          // iterator is freed in finally even when a read throws.
          val streamIterator = Quiche.library.quiche_conn_readable(connection)
          try {
            val currentStreamIdPortion = LongByReference()
            while (QuicheCommon.toBoolean(Quiche.library.quiche_stream_iter_next(streamIterator, currentStreamIdPortion))) {
              val streamID = currentStreamIdPortion.value
              val receivedLength = Quiche.library.quiche_conn_stream_recv(
                connection,
                streamID,
                readBuffer,
                QuicheCommon.toNativeSize(readBuffer.capacity()),
                finFlagArray).toLong()
              QuicheCommon.assertQuicheError(decryptString(-41680260 - -28539, 41680260 - 10992, key), receivedLength)
              if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28536, -41680260 - -30476, key) + streamID + " " + receivedLength + decryptString(-41680260 - -28537, -41680260 - -5605, key))

              // Copies only the bytes read, for example 1200 of the 65536, because readBuffer is
              // overwritten by the next read or packet.
              receivedQueue.add(readBuffer.array().copyOf(receivedLength.toInt()))

              val fin = QuicheCommon.toBoolean(finFlagArray.get(0))
              // A finished stream closes the whole connection with the application flag set, error
              // code 0 and no reason. The break leaves only the stream loop, so the flush below
              // still sends the resulting close packets in this iteration.
              if (fin) {
                logger.info(name + decryptString(-41680260 - -28542, 41680260 - 15929, key))
                val connectionClosed = Quiche.library.quiche_conn_close(connection, QuicheCommon.toByte(true), 0L, Pointer.NULL,
                                                                        QuicheCommon.toNativeSize(0))
                if (connectionClosed < 0) {
                  logger.warn(decryptString(-41680260 - -28543, -41680260 - -25800, key) + QuicheCommon.getQuicheErrorName(connectionClosed))
                }
                myConnectionState.set(DisconnectedState)
                break
              }
            }
          }
          finally {
            Quiche.library.quiche_stream_iter_free(streamIterator)
          }
        }

        val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
        val inEarlyData = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_in_early_data(connection))
        if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28540, 41680260 - 14831, key) + established + decryptString(-41680260 - -28541, -41680260 - -17081, key) + inEarlyData)

        // Application data is written only once the handshake is complete or early data is
        // allowed; until then it waits in toSendQueue.
        if (established || inEarlyData) {
          var dataSent = toSendQueue.poll()
          while (dataSent != null) {
            // Every chunk goes to stream 4, which in QUIC's stream numbering is a client-initiated
            // bidirectional stream.
            val streamIDSend = 4L
            val bytesWritten = Quiche.library.quiche_conn_stream_send(connection,
                                                                      streamIDSend,
                                                                      dataSent,
                                                                      QuicheCommon.toNativeSize(dataSent.size),
                                                                      QuicheCommon.toByte(false)).toLong()
            // Done means quiche accepted nothing: the whole chunk returns to the head of the queue
            // and writing stops for this iteration, while the wakeup from addToSendQueue makes the
            // next poll return at once.
            if (QuicheCommon.isQuicheErrDone(bytesWritten)) {
              if (logger.isTraceEnabled) logger.trace(decryptString(-41680260 - -28546, 41680260 - 16351, key) + dataSent.size)
              addToSendQueue(dataSent)
              dataSent = null
            } else {
              QuicheCommon.assertQuicheError(decryptString(-41680260 - -28547, 41680260 - 27654, key), bytesWritten)
              // Quiche reporting more bytes than were offered is treated as a broken result and
              // ends the loop through the Throwable handler.
              if (bytesWritten > dataSent.size) {
                throw IOException(decryptString(-41680260 - -28544, 41680260 - 3858, key) + bytesWritten + decryptString(-41680260 - -28545, -41680260 - -5374, key) + dataSent.size)
              }
              // Example: 600 of 1000 bytes accepted puts bytes 600 to 999 at the head, and the
              // next poll takes that same 400-byte remainder again. A result of 0 stops writing
              // for this iteration instead.
              if (bytesWritten < dataSent.size) {
                if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28486, 41680260 - 7300, key) + bytesWritten + decryptString(-41680260 - -28487, -41680260 - -32004, key) + dataSent.size)
                addToSendQueue(dataSent.copyOfRange(bytesWritten.toInt(), dataSent.size))
                dataSent = if (bytesWritten == 0L) null else toSendQueue.poll()
              } else {
                dataSent = toSendQueue.poll()
              }
            }
          }
        }

        // flush every packet quiche has ready, until it reports done
        while (true) {
          // Resets the position before quiche fills the buffer; quiche_conn_send writes from the
          // start, and only the first sentBytes bytes are copied out.
          readBuffer.rewind()
          if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28484, -41680260 - -3097, key) + readBuffer.capacity() + decryptString(-41680260 - -28485, 41680260 - 7032, key) + readBuffer.printToString())
          // The struct is backed by the shared native block; its contents are not read afterwards,
          // since every packet is sent to peer.
          val sendInfoStruct = quiche_send_info(sendInfoMemory)
          val sentBytes = Quiche.library.quiche_conn_send(connection,
                                                          readBuffer,
                                                          QuicheCommon.toNativeSize(readBuffer.capacity()),
                                                          sendInfoStruct).toLong()
          if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28490, 41680260 - 6810, key) + sentBytes + decryptString(-41680260 - -28491, 41680260 - 3954, key))
          if (QuicheCommon.isQuicheErrDone(sentBytes)) {
            break
          }
          QuicheCommon.assertQuicheError(decryptString(-41680260 - -28488, -41680260 - -24008, key), sentBytes)
          if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28489, 41680260 - 29842, key) + sentBytes + decryptString(-41680260 - -28494, -41680260 - -11439, key))

          try {
            if (logger.isTraceEnabled) logger.trace(name + decryptString(-41680260 - -28495, 41680260 - 6154, key) + sentBytes + decryptString(-41680260 - -28492, -41680260 - -3230, key) + localSocket.localAddress.printToString() + decryptString(-41680260 - -28493, -41680260 - -23283, key) + peer.printToString())
            val realSent = readBuffer.array().copyOf(sentBytes.toInt())
            // A send failure is only logged, and that packet is dropped here; the loop goes on
            // with the next packet quiche produces.
            localSocket.send(realSent, peer)
          }
          catch (e: IOException) {
            logger.warn(name + decryptString(-41680260 - -28496, -41680260 - -22772, key) + e.message, e)
          }
        }
      }
      // Reached only when the loop exits normally, either through a break or because the state is
      // no longer active, and chooses the closing log message.
      loopFinished = true
    }
    catch (ignored: InterruptedException) {
      logger.info(name + decryptString(-41680260 - -28502, -41680260 - -2646, key))
    }
    catch (t: Throwable) {
      logger.warn(name + decryptString(-41680260 - -28500, -41680260 - -1402, key) + t.message, t)
      // Any other failure, including errors raised from quiche results, is published as
      // ConnectionFailed carrying the cause.
      myConnectionState.set(ConnectionFailed(t))
    }
    finally {
      // The connection is freed exactly once, on every exit path, and nothing outside this thread
      // touches it, so it is never used after free.
      Quiche.library.quiche_conn_free(connection)
      // JNA Memory.clear zeroes the native block.
      sendInfoMemory.clear()
      logger.info(name + if (loopFinished) decryptString(-41680260 - -28497, -41680260 - -28161, key)
                         else decryptString(-41680260 - -28503, 41680260 - 18161, key))
    }
  }

  /**
   * Puts the bytes at the head so they are sent before anything queued after them, and wakes the
   * thread so it retries without waiting for a timeout.
   */
  private fun addToSendQueue(unsentBytes: ByteArray) {
    toSendQueue.addFirst(unsentBytes)
    wakeupQueue.add(true)
  }

  private companion object {
    /**
     * Seven masks applied in turn to the characters of each chunk, combined with the section key.
     */
    private val CHUNK_MASKS = intArrayOf(105, 58, 15, 27, 12, 53, 115)

    /**
     * Holds 256 entries, so any low byte of a first character, from 0 to 255, is a valid index.
     */
    private val KEY_SHIFTS = intArrayOf(
      141, 44, 132, 204, 206, 92, 205, 234, 122, 10,
      30, 119, 142, 241, 246, 73, 121, 51, 78, 26,
      79, 136, 173, 185, 188, 59, 190, 231, 71, 242,
      232, 133, 245, 200, 139, 42, 45, 50, 11, 90,
      189, 38, 130, 171, 181, 168, 118, 82, 116, 86,
      215, 56, 161, 138, 162, 250, 159, 24, 236, 195,
      32, 99, 112, 83, 16, 223, 35, 81, 209, 143,
      240, 70, 202, 126, 243, 183, 219, 74, 98, 167,
      160, 193, 244, 21, 22, 18, 111, 100, 124, 137,
      6, 110, 237, 230, 154, 31, 103, 201, 47, 49,
      113, 229, 106, 166, 212, 54, 46, 217, 251, 151,
      60, 57, 125, 135, 109, 96, 69, 72, 238, 179,
      252, 33, 150, 146, 225, 93, 175, 8, 97, 87,
      255, 248, 101, 67, 129, 178, 61, 152, 177, 148,
      157, 174, 239, 163, 164, 228, 53, 102, 192, 0,
      114, 27, 9, 62, 37, 48, 94, 14, 176, 220,
      222, 108, 68, 7, 77, 170, 233, 153, 52, 5,
      55, 36, 89, 12, 40, 211, 107, 117, 187, 41,
      1, 213, 253, 184, 180, 216, 65, 197, 182, 17,
      34, 64, 156, 80, 84, 120, 2, 15, 247, 221,
      104, 43, 210, 140, 144, 123, 155, 186, 23, 25,
      169, 19, 39, 249, 91, 227, 207, 115, 226, 4,
      66, 254, 76, 214, 224, 88, 134, 149, 198, 208,
      165, 28, 127, 13, 235, 196, 194, 75, 145, 199,
      191, 105, 203, 158, 172, 131, 218, 85, 147, 58,
      20, 29, 128, 3, 63, 95
    )

    // string table, unpacked once when the class is loaded
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Caches decoded entries by slot; it has the same 60 slots as the packed table, so any slot
     * must be below 60.
     */
    private val decryptedStrings = arrayOfNulls<String>(60)

    private fun unpackStrings(): Array<String?> {
      val table = arrayOfNulls<String>(60)
      var count = 0

      // a section is a run of chunks, every chunk after the first is prefixed by its length
      fun unpackSection(packed: String, firstLength: Int, sectionKey: Int) {
        var chunkLength = firstLength
        // Starts at -1 so the increment puts the first chunk at 0. Example: with a first length of
        // 3, the chunk is characters 0 to 2, position becomes 3, the character there gives the
        // next length, and the increment moves the next chunk to start at 4.
        var position = -1
        while (true) {
          position++
          val chars = packed.substring(position, position + chunkLength).toCharArray()
          var j = 0
          do {
            chars[j] = (chars[j].code xor (sectionKey xor CHUNK_MASKS[j % 7])).toChar()
            j++
          } while (j < chars.size)
          table[count++] = String(chars).intern()
          position += chunkLength
          // Stops when the position of the next length character falls at or past the end of the
          // section.
          if (position >= packed.length) return
          chunkLength = packed[position].code
        }
      }

      unpackSection("", 8, 2)
      unpackSection("", 33, 45)
      return table
    }

    // decodes and caches an entry of the string table
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index xor key xor a fixed constant, so callers pass values
      // that combine to the wanted slot rather than the slot itself.
      val slot = (index xor key xor 0xffffd016.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The first character picks the shift before the loop below decodes it.
      val shift = KEY_SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor key
      // Both keys are wrapped into 0 to 255. Example: a low byte of 16 with a shift of 200 gives
      // -184, and adding 256 gives 72; the odd key does the same with bits 8 to 15.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys, and each key depends on every character
      // already decoded at its parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // Rotates the 8-bit key right by 3 and mixes in the decoded character; for example a key
          // of 1 rotates to 32 before the XOR.
          evenKey = ((((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff)
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = ((((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff)
        }
      }
      val result = String(chars).intern()
      // Later calls for the same slot return this interned string without decoding again.
      decryptedStrings[slot] = result
      return result
    }
  }
}
