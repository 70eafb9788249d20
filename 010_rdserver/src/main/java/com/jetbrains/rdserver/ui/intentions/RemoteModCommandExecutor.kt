/*
 * Restricts which mod commands a guest session may run through ModCommandExecutorImpl. Both the
 * interactive and the batch entry points check whether the caller is a guest and whether the
 * command kind is allowed; if it is not, they hand the parent a fixed error command instead of the
 * original. Availability is decided per command type by an exhaustive when, which recurses into
 * composite commands so that one disallowed child blocks the whole composite. Guest status comes
 * from the client session, found through the editor's client id when an editor is given and
 * otherwise through the current client id. The message key and the registry key are read through
 * decryptString from a companion table built once in the static initializer.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

class RemoteModCommandExecutor : ModCommandExecutorImpl() {

  /**
   * Built once per executor instance and reused in place of every rejected command; the error text
   * is the bundle message for the key that decryptString returns.
   */
  private val commandIsNotAvailable =
    ModCommand.error(SplitBackendBundle.message(decryptString(1809377949, -1809372208, 1809376500)))

  /**
   * Read from the registry on every access, so a change to the flag affects the next check without
   * recreating the executor; it gates only the conflict and option-editing commands, and only in
   * the interactive path.
   */
  private val canShowDialog: Boolean
    get() = Registry.`is`(decryptString(908612626, 908602075, 908614265))

  /**
   * The command is replaced only when the guard is not set, the editor's session is a guest and
   * the command is not allowed. The parent then runs the error command with the same context and
   * editor, so the caller still sees an ordinary execution. Non-guest sessions are never filtered.
   */
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    if (!AltEnterMenu.isGuardSet() && isGuest(editor) && !isAvailableForInteractive(command)) {
      super.executeInteractively(context, commandIsNotAvailable, editor)
      return
    }
    super.executeInteractively(context, command, editor)
  }

  private fun isAvailableForInteractive(command: ModCommand): Boolean {
    if (AltEnterMenu.isGuardClear()) {
      // Command kinds are examined only while the guard is clear. The when has no else branch, so
      // a new ModCommand subtype must be classified here before this compiles. A composite passes
      // only if every child passes recursively; an empty composite passes because all on an empty
      // list is true.
      return when (command) {
        is ModCompositeCommand -> command.commands().all { isAvailableForInteractive(it) }

        is ModChooseAction,
        is ModCopyToClipboard,
        is ModOpenUrl,
        is ModCreateFile,
        is ModDeleteFile,
        is ModMoveFile,
        is ModDisplayMessage,
        is ModHighlight,
        is ModNavigate,
        is ModNothing,
        is ModStartRename,
        is ModStartTemplate,
        is ModUpdateFileText,
        is ModUpdateReferences,
          -> true

        is ModShowConflicts,
        is ModEditOptions,
          -> canShowDialog

        is ModUpdateSystemOptions,
          -> false
      }
    }
    else {
      // When the guard is not clear, composites are accepted without looking at their children,
      // and every other command is refused.
      return command is ModCompositeCommand
    }
  }

  /**
   * Mirrors executeInteractively but has no editor, so guest status comes from the current client
   * id. It tests isGuardClear rather than the negated isGuardSet. The parent's result for the
   * error command is returned unchanged.
   */
  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    if (AltEnterMenu.isGuardClear() && isGuest() && !isAvailableForBatch(command)) {
      return super.executeInBatch(context, commandIsNotAvailable)
    }
    return super.executeInBatch(context, command)
  }

  private fun isAvailableForBatch(command: ModCommand): Boolean {
    if (!AltEnterMenu.isGuardSet()) {
      // Unlike the interactive rules, conflict display and option editing are always allowed here
      // rather than tied to canShowDialog; system option updates are the only kind refused.
      return when (command) {
        is ModCompositeCommand -> command.commands().all { isAvailableForBatch(it) }

        is ModShowConflicts,
        is ModChooseAction,
        is ModCopyToClipboard,
        is ModOpenUrl,
        is ModCreateFile,
        is ModDeleteFile,
        is ModMoveFile,
        is ModDisplayMessage,
        is ModHighlight,
        is ModNavigate,
        is ModNothing,
        is ModStartRename,
        is ModStartTemplate,
        is ModUpdateFileText,
        is ModEditOptions,
        is ModUpdateReferences,
          -> true

        is ModUpdateSystemOptions,
          -> false
      }
    }
    else {
      // Same fallback as the interactive check: composites pass unchecked and all other commands
      // are refused.
      return command is ModCompositeCommand
    }
  }

  private fun isGuest(editor: Editor? = null): Boolean {
    // The editor's client id is used only when the guard is not set and an editor is given;
    // otherwise ClientId.current selects the session.
    val clientId = if (!AltEnterMenu.isGuardSet() && editor != null) ClientEditorManager.getClientId(editor) else null
    val session = ClientSessionsManager.getAppSession(clientId ?: ClientId.current)
    // A missing session, or a guard that is set at this point, yields false, and the command then
    // runs unfiltered.
    if (!AltEnterMenu.isGuardSet() && session != null) {
      return session.isGuest
    }
    else {
      return false
    }
  }

  companion object {
    /**
     * Encoded entries, filled once by init and indexed by the slot that decryptString computes.
     */
    private val stringTable: Array<String?>
    /**
     * Decoded strings per slot, null until first requested.
     */
    private val stringCache: Array<String?>

    // Unpacks the two encoded blobs into the string table; every segment after the first is prefixed by its length.
    init {
      // A capacity of 11 caps how many segments the two blobs may hold together; a twelfth segment
      // would overflow the array.
      val strings = arrayOfNulls<String>(11)
      var count = 0
      var blob = ""
      var blobKey = 85
      var segmentLength = '\u001a'.code
      var pos = 0
      var secondBlob = false
      while (true) {
        val chars = blob.substring(pos, pos + segmentLength).toCharArray()
        var i = 0
        do {
          // Each character is XORed with the blob key combined with a mask that cycles with period
          // seven over the position in the segment, restarting at zero for every segment.
          val mask = when (i % 7) {
            0 -> 87
            1 -> 89
            2 -> 84
            3 -> 127
            4 -> 76
            5 -> 72
            else -> 111
          }
          chars[i] = (chars[i].code xor (blobKey xor mask)).toChar()
          i++
        } while (i < chars.size)
        strings[count++] = String(chars).intern()
        pos += segmentLength
        // The character right after a segment is read as the next segment's length and skipped.
        // Reaching the end of the first blob switches to the second blob, with its own key and
        // first length; reaching the end of the second blob ends the loop.
        if (pos < blob.length) {
          segmentLength = blob[pos].code
          pos++
          continue
        }
        if (secondBlob) {
          break
        }
        secondBlob = true
        blob = ""
        blobKey = 120
        segmentLength = '\u0013'.code
        pos = 0
      }
      stringTable = strings
      stringCache = arrayOfNulls(11)
    }

    // Decodes (and caches) the table entry selected by index and seed, using key and seed as the running XOR keys.
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // The slot is the low 16 bits of index XOR seed XOR a constant, so callers select an entry
      // by this triple rather than by a plain index; a slot outside the 11 entries throws.
      val slot = (index xor seed xor 0xe69) and 0xffff
      if (stringCache[slot] == null) {
        val chars = stringTable[slot]!!.toCharArray()
        // The low byte of the first encoded character picks a starting shift from a fixed mapping
        // over 0 to 255, with 255 falling to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 101
          1 -> 221
          2 -> 106
          3 -> 32
          4 -> 152
          5 -> 28
          6 -> 217
          7 -> 148
          8 -> 39
          9 -> 59
          10 -> 209
          11 -> 71
          12 -> 141
          13 -> 154
          14 -> 30
          15 -> 220
          16 -> 231
          17 -> 119
          18 -> 136
          19 -> 198
          20 -> 3
          21 -> 22
          22 -> 203
          23 -> 84
          24 -> 133
          25 -> 113
          26 -> 153
          27 -> 105
          28 -> 175
          29 -> 156
          30 -> 208
          31 -> 230
          32 -> 214
          33 -> 251
          34 -> 181
          35 -> 150
          36 -> 96
          37 -> 183
          38 -> 11
          39 -> 87
          40 -> 48
          41 -> 49
          42 -> 225
          43 -> 166
          44 -> 187
          45 -> 86
          46 -> 94
          47 -> 184
          48 -> 241
          49 -> 135
          50 -> 34
          51 -> 61
          52 -> 69
          53 -> 63
          54 -> 13
          55 -> 160
          56 -> 46
          57 -> 47
          58 -> 180
          59 -> 127
          60 -> 31
          61 -> 111
          62 -> 205
          63 -> 223
          64 -> 7
          65 -> 171
          66 -> 197
          67 -> 158
          68 -> 211
          69 -> 40
          70 -> 98
          71 -> 167
          72 -> 120
          73 -> 222
          74 -> 147
          75 -> 196
          76 -> 172
          77 -> 50
          78 -> 255
          79 -> 177
          80 -> 54
          81 -> 128
          82 -> 44
          83 -> 254
          84 -> 65
          85 -> 66
          86 -> 176
          87 -> 97
          88 -> 245
          89 -> 60
          90 -> 77
          91 -> 78
          92 -> 200
          93 -> 92
          94 -> 116
          95 -> 110
          96 -> 35
          97 -> 36
          98 -> 227
          99 -> 219
          100 -> 2
          101 -> 19
          102 -> 42
          103 -> 178
          104 -> 168
          105 -> 93
          106 -> 249
          107 -> 25
          108 -> 82
          109 -> 213
          110 -> 79
          111 -> 234
          112 -> 114
          113 -> 144
          114 -> 142
          115 -> 43
          116 -> 191
          117 -> 124
          118 -> 244
          119 -> 165
          120 -> 130
          121 -> 45
          122 -> 126
          123 -> 195
          124 -> 83
          125 -> 206
          126 -> 103
          127 -> 170
          128 -> 174
          129 -> 0
          130 -> 125
          131 -> 75
          132 -> 112
          133 -> 6
          134 -> 228
          135 -> 23
          136 -> 232
          137 -> 80
          138 -> 118
          139 -> 215
          140 -> 62
          141 -> 76
          142 -> 73
          143 -> 17
          144 -> 140
          145 -> 137
          146 -> 233
          147 -> 146
          148 -> 27
          149 -> 10
          150 -> 159
          151 -> 18
          152 -> 4
          153 -> 9
          154 -> 109
          155 -> 204
          156 -> 236
          157 -> 207
          158 -> 139
          159 -> 108
          160 -> 104
          161 -> 250
          162 -> 37
          163 -> 121
          164 -> 248
          165 -> 155
          166 -> 239
          167 -> 89
          168 -> 173
          169 -> 91
          170 -> 194
          171 -> 162
          172 -> 58
          173 -> 38
          174 -> 16
          175 -> 81
          176 -> 67
          177 -> 115
          178 -> 90
          179 -> 29
          180 -> 143
          181 -> 70
          182 -> 218
          183 -> 51
          184 -> 237
          185 -> 5
          186 -> 247
          187 -> 8
          188 -> 242
          189 -> 185
          190 -> 145
          191 -> 201
          192 -> 100
          193 -> 21
          194 -> 1
          195 -> 169
          196 -> 12
          197 -> 164
          198 -> 102
          199 -> 188
          200 -> 24
          201 -> 88
          202 -> 72
          203 -> 189
          204 -> 246
          205 -> 186
          206 -> 123
          207 -> 117
          208 -> 151
          209 -> 68
          210 -> 57
          211 -> 134
          212 -> 157
          213 -> 132
          214 -> 243
          215 -> 210
          216 -> 99
          217 -> 122
          218 -> 229
          219 -> 129
          220 -> 55
          221 -> 52
          222 -> 238
          223 -> 190
          224 -> 192
          225 -> 253
          226 -> 252
          227 -> 53
          228 -> 163
          229 -> 199
          230 -> 64
          231 -> 107
          232 -> 15
          233 -> 85
          234 -> 161
          235 -> 138
          236 -> 240
          237 -> 14
          238 -> 74
          239 -> 56
          240 -> 33
          241 -> 20
          242 -> 193
          243 -> 95
          244 -> 182
          245 -> 216
          246 -> 224
          247 -> 212
          248 -> 131
          249 -> 202
          250 -> 41
          251 -> 149
          252 -> 226
          253 -> 235
          254 -> 179
          else -> 26
        }
        // Two starting keys are derived from key XOR seed: the low byte for even positions and the
        // next byte for odd ones, each reduced by the shift modulo 256. For example, a byte of 10
        // with a shift of 30 gives 10 - 30 + 256 = 236.
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each character is decoded, its
        // key is rotated right by three bits within a byte and XORed with the decoded character,
        // so every output depends on all earlier outputs of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls that reach the same slot return the same String
        // without decoding it again.
        stringCache[slot] = String(chars).intern()
      }
      return stringCache[slot]!!
    }
  }
}
