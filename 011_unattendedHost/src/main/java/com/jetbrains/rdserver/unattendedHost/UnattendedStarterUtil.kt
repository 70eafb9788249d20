/*
 * Puts the IDE into unattended remote-development host mode and starts it. premain runs first: it
 * reads a stored setting through a reflectively resolved method, decides whether to force the new
 * UI for this session, and records in needsToStoreNewUiInStart whether start must write that
 * choice back. start then, when controlFlags() returns null, applies initial settings and persists
 * the UI choice on the EDT. It parses the listen address and port, records restart arguments and
 * initializes the manager inside a telemetry span. Every literal is produced by decode, which
 * lazily unmasks and caches entries of the table that init builds.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.IconManager
import com.intellij.ui.NewUiValue
import com.intellij.util.Restarter
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectiveCalls
import com.jetbrains.rdserver.ports.ExplicitListenPort
import com.jetbrains.rdserver.ports.ListenPort
import com.jetbrains.rdserver.unattendedHost.connection.UnattendedModeManagerImpl
import io.opentelemetry.api.trace.StatusCode
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.file.Files
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.cli.DefaultParser
import org.apache.commons.cli.Option
import org.apache.commons.cli.Options

object UnattendedStarterUtil {
  /**
   * Filled once in init; decode reads an entry by slot and requires it to be non-null.
   */
  private val encodedStrings: Array<String?>
  /**
   * Cache parallel to encodedStrings, where a null entry means the slot has not been decoded yet.
   */
  private val decodedStrings: Array<String?>

  init {
    // Encoded literals are packed as length-prefixed segments in two blobs, each blob masked with its own seed
    val segments = arrayOfNulls<String>(32)
    var count = 0
    var blob = ""
    var blobLength = blob.length
    var segmentLength = 25
    var seed = 111
    var position = -1
    var lastBlob = false
    // Each pass takes segmentLength characters at position and unmasks them with seed xor a mask
    // that cycles every seven characters. The character right after a segment gives the next
    // segment's length. When the first blob runs out, the loop moves to the second blob with seed
    // 100 and first length 4, and after the second blob it stops.
    while (true) {
      position++
      val chars = blob.substring(position, position + segmentLength).toCharArray()
      var index = 0
      do {
        val mask = when (index % 7) {
          0 -> 107
          1 -> 13
          2 -> 41
          3 -> 10
          4 -> 49
          5 -> 117
          else -> 20
        }
        chars[index] = (chars[index].code xor (seed xor mask)).toChar()
        index++
      } while (index < chars.size)
      // Segments are stored in read order, so their order across both blobs fixes the slot numbers
      // that decode relies on.
      segments[count++] = String(chars).intern()
      // Moves position onto the length character of the next segment, and the loop's position++
      // steps past it. For example, a 25-character segment at 0 leaves position at 25, reads the
      // next length from blob[25] and starts the next segment at 26.
      position += segmentLength
      if (position < blobLength) {
        segmentLength = blob[position].code
        continue
      }
      if (lastBlob) break
      blob = ""
      blobLength = blob.length
      segmentLength = 4
      position = -1
      seed = 100
      lastBlob = true
    }
    encodedStrings = segments
    decodedStrings = arrayOfNulls(32)
  }

  private val logger = Logger.getInstance(UnattendedStarterUtil::class.java)

  /**
   * Written by premain and read by start, so it stays false unless premain has run before start.
   */
  private var needsToStoreNewUiInStart: Boolean = false

  internal fun premain() {
    val key = 14105318126921L
    val flags = UnattendedHostRemoteControlHandler.controlFlags()

    val propertyArgs = ReflectiveCalls.arguments(decode(-645519750 - -3692, -645519750 - -9199, key.toInt()))
    val propertyMethod = ReflectiveCalls.resolveMethod(-600077671146209366L, key)
    val storedValue = try {
      propertyMethod.invoke(null, *propertyArgs) as String?
    }
    catch (e: InvocationTargetException) {
      // Rethrows the exception raised inside the invoked method instead of the reflective wrapper,
      // so callers see the real failure.
      throw e.targetException
    }
    val requestedValue = UnattendedModeManagerImpl.toBooleanWithNumerics(storedValue)

    // Without an explicit value, the new UI is requested only when the settings file is not in the config dir yet
    val experimentalUIEnabled: Boolean? = when {
      flags == null && requestedValue != null -> {
        logger.info(decode(-645519750 - -3693, 645519750 - 19598, key.toInt()) + requestedValue +
                    decode(-645519750 - -3690, -645519750 - -7794, key.toInt()))
        requestedValue
      }
      else -> {
        val settingsExist = Files.exists(PathManager.getConfigDir().resolve(decode(-645519750 - -3691, -645519750 - -10224, key.toInt())))
        when {
          flags != null -> settingsExist
          settingsExist -> null
          else -> {
            logger.info(decode(-645519750 - -3689, 645519750 - 16290, key.toInt()))
            true
          }
        }
      }
    }

    // With flags null, the UI is overridden only when the choice differs from the current state,
    // and start is asked to persist it. With flags set, nothing is overridden and the flag only
    // records whether the choice matches the current state; for example, settings present and the
    // new UI already on give true.
    if (flags == null) {
      if (experimentalUIEnabled != null && experimentalUIEnabled != ExperimentalUI.isNewUI()) {
        NewUiValue.overrideNewUiForOneRemDevSession(experimentalUIEnabled)
        needsToStoreNewUiInStart = true
      }
    }
    else {
      needsToStoreNewUiInStart = experimentalUIEnabled == ExperimentalUI.isNewUI()
    }
    // Runs on every path, after the UI decision.
    UnattendedModeManagerImpl.instance.setUnattendedMode(true)
  }

  /**
   * Logs first, then returns without changing anything when controlFlags() is non-null. Otherwise
   * it invokes the same reflectively resolved method up to three times with different argument
   * pairs, and the first call happens only when shouldTrustAllProjects is true. Any failure inside
   * a call stops the remaining calls.
   */
  private fun setupInitialConfiguration() {
    val key = 124257468955484L
    val flags = UnattendedHostRemoteControlHandler.controlFlags()
    logger.info(decode(229896780 + 2217, 229896780 - 27882, key.toInt()))

    if (flags != null) return

    // Settings are written through a reflectively resolved method
    if (UnattendedModeManagerImpl.shouldTrustAllProjects) {
      val trustArgs = ReflectiveCalls.arguments(decode(229896780 + 2216, -229896780 - -8504, key.toInt()),
                                                decode(229896780 + 2223, -229896780 - -26777, key.toInt()))
      val trustMethod = ReflectiveCalls.resolveMethod(4474563413297417875L, key)
      try {
        trustMethod.invoke(null, *trustArgs)
      }
      catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }

    val firstArgs = ReflectiveCalls.arguments(decode(229896780 + 2222, 229896780 + 1344, key.toInt()),
                                              decode(229896780 + 2221, -229896780 - -23621, key.toInt()))
    val firstMethod = ReflectiveCalls.resolveMethod(4474563413297417875L, key)
    try {
      firstMethod.invoke(null, *firstArgs)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }

    val secondArgs = ReflectiveCalls.arguments(decode(229896780 + 2220, 229896780 - 8503, key.toInt()),
                                               decode(229896780 + 2227, 229896780 + 2716, key.toInt()))
    val secondMethod = ReflectiveCalls.resolveMethod(4474563413297417875L, key)
    try {
      secondMethod.invoke(null, *secondArgs)
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Recognized remote-dev options and their values are removed. Because stopAtNonOption is true,
   * an unrecognized token and everything after it are returned in args instead of raising a parse
   * error.
   */
  internal fun stripRemoteDevArguments(args: List<String>): Array<String> {
    val parser = DefaultParser()

    return parser.parse(buildCommonRemoteModeCliOptions(), args.toTypedArray(), true).args
  }

  internal suspend fun start(
    defaultPort: ListenPort,
    args: List<String>,
    overrideOptionSet: Options? = null
  ) {
    val key = 67913876854031L
    val flags = UnattendedHostRemoteControlHandler.controlFlags()

    if (flags == null) {
      // Runs only in a headless environment, activating the icon manager with a null argument
      // before any configuration is applied.
      if (application.isHeadlessEnvironment) {
        IconManager.activate(null)
      }

      setupInitialConfiguration()

      com.jetbrains.rdserver.unattendedHost.CustomInstallPathHelper.checkPath()

      // Runs on the EDT with any modality, so an open modal dialog cannot block it. It stores the
      // current new-UI state, which premain may have overridden for this session.
      if (needsToStoreNewUiInStart) {
        withContext(Dispatchers.EDT + ModalityState.any().asContextElement()) {
          ExperimentalUI.setNewUI(ExperimentalUI.isNewUI())
        }
      }
    }
    val parser = DefaultParser()

    // An override option set is honoured only when flags is null; in every other case the common
    // remote-mode options are used.
    val cliOptions = (if (flags == null) overrideOptionSet else null) ?: buildCommonRemoteModeCliOptions()

    // Stops at unknown tokens only for the common option set; with an override set, an
    // unrecognized option makes parse throw.
    val parsedCommandLine = parser.parse(cliOptions, args.toTypedArray(), overrideOptionSet == null)

    // A non-numeric value makes toInt throw NumberFormatException; without the option, defaultPort
    // is used.
    val portRaw = if (flags == null) parsedCommandLine.getOptionValue('p') else null

    val port: ListenPort =
      portRaw?.toInt()?.let { ExplicitListenPort(it) } ?: defaultPort

    // getByName may perform a name lookup and throws UnknownHostException for a name it cannot
    // resolve.
    val hostname: InetAddress? = if (flags == null) {
      parsedCommandLine.getOptionValue('l')?.let { hostnameString ->
        InetAddress.getByName(hostnameString)
      }
    }
    else null

    // Arguments kept for a restart: one fixed leading entry, then the host pair when flags is
    // null, then the port pair whenever the option was given, regardless of flags.
    val passedArgs = mutableListOf(decode(-1853985150 - -9774, -1853985150 - -14240, key.toInt()))

    if (flags == null) {
      parsedCommandLine.getOptionValue('l')?.let { hostnameOption ->
        passedArgs.addAll(listOf(decode(-1853985150 - -9775, -1853985150 - -14474, key.toInt()), hostnameOption))
      }
    }
    parsedCommandLine.getOptionValue('p')?.let { portOption ->
      passedArgs.addAll(listOf(decode(-1853985150 - -9776, -1853985150 - -23589, key.toInt()), portOption))
    }

    Restarter.setMainAppArgs(passedArgs)

    val span = TelemetryManager.getTracer(RDCT)
      .spanBuilder(decode(-1853985150 - -9777, 1853985150 - 16003, key.toInt()))
      .startSpan()
    try {
      span.makeCurrent().use {
        UnattendedModeManagerImpl.instance.initUnattendedMode(hostname, port)

        // Throws a NullPointerException if the manager returns no link after initialization.
        val directLink = UnattendedModeManagerImpl.instance.remoteDevDirectLink()!!
        println(decode(-1853985150 - -9780, 1853985150 - 27044, key.toInt()) + directLink)
        logger.info(decode(-1853985150 - -9781, 1853985150 - 20744, key.toInt()) + directLink)
      }
    }
    catch (e: CancellationException) {
      throw e
    }
    catch (e: Throwable) {
      span.setStatus(StatusCode.ERROR)
      throw e
    }
    finally {
      // Ends the span on success, cancellation and failure alike.
      span.end()
    }
  }

  /**
   * Builds two options with an empty short name, so each is reachable by its long name and takes
   * exactly one argument.
   */
  internal fun buildCommonRemoteModeCliOptions(): Options {
    val key = 54964842008127L
    val options = Options()
    val myOption = Option.builder("")
      .longOpt(decode(-2145484830 - 45145, -2145484830 - 47473, key.toInt()))
      .desc(decode(-2145484830 - 45144, -2145484830 - 51693, key.toInt()))
      .hasArg()
      .argName(decode(-2145484830 - 45143, 2145484830 + 62484, key.toInt()))
      .build()
    options.addOption(myOption)
    options.addOption(
      Option.builder("")
        .longOpt(decode(-2145484830 - 45142, -2145484830 - 61966, key.toInt()))
        .desc(decode(-2145484830 - 45141, -2145484830 - 51960, key.toInt()))
        .hasArg()
        .argName(decode(-2145484830 - 45140, -2145484830 - 35416, key.toInt()))
        .build()
    )
    return options
  }

  /**
   * The slot is index xor key xor a fixed constant, cut to 16 bits, and it must fall below 32. A
   * 256-entry permutation maps the low byte of the segment's first character to an offset. The low
   * and next bytes of seed xor key, minus that offset and wrapped into 0..255, seed the masks for
   * even and odd positions; for example, a low byte of 10 with offset 20 gives 246. Once cached, a
   * slot returns the same string whatever seed and key later calls pass.
   */
  private fun decode(index: Int, seed: Int, key: Int): String {
    val slot = (index xor key xor 0xffffc1af.toInt()) and 0xffff
    if (decodedStrings[slot] == null) {
      val chars = encodedStrings[slot]!!.toCharArray()
      val offset = when (chars[0].code and 0xff) {
        0 -> 91; 1 -> 145; 2 -> 57; 3 -> 21; 4 -> 100; 5 -> 188; 6 -> 240; 7 -> 211
        8 -> 53; 9 -> 197; 10 -> 129; 11 -> 66; 12 -> 124; 13 -> 121; 14 -> 113; 15 -> 204
        16 -> 62; 17 -> 195; 18 -> 115; 19 -> 102; 20 -> 96; 21 -> 125; 22 -> 200; 23 -> 119
        24 -> 133; 25 -> 65; 26 -> 177; 27 -> 85; 28 -> 212; 29 -> 146; 30 -> 166; 31 -> 164
        32 -> 130; 33 -> 196; 34 -> 88; 35 -> 231; 36 -> 35; 37 -> 238; 38 -> 203; 39 -> 199
        40 -> 205; 41 -> 60; 42 -> 90; 43 -> 201; 44 -> 23; 45 -> 227; 46 -> 173; 47 -> 152
        48 -> 87; 49 -> 24; 50 -> 172; 51 -> 41; 52 -> 250; 53 -> 30; 54 -> 32; 55 -> 182
        56 -> 229; 57 -> 38; 58 -> 139; 59 -> 26; 60 -> 232; 61 -> 228; 62 -> 134; 63 -> 47
        64 -> 103; 65 -> 230; 66 -> 163; 67 -> 198; 68 -> 2; 69 -> 84; 70 -> 20; 71 -> 33
        72 -> 43; 73 -> 48; 74 -> 27; 75 -> 14; 76 -> 154; 77 -> 247; 78 -> 202; 79 -> 73
        80 -> 187; 81 -> 131; 82 -> 243; 83 -> 13; 84 -> 114; 85 -> 191; 86 -> 208; 87 -> 28
        88 -> 74; 89 -> 165; 90 -> 186; 91 -> 192; 92 -> 0; 93 -> 72; 94 -> 170; 95 -> 44
        96 -> 210; 97 -> 216; 98 -> 138; 99 -> 69; 100 -> 140; 101 -> 254; 102 -> 117; 103 -> 233
        104 -> 245; 105 -> 25; 106 -> 58; 107 -> 10; 108 -> 12; 109 -> 7; 110 -> 81; 111 -> 244
        112 -> 255; 113 -> 82; 114 -> 225; 115 -> 123; 116 -> 236; 117 -> 118; 118 -> 218; 119 -> 206
        120 -> 94; 121 -> 78; 122 -> 110; 123 -> 101; 124 -> 112; 125 -> 213; 126 -> 116; 127 -> 106
        128 -> 183; 129 -> 161; 130 -> 4; 131 -> 63; 132 -> 176; 133 -> 194; 134 -> 127; 135 -> 226
        136 -> 168; 137 -> 242; 138 -> 45; 139 -> 151; 140 -> 179; 141 -> 162; 142 -> 50; 143 -> 92
        144 -> 86; 145 -> 222; 146 -> 6; 147 -> 99; 148 -> 214; 149 -> 59; 150 -> 9; 151 -> 16
        152 -> 126; 153 -> 89; 154 -> 215; 155 -> 76; 156 -> 142; 157 -> 136; 158 -> 15; 159 -> 22
        160 -> 36; 161 -> 181; 162 -> 171; 163 -> 220; 164 -> 148; 165 -> 18; 166 -> 17; 167 -> 174
        168 -> 147; 169 -> 11; 170 -> 1; 171 -> 52; 172 -> 29; 173 -> 54; 174 -> 122; 175 -> 246
        176 -> 56; 177 -> 234; 178 -> 105; 179 -> 235; 180 -> 144; 181 -> 98; 182 -> 40; 183 -> 143
        184 -> 97; 185 -> 51; 186 -> 137; 187 -> 8; 188 -> 141; 189 -> 253; 190 -> 219; 191 -> 224
        192 -> 120; 193 -> 67; 194 -> 42; 195 -> 209; 196 -> 55; 197 -> 104; 198 -> 190; 199 -> 68
        200 -> 95; 201 -> 241; 202 -> 159; 203 -> 34; 204 -> 175; 205 -> 189; 206 -> 107; 207 -> 93
        208 -> 156; 209 -> 252; 210 -> 64; 211 -> 132; 212 -> 39; 213 -> 158; 214 -> 3; 215 -> 5
        216 -> 155; 217 -> 180; 218 -> 135; 219 -> 31; 220 -> 71; 221 -> 239; 222 -> 83; 223 -> 149
        224 -> 153; 225 -> 223; 226 -> 249; 227 -> 37; 228 -> 70; 229 -> 248; 230 -> 108; 231 -> 169
        232 -> 46; 233 -> 111; 234 -> 80; 235 -> 237; 236 -> 160; 237 -> 61; 238 -> 184; 239 -> 167
        240 -> 75; 241 -> 193; 242 -> 19; 243 -> 109; 244 -> 77; 245 -> 207; 246 -> 185; 247 -> 251
        248 -> 79; 249 -> 221; 250 -> 217; 251 -> 150; 252 -> 178; 253 -> 49; 254 -> 157
        else -> 128
      }
      val mixed = seed xor key
      var evenMask = (mixed and 0xff) - offset
      if (evenMask < 0) evenMask += 256
      var oddMask = ((mixed and 0xffff) ushr 8) - offset
      if (oddMask < 0) oddMask += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenMask).toChar()
          // Rotates the 8-bit mask right by 3 and mixes in the character just decoded, so each
          // character's mask depends on all earlier characters at the same parity; a mask of 1
          // becomes 32 before the xor.
          evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddMask).toChar()
          oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Caching means each slot is decoded at most once, so later calls skip the loop.
      decodedStrings[slot] = String(chars).intern()
    }
    return decodedStrings[slot]!!
  }
}
