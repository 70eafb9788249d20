/*
 * Collects diagnostic logs on the backend. collectLogsBackend can first gather logs from the other
 * remote client sessions concurrently, then writes them together with the backend logs into a
 * temporary zip through writeLogArchive on the IO dispatcher. getLogsFromBackend serves a
 * requesting client session: it asks the host user for consent unless the session is the owner,
 * builds the zip, and sends it asynchronously through the session's FileTransmissionService,
 * deleting the file once the transfer ends. archiveUserLogs merges each client archive into a zip
 * under a unique, sanitized folder name. The user-visible and log texts come from two lazily
 * decoded string tables, the file-level one and DialogStrings, each filled once by an unpack step
 * and read through a per-slot cache.
 */
package com.jetbrains.rdserver.diagnostics

import com.intellij.CommonBundle
import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.IdeBundle
import com.intellij.idea.AppMode
import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.application.writeIntentReadAction
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.io.FileUtil
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.intellij.platform.util.coroutines.mapConcurrent
import com.intellij.platform.util.progress.indeterminateStep
import com.intellij.platform.util.progress.reportProgress
import com.intellij.remoteDev.util.addAllFromZip
import com.intellij.util.getApplication
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.LogFileData
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.RdProjectId
import com.jetbrains.rd.platform.codeWithMe.PlatformSplitBundle
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import com.jetbrains.rd.platform.codeWithMe.diagnostics.LogTransmissionException
import com.jetbrains.rd.platform.codeWithMe.diagnostics.deleteTempDirectory
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rdserver.SplitBackendBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

// Strings of this file are kept encoded and decoded on first use by decryptString
private val encryptedStrings: Array<String?> = unpackStrings()
/**
 * Cache of decoded strings, one slot per entry of encryptedStrings; a slot stays null until
 * decryptString first asks for it, and later calls return the cached instance.
 */
private val decryptedStrings = arrayOfNulls<String>(24)

/**
 * The logger is registered under BackendDiagnosticsHost, so messages from these top-level
 * functions appear under that class's category.
 */
internal val logger: Logger = Logger.getInstance(BackendDiagnosticsHost::class.java)

/**
 * Returns a temporary zip holding the backend logs and, if collectClientLogs is true, the logs of
 * the other remote clients; the caller owns the file and is expected to delete it, as
 * getLogsFromBackend does after sending.
 */
suspend fun collectLogsBackend(project: Project?, collectClientLogs: Boolean): File {
  // Only the low 32 bits of the literal survive toInt; the result is the salt passed to every
  // decryptString call in this function.
  val stringKey = 80746357905160L.toInt()
  // Client collection runs first and may be cancelled by the user, while the archive step below is
  // not cancellable, so a started zip is always finished.
  val guestLogs = if (collectClientLogs) {
    withProgress(project, IdeBundle.message(decryptString(-972801540 - -(-13014).toChar().code, 972801540 - (-11316).toChar().code, stringKey)), true) {
      collectClientLogs()
    }
  }
  else emptyList()
  // The file-name prefix depends on whether the process runs as a remote development host, so
  // archives from the two modes can be told apart.
  val prefix = if (AppMode.isRemoteDevHost())
    decryptString(-972801540 - -(-13016).toChar().code, -972670470 + -(-8793).toChar().code, stringKey)
  else decryptString(-972801540 - -(-13015).toChar().code, -972801540 - -(-6968).toChar().code, stringKey)
  // A timestamp in the name keeps archives from separate collections apart, and createTempFile
  // adds its own unique part on top.
  val dateTimeSuffix = SimpleDateFormat(decryptString(-972801540 - -(-13018).toChar().code, -972670470 + -(-11231).toChar().code, stringKey)).format(Date())
  // The third argument asks FileUtil to also delete the file when the JVM exits, in case the
  // explicit deletion never runs.
  val zipFile = FileUtil.createTempFile(
    prefix + decryptString(-972801540 - -(-13017).toChar().code, 972670470 + (-5971).toChar().code, stringKey) + dateTimeSuffix,
    decryptString(-972801540 - -(-13020).toChar().code, -972670470 + -(-3616).toChar().code, stringKey),
    true
  )
  withProgress(project, IdeBundle.message(decryptString(-972801540 - -(-13006).toChar().code, -972670470 + -(-14527).toChar().code, stringKey)), false) {
    // Writing the zip is blocking file I/O, so it is moved off the calling dispatcher.
    withContext(Dispatchers.IO) {
      writeLogArchive(project, zipFile, guestLogs)
    }
  }
  return zipFile
}

/**
 * Runs [action] under [withBackgroundProgress] when a project is given, otherwise in a plain [coroutineScope].
 */
private suspend fun <T> withProgress(
  project: Project?, title: String, cancellable: Boolean, action: suspend CoroutineScope.() -> T
): T = when (project) {
  // With no project there is nowhere to show progress, so the action runs in a plain scope and the
  // title and cancellable flag are ignored.
  null -> coroutineScope(action)
  else -> withBackgroundProgress(project, title, cancellable, action)
}

/**
 * Each triple is (extracted log directory or null, session description, error message or null);
 * both, either or neither of the nullable parts may be set, and each non-null part is handled on
 * its own.
 */
internal fun archiveUserLogs(
  userLogs: List<Triple<File?, String, String?>>,
  prefixGenerator: UniqueNameGenerator,
  compressor: Compressor.Zip
) {
  val stringKey = 104077326349186L.toInt()
  for ((logs, description, errorMessage) in userLogs) {
    // Descriptions are sanitized for use as paths and made unique, so two sessions with the same
    // name, say two entries named alike, land in separate folders instead of overwriting each
    // other.
    val sessionName = prefixGenerator.generateUniqueName(FileUtil.sanitizeFileName(description))
    if (logs != null) {
      // The client's archive contents are copied under the session folder, and the temporary copy
      // is removed straight away so it does not linger on the host.
      compressor.addAllFromZip(logs.toPath(), sessionName)
      logs.toPath().deleteTempDirectory()
    }
    // A failed client is reported in the log but does not stop the loop, so the archive still
    // holds the logs of the remaining sessions.
    if (errorMessage != null) {
      logger.error(decryptString(-1678875630 - -(-16496).toChar().code, 1678875630 - (-14191).toChar().code, stringKey) + description +
                   decryptString(-1678875630 - -(-16495).toChar().code, 1678875630 - (-5967).toChar().code, stringKey) + errorMessage)
    }
  }
}

/**
 * Reads the fingerprints stored in the project fingerprint file and keeps only their fingerprint
 * values, in file order.
 */
fun getFingerprints(): FingerprintsData {
  val jsonManager = FingerprintJsonManager()
  val fingerprints = jsonManager.getFingerprints(jsonManager.projectFingerprintFilePath, true)
  return FingerprintsData(fingerprints.map { it.fingerprint })
}

/**
 * Asks for consent if needed, collects the backend logs together with the client logs into a zip file
 * and sends it to [session]. Returns null when the collection is refused or fails.
 */
suspend fun getLogsFromBackend(projectId: RdProjectId?, session: ClientAppSession): LogFileData? {
  val stringKey = 31631520337981L.toInt()
  logger.info(decryptString(913820040 - (-30331).toChar().code, 913820040 - (-18304).toChar().code, stringKey))
  val sessionName = session.name
  // A refused dialog ends the request before any logs are gathered or any file is created.
  if (!askForLogCollection(projectId, session, sessionName)) return null

  try {
    // A null or unresolved project id gives a null project, which makes collectLogsBackend run
    // without a progress indicator.
    val project = projectId?.toProject()
    val backendLogs = collectLogsBackend(project, true)
    // The transmission host of the session is read on the EDT.
    val service: FileTransmissionService = withContext(Dispatchers.EDT) { session.transmissionHost }

    // A fresh random UUID identifies this transfer; its name and UUID are what the client receives
    // in LogFileData to match the incoming file.
    val request = FileTransmissionRequest(decryptString(913820040 - (-30330).toChar().code, -913820040 - -20748, stringKey), UUID.randomUUID())
    // The send is not awaited: the function returns as soon as it starts, and the handler removes
    // the zip whether the transfer completed or failed, since handleAsync runs in both cases.
    service.sendFileAsync(backendLogs, request).handleAsync { _, _ ->
      backendLogs.toPath().deleteTempDirectory()
    }
    return LogFileData(request.name, request.uuid)
  }
  catch (t: Throwable) {
    // Any failure in collection or sending is logged as a warning and mapped to null instead of
    // being rethrown to the requesting client.
    logger.warn(decryptString(913820040 - (-30328).toChar().code, 913820040 - (-21738).toChar().code, stringKey), t)
    return null
  }
}

/**
 * Asks for consent if necessary when collecting data from backend.
 */
private suspend fun askForLogCollection(projectId: RdProjectId?, session: ClientAppSession, clientDescription: String): Boolean {
  // The session that owns the host may read its own logs without being asked.
  if (session.isOwner) return true
  // The dialog is shown on the EDT under the local client id, so it appears to the host user
  // rather than to the remote client who made the request.
  return withContext(Dispatchers.EDT + ClientId.localId.asContextElement()) {
    writeIntentReadAction {
      val stringKey = 31698094571938L.toInt()
      val project = projectId?.toProject()
      // The message names the requesting client and the local log directory so the host user sees
      // whose request it is and what will be shared.
      var answer = Messages.showOkCancelDialog(
        project,
        SplitBackendBundle.message(DialogStrings.decrypt(1235990100 - (-4616).toChar().code, 1235859030 + (-10136).toChar().code, stringKey),
                                   clientDescription, PathManager.getLogPath()),
        PlatformSplitBundle.message(DialogStrings.decrypt(1235990100 - (-4618).toChar().code, 1235859030 + (-2495).toChar().code, stringKey)),
        SplitBackendBundle.message(DialogStrings.decrypt(1235990100 - (-4613).toChar().code, 1235990100 - (-9929).toChar().code, stringKey)),
        CommonBundle.getCancelButtonText(),
        Messages.getWarningIcon(),
      )
      // Only an explicit OK grants consent; Cancel or closing the dialog yields false.
      answer == Messages.OK
    }
  }

}

/**
 * Returns one triple per distinct remote application session found in the projects of the current
 * session, in the shape archiveUserLogs consumes.
 */
private suspend fun collectClientLogs(): List<Triple<File?, String, String?>> {
  val currentSession = ClientSessionsUtil.getCurrentSession(getApplication())
  // When the current session is local there is nothing to exclude, so the id stays null and the
  // filter below keeps every remote session.
  val currentClientId = if (currentSession.isRemote) currentSession.clientId else null
  // A client joined to several projects has one app session per project list entry; distinct makes
  // sure its logs are requested only once.
  val sessions = currentSession.projectSessions
    .flatMap { ClientSessionsManager.getProjectSessions(it.project, ClientKind.REMOTE) }
    .filter { it.clientId != currentClientId }
    .map { it.appSession }
    .distinct()
  // Progress is split into one step per session, and the sessions are queried concurrently so one
  // slow client does not hold back the others.
  return reportProgress(sessions.size) { reporter ->
    sessions.mapConcurrent { session ->
      collectSessionLogs(reporter, session)
    }
  }
    .toList()
}

/**
 * Asks the client behind session for its log file and waits for the transfer; a null request from
 * the host is turned into a LogTransmissionException.
 */
internal suspend fun getLogsFromClient(session: ClientAppSession): File {
  val stringKey = 2014198582370L.toInt()
  val host = BackendDiagnosticsHost.getInstance(session)
  val clientName = session.name
  val request = host.getLog()
                ?: throw LogTransmissionException(decryptString(141031320 + (-23359).toChar().code, 141031320 + (-14078).toChar().code, stringKey))
  // The transfer size is not known up front, so it is reported as an indeterminate step inside the
  // caller's progress.
  return indeterminateStep(IdeBundle.message(decryptString(141031320 + (-23358).toChar().code, 141031320 + (-21315).toChar().code, stringKey))) {
    transmitLog(request, clientName, session)
  }
}

// Splits the packed table into its segments; each segment is prefixed by its length
private fun unpackStrings(): Array<String?> {
  val strings = arrayOfNulls<String>(24)
  var count = 0
  var packed = ""
  // The first segment's length is given here instead of being read from the packed text.
  var segmentLength = '"'.code
  var key = 102
  var secondPart = false
  var position = -1
  while (true) {
    position++
    val chars = packed.substring(position, position + segmentLength).toCharArray()
    var i = 0
    do {
      val mask = when (i % 7) {
        0 -> 73; 1 -> 118; 2 -> 107; 3 -> 93; 4 -> 14; 5 -> 38; else -> 16
      }
      // The mask depends only on position modulo 7, so characters 0, 7, 14 and so on share one
      // mask.
      chars[i] = (chars[i].code xor (key xor mask)).toChar()
      i++
    } while (i < chars.size)
    strings[count++] = String(chars).intern()
    position += segmentLength
    // A character left after the segment is the next length; when the packed text runs out, the
    // second part starts once with its own key and first length, and after it the table is
    // complete.
    if (position < packed.length) {
      segmentLength = packed[position].code
    }
    else if (!secondPart) {
      packed = ""
      segmentLength = ' '.code
      key = 75
      secondPart = true
      position = -1
    }
    else {
      return strings
    }
  }
}

// Decodes the table entry selected by index and salt and caches the result
private fun decryptString(index: Int, seed: Int, salt: Int): String {
  // The slot must land inside the 24 entries of the table; the caller's constant expressions are
  // chosen so the XOR produces a valid index.
  val slot = (index xor salt xor 0xffffd02e.toInt()) and 0xffff
  if (decryptedStrings[slot] == null) {
    val chars = encryptedStrings[slot]!!.toCharArray()
    // The low byte of the entry's first character selects an offset from a fixed 256-entry table.
    val offset = when (chars[0].code and 0xff) {
      0 -> 95; 1 -> 238; 2 -> 101; 3 -> 91; 4 -> 98; 5 -> 2; 6 -> 251; 7 -> 199
      8 -> 183; 9 -> 243; 10 -> 130; 11 -> 205; 12 -> 18; 13 -> 102; 14 -> 156; 15 -> 206
      16 -> 74; 17 -> 108; 18 -> 218; 19 -> 64; 20 -> 182; 21 -> 242; 22 -> 207; 23 -> 119
      24 -> 46; 25 -> 53; 26 -> 81; 27 -> 163; 28 -> 138; 29 -> 84; 30 -> 197; 31 -> 54
      32 -> 47; 33 -> 3; 34 -> 229; 35 -> 221; 36 -> 113; 37 -> 12; 38 -> 96; 39 -> 241
      40 -> 219; 41 -> 39; 42 -> 162; 43 -> 146; 44 -> 195; 45 -> 115; 46 -> 248; 47 -> 105
      48 -> 27; 49 -> 30; 50 -> 149; 51 -> 157; 52 -> 14; 53 -> 97; 54 -> 252; 55 -> 184
      56 -> 19; 57 -> 213; 58 -> 180; 59 -> 87; 60 -> 175; 61 -> 125; 62 -> 65; 63 -> 75
      64 -> 150; 65 -> 71; 66 -> 57; 67 -> 166; 68 -> 247; 69 -> 152; 70 -> 143; 71 -> 139
      72 -> 58; 73 -> 135; 74 -> 83; 75 -> 100; 76 -> 176; 77 -> 235; 78 -> 52; 79 -> 9
      80 -> 253; 81 -> 222; 82 -> 192; 83 -> 227; 84 -> 107; 85 -> 103; 86 -> 137; 87 -> 34
      88 -> 142; 89 -> 55; 90 -> 60; 91 -> 216; 92 -> 131; 93 -> 79; 94 -> 145; 95 -> 167
      96 -> 10; 97 -> 164; 98 -> 209; 99 -> 82; 100 -> 187; 101 -> 188; 102 -> 159; 103 -> 63
      104 -> 239; 105 -> 168; 106 -> 62; 107 -> 35; 108 -> 144; 109 -> 191; 110 -> 77; 111 -> 200
      112 -> 56; 113 -> 120; 114 -> 132; 115 -> 59; 116 -> 89; 117 -> 49; 118 -> 26; 119 -> 151
      120 -> 208; 121 -> 8; 122 -> 190; 123 -> 109; 124 -> 134; 125 -> 128; 126 -> 7; 127 -> 250
      128 -> 51; 129 -> 32; 130 -> 217; 131 -> 141; 132 -> 22; 133 -> 133; 134 -> 203; 135 -> 69
      136 -> 17; 137 -> 158; 138 -> 88; 139 -> 121; 140 -> 0; 141 -> 66; 142 -> 127; 143 -> 201
      144 -> 70; 145 -> 117; 146 -> 45; 147 -> 148; 148 -> 171; 149 -> 28; 150 -> 153; 151 -> 178
      152 -> 140; 153 -> 93; 154 -> 41; 155 -> 25; 156 -> 179; 157 -> 43; 158 -> 50; 159 -> 220
      160 -> 20; 161 -> 126; 162 -> 185; 163 -> 233; 164 -> 226; 165 -> 1; 166 -> 225; 167 -> 165
      168 -> 237; 169 -> 173; 170 -> 254; 171 -> 38; 172 -> 78; 173 -> 42; 174 -> 244; 175 -> 48
      176 -> 36; 177 -> 16; 178 -> 4; 179 -> 215; 180 -> 231; 181 -> 214; 182 -> 80; 183 -> 210
      184 -> 177; 185 -> 189; 186 -> 92; 187 -> 85; 188 -> 224; 189 -> 110; 190 -> 154; 191 -> 72
      192 -> 174; 193 -> 122; 194 -> 21; 195 -> 73; 196 -> 212; 197 -> 204; 198 -> 23; 199 -> 255
      200 -> 198; 201 -> 193; 202 -> 13; 203 -> 186; 204 -> 67; 205 -> 230; 206 -> 99; 207 -> 245
      208 -> 172; 209 -> 44; 210 -> 76; 211 -> 11; 212 -> 160; 213 -> 211; 214 -> 136; 215 -> 240
      216 -> 202; 217 -> 118; 218 -> 106; 219 -> 111; 220 -> 31; 221 -> 116; 222 -> 161; 223 -> 228
      224 -> 169; 225 -> 181; 226 -> 24; 227 -> 104; 228 -> 94; 229 -> 234; 230 -> 33; 231 -> 223
      232 -> 196; 233 -> 86; 234 -> 40; 235 -> 68; 236 -> 5; 237 -> 194; 238 -> 236; 239 -> 114
      240 -> 170; 241 -> 29; 242 -> 90; 243 -> 6; 244 -> 123; 245 -> 232; 246 -> 246; 247 -> 129
      248 -> 15; 249 -> 61; 250 -> 249; 251 -> 112; 252 -> 147; 253 -> 155; 254 -> 124; else -> 37
    }
    // The low byte of seed XOR salt seeds the key for even positions and the next byte the key for
    // odd positions.
    val mixed = seed xor salt
    var evenKey = (mixed and 0xff) - offset
    // Negative differences wrap into 0..255; for example a low byte of 10 with an offset of 95
    // gives 10 - 95 = -85, then 171.
    if (evenKey < 0) {
      evenKey += 256
    }
    var oddKey = ((mixed and 0xffff) ushr 8) - offset
    if (oddKey < 0) {
      oddKey += 256
    }
    // After each character the key of its parity is rotated right by three bits within one byte
    // and mixed with the decoded character, so every decoded character depends on those before it
    // at the same parity; for example a key of 1 rotates to 32.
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
    // Interning returns a shared instance, so repeated lookups of one slot always yield the same
    // String object.
    decryptedStrings[slot] = String(chars).intern()
  }
  return decryptedStrings[slot]!!
}

// Encoded strings of the log access dialog, decoded on first use
private object DialogStrings {
  private val encrypted: Array<String?> = unpack()
  private val decrypted = arrayOfNulls<String>(5)

  /**
   * Same two-part segment scheme as unpackStrings, with its own first lengths, keys and
   * seven-position mask cycle, filling five entries.
   */
  private fun unpack(): Array<String?> {
    val strings = arrayOfNulls<String>(5)
    var count = 0
    var packed = ""
    var segmentLength = '/'.code
    var key = 18
    var secondPart = false
    var position = -1
    while (true) {
      position++
      val chars = packed.substring(position, position + segmentLength).toCharArray()
      var i = 0
      do {
        val mask = when (i % 7) {
          0 -> 127; 1 -> 43; 2 -> 53; 3 -> 40; 4 -> 87; 5 -> 115; else -> 38
        }
        chars[i] = (chars[i].code xor (key xor mask)).toChar()
        i++
      } while (i < chars.size)
      strings[count++] = String(chars).intern()
      position += segmentLength
      if (position < packed.length) {
        segmentLength = packed[position].code
      }
      else if (!secondPart) {
        packed = ""
        segmentLength = '\u0018'.code
        key = 81
        secondPart = true
        position = -1
      }
      else {
        return strings
      }
    }
  }

  /**
   * Same slot, offset and rolling-key decoding as decryptString, with a different slot constant
   * and offset table; the slot must fall within the five entries.
   */
  fun decrypt(index: Int, seed: Int, salt: Int): String {
    val slot = (index xor salt xor 0x9ff) and 0xffff
    if (decrypted[slot] == null) {
      val chars = encrypted[slot]!!.toCharArray()
      val offset = when (chars[0].code and 0xff) {
        0 -> 207; 1 -> 205; 2 -> 63; 3 -> 141; 4 -> 49; 5 -> 127; 6 -> 222; 7 -> 113
        8 -> 145; 9 -> 233; 10 -> 189; 11 -> 126; 12 -> 133; 13 -> 132; 14 -> 217; 15 -> 45
        16 -> 33; 17 -> 3; 18 -> 197; 19 -> 88; 20 -> 139; 21 -> 26; 22 -> 64; 23 -> 100
        24 -> 99; 25 -> 180; 26 -> 73; 27 -> 34; 28 -> 120; 29 -> 69; 30 -> 239; 31 -> 140
        32 -> 18; 33 -> 67; 34 -> 187; 35 -> 80; 36 -> 165; 37 -> 9; 38 -> 202; 39 -> 29
        40 -> 204; 41 -> 241; 42 -> 57; 43 -> 89; 44 -> 47; 45 -> 167; 46 -> 144; 47 -> 97
        48 -> 15; 49 -> 60; 50 -> 24; 51 -> 234; 52 -> 183; 53 -> 76; 54 -> 253; 55 -> 134
        56 -> 79; 57 -> 16; 58 -> 159; 59 -> 171; 60 -> 59; 61 -> 170; 62 -> 224; 63 -> 210
        64 -> 72; 65 -> 35; 66 -> 252; 67 -> 14; 68 -> 196; 69 -> 107; 70 -> 68; 71 -> 227
        72 -> 83; 73 -> 32; 74 -> 244; 75 -> 81; 76 -> 101; 77 -> 162; 78 -> 5; 79 -> 215
        80 -> 155; 81 -> 201; 82 -> 147; 83 -> 137; 84 -> 90; 85 -> 119; 86 -> 85; 87 -> 191
        88 -> 142; 89 -> 96; 90 -> 193; 91 -> 237; 92 -> 130; 93 -> 230; 94 -> 50; 95 -> 108
        96 -> 128; 97 -> 182; 98 -> 58; 99 -> 218; 100 -> 105; 101 -> 61; 102 -> 129; 103 -> 65
        104 -> 160; 105 -> 42; 106 -> 199; 107 -> 110; 108 -> 151; 109 -> 30; 110 -> 177; 111 -> 179
        112 -> 248; 113 -> 238; 114 -> 181; 115 -> 2; 116 -> 21; 117 -> 220; 118 -> 146; 119 -> 78
        120 -> 118; 121 -> 41; 122 -> 115; 123 -> 84; 124 -> 172; 125 -> 221; 126 -> 161; 127 -> 148
        128 -> 117; 129 -> 163; 130 -> 93; 131 -> 23; 132 -> 66; 133 -> 8; 134 -> 249; 135 -> 123
        136 -> 152; 137 -> 242; 138 -> 75; 139 -> 40; 140 -> 31; 141 -> 20; 142 -> 154; 143 -> 175
        144 -> 214; 145 -> 150; 146 -> 164; 147 -> 211; 148 -> 56; 149 -> 131; 150 -> 82; 151 -> 158
        152 -> 4; 153 -> 235; 154 -> 200; 155 -> 11; 156 -> 245; 157 -> 102; 158 -> 38; 159 -> 157
        160 -> 229; 161 -> 124; 162 -> 0; 163 -> 247; 164 -> 178; 165 -> 22; 166 -> 195; 167 -> 149
        168 -> 125; 169 -> 228; 170 -> 184; 171 -> 13; 172 -> 251; 173 -> 43; 174 -> 6; 175 -> 28
        176 -> 74; 177 -> 198; 178 -> 95; 179 -> 209; 180 -> 216; 181 -> 48; 182 -> 27; 183 -> 44
        184 -> 17; 185 -> 86; 186 -> 192; 187 -> 25; 188 -> 7; 189 -> 174; 190 -> 212; 191 -> 55
        192 -> 1; 193 -> 36; 194 -> 255; 195 -> 138; 196 -> 243; 197 -> 168; 198 -> 240; 199 -> 186
        200 -> 12; 201 -> 250; 202 -> 10; 203 -> 71; 204 -> 176; 205 -> 213; 206 -> 104; 207 -> 156
        208 -> 91; 209 -> 46; 210 -> 109; 211 -> 112; 212 -> 219; 213 -> 54; 214 -> 19; 215 -> 188
        216 -> 190; 217 -> 169; 218 -> 51; 219 -> 106; 220 -> 194; 221 -> 246; 222 -> 185; 223 -> 225
        224 -> 143; 225 -> 87; 226 -> 111; 227 -> 173; 228 -> 94; 229 -> 77; 230 -> 62; 231 -> 136
        232 -> 92; 233 -> 232; 234 -> 114; 235 -> 231; 236 -> 39; 237 -> 53; 238 -> 153; 239 -> 70
        240 -> 121; 241 -> 103; 242 -> 206; 243 -> 135; 244 -> 98; 245 -> 254; 246 -> 52; 247 -> 122
        248 -> 37; 249 -> 166; 250 -> 223; 251 -> 203; 252 -> 226; 253 -> 208; 254 -> 116; else -> 236
      }
      // The even and odd keys start from the low and second bytes of seed XOR salt minus the
      // offset, wrapped into 0..255 as above.
      val mixed = seed xor salt
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Each key evolves from the characters decoded at its own parity, so the whole entry must be
      // decoded in order from the start.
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
      decrypted[slot] = String(chars).intern()
    }
    return decrypted[slot]!!
  }
}
