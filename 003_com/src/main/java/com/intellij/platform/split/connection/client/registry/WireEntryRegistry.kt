/*
 * Keeps one WireEntry per ClientId in a concurrent map, where an entry's presence is tied to its
 * own wire's config lifetime and can also end through explicit removal or background eviction.
 * register inserts and schedules removal when that lifetime ends. unregister, closeClient and both
 * eviction paths go through disposeEntry, which drops the map entry and then closes the wire on
 * the EDT. closeEntry and clearEntry set or clear lastUsed. Time-based expiry and size-based
 * eviction look only at entries whose lastUsed is set. Log texts and the date pattern are kept
 * encoded in a companion table, decoded by index on first use and then cached.
 */
package com.intellij.platform.split.connection.client.registry

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.util.text.Formats
import com.intellij.platform.split.connection.creator.TransportInfo
import com.intellij.platform.split.connection.settings.wire.defaults.ConnectionConfig
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.threading.coroutines.launch

import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.time.toJavaDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.time.delay

import org.jetbrains.annotations.TestOnly

/**
 * A null timeout turns time-based expiry off, and isExpiredEntry then always answers false. A null
 * graceTimeout or maxBytes falls back to the matching ConnectionConfig value on each read.
 */
class WireEntryRegistry(internal val lifetime: Lifetime, private val autoStart: Boolean = true, private val trackStats: Boolean = false, private val timeout: Duration? = null, private val graceTimeout: Duration? = null, private val maxBytes: Long? = null) {

  /**
   * putIfAbsent in register keeps at most one entry per client. Background loops on IO threads
   * iterate this map while callers on other threads add and remove entries.
   */
  private val entries: ConcurrentHashMap<ClientId, WireEntry> = ConcurrentHashMap()

  init {
    // Each call site has its own seed, which decode XORs with both constant parts, so each
    // constant pair only works together with the seed beside it.
    val seed = 85822179894001L.toInt()
    // The lambda builds the message only when debug logging is on. A null timeout or graceTimeout
    // is concatenated as the text null.
    LOG.debug {
      decode(-143380650, -143382200, seed) + autoStart + decode(-143380651, 143365437, seed) + trackStats +
      decode(-143380652, -143360793, seed) + timeout?.let { Formats.formatDuration(it) } +
      decode(-143380653, 143387326, seed) + graceTimeout?.let { Formats.formatDuration(it) } +
      decode(-143380654, 143372557, seed) + maxBytes
    }
    // Only logs when the registry lifetime ends. Entries stay in the map and are removed through
    // their own wire lifetimes.
    lifetime.onTermination {
      LOG.info(decode(2122090940, -2122095960, 95032619254870L.toInt()))
    }
    if (trackStats) {
      // expiry needs a timeout, fail early when none is configured
      getTimeout()
      lifetime.launch(Dispatchers.IO) { WaitLifetimeLambda(this@WireEntryRegistry)() }
    }
    if (autoStart) {
      // Starts the size-based eviction loop under the registry lifetime. Its first pass runs right
      // away, then once every grace timeout.
      lifetime.launch(Dispatchers.IO) { scheduleEviction(lifetime) }
    }
  }

  /**
   * A snapshot only; other threads may change the count right after it is read.
   */
  val size: Int
    get() = entries.size

  fun containsClient(clientId: ClientId): Boolean = entries.containsKey(clientId).also {
    val seed = 54315924198373L.toInt()
    LOG.info(decode(-1767776694, -1767796263, seed) + clientId.value + decode(-1767776695, -1767779935, seed) + it)
  }

  /**
   * Returns null in two separate cases: no entry for the client, or an entry whose channel has no
   * transport yet.
   */
  fun getSession(clientId: ClientId): TransportInfo? {
    val seed = 85720345694402L.toInt()
    LOG.info(decode(-1388405387, 1388391038, seed) + clientId.value)
    val entry = findEntry(clientId)
    if (entry == null) {
      LOG.info(decode(-1388405386, 1388389820, seed) + clientId.value + decode(-1388405385, 1388380625, seed))
      return null
    }
    val transport = entry.wire.channel.transport
    if (transport == null) {
      LOG.info(decode(-1388405392, -1388402059, seed) + entry.wire.channel.name)
      return null
    }
    LOG.info(decode(-1388405391, -1388412014, seed) + clientId.value)
    return transport
  }

  /**
   * Throws IllegalStateException for unknown clients. unregister and isExpired inherit this
   * failure.
   */
  fun getEntry(clientId: ClientId): WireEntry {
    val seed = 114437656750967L.toInt()
    return findEntry(clientId)
      ?: throw IllegalStateException(decode(1746855645, -1746839556, seed) + clientId.value + decode(1746855644, -1746831212, seed))
  }

  /**
   * Logs every lookup at info level, including the entry's string form, and returns the map value
   * unchanged.
   */
  fun findEntry(clientId: ClientId): WireEntry? = entries[clientId].also {
    val seed = 112481187817892L.toInt()
    LOG.info(decode(-289299444, -289291604, seed) + clientId.value + decode(-289299443, -289282597, seed) + it)
  }

  /**
   * ConcurrentHashMap iteration is weakly consistent, so entries added or removed while this runs
   * may or may not appear in the result.
   */
  fun filterEntries(filter: (ClientId, WireEntry) -> Boolean): List<WireEntry> {
    return entries.filter { (id, entry) -> filter(id, entry) }.values.toList()
  }

  /**
   * Copies the values so later map changes do not show in the returned list.
   */
  fun allEntries(): List<WireEntry> = entries.values.toList()

  /**
   * The creator runs only when no entry is found. Its result goes through register, so removal
   * follows that wire's lifetime.
   */
  fun getOrCreate(clientId: ClientId, creator: () -> WireEntry): WireEntry {
    return findEntry(clientId) ?: run {
      val wireEntry = creator()
      register(clientId, wireEntry)
      wireEntry
    }
  }

  /**
   * bracketIfAlive pairs the insertion with a removal that runs when the wire's config lifetime
   * terminates.
   */
  fun register(clientId: ClientId, wireEntry: WireEntry) {
    val seed = 65013868101883L.toInt()
    val channelName = wireEntry.wire.channel.displayName
    LOG.info(decode(-948155068, 948160135, seed) + channelName + decode(-948155065, -948147804, seed) + clientId.value + decode(-948155066, -948167451, seed))
    wireEntry.wire.config.lifetime.bracketIfAlive({
      val putSeed = 112280123529028L.toInt()
      // A second registration under the same id throws and leaves the first entry in place.
      val existing = entries.putIfAbsent(clientId, wireEntry)
      if (existing != null) {
        throw IllegalStateException(decode(-1088480593, -1088474747, putSeed) + clientId.value +
                                    decode(-1088480596, -1088471132, putSeed) + existing.wire.channel.displayName +
                                    decode(-1088480595, 1088460955, putSeed))
      }
    }) {
      val removeSeed = 4481206970270L.toInt()
      // Removes by key, whatever entry is stored under clientId when the wire lifetime ends.
      entries.remove(clientId)
      LOG.info(decode(-1556075980, 1556060949, removeSeed) + clientId.value + decode(-1556075928, -1556085465, removeSeed))
    }
    LOG.info(decode(-948155071, -948165432, seed) + channelName + decode(-948155072, 948166068, seed) + clientId.value + decode(-948155069, -948146739, seed))
  }

  /**
   * Unlike closeClient, fails for an unknown id because it goes through getEntry.
   */
  fun unregister(clientId: ClientId) {
    val seed = 26628981495928L.toInt()
    LOG.info(decode(-184265279, -184276799, seed) + clientId.value)
    val wireEntry = getEntry(clientId)
    disposeEntry(wireEntry)
  }

  /**
   * Removes by the channel's own clientId, not by the registration key. The map update happens at
   * once, while closing is posted to the EDT with ModalityState.any(), so it is not held back by
   * modal dialogs. The close runs under the registry lifetime.
   */
  private fun disposeEntry(wireEntry: WireEntry) {
    val seed = 81517576901545L.toInt()
    val wire = wireEntry.wire
    entries.remove(wire.channel.clientId)
    LOG.info(decode(902372911, -902396339, seed) + wire.channel.displayName + decode(902372910, 902390593, seed) + wireEntry.wire.channel.clientId.value)
    lifetime.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      wire.close()
    }
  }

  /**
   * Unknown ids are logged and ignored.
   */
  fun closeClient(clientId: ClientId) {
    val seed = 43496671715167L.toInt()
    LOG.info(decode(-1537912102, 1537911874, seed) + clientId.value)
    val entry = findEntry(clientId)
    LOG.info(decode(-1537912075, 1537926100, seed) + clientId.value + decode(-1537912099, -1537922426, seed) + (entry != null))
    entry?.let { disposeEntry(it) }
  }

  /**
   * Neither removes nor closes anything. It only stamps lastUsed through closeEntry, which starts
   * the idle countdown and makes the entry eligible for size eviction.
   */
  fun resetClient(id: ClientId) {
    val seed = 100683799680967L.toInt()
    LOG.info(decode(-1176331708, -1176330951, seed) + id.value + decode(-1176331705, -1176331823, seed))
    val wireEntry = findEntry(id)
    if (wireEntry == null) {
      LOG.info(decode(-1176331667, 1176316748, seed) + id.value + decode(-1176331706, 1176321035, seed))
      return
    }
    closeEntry(wireEntry)
  }

  /**
   * Stores epoch milliseconds. With a 10-minute timeout, an entry stamped at t counts as expired
   * from t + 600000 ms.
   */
  fun closeEntry(wireEntry: WireEntry) {
    val seed = 117923876257111L.toInt()
    val now = System.currentTimeMillis()
    LOG.info(decode(-1254166312, -1254169760, seed) + wireEntry.wire.channel.displayName +
             decode(-1254166309, 1254183908, seed) + FORMAT.withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(now)) +
             decode(-1254166310, 1254189167, seed) + now)
    wireEntry.lastUsed = now
  }

  /**
   * The info branch's getTimeout cannot fail here, because isExpiredEntry returns true only when
   * timeout is set.
   */
  private fun expireEntry(wireEntry: WireEntry) {
    val seed = 101650138022388L.toInt()
    val name = wireEntry.wire.channel.displayName
    LOG.debug { decode(-1147040642, 1147031834, seed) + name + decode(-1147040641, -1147023474, seed) }
    if (!isExpiredEntry(wireEntry)) {
      LOG.debug { decode(-1147040644, -1147024944, seed) + name + decode(-1147040643, -1147027903, seed) }
      return
    }
    LOG.info(decode(-1147040644, -1147024944, seed) + name + decode(-1147040670, -1147011376, seed) +
             Formats.formatDuration(getTimeout()) + decode(-1147040669, -1147031029, seed))
    disposeEntry(wireEntry)
  }

  /**
   * Entries with null lastUsed are skipped, so only entries marked through closeEntry can be
   * evicted by size. With a limit of 104857600 bytes, a channel of 104857600 bytes is kept and one
   * of 104857601 bytes is disposed.
   */
  private fun evictIfStale(wireEntry: WireEntry) {
    val seed = 30452591640032L.toInt()
    val name = wireEntry.wire.channel.displayName
    LOG.debug { decode(-1273499544, -1273514556, seed) + name + decode(-1273499532, 1273509625, seed) }
    if (wireEntry.lastUsed == null) {
      LOG.debug { decode(-1273499544, -1273514556, seed) + name + decode(-1273499531, 1273503454, seed) }
      return
    }
    val bytesSize = wireEntry.wire.channel.bytesSize
    if (bytesSize <= getMaxBytes()) {
      LOG.debug {
        decode(-1273499544, -1273514556, seed) + name + decode(-1273499534, 1273501781, seed) + formatSize(bytesSize) +
        decode(-1273499533, 1273525369, seed) + formatSize(getMaxBytes())
      }
      return
    }
    LOG.info(decode(-1273499544, -1273514556, seed) + name + decode(-1273499536, 1273517504, seed) + formatSize(bytesSize) +
             decode(-1273499535, -1273510777, seed) + formatSize(getMaxBytes()))
    disposeEntry(wireEntry)
  }

  /**
   * disposeEntry removes entries during this loop. ConcurrentHashMap's values view allows that
   * without ConcurrentModificationException.
   */
  fun expireStaleEntries() {
    val seed = 115152936452362L.toInt()
    LOG.debug { decode(-568292204, 568283531, seed) + entries.size }
    entries.values.forEach { expireEntry(it) }
  }

  /**
   * Same iteration rules as expireStaleEntries, but it checks size instead of age.
   */
  private fun evictAllEntries() {
    val seed = 27763469662582L.toInt()
    LOG.debug { decode(-801049366, 801051591, seed) + entries.size }
    entries.values.forEach { evictIfStale(it) }
  }

  /**
   * Keeps the entry in the map and only clears lastUsed through clearEntry. Unknown ids are
   * ignored.
   */
  fun removeClientEntry(id: ClientId) {
    val wireEntry = findEntry(id) ?: return
    clearEntry(wireEntry)
  }

  /**
   * A null lastUsed takes the entry out of both time-based expiry and size-based eviction until
   * closeEntry stamps it again.
   */
  fun clearEntry(wireEntry: WireEntry) {
    val seed = 11411138997878L.toInt()
    LOG.info(decode(589112318, 589129298, seed) + wireEntry.wire.channel.displayName + decode(589112299, 589124037, seed))
    wireEntry.lastUsed = null
  }

  @TestOnly
  fun isExpired(clientId: ClientId): Boolean = isExpiredClient(clientId)

  /**
   * Throws through getEntry for unknown ids instead of answering false.
   */
  private fun isExpiredClient(id: ClientId): Boolean = isExpiredEntry(getEntry(id))

  /**
   * Answers false when timeout is null, when lastUsed is null, or before the deadline. With
   * lastUsed 1000000 and a 60 s timeout, the deadline is 1060000. At now 1030000 it reports 30 s
   * left and 0 minutes. From 1060000 on it returns true.
   */
  private fun isExpiredEntry(wireEntry: WireEntry): Boolean {
    val seed = 112823621605412L.toInt()
    val name = wireEntry.wire.channel.displayName
    LOG.debug { decode(874288556, 874303488, seed) + name + decode(874288574, -874293598, seed) }
    if (timeout == null) {
      LOG.debug { decode(874288556, 874303488, seed) + name + decode(874288575, 874299287, seed) }
      return false
    }
    val lastUsed = wireEntry.lastUsed
    if (lastUsed == null) {
      LOG.info(decode(874288556, 874303488, seed) + name + decode(874288572, 874297182, seed))
      return false
    }
    val deadline = lastUsed + getTimeout().toMillis()
    val now = System.currentTimeMillis()
    if (now < deadline) {
      // Integer division truncates, so 59999 ms left is reported as 59 s and 0 minutes.
      val remaining = (deadline - now) / 1000
      val minutes = remaining / 60
      LOG.debug {
        decode(874288556, 874303488, seed) + name + decode(874288573, -874311150, seed) + remaining +
        decode(874288578, 874293209, seed) + minutes + decode(874288579, -874303549, seed)
      }
      return false
    }
    LOG.info(decode(874288556, 874303488, seed) + name + decode(874288576, 874294423, seed) + wireEntry)
    return true
  }

  /**
   * Starts the time-based expiry loop. The default delay is read once per call, so a running loop
   * keeps its period even if the setting changes.
   */
  internal suspend fun scheduleExpiry(lifetime: Lifetime, delay: Duration = getGraceTimeout()): Unit = scheduleExpiryFor(lifetime, delay, decode(-798207534, -798212101, 116974232509495L.toInt())) { expireStaleEntries() }

  private suspend fun scheduleEviction(lifetime: Lifetime, delay: Duration = getGraceTimeout()): Unit = scheduleExpiryFor(lifetime, delay, decode(1441875881, 1441877918, 1372947647051L.toInt())) { evictAllEntries() }

  /**
   * Runs the action before the first delay. The loop stops once the lifetime ends or the coroutine
   * is cancelled. CancellationException is rethrown so cancellation still ends the loop, while any
   * other failure is logged and the loop keeps going.
   */
  private suspend fun scheduleExpiryFor(lifetime: Lifetime, delay: Duration, moniker: String, action: () -> Unit) {
    val seed = 119480282563350L.toInt()
    LOG.info(decode(1412632309, 1412643586, seed) + moniker + decode(1412632310, 1412633069, seed) + delay)
    while (lifetime.isAlive && coroutineContext.isActive) {
      try {
        action()
        delay(delay)
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (e: Throwable) {
        LOG.error(decode(1412632311, -1412633122, seed) + moniker + decode(1412632312, 1412637644, seed) + e.message, e)
      }
    }
  }

  /**
   * Prints the exact byte count next to whole mebibytes. For example, 5242880 bytes shows 5.
   */
  private fun formatSize(bytesSize: Long): String {
    val seed = 49294660609420L.toInt()
    val megabytes = toMegabytes(bytesSize)
    return bytesSize.toString() + decode(-1320949664, 1320963909, seed) + megabytes + decode(-1320949663, -1320971972, seed)
  }

  /**
   * Truncates: 1572864 bytes gives 1, not 1.5.
   */
  private fun toMegabytes(bytes: Long) = bytes / 1024L / 1024L

  /**
   * checkNotNull throws IllegalStateException when timeout is null. The init block relies on this
   * when trackStats is on.
   */
  private fun getTimeout(): Duration = checkNotNull(timeout) { decode(113471312, -113446617, 106875852727024L.toInt()) }

  /**
   * Converts the setting from a Kotlin Duration to a java.time Duration for the delay calls.
   */
  internal fun getGraceTimeout(): Duration = graceTimeout ?: ConnectionConfig.timeout.value.toJavaDuration()

  /**
   * Read on every eviction check, so a changed setting applies on the next pass.
   */
  private fun getMaxBytes(): Long = maxBytes ?: ConnectionConfig.maxBytes.value

  companion object {
    // per-position keys applied while unpacking the string table
    private val CHUNK_KEYS = intArrayOf(57, 69, 40, 4, 11, 50, 45)

    // key shift chosen by the first character of a table entry
    private val KEY_SHIFTS = intArrayOf(
      224, 105, 254, 175, 174, 75, 215, 131, 146, 104, 53, 152, 136, 132, 98, 74,
      44, 0, 154, 239, 60, 33, 35, 43, 108, 248, 189, 171, 155, 112, 18, 129,
      170, 79, 212, 103, 232, 219, 109, 81, 34, 151, 24, 165, 72, 71, 99, 19,
      21, 46, 9, 117, 169, 14, 64, 107, 177, 36, 225, 93, 143, 56, 82, 166,
      28, 190, 147, 12, 128, 96, 49, 209, 184, 183, 80, 120, 193, 88, 26, 55,
      211, 191, 196, 51, 2, 162, 86, 172, 57, 111, 127, 220, 201, 159, 7, 160,
      245, 116, 90, 54, 27, 123, 252, 226, 23, 227, 194, 141, 241, 164, 250, 97,
      119, 139, 195, 214, 217, 135, 213, 142, 29, 230, 229, 242, 20, 95, 17, 192,
      40, 69, 122, 48, 106, 243, 100, 235, 182, 223, 238, 101, 173, 168, 52, 125,
      114, 157, 58, 30, 67, 253, 246, 11, 167, 144, 73, 76, 121, 233, 42, 188,
      41, 59, 187, 240, 115, 163, 206, 91, 200, 45, 5, 176, 94, 133, 150, 39,
      197, 218, 203, 124, 186, 102, 208, 134, 153, 50, 63, 148, 113, 78, 222, 185,
      202, 130, 210, 31, 77, 85, 110, 255, 244, 66, 22, 84, 251, 6, 181, 231,
      13, 61, 199, 140, 161, 38, 236, 83, 37, 198, 3, 68, 62, 178, 47, 137,
      156, 4, 180, 221, 158, 65, 237, 204, 32, 216, 179, 247, 138, 228, 89, 87,
      126, 70, 25, 1, 8, 16, 145, 205, 118, 92, 234, 10, 149, 207, 15, 249
    )

    /**
     * Unpacked once when the companion is initialized. decodedStrings caches decoded results under
     * the same indices, so every index must stay below 82.
     */
    private val encodedStrings: Array<String?> = unpackStrings()
    private val decodedStrings = arrayOfNulls<String>(82)

    /**
     * Declared after both tables because decode reads them during companion initialization. Moving
     * it above them would hit uninitialized arrays.
     */
    private val FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern(decode(-1615645019, 1615636812, 87236696406866L.toInt()))

    /**
     * DateTimeFormatter is immutable, so this single instance can be shared across threads.
     */
    internal val formatter: DateTimeFormatter get() = FORMAT

    // each packed block starts with a chunk of fixed length, every later chunk is prefixed by its length
    private fun unpackStrings(): Array<String?> {
      // Table slots fill in order across both blocks, so an entry's index is its position counted
      // over all chunks.
      val strings = arrayOfNulls<String>(82)
      var count = 0
      for ((packed, firstLength, key) in listOf(Triple("", 8, 119), Triple("", 26, 120))) {
        var offset = 0
        var length = firstLength
        while (true) {
          val chars = packed.substring(offset, offset + length).toCharArray()
          for (i in chars.indices) {
            // The XOR key depends on the block key and the character's position within its chunk.
            // For block key 119, the first character is XORed with 119 xor 57, which is 78.
            chars[i] = (chars[i].code xor (key xor CHUNK_KEYS[i % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += length
          if (offset >= packed.length) break
          // The character after a chunk gives the next chunk's length and is itself skipped.
          length = packed[offset].code
          offset++
        }
      }
      return strings
    }

    // decodes a table entry once and caches it
    private fun decode(indexPart: Int, keyPart: Int, seed: Int): String {
      // Only the low 16 bits of the XOR give the table index.
      val index = (indexPart xor seed xor 0xffffcda6.toInt()) and 0xffff
      // The cache is not synchronized. Two threads may decode the same entry at once, and both
      // store an equal interned string.
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The first character's low byte selects the shift that lowers both starting keys.
      val shift = KEY_SHIFTS[chars[0].code and 0xff]
      val mixed = keyPart xor seed
      // The low byte of mixed seeds the key for even positions and the second byte seeds the key
      // for odd positions, each wrapped into 0..255. A byte of 10 with shift 20 gives -10 + 256 =
      // 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the key right by 3 within 8 bits and mixes in the just-decoded character. Each
          // output therefore depends on every earlier character of the same parity, so decoding
          // must run front to back.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so repeat calls with the same index return the same instance.
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }
  }
}
