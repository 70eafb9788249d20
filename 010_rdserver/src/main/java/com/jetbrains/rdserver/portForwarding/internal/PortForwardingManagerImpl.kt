/*
 * Keeps the server-side list of forwarded TCP ports and URL exposures as a reactive list, and lets
 * subclasses add ports in direct or reverse mode and remove or query them. Each add asserts it is
 * on the EDT and that forwarding is enabled. It then builds a ForwardedPortImpl and runs
 * ForwardedPortValidator against a snapshot of the current list, and only appends the port if no
 * error result comes back. Reverse-mode adds also suspend until the controller session confirms
 * the forwarding. Log and error texts are built from fragments that the companion object unmasks
 * once from a packed table and then caches.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.util.getApplication
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.concurrency.annotations.RequiresEdt
import com.jetbrains.codeWithMe.model.portForwardingModel
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortAlreadyForwardedException
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingManager
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortForwardingResult
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortPresentation
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IViewableList
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rdserver.core.protocol
import com.jetbrains.rdserver.portForwarding.PortForwardingConfiguration
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpForwardingConfigurationImpl
import com.jetbrains.rdserver.portForwarding.internal.configuration.PerClientTcpReversedForwardingConfigurationImpl
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull

/**
 * Subclasses reach the add paths only through the protected create methods, so every port in the
 * list has passed the same enabled check and validator.
 */
internal abstract class PortForwardingManagerImpl : PortForwardingManager, LifetimedService() {
  /**
   * Starts false, so every create call fails in assertPortForwardingEnabled until something sets
   * this to true.
   */
  val portForwardingEnabled: Property<Boolean> = Property(false)

  /**
   * Only this class adds to or removes from the list, and each change is seen by subscribers of
   * forwardedPorts.
   */
  private val mutableForwardedPortsList: ViewableList<ForwardedPortImpl> = ViewableList()
  /**
   * Read-only view of the same list, so callers can observe changes but not mutate it.
   */
  internal val forwardedPorts: IViewableList<ForwardedPortImpl>
    get() = mutableForwardedPortsList

  /**
   * Forwarding of a TCP port in the direct mode.
   */
  protected fun createDirectPort(portNumber: Int,
                                 configuration: PortConfiguration,
                                 presentation: PortPresentation,
                                 labels: Set<String> = setOf(),
  ): PortForwardingResult {
    // The key is narrowed with toInt() and passed to decrypt together with the two computed
    // arguments to pick and unmask each log fragment.
    val key = 90485728376375L
    // Both assertions throw before any port object is built, so a failed call leaves the list
    // untouched.
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()

    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)

    // Validation runs on a copy of the list, so it cannot see a partial change; a non-null result
    // is an error and is returned unchanged without adding the port.
    val validationResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)
    return validationResult ?: run {

      // getMoniker is evaluated while this message is built, so an unsupported configuration type
      // throws here, before the add on the next statement.
      logger.info(decrypt(-642636210 - -7477, 642636210 - 8355, key.toInt()) + portNumber +
                  decrypt(-642636210 - -7486, -642636210 - 1214, key.toInt()) + port.configuration::class.java.simpleName +
                  decrypt(-642636210 - -7487, 642636210 - 4330, key.toInt()) + getMoniker(configuration) +
                  decrypt(-642636210 - -7488, -642636210 - -19786, key.toInt()) + labels)
      // Appending fires the list's add event to anyone viewing forwardedPorts.
      mutableForwardedPortsList.add(port)
      logger.info(decrypt(-642636210 - -7489, -642636210 - -18738, key.toInt()) + portNumber)
      return PortForwardingResult.Success(port)
    }
  }

  /**
   * Forwarding of a TCP port in the reverse mode.
   *
   * The port is added only after the forwarding has been confirmed through the controller session.
   */
  protected suspend fun createReversePort(
    portNumber: Int,
    configuration: PortConfiguration,
    presentation: PortPresentation,
    labels: Set<String> = setOf()
  ): PortForwardingResult {
    // Used the same way as in createDirectPort: narrowed to Int and passed to decrypt for the log
    // fragment.
    val key = 13413233208403L
    // Checked before the first suspension point, so the checks apply to the thread the call starts
    // on.
    ThreadingAssertions.assertEventDispatchThread()
    assertPortForwardingEnabled()

    val port = ForwardedPortImpl.create(portNumber, labels, configuration, presentation)

    // The snapshot is taken before the confirmation round-trip, so the validator sees the list as
    // it was at that moment.
    val validationResult = ForwardedPortValidator.validatePort(forwardedPorts.toList(), port)
    return validationResult ?: kotlin.run {
      // Suspends until the controller session answers, and throws IllegalStateException if there
      // is no controller session.
      val isConfirmed = isForwardingConfirmed(portNumber)
      // A refusal returns DeclinedByUsers and the port is never added.
      if (!isConfirmed) return PortForwardingResult.DeclinedByUsers(portNumber)

      mutableForwardedPortsList.add(port)
      logger.info(decrypt(50330880 + 7405, -50330880 - 19139, key.toInt()) + portNumber)
      return PortForwardingResult.Success(port)
    }
  }

  /**
   * Forwarding of a TCP port in the direct mode.
   */
  @Deprecated("Please use tryCreatePort() method instead.")
  protected fun createPort(
    portNumber: Int,
    labels: Set<String>,
    configuration: PortConfiguration,
    presentation: PortPresentation
  ): ForwardedPort {
      // Adapts the result-based API to the older return-or-throw contract.
      val result = createDirectPort(portNumber, configuration, presentation, labels)
      if (result is PortForwardingResult.Success) return result.port
      // Any result that is not Success is handled as an Error from this point on.
      result as PortForwardingResult.Error
      // Errors other than an already-forwarded clash become an IllegalStateException carrying the
      // result message.
      if (result !is PortForwardingResult.PortAlreadyForwarded) error(result.message)
      // Per-client reversed ports clash on the frontend side and all others on the backend side,
      // so the matching filter is used to find the existing port.
      val filteredPorts = if (configuration.isPerClientReversedForwardedPort())
          with(ForwardedPortsFilter) { forwardedPorts.filterFrontendForwardedPorts(portNumber) }
      else
          with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }
      // single() throws unless exactly one existing port matches the number.
      throw PortAlreadyForwardedException(result.message, filteredPorts.single())
  }

  /**
   * Reads the reactive flag's current value without subscribing to it.
   */
  override fun isPortForwardingEnabled(): Boolean {
    return portForwardingEnabled.value
  }

  /**
   * Removes a forwarded port.
   *
   * @param port a forwarded port to remove.
   * @return true if the port is forwarded and it has been removed.
   */
  @RequiresEdt
  override fun removePort(port: ForwardedPort): Boolean {
    val key = 68984033125278L
    // Logged before the membership check, so removals of unknown ports are logged as well.
    logger.info(decrypt(-1731565770 - 20730, 1731565770 + 15240, key.toInt()) + port.targetPortNumber)

    // The list holds only ForwardedPortImpl instances, so the cast below holds for any port found
    // here.
    if (mutableForwardedPortsList.contains(port)) {
      (port as ForwardedPortImpl).setValid(false)
      return mutableForwardedPortsList.remove(port)
    }
    else {
      // The lambda only runs when debug logging is on, so the fragments are not unmasked
      // otherwise.
      logger.debug {
        decrypt(-1731565770 - 20727, 1731565770 - 5072, key.toInt()) + port.targetPortNumber +
        decrypt(-1731565770 - 20728, -1731565770 - -6087, key.toInt())
      }
      return false
    }
  }

  /**
   * @return current forwarded ports with labels containing given label.
   */
  @RequiresEdt
  override fun getPorts(label: String): List<ForwardedPort> {
    // Returns a new list, and a port matches only if its label set contains exactly this string.
    return mutableForwardedPortsList.filterTo(mutableListOf()) { label in it.labels }
  }

  /**
   * @return current forwarded ports.
   */
  @RequiresEdt
  override fun getPorts(): List<ForwardedPort> {
    // Copy of the list, so later adds or removals do not show up in the returned value.
    return mutableForwardedPortsList.toList()
  }

  /**
   *  @return forwarded ports in the direct mode with the given target port number
   */
  @Deprecated("Please use getPorts() method instead or consider using methods from one of the dedicated interfaces: [GlobalPortForwardingManager] or [PerClientPortForwardingManager].")
  @RequiresEdt
  override fun getPorts(hostPortNumber: Int): List<ForwardedPort> {
    // Keeps only direct-mode ports whose target number equals hostPortNumber.
    return with(ForwardedPortsFilter) { forwardedPorts.filterForwardedPortsByTargetPortNumber(PortDirectionType.DIRECT, hostPortNumber) }
  }

  /**
   * Throws IllegalArgumentException through require, not IllegalStateException.
   */
  private fun assertPortForwardingEnabled() {
    val key = 3073225122512L
    require(isPortForwardingEnabled()) {
      decrypt(-1971423870 + -(-25076).toChar().code, 1971423870 + (-13962).toChar().code, key.toInt())
    }
  }

  /**
   * Gives a short description for logging: the exposed URL for URL exposures, the type name for
   * TCP forwarding, and an error for any other configuration class.
   */
  private fun getMoniker(configuration: PortConfiguration): String {
      val key = 99884161177709L
      return when (configuration) {
          is PortConfiguration.UrlExposure -> configuration.exposedUrl
          is PortConfiguration.TcpForwarding -> configuration.type.toString()
          else -> error(decrypt(401729550 + 17850, -401729550 - 11377, key.toInt()) + configuration::class.java)
      }
  }

  /**
   * Checks whether TCP forwarding port is valid for the guest<->frontend and guest<->host connections
   * and there are no port forwarding collisions between the frontend and the host.
   *
   * @param isPerClient specifies whether it is a guest<->frontend (true) or guest<->host (false)
   * connection.
   * @throws IllegalStateException if [port] is not valid either the port is invalid in general or
   * because of the port number clash.
   */
  private fun checkPort(port: ForwardedPort, isPerClient: Boolean) {
    val key = 129551448690448L
    // Range check on the target number, applied before any clash check.
    check(port.targetPortNumber in PortForwardingConfiguration.validPortsRange) {
      decrypt(-1944816660 - -1736, -1944816660 - 23146, key.toInt()) + port.targetPortNumber +
      decrypt(-1944816660 - -1743, 1944816660 + 5363, key.toInt())
    }

    val config = port.configuration
    // Branches are tried in order and the first match wins; a per-client configuration is accepted
    // only when isPerClient is true, and exposed URLs pass without further checks.
    when {
      config.isGlobalForwardedPort() && !isPerClient -> assertPortNotForwarded(port.targetPortNumber)
      config is PerClientTcpForwardingConfigurationImpl && isPerClient -> {
        // For per-client configurations the preferred port number must also be in the valid range,
        // in addition to the target number.
        assertPortNumber(config.attributes.preferredPortNumber)
        assertPortNotForwarded(port.targetPortNumber)
      }
      config is PerClientTcpReversedForwardingConfigurationImpl && isPerClient -> {
        assertPortNumber(config.attributes.preferredPortNumber)
        assertPortNotForwarded(port.targetPortNumber)
      }
      config.isExposedPort() -> Unit
      else -> error(decrypt(-1944816660 - -1742, 1944816660 + 2172, key.toInt()) + config::class.java.name)
    }
  }

  /**
   * Checks whether port [portNumber] is valid for the guest<->frontend connections.
   *
   * @throws IllegalStateException if port [portNumber] is invalid.
   */
  private fun assertPortNumber(portNumber: Int) {
    val key = 36561737991806L
    check(portNumber in PortForwardingConfiguration.validPortsRange) {
      decrypt(-1318564200 - 23233, -1318564200 + -(-29526).toChar().code, key.toInt()) + portNumber
    }
  }

  /**
   * Same range check, but the message also includes the allowed range.
   */
  private fun assertPortNumberInRange(portNumber: Int) {
    val key = 88770492746215L
    check(portNumber in PortForwardingConfiguration.validPortsRange) {
      decrypt(2108654160 + 31231, 2108654160 + 27544, key.toInt()) + PortForwardingConfiguration.validPortsRange +
      decrypt(2108654160 + 31224, -2108654160 - 1121, key.toInt()) + portNumber
    }
  }

  /**
   * Checks whether port [portNumber] is valid for the guest<->host connections.
   *
   * @throws PortAlreadyForwardedException if port [portNumber] is occupied by another port.
   */
  private fun assertPortNotForwarded(portNumber: Int) {
    val key = 34481501702433L
    // Only backend-side ports count as a clash here, and the first one found is attached to the
    // exception.
    val filteredPorts = with(ForwardedPortsFilter) { forwardedPorts.filterBackendForwardedPorts(portNumber) }
    if (filteredPorts.isNotEmpty())
      throw PortAlreadyForwardedException(decrypt(1504290390 - 27079, 1504290390 - 12892, key.toInt()) + portNumber +
                                          decrypt(1504290390 - 27082, 1504290390 - 19237, key.toInt()), filteredPorts.first())
  }

  /**
   * Sends the port number over the controller session's port forwarding model and returns whatever
   * boolean the session answers.
   */
  private suspend fun isForwardingConfirmed(portNumber: Int) : Boolean {
    val key = 115841651332294L
     // Throws IllegalStateException that includes the port number when no controller session is
     // available.
     val session =
      getControllerSessionOrNull(getApplication())
     ?: throw IllegalStateException(decrypt(2088338310 + (-8732).toChar().code, 2088338310 + (-14023).toChar().code, key.toInt()) + portNumber)
    val portForwardingModel = session.protocol.portForwardingModel
    val askReverseForwardingConfirmation = portForwardingModel.askReverseForwardingConfirmation
    // Suspends the caller until the reply arrives.
    val result = askReverseForwardingConfirmation.startSuspending(portNumber)
    logger.info(decrypt(2088338310 + (-8753).toChar().code, -2088338310 + -(-21746).toChar().code, key.toInt()) + portNumber +
                decrypt(2088338310 + (-8754).toChar().code, 2088338310 + (-18431).toChar().code, key.toInt()) + result)
    return result
  }

  companion object {
    /**
     * Built once when the class is initialised; decrypt indexes into this table by slot.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Cache of unmasked fragments, one per slot and filled lazily by decrypt.
     */
    private val decryptedStrings: Array<String?> = arrayOfNulls(36)

    private val logger = Logger.getInstance(PortForwardingManagerImpl::class.java)

    /**
     * Splits the packed literals into the encrypted string table; every part is length-prefixed and xor-masked.
     */
    private fun unpackStrings(): Array<String?> {
      // Reads consecutive parts from a packed string; the first part has length 6, and after that
      // the char just past each part gives the next part's length. Each char is xored with mask
      // xor a step that repeats every 7 positions. When one packed string is used up, a second one
      // is read with another mask and start length, and each part fills the next table slot.
      val table = arrayOfNulls<String>(36)
      var count = 0
      var packed = ""
      var packedLength = packed.length
      var partLength = 6
      var offset = -1
      var mask = 60
      var lastPacked = false
      while (true) {
        offset++
        val chars = packed.substring(offset, offset + partLength).toCharArray()
        for (index in chars.indices) {
          val step = when (index % 7) {
            0 -> 118
            1 -> 95
            2 -> 104
            3 -> 108
            4 -> 92
            5 -> 44
            else -> 90
          }
          chars[index] = (chars[index].code xor (mask xor step)).toChar()
        }
        table[count++] = String(chars).intern()
        offset += partLength
        if (offset < packedLength) {
          partLength = packed[offset].code
          continue
        }
        // The second packed string ends the loop, so at most two passes run.
        if (lastPacked) break
        packed = ""
        packedLength = packed.length
        partLength = '/'.code
        offset = -1
        mask = 108
        lastPacked = true
      }
      return table
    }

    /**
     * Decrypts the table entry selected by [id] and [key] and caches the result.
     */
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // Mixes id with key and a fixed constant and keeps 16 bits; the result must fall within the
      // 36 table slots.
      val slot = (id xor key xor 0x35b3) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first char's low byte picks a shift value from a fixed 256-entry substitution table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 151; 1 -> 44; 2 -> 5; 3 -> 100; 4 -> 187; 5 -> 190; 6 -> 91; 7 -> 146
          8 -> 134; 9 -> 111; 10 -> 67; 11 -> 230; 12 -> 15; 13 -> 62; 14 -> 231; 15 -> 241
          16 -> 253; 17 -> 169; 18 -> 114; 19 -> 104; 20 -> 237; 21 -> 225; 22 -> 78; 23 -> 49
          24 -> 28; 25 -> 103; 26 -> 64; 27 -> 156; 28 -> 162; 29 -> 87; 30 -> 43; 31 -> 105
          32 -> 234; 33 -> 233; 34 -> 65; 35 -> 136; 36 -> 209; 37 -> 99; 38 -> 201; 39 -> 14
          40 -> 239; 41 -> 41; 42 -> 252; 43 -> 228; 44 -> 153; 45 -> 232; 46 -> 221; 47 -> 223
          48 -> 154; 49 -> 77; 50 -> 219; 51 -> 97; 52 -> 42; 53 -> 180; 54 -> 6; 55 -> 30
          56 -> 200; 57 -> 89; 58 -> 137; 59 -> 23; 60 -> 121; 61 -> 81; 62 -> 206; 63 -> 101
          64 -> 3; 65 -> 117; 66 -> 118; 67 -> 119; 68 -> 191; 69 -> 179; 70 -> 172; 71 -> 150
          72 -> 129; 73 -> 79; 74 -> 106; 75 -> 112; 76 -> 240; 77 -> 115; 78 -> 238; 79 -> 251
          80 -> 138; 81 -> 108; 82 -> 186; 83 -> 26; 84 -> 181; 85 -> 175; 86 -> 72; 87 -> 113
          88 -> 95; 89 -> 8; 90 -> 102; 91 -> 31; 92 -> 84; 93 -> 2; 94 -> 220; 95 -> 1
          96 -> 235; 97 -> 110; 98 -> 205; 99 -> 90; 100 -> 51; 101 -> 85; 102 -> 57; 103 -> 161
          104 -> 13; 105 -> 148; 106 -> 224; 107 -> 96; 108 -> 63; 109 -> 47; 110 -> 158; 111 -> 243
          112 -> 163; 113 -> 34; 114 -> 86; 115 -> 125; 116 -> 188; 117 -> 141; 118 -> 35; 119 -> 58
          120 -> 173; 121 -> 166; 122 -> 33; 123 -> 213; 124 -> 68; 125 -> 247; 126 -> 59; 127 -> 73
          128 -> 215; 129 -> 52; 130 -> 182; 131 -> 10; 132 -> 227; 133 -> 48; 134 -> 36; 135 -> 249
          136 -> 7; 137 -> 139; 138 -> 19; 139 -> 4; 140 -> 9; 141 -> 159; 142 -> 164; 143 -> 69
          144 -> 194; 145 -> 116; 146 -> 37; 147 -> 93; 148 -> 127; 149 -> 70; 150 -> 53; 151 -> 130
          152 -> 244; 153 -> 132; 154 -> 143; 155 -> 80; 156 -> 20; 157 -> 18; 158 -> 94; 159 -> 170
          160 -> 157; 161 -> 177; 162 -> 197; 163 -> 202; 164 -> 195; 165 -> 38; 166 -> 133; 167 -> 92
          168 -> 183; 169 -> 218; 170 -> 204; 171 -> 211; 172 -> 207; 173 -> 149; 174 -> 145; 175 -> 22
          176 -> 27; 177 -> 254; 178 -> 167; 179 -> 214; 180 -> 24; 181 -> 229; 182 -> 107; 183 -> 142
          184 -> 165; 185 -> 124; 186 -> 140; 187 -> 0; 188 -> 122; 189 -> 109; 190 -> 222; 191 -> 196
          192 -> 25; 193 -> 126; 194 -> 216; 195 -> 135; 196 -> 82; 197 -> 46; 198 -> 174; 199 -> 155
          200 -> 83; 201 -> 66; 202 -> 184; 203 -> 16; 204 -> 76; 205 -> 123; 206 -> 45; 207 -> 12
          208 -> 75; 209 -> 245; 210 -> 56; 211 -> 29; 212 -> 189; 213 -> 248; 214 -> 144; 215 -> 193
          216 -> 21; 217 -> 199; 218 -> 246; 219 -> 236; 220 -> 74; 221 -> 131; 222 -> 242; 223 -> 178
          224 -> 160; 225 -> 212; 226 -> 203; 227 -> 120; 228 -> 152; 229 -> 40; 230 -> 54; 231 -> 39
          232 -> 176; 233 -> 147; 234 -> 11; 235 -> 55; 236 -> 255; 237 -> 208; 238 -> 250; 239 -> 226
          240 -> 71; 241 -> 192; 242 -> 210; 243 -> 61; 244 -> 32; 245 -> 60; 246 -> 88; 247 -> 185
          248 -> 171; 249 -> 128; 250 -> 98; 251 -> 217; 252 -> 168; 253 -> 198; 254 -> 17
          else -> 50
        }
        // The low byte and the second byte of seed xor key give the starting masks for even and
        // odd positions.
        val mixed = seed xor key
        // Subtracting the shift can go negative and is wrapped back into 0..255; for example, 10
        // minus 20 gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate masks, and each char depends on the chars before it
        // at the same parity, so they must be unmasked in order.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            // Rotates the mask right by 3 within 8 bits, so 1 becomes 32, then mixes in the char
            // just unmasked.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // Cached and interned, so later calls for the same slot return the stored string without
        // unmasking again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
