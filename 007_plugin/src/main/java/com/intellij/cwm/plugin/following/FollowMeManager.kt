/*
 * Tracks the users of a shared session and who follows whom, with every mutating call made on the
 * dispatch thread. registerUser places a user in reactive maps (users, properties, connectable
 * users) with a color bucket, and the end of the user's lifetime undoes all of it, including
 * follow links to or from that user. Follow links map each follower to its target;
 * registerFollower resolves one level of chained following and reports the change through an
 * abstract hook. Diagnostic messages are assembled from a packed string table in the companion,
 * which is unpacked when the class loads and then resolved lazily with caching.
 */
package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.control.CodeWithMeColors
import com.intellij.cwm.plugin.common.users.ConnectableUser
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdserver.BackendUserSettings

/**
 * The constructor lifetime bounds the flow, set up in init, from registered users into connectable
 * users; subclasses supply the thread check and the reaction to retargeted following.
 */
abstract class FollowMeManager(private val lifetime: Lifetime) {
  private var nextId: Int = 0

  /**
   * Keeps track of users in the session, mapping client id to user information
   */
  private val myUsers = ViewableMap<ClientId, RdUserModel>()

  val users: IViewableMap<ClientId, RdUserModel>
    get() = myUsers

  /**
   * Contains all [RdUserProperties] for each user ID
   */
  private val myUserProperties = ViewableMap<RdUserId, RdUserProperties>()

  val userProperties: IViewableMap<RdUserId, RdUserProperties>
    get() = myUserProperties

  /**
   * Maps a follower to the user it follows, so each follower has at most one target while several
   * followers may share one.
   */
  private val myFollowers = ViewableMap<ClientId, ClientId>()

  val followers: IViewableMap<ClientId, ClientId>
    get() = myFollowers

  /**
   * Written only by the flow in init, so entries appear and disappear together with users.
   */
  private val myConnectableUsers = ViewableMap<ClientId, ConnectableUser>()

  val connectableUsers: IViewableMap<ClientId, ConnectableUser>
    get() = myConnectableUsers

  val telephonyUsersCounter: OptProperty<Int> = OptProperty(0)

  init {
    // every registered user also becomes a connectable user, initially connected
    myUsers.flowInto(lifetime, myConnectableUsers) { ConnectableUser(it, Property(true)) }
  }

  /**
   * Color buckets already taken by registered users
   */
  private val occupiedColorBuckets: MutableList<Int> = ArrayList()

  protected abstract fun assertIsDispatchThread()
  protected abstract fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel)

  /**
   * Copies the map before filtering, then keeps only entries whose connected property is true at
   * this moment.
   */
  val connectedUsers: Map<ClientId, ConnectableUser>
    get() = myConnectableUsers.toMap().filter { it.value.connected.value }

  /**
   * Registers the local client under the name from backend settings, for as long as the given
   * lifetime lasts.
   */
  protected fun initializeHostUser(lifetime: Lifetime) {
    val hostUserId = ClientId.localId
    val hostUserName = BackendUserSettings.hostUserName
    registerUser(lifetime, hostUserId, hostUserName)
  }

  /**
   * Precondition: the call is on the dispatch thread and clientId is not registered yet;
   * everything added here is removed when the given lifetime terminates.
   */
  fun registerUser(lifetime: Lifetime, clientId: ClientId, userName: String) {
    val stringKey = 6745771972526L.toInt()
    assertIsDispatchThread()
    // Kotlin assert is checked only when JVM assertions are enabled; the message lambda is built
    // only on failure.
    assert(!users.containsKey(clientId)) { decryptString(1621598040 + 42182, -1621598040 - 34511, stringKey) + clientId }
    
    // The chosen bucket is appended to the occupied list and removed on termination, so the list
    // holds the buckets of live users.
    val colorBucket = CodeWithMeColors.calculateColorBucketForUser(userName, occupiedColorBuckets)
    occupiedColorBuckets += colorBucket
    
    val userId = RdUserId(clientId.value)
    val userProperties = RdUserProperties()
    // Subscribed before the user is added below, so the connectable entry that the init flow
    // creates from that add is seen, and its connected flag is mirrored into this user's
    // properties for the entry's lifetime.
    connectableUsers.view(lifetime) { connectableUserLifetime, event ->
      if (event.key.value == userId.clientIdValue) {
        event.value.connected.flowInto(connectableUserLifetime, userProperties.connected)
      }
    }
    // Properties are stored before the user model, so an observer of users can already look them
    // up through getUserProperties.
    myUserProperties[userId] = userProperties
    myUsers[clientId] = RdUserModel(userId, userName, colorBucket)
    // The lambda form builds the message only when debug logging is enabled.
    LOG.debug {
      decryptString(1621598040 + 42183, 1621598040 + 53812, stringKey) + userName +
      decryptString(1621598040 + 42180, 1621598040 + 43154, stringKey) + clientId.value
    }

    lifetime.onTermination {
      val terminationStringKey = 48838380558963L.toInt()
      assertIsDispatchThread()
      assert(users.containsKey(clientId)) {
        decryptString(-307490220 + 46982, -307490220 + 33794, terminationStringKey) + clientId.value
      }
      LOG.debug {
        decryptString(-307490220 + 46981, -307490220 + 33796, terminationStringKey) + userName +
        decryptString(-307490220 + 46980, -307490220 + 60351, terminationStringKey) + clientId.value
      }

      // Frees the bucket for later registrations.
      occupiedColorBuckets -= colorBucket

      myUsers -= clientId
      myUserProperties -= userId

      // Removes the user's own link first, then every link that targets the user; iterating a copy
      // avoids changing the map while walking it.
      myFollowers -= clientId
      for ((follower, whom) in myFollowers.toList()) {
        if (whom == clientId) {
          myFollowers -= follower
        }
      }
    }
  }

  /**
   * Unknown ids fail with IllegalStateException rather than returning null.
   */
  fun getUser(clientId: ClientId): RdUserModel {
    val stringKey = 139531286775094L.toInt()
    assertIsDispatchThread()
    return users[clientId] ?: error(decryptString(-684185400 - 53822, 684316470 - 61083, stringKey) + clientId)
  }

  /**
   * Returns null for an id that was never registered or has already been removed.
   */
  fun getUserProperties(rdUserId: RdUserId): RdUserProperties? {
    assertIsDispatchThread()
    return myUserProperties[rdUserId]
  }

  @Deprecated("Do not use. To be removed after ClientId -> RdUserId")
  fun getUserProperties(clientId: ClientId): RdUserProperties {
    val stringKey = 122928549167031L.toInt()
    assertIsDispatchThread()
    // Uses the ClientId string value as the RdUserId, the same mapping registerUser applies.
    val properties = myUserProperties[RdUserId(clientId.value)]
    if (properties != null) return properties
    error(decryptString(2004846720 - 56439, 2004846720 - 60423, stringKey) + clientId)
  }

  /**
   * Makes who follow whom, but if whom already follows a third user, who is pointed at that user
   * instead and the hook is told.
   */
  fun registerFollower(who: ClientId, whom: ClientId) {
    val stringKey = 68770955718435L.toInt()
    assertIsDispatchThread()
    assert(who != whom) { decryptString(60685410 - 49096, -60685410 + 49203, stringKey) + who }

    val userWho = getUser(who)
    val userWhom = getUser(whom)
    LOG.info(decryptString(60685410 - 49097, 60685410 - 34288, stringKey) + userWho.name +
             decryptString(60685410 - 49098, 60685410 - 40536, stringKey) + who +
             decryptString(60685410 - 49115, -60685410 + 56897, stringKey) + userWhom.name +
             decryptString(60685410 - 49116, 60685410 - 42770, stringKey) + whom)

    // Trace: A follows B and B follows C, so registerFollower(A, B) reads C, sets A to B, then
    // resets A to C and calls the hook with C, A and B's model.
    val oldWhoToFollow = myFollowers[whom]
    myFollowers[who] = whom
    // If whom follows nobody, the plain link stays.
    if (oldWhoToFollow == null) return

    // If whom already follows who, both links stay, which is the full-sync case.
    if (oldWhoToFollow == who) return
    // Only one level is resolved: if C follows D, A still ends up following C.
    myFollowers[who] = oldWhoToFollow
    onFollowingRetargeted(oldWhoToFollow, who, userWhom)
  }

  /**
   * Fails through getUser if who is not registered; only who's own link is removed, and users
   * following who keep their links.
   */
  fun unregisterFollower(who: ClientId) {
    val stringKey = 111086126997427L.toInt()
    assertIsDispatchThread()
    val userName = getUser(who).name
    LOG.info(decryptString(-1092861660 + 2800, -1092861660 - 8612, stringKey) + userName +
             decryptString(-1092861660 + 2799, -1092861660 - 10349, stringKey) + who +
             decryptString(-1092861660 + 2798, -1092861660 + 13968, stringKey))
    myFollowers -= who
  }

  /**
   * ClientId.localId stands for the host here and in the checks below.
   */
  fun isHostFollowingClient(whom: ClientId): Boolean = isFollowing(ClientId.localId, whom)
  fun isClientFollowingHost(who: ClientId): Boolean = isFollowing(who, ClientId.localId)

  fun isFollowing(who: ClientId, whom: ClientId): Boolean {
    return myFollowers[who] == whom
  }

  /**
   * True only when each user follows the other, the mutual state registerFollower keeps intact.
   */
  fun isFullSyncBetween(user1: ClientId, user2: ClientId): Boolean {
    return isFollowing(user1, user2) && isFollowing(user2, user1)
  }

  fun isFullSyncBetweenHostAndClient(client: ClientId): Boolean {
    return isHostFollowingClient(client) && isClientFollowingHost(client)
  }

  /**
   * Linear scan over all links; returns an empty list when nobody follows whom.
   */
  fun getFollowers(whom: ClientId): List<ClientId> {
    return myFollowers.entries.filter { it.value == whom }.map { it.key }.toList()
  }

  fun getFollowersWithoutHost(whom: ClientId): List<ClientId> {
    return getFollowers(whom).filter { it != ClientId.localId }.toList()
  }

  companion object {
    /**
     * Packed string table, split and unmasked entry by entry on class load
     */
    private val encryptedStrings: Array<String?> = arrayOfNulls<String>(33).also { table ->
      val unpacked = unpackStrings("", 8, 12, table, 0)
      unpackStrings("", 13, 48, table, unpacked)
    }
    private val decryptedStrings = arrayOfNulls<String>(33)

    private val LOG: Logger = Logger.getInstance(FollowMeManager::class.java)

    fun getInstance(project: Project): FollowMeManager = project.service()

    /**
     * Splits a packed block of length-prefixed entries into [target] starting at [start]; returns the next free slot.
     */
    private fun unpackStrings(packed: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // Each entry is a run of characters: the first length comes from the caller, and each later
      // entry is preceded by one character whose code is its length; every character is XORed with
      // mask combined with a position value.
      var slot = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor unpackMask(i))).toChar()
        }
        target[slot++] = String(chars).intern()
        offset += length
        // Stops once the packed text is consumed and returns the next free slot.
        if (offset >= packed.length) return slot
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Fixed values that repeat every seven positions, so position 7 uses the same value as
     * position 0.
     */
    private fun unpackMask(position: Int): Int = when (position % 7) {
      0 -> 105
      1 -> 40
      2 -> 82
      3 -> 119
      4 -> 121
      5 -> 55
      else -> 71
    }

    /**
     * Resolves an entry of the packed string table, caching the result.
     */
    private fun decryptString(id: Int, seed: Int, salt: Int): String {
      // Combines id and salt with a constant and keeps the low 16 bits; only results 0 to 32 fall
      // inside the table.
      val index = (id xor salt xor 0xffffd3b4.toInt()) and 0xffff
      val cached = decryptedStrings[index]
      if (cached != null) return cached
      val chars = encryptedStrings[index]!!.toCharArray()
      // The shift comes from substituting the first character's low byte; the even and odd keys
      // are the low and second bytes of seed xor salt minus that shift, wrapped into 0..255, so 10
      // minus 30 gives -20, which becomes 236.
      val shift = substitution(chars[0].code and 0xff)
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the key right by three bits within a byte, then mixes in the decoded
          // character: 0x81 becomes 0x30 before the XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val result = String(chars).intern()
      // Caches per index, so each entry is decoded once.
      decryptedStrings[index] = result
      return result
    }

    /**
     * A fixed byte-to-byte substitution; the else branch covers 255 and any out-of-range value.
     */
    private fun substitution(value: Int): Int = when (value) {
      0 -> 30; 1 -> 215; 2 -> 187; 3 -> 145; 4 -> 230; 5 -> 17; 6 -> 96; 7 -> 141
      8 -> 131; 9 -> 78; 10 -> 212; 11 -> 143; 12 -> 164; 13 -> 213; 14 -> 129; 15 -> 255
      16 -> 46; 17 -> 138; 18 -> 27; 19 -> 24; 20 -> 103; 21 -> 245; 22 -> 85; 23 -> 113
      24 -> 12; 25 -> 198; 26 -> 34; 27 -> 41; 28 -> 93; 29 -> 247; 30 -> 60; 31 -> 147
      32 -> 173; 33 -> 37; 34 -> 61; 35 -> 185; 36 -> 112; 37 -> 32; 38 -> 62; 39 -> 193
      40 -> 197; 41 -> 202; 42 -> 169; 43 -> 239; 44 -> 234; 45 -> 18; 46 -> 7; 47 -> 252
      48 -> 3; 49 -> 168; 50 -> 214; 51 -> 48; 52 -> 89; 53 -> 226; 54 -> 121; 55 -> 166
      56 -> 228; 57 -> 203; 58 -> 206; 59 -> 105; 60 -> 221; 61 -> 176; 62 -> 246; 63 -> 66
      64 -> 73; 65 -> 71; 66 -> 225; 67 -> 26; 68 -> 76; 69 -> 190; 70 -> 135; 71 -> 172
      72 -> 84; 73 -> 170; 74 -> 59; 75 -> 194; 76 -> 189; 77 -> 44; 78 -> 160; 79 -> 144
      80 -> 72; 81 -> 43; 82 -> 6; 83 -> 4; 84 -> 58; 85 -> 146; 86 -> 157; 87 -> 83
      88 -> 183; 89 -> 110; 90 -> 28; 91 -> 55; 92 -> 39; 93 -> 250; 94 -> 126; 95 -> 9
      96 -> 118; 97 -> 122; 98 -> 65; 99 -> 249; 100 -> 175; 101 -> 11; 102 -> 232; 103 -> 151
      104 -> 140; 105 -> 209; 106 -> 139; 107 -> 254; 108 -> 115; 109 -> 181; 110 -> 163; 111 -> 253
      112 -> 0; 113 -> 69; 114 -> 120; 115 -> 14; 116 -> 70; 117 -> 196; 118 -> 179; 119 -> 219
      120 -> 123; 121 -> 101; 122 -> 210; 123 -> 35; 124 -> 52; 125 -> 106; 126 -> 158; 127 -> 153
      128 -> 137; 129 -> 200; 130 -> 104; 131 -> 124; 132 -> 16; 133 -> 161; 134 -> 87; 135 -> 222
      136 -> 91; 137 -> 29; 138 -> 156; 139 -> 224; 140 -> 220; 141 -> 238; 142 -> 182; 143 -> 42
      144 -> 36; 145 -> 186; 146 -> 22; 147 -> 75; 148 -> 191; 149 -> 68; 150 -> 184; 151 -> 63
      152 -> 142; 153 -> 127; 154 -> 99; 155 -> 31; 156 -> 64; 157 -> 77; 158 -> 25; 159 -> 133
      160 -> 177; 161 -> 80; 162 -> 217; 163 -> 165; 164 -> 56; 165 -> 10; 166 -> 54; 167 -> 92
      168 -> 102; 169 -> 195; 170 -> 201; 171 -> 188; 172 -> 162; 173 -> 243; 174 -> 107; 175 -> 216
      176 -> 53; 177 -> 244; 178 -> 2; 179 -> 150; 180 -> 116; 181 -> 218; 182 -> 81; 183 -> 23
      184 -> 155; 185 -> 223; 186 -> 100; 187 -> 242; 188 -> 231; 189 -> 208; 190 -> 114; 191 -> 125
      192 -> 8; 193 -> 45; 194 -> 13; 195 -> 79; 196 -> 67; 197 -> 21; 198 -> 51; 199 -> 1
      200 -> 174; 201 -> 5; 202 -> 128; 203 -> 50; 204 -> 241; 205 -> 130; 206 -> 207; 207 -> 229
      208 -> 90; 209 -> 148; 210 -> 111; 211 -> 205; 212 -> 152; 213 -> 240; 214 -> 149; 215 -> 204
      216 -> 94; 217 -> 97; 218 -> 171; 219 -> 74; 220 -> 15; 221 -> 237; 222 -> 119; 223 -> 86
      224 -> 136; 225 -> 47; 226 -> 159; 227 -> 211; 228 -> 33; 229 -> 233; 230 -> 98; 231 -> 82
      232 -> 227; 233 -> 109; 234 -> 132; 235 -> 167; 236 -> 20; 237 -> 178; 238 -> 236; 239 -> 19
      240 -> 199; 241 -> 180; 242 -> 134; 243 -> 88; 244 -> 235; 245 -> 57; 246 -> 251; 247 -> 108
      248 -> 192; 249 -> 248; 250 -> 154; 251 -> 40; 252 -> 117; 253 -> 38; 254 -> 95; else -> 49
    }
  }

}
