/*
 * Runs once per application at project startup, and only when a Code With Me availability check
 * passes. It reads three system properties whose names, like most messages here, come from a
 * string table that the companion fills at class load. A port property makes the lobby manager
 * publish the frontend host port. A path property makes it clear any existing file at that path,
 * wait until the lobby settings have loaded, start a session and write the join link into that
 * file. Every failure is caught at the end and logged, never rethrown.
 */
package com.intellij.cwm.lobby.startup

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.licensing.LobbyManager
import com.intellij.cwm.plugin.common.CodeWithMeAvailabilityService
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.thisLogger
import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.refactoring.rename.inplace.InplaceRefactoring
import com.jetbrains.rd.platform.util.IdeaRdLoggerFactor
import com.jetbrains.rd.util.ILoggerFactory
import com.jetbrains.rd.util.Statics
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.io.path.deleteExisting
import kotlin.io.path.exists
import kotlin.io.path.moveTo
import kotlin.io.path.writeText
import kotlinx.coroutines.flow.first

/**
 * Project startup activity that, when Code With Me is available, publishes the frontend host port
 * through the lobby manager and/or writes a session join link into a file.
 * */
class CodeWithMeStartupActivity : ProjectActivity {
  override suspend fun execute(project: Project) {
    try {
      if (!CodeWithMeAvailabilityService.isAvailable()) return
      //we must be sure that this activity is called only once in god's earth
      if(started.getAndSet(true)) return
      // Pushes IdeaRdLoggerFactor onto the rd logger factory stack; it sits after the once-only
      // guard, so it is pushed a single time per process.
      Statics<ILoggerFactory>().push(IdeaRdLoggerFactor)
      InplaceRefactoring.setShowBalloonInHeadlessMode(true)
      // A value that is not a number becomes null and is treated as absent instead of failing.
      val disconnectAfterPort = System.getProperty(decodeString(-1783160708, -1783150251, 20823784615254))?.toIntOrNull()
      val frontendHostPort = System.getProperty(decodeString(-1783160707, -1783141980, 20823784615254))
      // Relative paths resolve against the working directory, so the parent lookup for the temp
      // file below gets a real directory.
      val tokenWriteToPath: Path? = System.getProperty(decodeString(-1783160706, 1783161194, 20823784615254))?.let { Path.of(it).toAbsolutePath() }
      // the port and the path options must not be given together
      check(!(disconnectAfterPort != null && tokenWriteToPath != null)) { decodeString(-1783160705, 1783149674, 20823784615254) }
      if (disconnectAfterPort != null) {
        LOG.info(decodeString(-1783160712, 1783168226, 20823784615254) + disconnectAfterPort +
                 decodeString(-1783160711, 1783145216, 20823784615254) + frontendHostPort)
        // Without a host port property, a fixed fallback string from the table is published.
        LobbyManager.instance(project).publish(frontendHostPort ?: decodeString(-1783160710, -1783160420, 20823784615254), disconnectAfterPort)
      }
      // With no path property the activity ends here, after any publish.
      if (tokenWriteToPath == null) return
      LOG.info(decodeString(-1783160709, 1783164804, 20823784615254) + tokenWriteToPath)
      // An existing file is moved to a new temp file in the same directory, and that temp file is
      // deleted, so the join link goes to a path with no old content.
      if (tokenWriteToPath.exists()) {
        LOG.info(tokenWriteToPath.toString() + decodeString(-1783160716, 1783159789, 20823784615254))
        val tmpProtocolPath = Files.createTempFile(tokenWriteToPath.parent, "", decodeString(-1783160715, -1783141897, 20823784615254)).toAbsolutePath()
        tokenWriteToPath.moveTo(tmpProtocolPath)
        LOG.info(decodeString(-1783160720, -1783155994, 20823784615254) + tokenWriteToPath +
                 decodeString(-1783160719, -1783140360, 20823784615254) + tmpProtocolPath)
        tmpProtocolPath.deleteExisting()
        LOG.info(decodeString(-1783160718, -1783141795, 20823784615254) + tmpProtocolPath)
      }

      // The service lookup can yield null; the thrown message carries the class name, its class
      // loader and the current client id.
      val settings = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
                     ?: throw RuntimeException(decodeString(-1783160717, 1783156587, 20823784615254) + CodeWithMeSystemSettings::class.java.name +
                                               decodeString(-1783160724, -1783168619, 20823784615254) + CodeWithMeSystemSettings::class.java.classLoader +
                                               decodeString(-1783160723, -1783141719, 20823784615254) + ClientId.currentOrNull + ')')
      // first suspends until the settings flow emits a configuration other than Loading.
      val configuration = settings.currentConfig.first { it != LobbyServerConfiguration.Loading }
      when (configuration) {
        // Disabled and Enterprise configurations end in error, which is caught and logged, so no
        // link file is written.
        LobbyServerConfiguration.Disabled -> error(decodeString(-1783160722, 1783139354, 20823784615254))
        is LobbyServerConfiguration.Enterprise -> error(decodeString(-1783160721, 1783136596, 20823784615254))
        is LobbyServerConfiguration.Public -> {
          val lobbyServerURL = configuration.url
          // Only an editable Public URL still equal to the default lobby URL is replaced: an error
          // is logged and a URL from the table is stored through the settings.
          if (lobbyServerURL.isEditable) {
            if (lobbyServerURL.serverURL == CodeWithMeSystemSettings.DEFAULT_LOBBY_URL) {
              LOG.error(decodeString(-1783160728, -1783146781, 20823784615254))
              val settings = ApplicationManager.getApplication().getService(CodeWithMeSystemSettings::class.java)
                             ?: throw RuntimeException(decodeString(-1783160727, 1783165678, 20823784615254) + CodeWithMeSystemSettings::class.java.name +
                                                       decodeString(-1783160726, -1783151156, 20823784615254) + CodeWithMeSystemSettings::class.java.classLoader +
                                                       decodeString(-1783160725, 1783156673, 20823784615254) + ClientId.currentOrNull + ')')
              settings.setLobbyUrlToPropertiesComponent(URL(decodeString(-1783160732, -1783166583, 20823784615254)))
            }
          }
          LOG.info(decodeString(-1783160730, 1783137791, 20823784615254) + lobbyServerURL.serverURL)
          // Blocks for at most one minute; a timeout throws TimeoutException, which the outer
          // catch logs.
          val joinLink = LobbyManager.instance(project).startSession().toCompletableFuture().get(1, TimeUnit.MINUTES)
          LOG.info(decodeString(-1783160729, 1783154384, 20823784615254) + joinLink +
                   decodeString(-1783160736, 1783163685, 20823784615254) + tokenWriteToPath)
          // writeText replaces any content and uses UTF-8 by default.
          tokenWriteToPath.writeText(joinLink.toString())
          LOG.info(decodeString(-1783160734, 1783147496, 20823784615254) + joinLink +
                   decodeString(-1783160733, 1783154578, 20823784615254) + tokenWriteToPath)
        }
        LobbyServerConfiguration.Loading -> error(decodeString(-1783160731, 1783162357, 20823784615254))
      }
    } catch (e : Throwable) {
      // The failed check, the error calls and I/O or timeout failures all end here, logged with
      // their stack trace.
      thisLogger().error(decodeString(-1783160740, -1783168399, 20823784615254) + e.message, e)
    }
  }

  companion object {
    /**
     * Two parallel 38-slot tables: unpackStrings fills encodedStrings at class load, and
     * decodedStrings caches each decoded result under the same index.
     */
    private val encodedStrings = arrayOfNulls<String>(38)
    private val decodedStrings = arrayOfNulls<String>(38)

    // masks applied by position when unpacking the string table
    private val SEGMENT_MASK = intArrayOf(21, 123, 57, 29, 16, 24, 5)

    /**
     * Indexed by the low byte of an entry's first char to get the offset k in decodeString; bytes
     * past its end use 0x20 instead.
     */
    private val SUBSTITUTION = intArrayOf(
      156, 210, 179, 183, 244, 247, 28, 133, 36, 35, 21, 98, 223, 152, 23, 34,
      102, 187, 146, 66, 3, 41, 13, 164, 173, 30, 83, 109, 89, 240, 105, 31,
      174, 226, 237, 188, 249, 196, 190, 246, 166, 101, 61, 243, 43, 185, 9, 245,
      138, 163, 136, 216, 116, 121, 58, 184, 205, 217, 178, 229, 57, 132, 254, 99,
      56, 134, 68, 4, 149, 141, 119, 63, 51, 231, 110, 151, 88, 161, 177, 215,
      181, 139, 241, 222, 38, 201, 175, 220, 100, 81, 145, 228, 72, 113, 160, 206,
      12, 127, 55, 87, 230, 199, 186, 69, 191, 193, 104, 200, 232, 73, 140, 202,
      20, 114, 96, 251, 103, 204, 182, 82, 22, 219, 79, 128, 209, 54, 224, 112,
      5, 137, 214, 106, 235, 53, 95, 91, 172, 2, 17, 239, 64, 189, 176, 25,
      19, 18, 227, 50, 117, 198, 130, 75, 162, 234, 233, 168, 192, 42, 86, 126,
      248, 108, 27, 74, 252, 7, 118, 221, 1, 144, 242, 84, 44, 203, 212, 155,
      207, 11, 195, 92, 253, 48, 45, 167, 250, 80, 52, 236, 122, 170, 29, 180,
      211, 46, 218, 71, 171, 16, 135, 129, 24, 194, 10, 78, 67, 70, 143, 93,
      40, 107, 165, 76, 59, 255, 148, 169, 123, 85, 14, 120, 115, 158, 77, 225,
      37, 8, 153, 213, 147, 26, 33, 97, 60, 0, 94, 208, 15, 238, 150, 90,
      142, 62, 49, 159, 65, 39, 6, 125, 111, 157, 124, 154, 47, 131, 197
    )

    /**
     * Must precede the properties below, since companion initializers run in textual order and
     * those call decodeString. The second run starts at the count the first returns, so both fill
     * consecutive slots.
     */
    init {
      val count = unpackStrings("", 43, 71, 0)
      unpackStrings("", 28, 82, count)
    }

    @JvmField
    val DISCONNECT_AFTER_SPECIFIED_PORT = decodeString(-291774781, 291769288, 46080995890122)
    @JvmField
    val HOST_PORT_OPTION = decodeString(-291774780, -291771438, 46080995890122)
    private val TOKEN_PATH_OPTION = decodeString(-291774779, -291790720, 46080995890122)
    private val LOG = Logger.getInstance(CodeWithMeStartupActivity::class.java)
    /**
     * Lives in the companion, so a second project opened in the same process skips the whole
     * activity.
     */
    private val started = AtomicBoolean(false)

    // Splits a packed blob into length-prefixed segments, unmasks each one and stores it in the encoded table
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, start: Int): Int {
      // count is the next free slot and is returned when the blob is used up.
      var count = start
      var length = firstLength
      var position = 0
      while (true) {
        val chars = packed.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // i restarts at zero for each segment; for example, char 8 uses SEGMENT_MASK[1] = 123,
          // so with key 71 the mask is 71 xor 123 = 60.
          chars[i] = (chars[i].code xor (key xor SEGMENT_MASK[i % 7])).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        position += length
        if (position >= packed.length) return count
        // Every segment after the first is prefixed by one char that holds its length.
        length = packed[position].code
        position++
      }
    }

    // Decodes an entry of the encoded table, caching the result
    private fun decodeString(k1: Int, k2: Int, seed: Long): String {
      // Infix xor and and share precedence and group left to right, so the mask to 16 bits applies
      // last.
      val index = (k1 xor seed.toInt() xor 0xffffcd2a.toInt() and 0xffff)
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      val k = (chars[0].code and 0xff).let { if (it < SUBSTITUTION.size) SUBSTITUTION[it] else 0x20 }
      // rand1 takes the low byte of k2 xor seed and rand2 the next byte, each minus k and wrapped
      // into 0..255; for example, byte 10 with k 30 gives -20 + 256 = 236.
      var rand1 = ((k2 xor seed.toInt()) and 0xff) - k
      if (rand1 < 0) rand1 += 256
      var rand2 = (((k2 xor seed.toInt()) and 0xffff) ushr 8) - k
      if (rand2 < 0) rand2 += 256
      // Even positions use rand1 and odd ones rand2. After each char, its key becomes that decoded
      // char xor the key rotated left by 5 bits within a byte, so each chain must run front to
      // back.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor rand1).toChar()
          rand1 = (chars[i].code xor ((rand1 shl 5 or (rand1 ushr 3)))) and 0xff
        } else {
          chars[i] = (chars[i].code xor rand2).toChar()
          rand2 = (chars[i].code xor ((rand2 shl 5 or (rand2 ushr 3)))) and 0xff
        }
      }
      // Interned and cached, so later lookups of the same index return this instance without
      // redoing the XOR.
      return String(chars).intern().also { decodedStrings[index] = it }
    }
  }
}
