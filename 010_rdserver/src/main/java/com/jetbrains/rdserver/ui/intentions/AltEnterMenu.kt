/*
 * Builds a remote popup-menu model for the intention list in an editor and serves the client's
 * requests to run, preview or expand its entries. createModel converts the cached intentions into
 * menu items, giving each a fresh id and recording it in itemsById and actionsById; the execute,
 * preview and expand handlers it wires onto the model later resolve client requests through those
 * ids. Submenus are built only when the client expands an item, and they reuse the same maps. A
 * process-wide guard flag is set while a chosen action runs, and other code can poll it through
 * isGuardSet and isGuardClear.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeInsight.hint.HintManager
import com.intellij.codeInsight.intention.CustomizableIntentionAction
import com.intellij.codeInsight.intention.IntentionAction
import com.intellij.codeInsight.intention.IntentionActionDelegate
import com.intellij.codeInsight.intention.PriorityAction
import com.intellij.codeInsight.intention.impl.CachedIntentions
import com.intellij.codeInsight.intention.impl.IntentionActionWithTextCaching
import com.intellij.codeInsight.intention.impl.ShowIntentionActionsHandler
import com.intellij.codeInsight.intention.impl.preview.IntentionPreviewComputable
import com.intellij.codeInspection.actions.RunInspectionIntention
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.ReadConstraint
import com.intellij.openapi.application.constrainedReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.project.DumbService
import com.intellij.openapi.rd.util.setSuspendPreserveClientId
import com.intellij.openapi.util.Iconable
import com.intellij.psi.util.PsiUtilBase
import com.jetbrains.ide.model.popups.RdCustomizableIntentionActionProperties
import com.jetbrains.ide.model.popups.RdDefaultPopupWindowContext
import com.jetbrains.ide.model.popups.RdIntentionPreviewInfo
import com.jetbrains.ide.model.popups.RdPopupMenuItemKind
import com.jetbrains.ide.model.popups.RdPopupMenuItemPriority
import com.jetbrains.ide.model.popups.RdPopupMenuModel
import com.jetbrains.ide.model.popups.RdPopupMenuModelItem
import com.jetbrains.ide.model.popups.RdPopupMenuModelItems
import com.jetbrains.ide.model.popups.RdPopupSubmenuModel
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.ui.util.getStringPresentation
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.viewNotNull
import com.jetbrains.rdserver.toRichAttributedText
import com.jetbrains.rdserver.ui.feelLuckUi.BackendFeelLuckyUiHelper

import java.util.concurrent.atomic.AtomicInteger
import javax.swing.Icon

/**
 * Per-menu lookup tables keyed by ids from the companion's shared idCounter, so ids are unique
 * across every menu instance and not only within this one.
 */
class AltEnterMenu(private val session: ClientProjectSession, private val editor: Editor) {
  /**
   * Holds only top-level items converted from CachedIntentions, so only they can be expanded into
   * submenus or supply a fixOffset to previews.
   */
  private val itemsById = mutableMapOf<Int, IntentionActionWithTextCaching>()
  /**
   * Holds every converted entry (top-level items, their children and submenu entries), so execute
   * and preview work for all of them.
   */
  private val actionsById = mutableMapOf<Int, IntentionAction>()

  /**
   * Items are converted before any handler can fire, so every id a client sends back already
   * exists in the maps.
   */
  fun createModel(lifetime: Lifetime, cachedIntentions: CachedIntentions): RdPopupMenuModel {
    val model = RdPopupMenuModel(emptyList(), RdDefaultPopupWindowContext(), null, true, true)

    // This conversion fills itemsById and actionsById, which all three handlers below depend on.
    val rdIntentions = convertItems(cachedIntentions, session)
    model.items.set(RdPopupMenuModelItems(rdIntentions, 0, 0))
    // Handlers are attached before isPrepared is set at the end, so a prepared model always has
    // working callbacks.
    model.executeItem.setSuspendPreserveClientId { l, id -> executeItem(l, id) }

    model.previewItem.setSuspendPreserveClientId { l, id ->
      previewItem(l, id)
    }

    // The view is bound to lifetime, so expand requests are no longer handled once that lifetime
    // ends.
    model.expandSubmenu.viewNotNull(lifetime) { l, request ->
      val sub = itemsById[request.expandedItem]
      // Child and submenu ids live only in actionsById, so expanding them lands here: the request
      // is logged and gets no submenu.
      if (sub == null) {
        LOG.debug("${decode(-1160420480, 1160416439, 88271328282160L.toInt())}${request.expandedItem}")
        return@viewNotNull
      }

      LOG.debug("${decode(-1160420450, -1160419995, 88271328282160L.toInt())}${request.expandedItem}")
      val rdChildren = RdPopupSubmenuModel(null, true, true)
      // Each expansion converts optionActions again with new ids, so expanding the same item twice
      // adds new map entries instead of reusing the earlier ones.
      rdChildren.items.set(RdPopupMenuModelItems(convertItems(sub.optionActions, session), 0, 0))
      rdChildren.executeItem.setSuspendPreserveClientId { l2, id -> executeItem(l2, id) }
      // Marked prepared only after its items and execute handler are in place, and before it is
      // handed to the request.
      rdChildren.isPrepared.set(true)
      request.submenu.set(rdChildren)
    }

    model.isPrepared.set(true)
    return model
  }

  /**
   * Returns true without running anything for an unknown id or a dead lifetime, project or editor,
   * and returns false when the action is unusable during indexing or no PSI file is found;
   * otherwise returns whatever executeWithUiInteractionMarker yields for the invoke block.
   */
  private suspend fun executeItem(lifetime: Lifetime, id: Int): Boolean {
    val intentionAction = actionsById[id] ?: return true
    // Hints are hidden before the liveness checks, so they disappear even when the action is then
    // skipped.
    HintManager.getInstance().hideAllHints()

    if (lifetime.isNotAlive) return true
    if (session.project.isDisposed) return true
    if (editor.isDisposed) return true

    // While indexing is in progress, only actions that DumbService accepts for the current context
    // go on.
    val isUsableInCurrentContext = DumbService.getInstance(session.project)
      .isUsableInCurrentContext(intentionAction)
    if (!isUsableInCurrentContext) return false

    // Reading with committed documents means the action sees PSI that matches the editor text.
    val psiFile = constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      PsiUtilBase.getPsiFileInEditor(editor, session.project)
    } ?: return false

    return BackendFeelLuckyUiHelper.getInstance(session.appSession)
      .executeWithUiInteractionMarker(IntentionActionFeelLuckyUiMarker.createToken(intentionAction)) {
        @Suppress("UsagesOfObsoleteApi")
        Cancellation.withNonCancelableSection().use {
          // Sets guardFlag only for the duration of the invocation; the finally in withGuard
          // clears it even if the action throws.
          withGuard {
          ShowIntentionActionsHandler.chooseActionAndInvoke(psiFile, editor, intentionAction, intentionAction.getText())
          }
        }
      }
  }

  /**
   * Makes the same checks as executeItem but returns null on every failure, including an unknown
   * id, so the client then gets no preview.
   */
  private suspend fun previewItem(lifetime: Lifetime, id: Int): RdIntentionPreviewInfo? {
    val intentionAction =
      actionsById[id] ?: return null

    HintManager.getInstance().hideAllHints()

    if (lifetime.isNotAlive) return null
    if (session.project.isDisposed) return null
    if (editor.isDisposed) return null

    val isUsableInCurrentContext = DumbService.getInstance(session.project)
      .isUsableInCurrentContext(intentionAction)
    if (!isUsableInCurrentContext) return null

    return constrainedReadAction(ReadConstraint.withDocumentsCommitted(session.project)) {
      val psiFile = PsiUtilBase.getPsiFileInEditor(editor, session.project) ?: return@constrainedReadAction null
      // Child and submenu ids have no entry in itemsById, so their previews get -1 as the offset.
      val fixOffset: Int = itemsById[id]?.fixOffset ?: -1
      val computable =
        IntentionPreviewComputable(
          session.project,
          intentionAction,
          psiFile,
          editor,
          fixOffset
        )
      // The preview is computed inside the same read action, against the committed PSI.
      val info = computable.call()
      val rdIntentionPreviewInfo = info.toRd()
      // A null conversion means the preview info has no remote form; its class name and value are
      // logged only when trace logging is on.
      if (rdIntentionPreviewInfo == null && LOG.isTraceEnabled) LOG.trace(
        "${decode(2143308224, -2143303980, 139318005836914L.toInt())}${info.javaClass.simpleName}" +
        "${decode(2143308225, -2143298173, 139318005836914L.toInt())}$info"
      )

      rdIntentionPreviewInfo
    }
  }

  /**
   * Keeps the order of allActions. Each surviving item gets its icon from CachedIntentions and a
   * kind from getKind.
   */
  private fun convertItems(cachedIntentions: CachedIntentions, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return cachedIntentions.allActions.filter { isSupported(it.action, session) }
      .map { convertItem(it, cachedIntentions.getIcon(it), getKind(cachedIntentions, it), session) }
  }

  /**
   * The first matching list wins, so an action found in both errorFixes and intentions is reported
   * as ErrorFix.
   */
  private fun getKind(
    cachedIntentions: CachedIntentions,
    action: IntentionActionWithTextCaching,
  ): RdPopupMenuItemKind = when {
    cachedIntentions.errorFixes.contains(action) -> RdPopupMenuItemKind.ErrorFix
    cachedIntentions.inspectionFixes.contains(action) -> RdPopupMenuItemKind.InspectionFix
    cachedIntentions.intentions.contains(action) -> RdPopupMenuItemKind.Intention
    cachedIntentions.gutters.contains(action) -> RdPopupMenuItemKind.Gutter
    cachedIntentions.notifications.contains(action) -> RdPopupMenuItemKind.Notification
    else -> RdPopupMenuItemKind.Other
  }

  /**
   * Unwraps delegates first, so a wrapped PriorityAction still reports its own priority; actions
   * without a priority map to null.
   */
  private fun getPriority(intention: IntentionAction): RdPopupMenuItemPriority? {
    val unprioritizedVariant = IntentionActionDelegate.unwrap(intention)
    return if (unprioritizedVariant is PriorityAction) {
      when (unprioritizedVariant.priority) {
        PriorityAction.Priority.TOP -> RdPopupMenuItemPriority.TOP
        PriorityAction.Priority.HIGH -> RdPopupMenuItemPriority.HIGH
        PriorityAction.Priority.NORMAL -> RdPopupMenuItemPriority.NORMAL
        PriorityAction.Priority.LOW -> RdPopupMenuItemPriority.LOW
        PriorityAction.Priority.BOTTOM -> RdPopupMenuItemPriority.BOTTOM
      }
    } else null
  }

  /**
   * Registers the item in both maps, which makes it expandable and lets previews use its
   * fixOffset.
   */
  private fun convertItem(
    item: IntentionActionWithTextCaching,
    icon: Icon?,
    kind: RdPopupMenuItemKind,
    session: ClientProjectSession,
  ): RdPopupMenuModelItem {
    // incrementAndGet yields 1 for the first item in the process, so ids are positive and never
    // repeat while the counter does not wrap.
    val itemId = idCounter.incrementAndGet()
    itemsById[itemId] = item
    actionsById[itemId] = item.action
    return doConvertItem(item.action, itemId, icon, item.optionActions, kind, session)
  }

  /**
   * Only intentions that are also AnActions can have a registered action id; all others send null.
   */
  private fun tryGetActionId(intention: IntentionAction): String? {
    return if (intention is AnAction) ActionManager.getInstance().getId(intention) else null
  }

  /**
   * The controlling session sees every action, while any other session loses
   * RunInspectionIntention entries.
   */
  private fun isSupported(intention: IntentionAction, projectSession: ClientProjectSession): Boolean {
    if (projectSession.isController) return true
    return intention !is RunInspectionIntention
  }

  /**
   * Used for option actions and nested children. Each one becomes an Other-kind item with no
   * children of its own.
   */
  private fun convertItems(intentions: List<IntentionAction>, session: ClientProjectSession): List<RdPopupMenuModelItem> {
    return intentions.filter { isSupported(it, session) }
      .map { convertItem(it, listOf(), session) }
  }

  /**
   * The icon comes only from Iconable with flags 0. The entry goes only into actionsById, so it
   * can be executed and previewed but not expanded.
   */
  private fun convertItem(intention: IntentionAction, children: List<IntentionAction>, session: ClientProjectSession): RdPopupMenuModelItem {
    val icon = (intention as? Iconable)?.getIcon(0)
    val itemId = idCounter.incrementAndGet()
    actionsById[itemId] = intention
    return doConvertItem(intention, itemId, icon, children, RdPopupMenuItemKind.Other, session)
  }

  /**
   * Shared builder for both conversion paths. Children are converted through the list overload,
   * which registers ids for them as well.
   */
  private fun doConvertItem(
    intention: IntentionAction,
    itemId: Int,
    icon: Icon?,
    children: List<IntentionAction>,
    kind: RdPopupMenuItemKind,
    session: ClientProjectSession,
  ): RdPopupMenuModelItem {
    // Only customizable actions carry display options; for all other intentions the field is sent
    // as null.
    val rdOptionsBehaviour = if (intention is CustomizableIntentionAction) {
      RdCustomizableIntentionActionProperties(
        intention.isShowIcon,
        intention.isSelectable,
        intention.isShowSubmenu,
        intention.tooltipText
      )
    } else {
      null
    }

    return RdPopupMenuModelItem(
      itemId,
      icon?.toModel(),
      null,
      intention.text.toRichAttributedText(),
      IntentionActionWithTextCaching.getShortcutSet(intention)?.getStringPresentation()
        ?.firstOrNull()?.toRichAttributedText(),
      tryGetActionId(intention),
      null,
      null,
      false,
      true,
      children.isNotEmpty(),
      false,
      convertItems(children, session),
      kind,
      getPriority(intention),
      rdOptionsBehaviour,
    )
  }

  /**
   * State here is shared by every menu instance in the process.
   */
  companion object {
    private val LOG = Logger.getInstance(AltEnterMenu::class.java)
    /**
     * Because the counter is shared, each instance's maps hold ids that are unique process-wide,
     * and the maps grow with every conversion, including repeated submenu expansions.
     */
    private val idCounter = AtomicInteger()
    /**
     * Volatile so that a value written by the thread running an action is visible to other threads
     * calling isGuardSet or isGuardClear.
     */
    @Volatile
    private var guardFlag = false

    /**
     * Read-only views of the flag; withGuard is the only writer.
     */
    fun isGuardSet(): Boolean = guardFlag

    fun isGuardClear(): Boolean = !guardFlag

    // Sets the guard while a client's chosen intention runs
    private inline fun <T> withGuard(run: () -> T): T {
      guardFlag = true
      try {
        return run()
      }
      finally {
        guardFlag = false
      }
    }

    // String constants are kept encoded and unpacked when the class is loaded.
    private val encodedStrings = arrayOfNulls<String>(20)
    /**
     * Same indexing as encodedStrings; a filled slot is returned directly, so each entry is
     * decoded at most once.
     */
    private val decodedStrings = arrayOfNulls<String>(20)

    /**
     * The second pass starts at the slot count returned by the first, so segments from both blobs
     * fill encodedStrings contiguously.
     */
    init {
      val count = unpack("", 7, 33, 0)
      unpack("", 31, 114, count)
    }

    // Splits a packed blob into length-prefixed segments and unmasks each one.
    private fun unpack(blob: String, firstLength: Int, mask: Int, start: Int): Int {
      // Returns the next free slot. The first segment's length is given by the caller; after that,
      // the character following each segment holds the next length and is skipped by the index
      // increment at the top of the loop.
      var count = start
      var length = firstLength
      var index = -1
      while (true) {
        index++
        val chars = blob.substring(index, index + length).toCharArray()
        for (i in chars.indices) {
          // The key for each character is the mask XORed with a value that cycles with the
          // position modulo 7.
          chars[i] = (chars[i].code xor (mask xor blobKey(i % 7))).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        index += length
        if (index >= blob.length) return count
        length = blob[index].code
      }
    }

    /**
     * Positions 0 to 5 have their own values and position 6 falls to the default, matching the i %
     * 7 cycle in unpack.
     */
    private fun blobKey(position: Int): Int = when (position) {
      0 -> 116
      1 -> 28
      2 -> 5
      3 -> 43
      4 -> 13
      5 -> 9
      else -> 97
    }

    // Decodes one stored string on first use and caches the result.
    private fun decode(slot: Int, keyBits: Int, salt: Int): String {
      // The slot index is taken from the low 16 bits after XOR with the salt and a fixed constant,
      // and the cache is checked first.
      val index = (slot xor salt xor 0xffffe5a0.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // Both starting keys are lowered by a shift that is looked up from the low byte of the first
      // stored character.
      val shift = shiftFor(chars[0].code and 0xff)
      val mixed = keyBits xor salt
      var evenKey = (mixed and 0xff) - shift
      // Wraps into 0..255: for example, a low byte of 10 with a shift of 20 gives -10, which
      // becomes 246.
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        // Even and odd positions use separate keys, so each character depends only on earlier
        // characters of the same parity.
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // Rotates the 8-bit key right by three and then mixes in the decoded character; for
          // example, a key of 8 rotates to 1 before the XOR.
          evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so later calls with the same slot return the same instance without
      // decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }

    /**
     * Table lookup over the low byte of the first character; any value not listed falls to the
     * default.
     */
    private fun shiftFor(first: Int): Int = when (first) {
      0 -> 73; 1 -> 159; 2 -> 88; 3 -> 16; 4 -> 14; 5 -> 77; 6 -> 94; 7 -> 74
      8 -> 93; 9 -> 249; 10 -> 198; 11 -> 252; 12 -> 119; 13 -> 1; 14 -> 247; 15 -> 18
      16 -> 184; 17 -> 225; 18 -> 142; 19 -> 134; 20 -> 59; 21 -> 209; 22 -> 227; 23 -> 172
      24 -> 224; 25 -> 178; 26 -> 20; 27 -> 53; 28 -> 149; 29 -> 38; 30 -> 84; 31 -> 43
      32 -> 22; 33 -> 154; 34 -> 222; 35 -> 56; 36 -> 204; 37 -> 211; 38 -> 45; 39 -> 11
      40 -> 54; 41 -> 218; 42 -> 167; 43 -> 13; 44 -> 203; 45 -> 103; 46 -> 63; 47 -> 23
      48 -> 52; 49 -> 228; 50 -> 131; 51 -> 220; 52 -> 44; 53 -> 97; 54 -> 181; 55 -> 199
      56 -> 248; 57 -> 110; 58 -> 174; 59 -> 194; 60 -> 90; 61 -> 213; 62 -> 91; 63 -> 216
      64 -> 215; 65 -> 95; 66 -> 162; 67 -> 230; 68 -> 111; 69 -> 79; 70 -> 3; 71 -> 147
      72 -> 75; 73 -> 185; 74 -> 9; 75 -> 237; 76 -> 85; 77 -> 205; 78 -> 201; 79 -> 240
      80 -> 129; 81 -> 180; 82 -> 42; 83 -> 155; 84 -> 244; 85 -> 122; 86 -> 10; 87 -> 117
      88 -> 121; 89 -> 61; 90 -> 41; 91 -> 253; 92 -> 128; 93 -> 163; 94 -> 40; 95 -> 36
      96 -> 65; 97 -> 87; 98 -> 160; 99 -> 151; 100 -> 150; 101 -> 245; 102 -> 158; 103 -> 109
      104 -> 123; 105 -> 107; 106 -> 108; 107 -> 217; 108 -> 37; 109 -> 105; 110 -> 127; 111 -> 8
      112 -> 223; 113 -> 164; 114 -> 114; 115 -> 17; 116 -> 71; 117 -> 125; 118 -> 70; 119 -> 182
      120 -> 254; 121 -> 33; 122 -> 78; 123 -> 120; 124 -> 29; 125 -> 175; 126 -> 83; 127 -> 251
      128 -> 86; 129 -> 112; 130 -> 229; 131 -> 133; 132 -> 206; 133 -> 189; 134 -> 170; 135 -> 50
      136 -> 115; 137 -> 49; 138 -> 101; 139 -> 187; 140 -> 31; 141 -> 171; 142 -> 66; 143 -> 153
      144 -> 197; 145 -> 55; 146 -> 148; 147 -> 106; 148 -> 57; 149 -> 219; 150 -> 208; 151 -> 212
      152 -> 169; 153 -> 104; 154 -> 58; 155 -> 241; 156 -> 255; 157 -> 76; 158 -> 232; 159 -> 165
      160 -> 192; 161 -> 24; 162 -> 6; 163 -> 80; 164 -> 124; 165 -> 15; 166 -> 233; 167 -> 102
      168 -> 46; 169 -> 250; 170 -> 238; 171 -> 116; 172 -> 32; 173 -> 214; 174 -> 144; 175 -> 168
      176 -> 188; 177 -> 4; 178 -> 72; 179 -> 96; 180 -> 193; 181 -> 156; 182 -> 51; 183 -> 157
      184 -> 166; 185 -> 243; 186 -> 27; 187 -> 207; 188 -> 196; 189 -> 12; 190 -> 89; 191 -> 39
      192 -> 28; 193 -> 21; 194 -> 239; 195 -> 246; 196 -> 30; 197 -> 64; 198 -> 132; 199 -> 186
      200 -> 35; 201 -> 235; 202 -> 62; 203 -> 139; 204 -> 135; 205 -> 68; 206 -> 231; 207 -> 98
      208 -> 145; 209 -> 146; 210 -> 48; 211 -> 191; 212 -> 7; 213 -> 113; 214 -> 202; 215 -> 161
      216 -> 138; 217 -> 67; 218 -> 2; 219 -> 183; 220 -> 226; 221 -> 177; 222 -> 143; 223 -> 176
      224 -> 190; 225 -> 236; 226 -> 34; 227 -> 100; 228 -> 136; 229 -> 200; 230 -> 152; 231 -> 210
      232 -> 140; 233 -> 179; 234 -> 92; 235 -> 173; 236 -> 141; 237 -> 126; 238 -> 25; 239 -> 5
      240 -> 60; 241 -> 81; 242 -> 118; 243 -> 195; 244 -> 234; 245 -> 221; 246 -> 82; 247 -> 0
      248 -> 137; 249 -> 130; 250 -> 69; 251 -> 47; 252 -> 99; 253 -> 26; 254 -> 242
      else -> 19
    }
  }
}
