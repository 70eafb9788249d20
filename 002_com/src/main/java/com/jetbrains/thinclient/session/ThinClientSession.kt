/*
 * Starts a session around a caller-supplied coroutine action, or runs the action directly when the
 * session state's x() is false. On the full path, startSession builds a product descriptor and one
 * reference per backend plugin, looks up a remote application and a user-data key by reflection,
 * then brackets createSession and cleanup on one lifetime. createSession stores the session URL in
 * application user data and hands the remote application a factory that reads a certificate
 * extension and builds either an x2 or an xE result. Callbacks passed into those results report
 * back over the protocol's unattended host control model and can force a disconnect.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.x.f
import com.intellij.ide.licensing.x2
import com.intellij.ide.licensing.xE
import com.intellij.ide.licensing.xI
import com.intellij.ide.licensing.xL
import com.intellij.ide.licensing2.y
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.x.S
import com.intellij.platform.split.connection.x.d
import com.intellij.platform.split.connection.x.e
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.s
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.session.certificates.CertificateParser
import com.jetbrains.thinclient.session.errors.ProductNotSupportedException
import com.jetbrains.thinclient.ui.DisconnectHelper
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer
import java.util.function.Function
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The only state kept across calls is the decoded string table and its cache; every session value
 * travels through parameters.
 */
internal object ThinClientSession {
  /**
   * Filled once by init with 12 entries; decryptString reads it by slot.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Same size as encryptedStrings and indexed by the same slot; each entry stays null until
   * decryptString first resolves it.
   */
  private val decryptedStrings: Array<String?>

  // Decodes the encoded string table: two blocks of length-prefixed chunks, each with its own key.
  init {
    // Room for exactly 12 entries across both blocks together.
    val strings = arrayOfNulls<String>(12)
    var count = 0
    var data = ""
    var dataLength = data.length
    // Only the first chunk's length is fixed here; each later length is read from the character
    // that follows the previous chunk.
    var chunkLength = 47
    var pos = -1
    var key = 3
    var secondBlock = false
    while (true) {
      // Starting pos at -1 and incrementing here skips the length character, so every chunk begins
      // one position after its length.
      pos++
      val chars = data.substring(pos, pos + chunkLength).toCharArray()
      var index = 0
      do {
        // The mask cycles every 7 characters and is combined with the block key, so with key 3 the
        // character at index 0 is XORed with 3 xor 59 = 56.
        val mask = when (index % 7) {
          0 -> 59
          1 -> 48
          2 -> 108
          3 -> 29
          4 -> 41
          5 -> 104
          else -> 101
        }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
        index++
      }
      while (index < chars.size)
      strings[count++] = String(chars).intern()
      // After this step pos points at the next length character, or at or past the end when the
      // block is finished.
      pos += chunkLength
      if (pos < dataLength) {
        chunkLength = data[pos].code
        continue
      }
      // The second block is reached only after the first is used up, and the loop stops once the
      // second block is exhausted as well.
      if (secondBlock) {
        break
      }
      data = ""
      dataLength = data.length
      chunkLength = 11
      pos = -1
      key = 51
      secondBlock = true
    }
    encryptedStrings = strings
    decryptedStrings = arrayOfNulls(12)
  }

  private val log = logger<ThinClientSession>()

  /**
   * Neither branch returns normally: both run until the action or the caller is cancelled.
   */
  suspend fun run(session: SessionContext, action: suspend CoroutineScope.() -> Nothing): Nothing {
    val sessionState = session.getSessionState()
    return if (sessionState.x()) {
      this.startSession(session, action)
    }
    else {
      // On this path no lifetime is created and no cleanup runs.
      coroutineScope { action() }
    }
  }

  private suspend fun startSession(session: SessionContext, action: suspend CoroutineScope.() -> Nothing): Nothing {
    // All reflective lookups and derived arguments in this method share this seed; each key is the
    // seed XORed with its own constant.
    val seed = 123292924972683L
    val descriptorKey = seed xor 0x43e6ad16c181L
    val remoteApplicationKey = seed xor 0x529be81cb57aL
    val sessionState = session.getSessionState()
    val productInfo = session.getProductInfo()
    val descriptorArgs = s.a(descriptorKey, productInfo.y())
    val descriptorMethod = s.d(776999257609732234L, seed)
    // Calls the looked-up member as a static, with a null receiver. The catch unwraps
    // InvocationTargetException so callers see the exception the invoked code threw, not the
    // reflection wrapper; the same unwrapping recurs throughout.
    val platformProductDescriptor = try {
      descriptorMethod.invoke(null, *descriptorArgs) as f?
    }
    catch (failure: InvocationTargetException) {
      throw failure.targetException
    }
    // A null result stops setup with ProductNotSupportedException before any plugin or remote
    // application work.
    if (platformProductDescriptor == null) {
      throw ProductNotSupportedException(productInfo)
    }
    val protocol = session.getProtocol()
    // Built before createSession so the descriptor factory captures a finished, fixed list.
    val plugins = backendPlugins(protocol, productInfo)

    val remoteApplicationArgs = s.a(remoteApplicationKey)
    val remoteApplicationMethod = s.d(772117766581841392L, seed)
    val remoteApplication = try {
      remoteApplicationMethod.invoke(null, *remoteApplicationArgs) as xI
    }
    catch (failure: InvocationTargetException) {
      throw failure.targetException
    }
    // Read once here so cleanup gets the same URL that createSession stores.
    val url = session.getSessionState().u()
    @Suppress("UNCHECKED_CAST")
    val urlKey = s.c(772214717630624540L, seed).get(null) as Key<String>

    val lifetimeDefinition = LifetimeDefinition()
    try {
      val lifetime = lifetimeDefinition.lifetime
      // createSession runs right away; cleanup is tied to this lifetime and runs when the finally
      // block terminates it.
      lifetime.bracketOrThrow(
        {
          this.createSession(urlKey, session, remoteApplication, sessionState, protocol, productInfo, platformProductDescriptor, plugins)
        }, {
          this.cleanup(remoteApplication, url, urlKey)
        })
      // The caller's context is captured before switching to IO. Because it carries the caller's
      // Job, the launched action becomes a child of the caller rather than of the withContext
      // block, so withContext returns without waiting for the action.
      val callerContext = coroutineContext
      withContext(Dispatchers.IO) {
        launch(callerContext) { action() }
      }
      // Keeps the session open until the caller is cancelled; the finally block then terminates
      // the lifetime, which runs cleanup.
      awaitCancellation()
    }
    finally {
      lifetimeDefinition.terminate()
    }
  }

  /**
   * Returns one reference per entry of productInfo.l(), in the same order, and an empty list when
   * there are none.
   */
  private fun backendPlugins(protocol: IProtocol, productInfo: e): List<y> {
    val seed = 4487661858077L
    val pluginRefs = ArrayList<y>()

    for (plugin in productInfo.l()) {
      // The debug guard means the message string is resolved only when debug logging is on.
      if (this.log.isDebugEnabled) {
        this.log.debug(decryptString(-578936190 - 13643, -578936190 - 17666, seed.toInt()) + plugin.y())
      }
      val pluginId = PluginId.getId(plugin.q())
      // The Producer does not answer on its own: each time it is called, it blocks and asks the
      // host over the protocol whether this plugin id is allowed.
      val args = s.a(plugin.y(), pluginId, plugin.k(), plugin.l(), plugin.S(), plugin.x(),
                     Producer { this.isPluginAllowed(protocol, pluginId) })
      // Resolved again on every pass of the loop, once per plugin.
      val method = s.d(-6242452303867018948L, seed)
      val pluginRef = try {
        method.invoke(null, *args) as y
      }
      catch (failure: InvocationTargetException) {
        throw failure.targetException
      }
      pluginRefs.add(pluginRef)
    }

    if (this.log.isDebugEnabled) {
      this.log.debug(decryptString(-578936190 - 13644, 578936190 + 24916, seed.toInt()) + pluginRefs.size)
    }

    return pluginRefs
  }

  private fun createSession(
    key: Key<String>,
    session: SessionContext,
    remoteApplication: xI,
    sessionState: d,
    protocol: IProtocol,
    productInfo: e,
    platformProductDescriptor: f,
    plugins: List<y>,
  ): xL {
    val seed = 83787884023173L
    // Splits packedKey into three parts: keyHigh is bits 32..63, keyMiddle bits 16..31 and keyLow
    // bits 0..15. For 0x0000000100020003 they come out as 1, 2 and 3.
    val packedKey = seed xor 0x76da2c03596bL
    val keyHigh = (packedKey ushr 32).toInt()
    val keyMiddle = (packedKey shl 32 ushr 48).toInt()
    val keyLow = (packedKey shl 48 ushr 48).toInt()
    if (this.log.isDebugEnabled) {
      this.log.debug(decryptString(1661967600 + 28857, -1661967600 - 52460, seed.toInt()))
    }

    // The URL is stored under the key before the reflective call; cleanup removes it again.
    application.putUserData(key, session.getSessionState().u())
    val sessionUrl = sessionState.u()
    // The factory receives a URL and builds the result. It is wrapped in a
    // java.util.function.Function over Any, so a non-String argument would fail the cast.
    val function = { url: String ->
      this.createDescriptor(protocol, productInfo, platformProductDescriptor, plugins, session, url)
    }
    val args = s.a(keyHigh, keyMiddle.toChar(), keyLow.toChar(), sessionUrl,
                   Function<Any, xL> { function(it as String) })
    val method = s.d(5316182903643515844L, seed)
    return try {
      // Unlike the static lookups in startSession, this call is made on the remoteApplication
      // instance.
      method.invoke(remoteApplication, *args) as xL
    }
    catch (failure: InvocationTargetException) {
      throw failure.targetException
    }
  }

  private fun createDescriptor(
    protocol: IProtocol,
    productInfo: e,
    platformProductDescriptor: f,
    plugins: List<y>,
    session: SessionContext,
    url: String,
  ): xL {
    val seed = 35954116272986L
    val cert = session.getCertificate()

    // The string passed to readExtensionValue is obtained by a reflective call on the value of
    // S.y.l().
    val oid = S.y.l()
    val args = s.d()
    val method = s.d(2817499780806743027L, seed)
    val oidString = try {
      method.invoke(oid, *args) as String
    }
    catch (failure: InvocationTargetException) {
      throw failure.targetException
    }

    // The extension value read from the session certificate becomes the flsUrl argument of
    // createProductDescriptor.
    return this.createProductDescriptor(protocol, productInfo, platformProductDescriptor, plugins,
                                        CertificateParser.readExtensionValue(cert, oidString))
  }

  private fun createProductDescriptor(
    protocol: IProtocol,
    productInfo: e,
    platformProductDescriptor: f,
    backendPlugins: List<y>,
    flsUrl: String,
  ): xL {
    val seed = 81872331785480L
    val pluginCodeKey = seed xor 0x51ea244eb3b3L
    val descriptorKey = seed xor 0x5dc89b5cf63aL
    // Split the same way as in createSession; the three parts go only to the xE call below.
    val packedKey = seed xor 0x9073517d322L
    val keyHigh = (packedKey ushr 32).toInt()
    val keyMiddle = (packedKey shl 32 ushr 48).toInt()
    val keyLow = (packedKey shl 48 ushr 48).toInt()
    // Both lambdas are adapted below to callbacks over Any; a project or facade of another type
    // would fail the cast with ClassCastException.
    val licenseCheck = { project: Project, isLicensed: Boolean ->
      this.disconnectIfNeeded(protocol, project, isLicensed)
    }
    val licensingFacadeUpdate = { project: Project, facade: LicensingFacade ->
      this.setLicensingFacadeJson(protocol, project, facade)
    }
    val configDir = PathManager.getOriginalConfigDir().toFile()
    // The default project is wrapped in a future that is already complete, so readers never wait
    // on it.
    val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)

    // The plugin search runs only when x() is true. When x() is false, or when no plugin matches,
    // control falls through to xE.
    if (productInfo.x()) {
      // Stops at the first plugin whose k() equals the reflectively fetched string. The holder,
      // arguments and method are fetched again for every plugin checked.
      val matchingPlugin = productInfo.l().firstOrNull { plugin ->
        val code = plugin.k()
        val holder = s.c(-4518592012963319266L, seed).get(null)
        val args = s.a(pluginCodeKey)
        val method = s.d(-4288523654186004485L, seed)
        val expected = try {
          method.invoke(holder, *args) as String?
        }
        catch (failure: InvocationTargetException) {
          throw failure.targetException
        }
        code == expected
      }
      if (matchingPlugin != null) {
        return x2(platformProductDescriptor, productInfo.x(), productInfo.q(), backendPlugins, flsUrl, defaultProject,
                  BiConsumer<Any, Boolean> { project, isLicensed -> licenseCheck(project as Project, isLicensed) },
                  { project, facade -> licensingFacadeUpdate(project as Project, facade as LicensingFacade) },
                  descriptorKey, configDir)
      }
    }

    return xE(keyHigh, platformProductDescriptor, productInfo.l(), productInfo.x(), productInfo.q(), productInfo.l(),
              backendPlugins, flsUrl, defaultProject,
              BiConsumer<Any, Boolean> { project, isLicensed -> licenseCheck(project as Project, isLicensed) },
              { project, facade -> licensingFacadeUpdate(project as Project, facade as LicensingFacade) },
              keyMiddle.toChar(), keyLow.toChar(), configDir)
  }

  /**
   * Undoes createSession: a reflective call on remoteApplication with the URL, then removal of the
   * user data. If the call throws, the exception propagates before the removal runs.
   */
  private fun cleanup(remoteApplication: xI, url: String, key: Key<String>) {
    val seed = 12188867486754L
    val args = s.a(url, seed xor 0x40a3ca8d76d7L)
    val method = s.d(-2277107190267884408L, seed)
    try {
      method.invoke(remoteApplication, *args)
    }
    catch (failure: InvocationTargetException) {
      throw failure.targetException
    }
    application.removeUserData(key)
  }

  private fun disconnectIfNeeded(protocol: IProtocol, project: Project, isLicensed: Boolean) {
    // Short-circuits: a false isLicensed disconnects without asking the host. Otherwise it blocks
    // until the host answers whether "com.intellij" is allowed, and disconnects when the answer is
    // false.
    if (!isLicensed || !runBlockingCancellable {
        protocol.codeWithMeUnattendedHostControlModel.pluginAllowed.startSuspending("com.intellij")
      }) {
      DisconnectHelper.forceDisconnect()
    }
  }

  private fun setLicensingFacadeJson(protocol: IProtocol, project: Project, facade: LicensingFacade) {
    val seed = 33818370758858L
    // Each call overwrites the property with the latest JSON; nothing is appended or merged.
    val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
    val args = s.d()
    val method = s.d(-2553968148810069474L, seed)
    val json = try {
      method.invoke(facade, *args) as String
    }
    catch (failure: InvocationTargetException) {
      throw failure.targetException
    }
    licensingFacadeJson.set(json)
  }

  private fun isPluginAllowed(protocol: IProtocol, it: PluginId): Boolean {
    // Blocks the calling thread until the host replies, through the same model call used in
    // disconnectIfNeeded.
    return runBlockingCancellable {
      protocol.codeWithMeUnattendedHostControlModel.pluginAllowed.startSuspending(it.idString)
    }
  }

  // Resolves an entry of the encoded string table, caching the decoded value.
  private fun decryptString(index: Int, keyBits: Int, seed: Int): String {
    // Only the low 16 bits of index xor seed xor 0x4028 are kept. The result must land in 0..11,
    // or the array access throws.
    val slot = (index xor seed xor 0x4028) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the entry's first character selects a shift through a fixed lookup table.
      val shift = when (chars[0].code and 0xff) {
        0 -> 236; 1 -> 43; 2 -> 75; 3 -> 156; 4 -> 187; 5 -> 175; 6 -> 128; 7 -> 9
        8 -> 67; 9 -> 213; 10 -> 249; 11 -> 38; 12 -> 53; 13 -> 114; 14 -> 240; 15 -> 231
        16 -> 139; 17 -> 177; 18 -> 71; 19 -> 26; 20 -> 137; 21 -> 120; 22 -> 242; 23 -> 4
        24 -> 147; 25 -> 194; 26 -> 78; 27 -> 140; 28 -> 95; 29 -> 124; 30 -> 244; 31 -> 246
        32 -> 47; 33 -> 44; 34 -> 203; 35 -> 60; 36 -> 138; 37 -> 46; 38 -> 93; 39 -> 168
        40 -> 228; 41 -> 222; 42 -> 237; 43 -> 50; 44 -> 254; 45 -> 186; 46 -> 64; 47 -> 22
        48 -> 102; 49 -> 0; 50 -> 159; 51 -> 210; 52 -> 61; 53 -> 74; 54 -> 255; 55 -> 183
        56 -> 83; 57 -> 68; 58 -> 58; 59 -> 54; 60 -> 232; 61 -> 149; 62 -> 118; 63 -> 131
        64 -> 52; 65 -> 226; 66 -> 2; 67 -> 48; 68 -> 233; 69 -> 6; 70 -> 188; 71 -> 89
        72 -> 27; 73 -> 169; 74 -> 92; 75 -> 57; 76 -> 85; 77 -> 234; 78 -> 5; 79 -> 29
        80 -> 209; 81 -> 184; 82 -> 238; 83 -> 161; 84 -> 224; 85 -> 66; 86 -> 205; 87 -> 7
        88 -> 37; 89 -> 42; 90 -> 88; 91 -> 141; 92 -> 190; 93 -> 198; 94 -> 221; 95 -> 65
        96 -> 122; 97 -> 87; 98 -> 41; 99 -> 81; 100 -> 104; 101 -> 158; 102 -> 107; 103 -> 86
        104 -> 15; 105 -> 223; 106 -> 99; 107 -> 247; 108 -> 133; 109 -> 25; 110 -> 197; 111 -> 116
        112 -> 251; 113 -> 201; 114 -> 35; 115 -> 243; 116 -> 252; 117 -> 97; 118 -> 176; 119 -> 143
        120 -> 117; 121 -> 109; 122 -> 167; 123 -> 119; 124 -> 127; 125 -> 235; 126 -> 1; 127 -> 212
        128 -> 204; 129 -> 98; 130 -> 202; 131 -> 121; 132 -> 21; 133 -> 145; 134 -> 73; 135 -> 132
        136 -> 96; 137 -> 253; 138 -> 13; 139 -> 32; 140 -> 218; 141 -> 191; 142 -> 185; 143 -> 192
        144 -> 63; 145 -> 144; 146 -> 196; 147 -> 215; 148 -> 217; 149 -> 134; 150 -> 182; 151 -> 19
        152 -> 70; 153 -> 105; 154 -> 173; 155 -> 174; 156 -> 189; 157 -> 227; 158 -> 56; 159 -> 220
        160 -> 162; 161 -> 91; 162 -> 126; 163 -> 59; 164 -> 72; 165 -> 164; 166 -> 211; 167 -> 17
        168 -> 106; 169 -> 155; 170 -> 172; 171 -> 8; 172 -> 33; 173 -> 110; 174 -> 125; 175 -> 180
        176 -> 94; 177 -> 152; 178 -> 195; 179 -> 171; 180 -> 80; 181 -> 24; 182 -> 10; 183 -> 129
        184 -> 55; 185 -> 111; 186 -> 142; 187 -> 150; 188 -> 130; 189 -> 154; 190 -> 16; 191 -> 146
        192 -> 248; 193 -> 30; 194 -> 207; 195 -> 135; 196 -> 123; 197 -> 112; 198 -> 14; 199 -> 31
        200 -> 115; 201 -> 179; 202 -> 108; 203 -> 178; 204 -> 79; 205 -> 153; 206 -> 245; 207 -> 241
        208 -> 45; 209 -> 82; 210 -> 51; 211 -> 151; 212 -> 36; 213 -> 157; 214 -> 230; 215 -> 199
        216 -> 49; 217 -> 28; 218 -> 90; 219 -> 3; 220 -> 200; 221 -> 69; 222 -> 166; 223 -> 250
        224 -> 181; 225 -> 170; 226 -> 12; 227 -> 103; 228 -> 225; 229 -> 40; 230 -> 23; 231 -> 11
        232 -> 76; 233 -> 148; 234 -> 39; 235 -> 165; 236 -> 229; 237 -> 239; 238 -> 18; 239 -> 20
        240 -> 34; 241 -> 84; 242 -> 62; 243 -> 136; 244 -> 100; 245 -> 77; 246 -> 206; 247 -> 193
        248 -> 160; 249 -> 214; 250 -> 113; 251 -> 208; 252 -> 216; 253 -> 219; 254 -> 101
        else -> 163
      }
      // The two starting keys come from the low byte and the second byte of keyBits xor seed, each
      // reduced by the shift and wrapped into 0..255. For example, a low byte of 10 with a shift
      // of 43 gives -33, which becomes 223.
      val mixed = keyBits xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }

      // Even and odd positions use separate running keys. After each character, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded character, so every output depends on
      // all earlier characters of the same parity.
      for (pos in chars.indices) {
        if (pos % 2 == 0) {
          chars[pos] = (chars[pos].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
        }
        else {
          chars[pos] = (chars[pos].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
        }
      }

      // Caching means each slot is decoded only on first use; later calls with the same slot skip
      // straight to the return.
      decryptedStrings[slot] = String(chars).intern()
    }

    return decryptedStrings[slot]!!
  }
}
