/*
 * Measures how wide text renders in this process and publishes the results to a remote control
 * session. getTextRenderingProperties reads the current UI and editor antialiasing and
 * fractional-metrics hints and the distinct monitor scales. captureMetrics then builds one
 * FontMetrics per font, style, size, scale and hint combination, recording the advances of code
 * points 0..127 plus one CJK ideograph and one Hangul syllable. initialize sends the full set
 * again whenever scales, look-and-feel, editor colors or two registry values change, and records
 * the sent keys in sentMetricsKeys. onMisSizedTextRendering queues single keys seen while drawing,
 * and sendMetricsIfNotYet later sends only those not yet recorded.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.math.roundToInt
import sun.java2d.SunGraphicsEnvironment

private val logger = logger<ThinClientFontMetricsReporter>()

class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  companion object {
    // Per-position XOR keys used when unpacking the string table
    private val UNPACK_KEYS = intArrayOf(3, 126, 87, 34, 113, 111, 22)

    // Byte substitution used when decrypting a string table entry
    private val SUBSTITUTION_TABLE = intArrayOf(
      58, 84, 48, 74, 167, 12, 168, 116, 123, 180,
      57, 14, 144, 171, 85, 105, 21, 236, 25, 101,
      59, 29, 229, 156, 200, 0, 181, 36, 23, 239,
      202, 115, 145, 28, 87, 218, 95, 41, 120, 20,
      10, 153, 97, 1, 99, 247, 7, 67, 160, 98,
      208, 198, 205, 111, 201, 71, 15, 70, 207, 127,
      79, 148, 110, 35, 2, 72, 17, 89, 19, 250,
      140, 234, 76, 195, 75, 78, 26, 242, 199, 254,
      220, 252, 6, 133, 50, 231, 88, 246, 203, 137,
      206, 32, 213, 44, 82, 49, 27, 232, 42, 163,
      173, 230, 13, 66, 11, 150, 96, 186, 214, 93,
      134, 136, 40, 104, 217, 190, 158, 170, 253, 77,
      80, 37, 240, 249, 185, 248, 238, 227, 61, 124,
      176, 30, 179, 47, 161, 52, 129, 166, 46, 165,
      178, 54, 8, 83, 126, 5, 241, 92, 193, 147,
      125, 197, 219, 100, 81, 112, 62, 221, 51, 188,
      135, 94, 43, 169, 73, 142, 39, 159, 69, 164,
      139, 122, 172, 187, 55, 177, 65, 131, 138, 34,
      223, 128, 143, 162, 211, 60, 224, 121, 38, 154,
      237, 141, 22, 91, 114, 182, 90, 210, 102, 245,
      31, 119, 228, 222, 146, 86, 3, 152, 24, 45,
      216, 56, 184, 175, 204, 212, 225, 33, 155, 189,
      149, 243, 157, 118, 215, 68, 251, 109, 244, 191,
      255, 106, 209, 174, 192, 9, 18, 130, 233, 108,
      226, 53, 107, 235, 103, 16, 132, 117, 183, 63,
      151, 4, 113, 196, 194, 64
    )

    /**
     * Both tables have 45 slots addressed by the same index; encryptedStrings holds unpacked
     * entries and decryptedStrings caches each resolved entry, so decryptString decodes each index
     * at most once.
     */
    private val encryptedStrings = arrayOfNulls<String>(45)
    private val decryptedStrings = arrayOfNulls<String>(45)

    init {
      // The second pass starts at the index the first pass returned, so its entries follow the
      // first pass's entries in the table.
      val unpacked = unpackStrings("", 'F'.code, 72, 0)
      unpackStrings("", 2, 41, unpacked)
    }

    // Splits the length-prefixed chunks of a packed string into the string table
    private fun unpackStrings(packed: String, firstLength: Int, seed: Int, start: Int): Int {
      // index walks the string table from start, length is the size of the current chunk beginning
      // with firstLength, and offset is the read position in packed.
      var index = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // Each char is XORed with seed combined with a key that cycles every 7 positions, e.g.
          // position 8 uses UNPACK_KEYS[1]; the position restarts at 0 for every chunk.
          chars[i] = (chars[i].code xor (seed xor UNPACK_KEYS[i % 7])).toChar()
        }
        encryptedStrings[index++] = String(chars).intern()
        offset += length
        // Stops once the read position reaches the end, returning the next free table index so a
        // further pass can continue from it.
        if (offset >= packed.length) {
          return index
        }
        // Every chunk after the first is preceded by one char whose code is its length, e.g. a
        // char with code 5 means the next five chars form the entry; the prefix itself is skipped.
        length = packed[offset].code
        offset++
      }
    }

    // Resolves an entry of the string table, caching the result
    private fun decryptString(selector: Int, mask: Int, seed: Int): String {
      // Selector and seed are folded into a table index, which must fall within the 45 slots or
      // the array access throws; the !! below also throws if that slot was never filled.
      val index = ((selector xor seed) xor 0x67ab) and 0xffff
      // A cached result is returned before any decoding, so repeated lookups of the same index
      // cost one array read.
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The first stored char picks a shift from the 256-entry substitution table, and that shift
      // is subtracted from both key bytes.
      val shift = SUBSTITUTION_TABLE[chars[0].code and 0xff]
      val keyBits = mask xor seed
      // evenKey takes the low byte of mask xor seed and oddKey the next byte, each minus the shift
      // and wrapped into 0..255; for example a low byte of 10 with a shift of 30 gives -20, which
      // becomes 236.
      var evenKey = (keyBits and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((keyBits and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys; after each char is decoded its key is
      // rotated right by three bits within a byte and XORed with the decoded char, so every output
      // char depends on the earlier ones of the same parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decrypted = String(chars).intern()
      decryptedStrings[index] = decrypted
      return decrypted
    }
  }

  // Used to obtain metrics for a font under a render context and the width of single code points
  // from those metrics.
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  // The cast throws at construction if the local graphics environment is of another type.
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment
  // Sorted, distinct monitor scale factors; every change triggers a full recomputation through the
  // advise in initialize.
  private val monitorScales = Property<List<Double>>(emptyList())

  // Keys already delivered to the session, by a full update or an on-demand send;
  // sendMetricsIfNotYet skips any key found here.
  private val sentMetricsKeys = LinkedHashSet<FontMetricsKey>()
  // Keys reported by onMisSizedTextRendering that wait for the next deferred send.
  private val scheduledMetricsKeys = LinkedHashSet<FontMetricsKey>()

  private fun updateMonitorScales() {
    // Takes the horizontal scale of each screen's default transform, e.g. screens at 2.0, 1.0 and
    // 2.0 give [1.0, 2.0], so each scale is measured once.
    monitorScales.value = graphicsEnvironment.screenDevices
      .map { it.defaultConfiguration.defaultTransform.scaleX }
      .distinct()
      .sorted()
  }

  // Rounds 110% of the base size to a whole number, e.g. 13 gives 14.3, stored as 14.0.
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float = (baseUiFontSize * 1.1f).roundToInt().toFloat()

  // For a base size of 13 this yields 14 plain, 13 bold, 13 plain, 12 plain, 11 plain and 9 plain.
  private fun typicallyUsedFontVariants(baseUiFontSize: Float) =
    listOf(
      aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
      baseUiFontSize to Font.BOLD,
      baseUiFontSize to Font.PLAIN,
      (baseUiFontSize - 1f) to Font.PLAIN,
      (baseUiFontSize - 2f) to Font.PLAIN,
      (baseUiFontSize - 4f) to Font.PLAIN
    )

  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any
  ): FontMetrics {
    // The transform carries the monitor scale, so the same font is measured separately for each
    // scale and hint pair.
    val context = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, context)

    // Widths are kept in code point order, so index i of the array is the advance of code point i.
    val codePointAdvances = (0..127)
      .map { fontMetricsAccessor.codePointWidth(metrics, it) }
      .toFloatArray()

    // Editor fonts measure CJK advances through their fallback font
    val measuringFont = when (fontType) {
      FontType.Editor -> UIUtil.getFontWithFallback(font)
      else -> font
    }
    // Beyond ASCII only one ideograph and one Hangul syllable are measured, both from the same
    // metrics object.
    val cjkMetrics = fontMetricsAccessor.getMetrics(measuringFont, context)
    val chineseCodePointWidth = fontMetricsAccessor.codePointWidth(cjkMetrics, 0x4E00)
    val koreanCodePointWidth = fontMetricsAccessor.codePointWidth(cjkMetrics, 0xAC00)

    // The key stores the scale as a float from scaleX and the hints in the session's form, the
    // same shape onMisSizedTextRendering builds from a Graphics2D, so the two can be compared.
    return FontMetrics(
      key = FontMetricsKey(
        fontType = fontType,
        style = fontStyle,
        fontSize = fontSize,
        monitorScale = transform.scaleX.toFloat(),
        antiAliasing = antialiasingHint.textAntiAliasingHintToLx(),
        fractionalMetrics = fractionalMetricsHint.fractionalMetricsEnabled()
      ),
      characterAdvances = CharacterAdvances(
        codePointAdvances = codePointAdvances,
        chineseCodePointWidth = chineseCodePointWidth,
        koreanCodePointWidth = koreanCodePointWidth
      )
    )
  }

  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // The Long literal is truncated to its low 32 bits to form the seed shared by every string
    // lookup in this method.
    val seed = 65177577198453L.toInt()
    val uiAAHint = AntialiasingType.getKeyForCurrentScope(false)
    val editorAAHint = AntialiasingType.getKeyForCurrentScope(true)
    val uiFMHint = AppUIUtil.getAdjustedFractionalMetricsValue()
    val editorFMHint = UISettings.editorFractionalMetricsHint
    val scales = monitorScales.value

    // The !! on both antialiasing hints throws if either is null, before any metrics are taken.
    logger.info(
      decryptString(1448454570 + 52019, 1448454570 + 35556, seed) +
        uiAAHint!!.textAntiAliasingHintToLx() +
        decryptString(1448454570 + 52016, 1448454570 + 34473, seed) +
        uiFMHint.fractionalMetricsEnabled() +
        decryptString(1448454570 + 52017, -1448454570 - 30190, seed) +
        editorAAHint!!.textAntiAliasingHintToLx() +
        decryptString(1448454570 + 52014, -1448454570 - 27561, seed) +
        editorFMHint.fractionalMetricsEnabled() +
        decryptString(1448454570 + 52015, 1448454570 + 23044, seed) +
        scales
    )

    // Shadows the class member of the same name; the calls inside use this. to reach the
    // seven-argument version. Returns one entry per scale plus the extra hint combinations below,
    // and an empty list when no scale is known.
    fun captureMetrics(
      fontType: FontType,
      font: Font,
      fontStyle: Int,
      fontSize: Float,
    ): List<FontMetrics> {
      val metrics = mutableListOf<FontMetrics>()
      for (monitorScale in scales) {
        val transform = AffineTransform.getScaleInstance(monitorScale, monitorScale)
        // Editor fonts use the editor hints, while UI and monospaced fonts use the UI hints.
        val antialiasingHint = if (fontType == FontType.Editor) editorAAHint else uiAAHint
        val fractionalMetricsHint = if (fontType == FontType.Editor) editorFMHint else uiFMHint
        metrics.add(this.captureMetrics(
          fontType = fontType,
          font = font,
          fontStyle = fontStyle,
          fontSize = fontSize,
          transform = transform,
          antialiasingHint = antialiasingHint!!,
          fractionalMetricsHint = fractionalMetricsHint,
        ))
        // Also capture the combinations of UI and editor hints that differ from the primary one
        if ((fontType != FontType.Monospaced && editorFMHint != uiFMHint) ||
            (fontType == FontType.Editor && editorAAHint != uiAAHint)) {
          // Editor fonts get UI antialiasing with UI fractional metrics when either hint differs;
          // UI fonts get UI antialiasing with editor fractional metrics when the fractional hints
          // differ; monospaced fonts never reach this branch.
          metrics.add(this.captureMetrics(
            fontType = fontType,
            font = font,
            fontStyle = fontStyle,
            fontSize = fontSize,
            transform = transform,
            antialiasingHint = uiAAHint!!,
            fractionalMetricsHint = if (fontType == FontType.Editor) uiFMHint else editorFMHint,
          ))
        }
        // When both hints differ, an editor font gets a third entry with UI antialiasing and
        // editor fractional metrics, e.g. two scales then give six entries per size and style.
        if (fontType == FontType.Editor && editorAAHint != uiAAHint && editorFMHint != uiFMHint) {
          metrics.add(this.captureMetrics(
            fontType = fontType,
            font = font,
            fontStyle = fontStyle,
            fontSize = fontSize,
            transform = transform,
            antialiasingHint = uiAAHint!!,
            fractionalMetricsHint = editorFMHint,
          ))
        }
      }
      return metrics
    }

    // UI font metrics, only when the UI font is of the expected family
    val font = UIManager.getFont(decryptString(1448454570 + 52012, -1448454570 - 42986, seed))
    val fontMetricsUI = run {
      if (font.name == decryptString(1448454570 + 52013, 1448454570 + 30847, seed)) {
        // Each variant derives a font of that style and size from the UI font, and the entries are
        // concatenated in variant order.
        val metrics = typicallyUsedFontVariants(font.size2D).flatMap { (fontSize, fontStyle) ->
          captureMetrics(
            fontType = FontType.UI,
            font = font.deriveFont(fontStyle, fontSize),
            fontStyle = fontStyle,
            fontSize = fontSize
          )
        }
        // Logs each measured size once, although one size may have several entries.
        logger.info(decryptString(1448454570 + 52010, -1448454570 - 53739, seed) + font.name +
              decryptString(1448454570 + 52011, -1448454570 - 25732, seed) +
              metrics.map { it.key.fontSize }.distinct())
        metrics
      } else {
        logger.info(decryptString(1448454570 + 52008, 1448454570 + 28661, seed))
        // A font with any other name contributes no UI entries.
        emptyList()
      }
    }

    // Editor font metrics for all styles, only when the editor font is of the expected family
    val fontMetricsEditor = run {
      val fontPreferences = EditorColorsManager.getInstance().globalScheme.fontPreferences
      val fontFamily = fontPreferences.fontFamily
      if (fontFamily == decryptString(1448454570 + 52007, 1448454570 + 50951, seed)) {
        // A set, so equal sizes are measured once; an editor size of 13 with a UI size of 13 gives
        // just 13 and 14.
        val fontSizes = setOf(
          fontPreferences.getSize2D(fontFamily),
          font.size2D,
          aiPanelDefaultFontSize(font.size2D)
        )
        // Styles 0 to 3 are Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC, each loaded through
        // FontFamilyService with the scheme's regular and bold subfamilies.
        val metrics = fontSizes.flatMap { fontSize ->
          (0..3).flatMap { fontStyle ->
            captureMetrics(
              fontType = FontType.Editor,
              font = FontFamilyService.getFont(fontFamily, fontPreferences.regularSubFamily, fontPreferences.boldSubFamily, fontStyle, fontSize),
              fontStyle = fontStyle,
              fontSize = fontSize
            )
          }
        }
        logger.info(decryptString(1448454570 + 52005, 1448454570 + 35920, seed) + fontFamily +
              decryptString(1448454570 + 52002, 1448454570 + 44428, seed) + fontSizes)
        metrics
      } else {
        logger.info(decryptString(1448454570 + 52003, -1448454570 - 30070, seed))
        emptyList()
      }
    }

    // Monospaced entries cover only the plain style at the font's own size.
    val fontMetricsMono = run {
      val font = UIManager.getFont(decryptString(1448454570 + 52000, 1448454570 + 41082, seed))
      val fontSize = font.size2D
      if (font.name == decryptString(1448454570 + 52001, 1448454570 + 46047, seed)) {
        val fontStyle = Font.PLAIN
        val metrics = captureMetrics(
          fontType = FontType.Monospaced,
          font = font,
          fontStyle = fontStyle,
          fontSize = fontSize
        )
        logger.info(decryptString(1448454570 + 51998, -1448454570 - 34488, seed) + fontSize)
        metrics
      } else {
        logger.info(decryptString(1448454570 + 51999, -1448454570 - 38265, seed))
        emptyList()
      }
    }

    // Entries are concatenated UI first, then editor, then monospaced; this same list then resets
    // sentMetricsKeys.
    return RemoteTextRenderingProperties(
      uiAntiAliasing = uiAAHint.textAntiAliasingHintToLx(),
      uiFractionalMetrics = uiFMHint.fractionalMetricsEnabled(),
      editorAntiAliasing = editorAAHint.textAntiAliasingHintToLx(),
      editorFractionalMetrics = editorFMHint.fractionalMetricsEnabled(),
      fontMetrics = fontMetricsUI + fontMetricsEditor + fontMetricsMono,
    )
  }

  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val seed = 117817064032710L.toInt()

    fun updateFontMetrics() {
      // Nothing is computed or sent unless this registry flag is on; its default here is false.
      if (Registry.`is`(decryptString(1636277880 - 16911, 1636277880 - 24752, 26368440482792L.toInt()), false)) {
        val properties = getTextRenderingProperties()
        // The whole property is replaced, and sentMetricsKeys is then reset to exactly the keys
        // just sent, so keys sent on demand earlier can be sent again unless this set covers them.
        session.textRenderingProperties.set(properties)

        sentMetricsKeys.clear()
        for (metrics in properties.fontMetrics) {
          sentMetricsKeys.add(metrics.key)
        }
      }
    }

    // The message bus connection and the registry listeners are tied to this disposable, so they
    // end with the lifetime.
    val disposable = lifetime.createNestedDisposable()
    lifetime.addDisplayChangeListener {
      // Re-read monitor scales whenever the displays change
      UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
    }

    // Scales are filled before advising, so recomputations see the real screens rather than the
    // empty initial list.
    updateMonitorScales()
    monitorScales.advise(lifetime) {
      updateFontMetrics()
    }

    ApplicationManager.getApplication().messageBus
      .connect(disposable)
      .apply {
        // Look-and-feel and editor color scheme changes can alter fonts and hints, so each one
        // triggers a full update.
        subscribe(LafManagerListener.TOPIC, LafManagerListener { updateFontMetrics() })
        subscribe(EditorColorsManager.TOPIC, EditorColorsListener { updateFontMetrics() })
      }

    Registry
      .get(decryptString(1816105920 + 55985, 1816105920 + 28188, seed))
      .addListener(object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          // Registry callbacks are routed to the EDT before the update runs.
          AppUIUtil.invokeOnEdt { updateFontMetrics() }
        }
      }, disposable)

    Registry
      .get(decryptString(1816105920 + 55984, -1816105920 - 35974, seed))
      .addListener(object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          AppUIUtil.invokeOnEdt { updateFontMetrics() }
        }
      }, disposable)
  }

  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val seed = 118985664599042L.toInt()
    // Reports are ignored unless this registry flag is on.
    if (!Registry.`is`(decryptString(-2109309510 - 35332, -2109309510 - 36113, seed), false)) {
      return
    }

    // Only three font families are recognised; any other family returns without queueing anything.
    val fontType = when (g.font.family) {
      decryptString(-2109309510 - 35375, 2109309510 + 63964, seed) -> FontType.Editor
      decryptString(-2109309510 - 35378, -2109309510 - 47157, seed) -> FontType.Monospaced
      decryptString(-2109309510 - 35377, 2109309510 + 45841, seed) -> FontType.UI
      else -> return
    }
    // The key mirrors what captureMetrics builds, taking style, size, scale and hints from the
    // Graphics2D that drew the text.
    val key = FontMetricsKey(
      fontType = fontType,
      style = g.font.style,
      fontSize = g.font.size2D,
      monitorScale = g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      antiAliasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      fractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled()
    )
    // Only the call that puts the first key into an empty queue schedules a send; later calls
    // before it runs just add keys, so one deferred send covers a burst of reports.
    val queueWasEmpty = scheduledMetricsKeys.isEmpty()
    val wasQueued = scheduledMetricsKeys.add(key)

    fun tellScheduledFontMetrics() {
      // Already-sent keys are filtered inside sendMetricsIfNotYet; the queue is cleared
      // afterwards, so the next report schedules a new send.
      sendMetricsIfNotYet(session, scheduledMetricsKeys)
      scheduledMetricsKeys.clear()
    }

    if (wasQueued && queueWasEmpty) {
      SwingUtilities.invokeLater(::tellScheduledFontMetrics)
    }
  }

  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val seed = 123598014562516L.toInt()
    // add both tests and records the key, so a key repeated within keys is measured once and later
    // sends skip it.
    val metricsList = keys.mapNotNull { key ->
      if (!sentMetricsKeys.add(key)) {
        logger.debug {
          decryptString(1740740670 - 61671, -1740740670 + 44764, seed) + key +
            decryptString(1740740670 - 61672, -1740740670 + 48186, seed)
        }
        return@mapNotNull null
      }

      // Fonts are rebuilt from the current settings, since the key holds only type, style, size,
      // scale and hints.
      val font = when (key.fontType) {
        FontType.UI -> UIManager.getFont(decryptString(1740740670 - 61668, -1740609600 - 63005, seed))
          .deriveFont(key.style, key.fontSize)
        FontType.Editor -> FontFamilyService.getFont(
          decryptString(1740740670 - 61665, -1740740670 + 49458, seed),
          EditorColorsManager.getInstance().globalScheme.fontPreferences.regularSubFamily,
          EditorColorsManager.getInstance().globalScheme.fontPreferences.boldSubFamily,
          key.style,
          key.fontSize)
        FontType.Monospaced -> UIManager.getFont(decryptString(1740740670 - 61669, 1740740670 - 42261, seed))
          .deriveFont(key.style, key.fontSize)
      }
      // Scale and hints are converted back from the key's form to AWT values for the render
      // context.
      val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
      captureMetrics(
        fontType = key.fontType,
        font = font,
        fontStyle = key.style,
        fontSize = key.fontSize,
        transform = transform,
        antialiasingHint = key.antiAliasing.toAwtHint(),
        fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint(),
      ).also {
        logger.info(decryptString(1740740670 - 61670, -1740740670 + 41276, seed) + key)
      }
    }

    // No event is fired when every key had already been sent.
    if (metricsList.isNotEmpty()) {
      session.additionalFontMetrics.fire(metricsList)
    }
  }
}
