/*
 * Holds the reactive state behind a connection configuration widget: ping readouts, ping delay
 * settings, connection timing settings, transport speed text and wire connection state text. While
 * fields initialize, the base class calls the abstract members (componentState, the two ping
 * sources and getWireStorage), then copies saved values from componentState into the duration
 * properties and subscribes so later edits are written back. A direct ping delay change becomes a
 * one-side delay that is pushed to the current client's direct wire whenever the widget service is
 * enabled. A UI ping delay change goes to a coroutine-backed processor. Callers start the stats
 * poller and the proxy-state subscription themselves, with their own lifetimes.
 */
package com.intellij.platform.split.connection.controlCenterTab

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.mapIntoUiProperty
import com.intellij.openapi.rd.util.launchChildOnUi
import com.intellij.openapi.rd.util.launchNonUrgentBackground
import com.intellij.platform.split.connection.config.timing.ConnectionTimingSettings
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationEntry
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigDurationProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionConfigProperty
import com.intellij.platform.split.connection.controlCenterTab.property.ConnectionPropertyFactory
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigDurationStateProperty
import com.intellij.platform.split.connection.controlCenterTab.state.ConnectionConfigurationWidgetState
import com.intellij.platform.split.connection.widget.WireStatsPresentationUtil
import com.intellij.platform.split.connection.widget.WireStatsRegistryService
import com.intellij.platform.split.connection.wire.WireAvailability
import com.intellij.platform.split.connection.wire.storage.model.WireStorage
import com.intellij.util.application
import com.jetbrains.rd.platform.util.subscribe
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.adviseNotNull
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.jetbrains.annotations.ApiStatus
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * Subclasses must make the abstract members usable before their own constructor body runs, because
 * this class calls all four of them during its own field initializers and init blocks.
 */
@ApiStatus.Internal
abstract class ConnectionConfigInternalWidgetModel(
  protected val lifetime: Lifetime,
  private val project: Project,
) {
  /**
   * Source of the persisted values: read once by applyValuesFromState and then updated by the
   * subscriptions made in subscribeStateOnPropertiesChange.
   */
  abstract val componentState: ConnectionConfigurationWidgetState
  /**
   * Values are milliseconds, since they are rendered through delayPresentation.
   */
  abstract fun getUiPings(project: Project): IPropertyView<Int>
  abstract fun getDirectPings(project: Project): IPropertyView<Int>
  /**
   * Called during construction and again on each change of the one-side direct delay, so it should
   * return the same storage every time.
   */
  abstract fun getWireStorage() : WireStorage

  /**
   * Seeded once from the service; afterwards the advice in the second init block writes every
   * change back to the service, and onStateChanged in subscribeOnProxyState sets it from bus
   * messages.
   */
  private val enabledProperty: IProperty<Boolean> = Property(
    service<ConnectionConfigurationWidgetService>().isEnabled
  )
  /**
   * Lives for the model's lifetime; every new ping count is turned into padded text by
   * delayPresentation.
   */
  private val pingsDirectProperty: IPropertyView<String> = getDirectPings(project).mapIntoUiProperty(lifetime) {
    delayPresentation(it)
  }
  private val pingUiProperty: IPropertyView<String> = getUiPings(project).mapIntoUiProperty(lifetime) {
    delayPresentation(it)
  }

  // one-side transport delay derived from delayPingDirectProperty
  private val delayPingDirectOneSideProperty: IProperty<Duration> = Property(Duration.ZERO)

  /**
   * Property to configure ping delay for direct wires.
   */
  private val delayPingDirectProperty: ConnectionConfigDurationProperty = ConnectionPropertyFactory.createDurationProperty(
    lifetime,
    decryptString(1088274210 + (-12060).toChar().code, 1088405280 - (-7999).toChar().code, 73917475518054L.toInt()),
    unit = DurationUnit.MILLISECONDS,
  ) { entry -> entry.toKotlinDurationOrNull()?.let { onDirectPingDelayChanged(it) } }

  /** Property to configure the UI ping delay. */
  private val delayPingUiProperty: ConnectionConfigDurationProperty = ConnectionPropertyFactory.createDurationProperty(
    lifetime,
    decryptString(1088274210 + (-12061).toChar().code, -1088405280 + (-2638).toChar().code, 73917475518054L.toInt()),
    unit = DurationUnit.MILLISECONDS,
  ) { entry -> entry.toKotlinDurationOrNull()?.let { onUiPingDelayChanged(it) } }

  /**
   * A getter rather than a stored array, so an override of connectionConfigProperties is honoured;
   * the two ping delay properties always come first.
   */
  private val _allConfigProperties: Array<ConnectionConfigProperty<*>>
    get() = _pingDelayProperties + connectionConfigProperties

  /**
   * Kotlin runs initializers in textual order, so this array holds the two delay properties only
   * because it is declared after them.
   */
  private val _pingDelayProperties = arrayOf<ConnectionConfigProperty<*>>(
    delayPingDirectProperty,
    delayPingUiProperty
  )

  /**
   * Stays empty until startWireStatsUpdater runs.
   */
  private val transportSpeedStateProperty: IProperty<String> = Property("")

  /**
   * Assigned exactly once by the following init block; both of its branches assign it.
   */
  private val wireConnectionStateProperty: IPropertyView<String>

  init {
    val wireStorage = getWireStorage()
    // The wire is looked up by the client id of the current application session.
    val rdWire = wireStorage.findWireEntry(ClientSessionsUtil.getCurrentSession(application).clientId)
    wireConnectionStateProperty  = if (rdWire != null) {
      // Advice is attached to every wire entry, not only the current client's, so any wire that
      // becomes connected gets the one-side delay held at that moment; nothing is applied while
      // the widget service is disabled.
      wireStorage.getWireEntries().forEach { entry ->
        entry.protocol().connection().connected.advise(lifetime) { connected ->
          if (connected) {
            val widgetService = service<ConnectionConfigurationWidgetService>()
            if (widgetService.isEnabled ) {
              // The safe calls make this a no-op for an entry with no direct wire or no delay
              // control.
              entry.protocol().connection().directWire()?.delayControl()?.setDelay(delayPingDirectOneSideProperty.value)
            }
          }
        }
      }
      // Exposes the connection state as text on the UI side, bound to the model's lifetime.
      rdWire.protocol().connection().connectionState().mapIntoUiProperty(lifetime) { connectionState ->
        connectionState.toString()}
        } else {
          // Without a wire for the current client, an error is logged and the text is fixed at the
          // UNAVAILABLE value and never changes.
          logger.error(decryptString(1088274210 + (-12062).toChar().code, -1088405280 + (-14910).toChar().code, 73917475518054L.toInt()))
          Property(WireAvailability.UNAVAILABLE.toString())
        }

      }

  /**
   * Created on first access, which is the _connectionConfigProperties initializer; parsed edits go
   * straight to ConnectionTimingSettings.
   */
  private val pingsIntervalProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      ConnectionTimingSettings.pingsIntervalSetting()
    ) { entry -> entry.toKotlinDurationOrNull()?.let { ConnectionTimingSettings.setPingsInterval(it) } }
  }

  private val connectionIdleTimeoutProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      ConnectionTimingSettings.connectionIdleTimeoutSetting()
    ) { entry -> entry.toKotlinDurationOrNull()?.let { ConnectionTimingSettings.setConnectionIdleTimeout(it) } }
  }

  private val transportLifetimeTerminationDelayProperty: ConnectionConfigDurationProperty by lazy {
    ConnectionPropertyFactory.createDurationProperty(
      lifetime,
      ConnectionTimingSettings.transportLifetimeTerminationDelaySetting()
    ) { entry -> entry.toKotlinDurationOrNull()?.let { ConnectionTimingSettings.setTransportLifetimeTerminationDelay(it) } }
  }

  /**
   * Open so subclasses can supply a different list; resetConfiguration sees it through
   * _allConfigProperties.
   */
  open val connectionConfigProperties: Array<ConnectionConfigProperty<*>>
    get() {
      return _connectionConfigProperties
    }

  /**
   * Building this array forces the three lazy timing properties, so all exist before the second
   * init block applies state to them.
   */
  private val _connectionConfigProperties = arrayOf<ConnectionConfigProperty<*>>(
    connectionIdleTimeoutProperty,
    pingsIntervalProperty,
    transportLifetimeTerminationDelayProperty
  )

  /**
   * Runs on the lifetime's coroutine scope; onUiPingDelayChanged feeds it new delays.
   */
  private val uiThreadDelayProcessor: ConnectionWidgetDelayableUiProcessor =
    ConnectionWidgetDelayableUiProcessor(lifetime.coroutineScope)

  /**
   * Saved state is pushed into the properties before the write-back subscriptions are attached.
   */
  init {
    applyValuesFromState()
    subscribeStateOnPropertiesChange()

    uiThreadDelayProcessor.launchUiDelaysProcessor()

    enabledProperty.adviseNotNull(lifetime) { newValue ->
      service<ConnectionConfigurationWidgetService>().isEnabled = newValue
    }

    // Each new one-side delay is applied only to the current client's direct wire; if none exists
    // an info line is logged, and nothing is applied while the service is disabled.
    delayPingDirectOneSideProperty.also { delay ->
      delay.advise(lifetime) { newDelay ->
        val wireStorage = getWireStorage()
        val wire = wireStorage.findDirectWire(ClientSessionsUtil.getCurrentSession(application).clientId)
        if (wire == null) {
          logger.info(decryptString(369224190 - (-9736).toChar().code, 369224190 - (-26306).toChar().code, 129566647613051L.toInt()))
        } else {
          val configWidget = service<ConnectionConfigurationWidgetService>()
          if (configWidget.isEnabled) {
            wire.delayControl().setDelay(newDelay)
          }
        }
      }
    }
  }

  /**
   * The subscription lasts for the caller's lifetime; each message sets enabledProperty, whose
   * advice then stores the value in the service.
   */
  fun subscribeOnProxyState(lifetime: Lifetime) {
    application.messageBus.subscribe(
      lifetime,
      ConnectionConfigurationWidgetInternalListener.TOPIC,
      object : ConnectionConfigurationWidgetInternalListener {
        // Decoded once for each subscription object.
        private val stateChangedText = decodeListenerText("")

        override fun onStateChanged(state: Boolean) {
          // The message is only built when trace logging is on.
          if (logger.isTraceEnabled) { logger.trace(stateChangedText+state+"") }
          enabledProperty.set(state)
        }
      })
  }

  /**
   * Every 500 ms the presentable stats of all registered wires are written to the transport speed
   * property on the UI thread, until the given lifetime's coroutine is cancelled.
   */
  fun startWireStatsUpdater(lifetime: Lifetime) {
    lifetime.launchNonUrgentBackground {
      while (isActive) {
        launchChildOnUi {
          getTransportSpeedStateProperty().set(
            WireStatsPresentationUtil.getWireStatsPresentableText(
              WireStatsRegistryService.getInstance().getRegisteredWires()
            )
          )
        }
        // delay is cancellable, so the loop ends promptly when the lifetime terminates.
        delay(500L)
      }
    }
  }

  /**
   * Each property in the combined list is reset at most once, and only if it differs from its
   * default.
   */
  open fun resetConfiguration() {
    _allConfigProperties.forEach {
      if (!it.isDefault) it.reset()
    }
  }

  fun getEnabledProperty(): IProperty<Boolean> {
    return this.enabledProperty
  }

  fun getPingsDirectProperty(): IPropertyView<String> {
    return this.pingsDirectProperty
  }

  fun getPingUiProperty(): IPropertyView<String> {
    return this.pingUiProperty
  }

  fun getDelayPingDirectProperty(): ConnectionConfigDurationProperty {
    return this.delayPingDirectProperty
  }

  fun getDelayPingUiProperty(): ConnectionConfigDurationProperty {
    return this.delayPingUiProperty
  }

  fun getTransportSpeedStateProperty(): IProperty<String> {
    return this.transportSpeedStateProperty
  }

  fun getWireConnectionStateProperty(): IPropertyView<String> {
    return this.wireConnectionStateProperty
  }

  /**
   * At or above 1000 the value is shown in seconds with a five-wide pad, otherwise as whole
   * milliseconds with a four-wide pad. For example, 1500 passes 1.5 to format, while 999 becomes "
   * 999" followed by its suffix.
   */
  private fun delayPresentation(valueMs: Int): String =
    if (valueMs >= 1000) {
      decryptString(-1910214180 - (-2797).toChar().code, -1910345250 + (-11060).toChar().code, 32888949250727L.toInt())
        .format(valueMs / 1000.0).padStart(5) +
        decryptString(-1910214180 - (-2803).toChar().code, 1910345250 - (-26883).toChar().code, 32888949250727L.toInt())
    } else {
      valueMs.toString().padStart(4) +
        decryptString(-1910214180 - (-2796).toChar().code, 1910345250 - (-20841).toChar().code, 32888949250727L.toInt())
    }

  /**
   * The requested delay is converted by toTransportDelay; the advice on the one-side property then
   * applies it to the wire.
   */
  private fun onDirectPingDelayChanged(delay: Duration) {
    delayPingDirectOneSideProperty.set(delay.toTransportDelay())
  }

  private fun onUiPingDelayChanged(delay: Duration) {
    uiThreadDelayProcessor.setDelay(delay)
  }

  /**
   * The saved Long is stored as its decimal text, and the unit is copied unchanged.
   */
  protected fun applyStateProperty(durationProperty: ConnectionConfigDurationProperty,property: ConnectionConfigDurationStateProperty) {
    with(durationProperty) {
      value.set(property.value.toString())
      unit.set(property.unit)
    }
  }

  /**
   * Entry text that is not a valid Long is saved as 0; for example "abc" or an empty field stores
   * 0 with the entry's unit.
   */
  protected fun updateStatePropertyOnChange(
    durationProperty: ConnectionConfigDurationProperty,
    lifetime: Lifetime, stateProperty: ConnectionConfigDurationStateProperty) {
    with(durationProperty) {
      subscribeOnChange(lifetime) { durationEntry: ConnectionConfigDurationEntry ->
        stateProperty.value = durationEntry.value.toLongOrNull() ?: 0L
        stateProperty.unit = durationEntry.unit
      }
    }
  }

  /**
   * The five property/state pairs here must match those in subscribeStateOnPropertiesChange.
   */
  private fun applyValuesFromState() {
    applyStateProperty(delayPingDirectProperty, componentState.delayPingDirect)
    applyStateProperty(delayPingUiProperty, componentState.delayPingUi)
    applyStateProperty(connectionIdleTimeoutProperty, componentState.connectionIdleTimeout)
    applyStateProperty(pingsIntervalProperty, componentState.pingsInterval)
    applyStateProperty(transportLifetimeTerminationDelayProperty, componentState.transportLifetimeTerminationDelay)
  }

  private fun subscribeStateOnPropertiesChange() {
    updateStatePropertyOnChange(delayPingDirectProperty, lifetime, componentState.delayPingDirect)
    updateStatePropertyOnChange(delayPingUiProperty, lifetime, componentState.delayPingUi)
    updateStatePropertyOnChange(connectionIdleTimeoutProperty, lifetime, componentState.connectionIdleTimeout)
    updateStatePropertyOnChange(
      pingsIntervalProperty,
      lifetime,
      componentState.pingsInterval
    )
    updateStatePropertyOnChange(
      transportLifetimeTerminationDelayProperty,
      lifetime,
      componentState.transportLifetimeTerminationDelay
    )
  }

  companion object {
    // strings are kept encoded and decoded on first use
    private val encodedStrings: Array<String?> = unpackStrings()
    /**
     * One cache slot per table entry, filled on first decode by decryptString.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(27)

    private val logger: Logger = Logger.getInstance(Companion::class.java)

    /**
     * Leaves the units from milliseconds up to days for the duration pickers.
     */
    val durationUnitValues: List<DurationUnit> = DurationUnit.entries.filter {
      it != DurationUnit.NANOSECONDS && it != DurationUnit.MICROSECONDS
    }

    // each packed block holds entries prefixed by their length; the first entry's length is given separately
    private fun unpackStrings(): Array<String?> {
      // Entries are numbered in unpack order across both blocks, and these numbers are the indices
      // decryptString resolves to.
      val table = arrayOfNulls<String>(27)
      var count = 0
      for ((packed, firstLength, seed) in listOf(Triple("", 8, 2), Triple("", 13, 70))) {
        var length = firstLength
        var start = 0
        while (true) {
          val chars = packed.substring(start, start + length).toCharArray()
          for (position in chars.indices) {
            // The per-position key repeats every 7 characters and is XORed with the block seed
            // before being applied.
            val key = when (position % 7) {
              0 -> 107; 1 -> 94; 2 -> 27; 3 -> 59; 4 -> 97; 5 -> 127; else -> 79
            }
            chars[position] = (chars[position].code xor (seed xor key)).toChar()
          }
          table[count++] = String(chars).intern()
          start += length
          if (start >= packed.length) break
          // After the first entry, one character gives the next entry's length; start++ skips it.
          length = packed[start].code
          start++
        }
      }
      return table
    }

    /**
     * Uses the same 7-position XOR scheme with a fixed seed of 57; results are interned but not
     * cached, so each call decodes again.
     */
    private fun decodeListenerText(encoded: String): String {
      val chars = encoded.toCharArray()
      for (position in chars.indices) {
        val key = when (position % 7) {
          0 -> 114; 1 -> 126; 2 -> 19; 3 -> 60; 4 -> 121; 5 -> 100; else -> 118
        }
        chars[position] = (chars[position].code xor (57 xor key)).toChar()
      }
      return String(chars).intern()
    }

    private fun decryptString(slot: Int, keyMix: Int, salt: Int): String {
      // Three arguments fold into one index; the mask keeps it within 16 bits before the cache
      // lookup.
      val index = (slot xor salt xor 0x6665) and 0xffff
      decodedStrings[index]?.let { return it }
      // Throws if the resolved table slot is null.
      val chars = encodedStrings[index]!!.toCharArray()
      // Only the low byte of the first encoded character selects the substitution, so the seed is
      // always in 0..255.
      val seed = substitute(chars[0].code and 0xff)
      val mixed = keyMix xor salt
      // Both keys wrap into 0..255; for example a mixed low byte of 10 with seed 20 gives -10,
      // then 246.
      var evenKey = (mixed and 0xff) - seed
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - seed
      if (oddKey < 0) oddKey += 256
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // The key rotates right by 3 within 8 bits and absorbs the decoded character, so each
          // even position depends on every earlier even one; odd positions keep their own chain.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Stored in the cache so later calls with the same index return without decoding.
      decodedStrings[index] = decoded
      return decoded
    }

    /**
     * Fixed one-to-one mapping for inputs 0 to 254; since callers mask to 8 bits, only 255 reaches
     * the else branch.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 38; 1 -> 102; 2 -> 57; 3 -> 16; 4 -> 181; 5 -> 6; 6 -> 196; 7 -> 63
      8 -> 69; 9 -> 156; 10 -> 5; 11 -> 71; 12 -> 186; 13 -> 114; 14 -> 139; 15 -> 209
      16 -> 205; 17 -> 56; 18 -> 50; 19 -> 122; 20 -> 165; 21 -> 183; 22 -> 217; 23 -> 42
      24 -> 198; 25 -> 143; 26 -> 87; 27 -> 179; 28 -> 180; 29 -> 124; 30 -> 146; 31 -> 192
      32 -> 220; 33 -> 41; 34 -> 9; 35 -> 234; 36 -> 46; 37 -> 126; 38 -> 203; 39 -> 123
      40 -> 45; 41 -> 54; 42 -> 70; 43 -> 121; 44 -> 224; 45 -> 195; 46 -> 128; 47 -> 36
      48 -> 95; 49 -> 142; 50 -> 24; 51 -> 25; 52 -> 157; 53 -> 49; 54 -> 98; 55 -> 94
      56 -> 96; 57 -> 118; 58 -> 243; 59 -> 61; 60 -> 105; 61 -> 97; 62 -> 153; 63 -> 35
      64 -> 231; 65 -> 200; 66 -> 208; 67 -> 184; 68 -> 110; 69 -> 222; 70 -> 175; 71 -> 4
      72 -> 3; 73 -> 201; 74 -> 88; 75 -> 60; 76 -> 78; 77 -> 154; 78 -> 214; 79 -> 26
      80 -> 103; 81 -> 251; 82 -> 39; 83 -> 75; 84 -> 162; 85 -> 73; 86 -> 132; 87 -> 43
      88 -> 67; 89 -> 133; 90 -> 227; 91 -> 147; 92 -> 216; 93 -> 8; 94 -> 28; 95 -> 55
      96 -> 187; 97 -> 107; 98 -> 252; 99 -> 210; 100 -> 85; 101 -> 47; 102 -> 44; 103 -> 32
      104 -> 0; 105 -> 239; 106 -> 148; 107 -> 240; 108 -> 12; 109 -> 48; 110 -> 76; 111 -> 127
      112 -> 199; 113 -> 225; 114 -> 241; 115 -> 245; 116 -> 90; 117 -> 190; 118 -> 30; 119 -> 59
      120 -> 211; 121 -> 202; 122 -> 129; 123 -> 246; 124 -> 159; 125 -> 206; 126 -> 138; 127 -> 235
      128 -> 109; 129 -> 255; 130 -> 77; 131 -> 223; 132 -> 212; 133 -> 144; 134 -> 72; 135 -> 84
      136 -> 244; 137 -> 137; 138 -> 152; 139 -> 106; 140 -> 82; 141 -> 253; 142 -> 207; 143 -> 170
      144 -> 145; 145 -> 226; 146 -> 167; 147 -> 177; 148 -> 188; 149 -> 15; 150 -> 197; 151 -> 249
      152 -> 176; 153 -> 160; 154 -> 91; 155 -> 104; 156 -> 233; 157 -> 13; 158 -> 119; 159 -> 172
      160 -> 134; 161 -> 228; 162 -> 108; 163 -> 66; 164 -> 62; 165 -> 125; 166 -> 81; 167 -> 171
      168 -> 2; 169 -> 194; 170 -> 168; 171 -> 37; 172 -> 22; 173 -> 113; 174 -> 135; 175 -> 193
      176 -> 213; 177 -> 215; 178 -> 68; 179 -> 141; 180 -> 86; 181 -> 31; 182 -> 140; 183 -> 164
      184 -> 149; 185 -> 19; 186 -> 23; 187 -> 21; 188 -> 166; 189 -> 80; 190 -> 150; 191 -> 17
      192 -> 116; 193 -> 173; 194 -> 161; 195 -> 7; 196 -> 238; 197 -> 100; 198 -> 89; 199 -> 174
      200 -> 79; 201 -> 182; 202 -> 101; 203 -> 250; 204 -> 189; 205 -> 111; 206 -> 83; 207 -> 136
      208 -> 20; 209 -> 247; 210 -> 117; 211 -> 10; 212 -> 236; 213 -> 169; 214 -> 229; 215 -> 27
      216 -> 232; 217 -> 65; 218 -> 163; 219 -> 204; 220 -> 130; 221 -> 151; 222 -> 158; 223 -> 185
      224 -> 33; 225 -> 64; 226 -> 34; 227 -> 219; 228 -> 155; 229 -> 92; 230 -> 218; 231 -> 99
      232 -> 230; 233 -> 14; 234 -> 120; 235 -> 58; 236 -> 131; 237 -> 18; 238 -> 52; 239 -> 93
      240 -> 11; 241 -> 191; 242 -> 221; 243 -> 242; 244 -> 29; 245 -> 115; 246 -> 248; 247 -> 53
      248 -> 178; 249 -> 74; 250 -> 112; 251 -> 1; 252 -> 254; 253 -> 51; 254 -> 40
      else -> 237
    }
  }
}
