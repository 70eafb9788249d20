/*
 * Gathers the results a suspending action update session has cached and turns them into three
 * lists of wire models: action presentations, group children, and inline actions attached to
 * presentations. Frontend-only actions, separators, empty actions and composite wrappers are left
 * out. Groups whose children were cached without a presentation get one computed concurrently
 * afterward. When a target group is given, the result is checked for it and gaps are logged as
 * errors. The cache keys, the separator and the log texts come from decodeString, which unpacks a
 * string pool built when the file loads and caches each string per slot.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.Separator
import com.intellij.openapi.actionSystem.ex.ActionUtil
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSession
import com.intellij.openapi.actionSystem.impl.SuspendingUpdateSessionInternal
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehavior
import com.intellij.openapi.actionSystem.remoting.ActionRemoteBehaviorSpecification
import com.intellij.openapi.actionSystem.remoting.ActionWithMergeId
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.Key
import com.jetbrains.rd.actions.DynamicActionsIdHolder
import com.jetbrains.rd.actions.toModel
import com.jetbrains.rd.ide.model.ActionIdAndPresentationModel
import com.jetbrains.rd.ide.model.GroupIdAndChildrenModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Two packed pools of masked strings: every segment after the first is preceded by its length char,
// and its characters are XOR-ed with the pool key and a seven-step table.
private val encryptedStrings: Array<String?> = run {
    // Holds seventeen slots, matching decryptedStrings, so any slot that decodeString derives can
    // index either array.
    val pool = arrayOfNulls<String>(17)
    var count = 0
    // Each triple gives a packed pool, the length of its first segment and a per-pool key;
    // segments from both pools go into consecutive slots.
    for ((packed, firstLength, key) in listOf(
        Triple("", 'W'.code, 79),
        Triple("", '\u001a'.code, 41)
    )) {
        // Only the first segment's length comes from the triple; every later length is read from
        // the char just before that segment.
        var length = firstLength
        var start = 0
        while (true) {
            // Copies one segment so its chars can be unmasked in place without touching the packed
            // source.
            val chars = packed.substring(start, start + length).toCharArray()
            for (position in chars.indices) {
                // The mask depends only on the char's position within its segment and repeats
                // every seven chars, so positions 0 and 7 share a mask.
                val mask = when (position % 7) {
                    0 -> 44
                    1 -> 14
                    2 -> 110
                    3 -> 35
                    4 -> 114
                    5 -> 47
                    else -> 93
                }
                // Each char is XOR-ed with the pool key combined with the positional mask; XOR-ing
                // twice with the same value restores the input.
                chars[position] = (chars[position].code xor (key xor mask)).toChar()
            }
            // Interning lets equal strings from different slots share one instance.
            pool[count++] = String(chars).intern()
            start += length
            // Reaching the end of the packed text ends this pool, so its last segment has no
            // length char after it.
            if (start >= packed.length) {
                break
            }
            // The char after a segment is its successor's length, and start then skips past it.
            length = packed[start].code
            start++
        }
    }
    pool
}

/**
 * Lazily filled cache of fully decoded strings, indexed by the same slot as encryptedStrings; a
 * null entry means the slot has not yet been requested.
 */
private val decryptedStrings: Array<String?> = arrayOfNulls<String?>(17)

/**
 * The logger is registered under BackendAsyncActionHost's class, so messages from this file appear
 * under that category.
 */
internal val LOG: Logger = Logger.getInstance(BackendAsyncActionHost::class.java)

/**
 * Typed user-data key that holds a list of actions; its name is taken from the string pool.
 */
@JvmField
internal val CompositeIdWrapperGroupKey: Key<List<AnAction>> =
    Key.create<List<AnAction>>(decodeString(59898990 + 9431, -59898990 - 13947, 9809765214188L.toInt()))

/**
 * Returns (presentations, childrenGroups, inlineActions). Presentations found in the cache come
 * first in visit order, followed by the presentations computed for groups that had cached children
 * only.
 */
suspend fun dumpUpdateSessionCaches(
    updateSession: SuspendingUpdateSession,
    session: ClientAppSession,
    converter: BackendActionConverter,
    options: BackendActionConverter.Options,
    targetGroup: ActionGroup?
): Triple<List<ActionIdAndPresentationModel>, List<GroupIdAndChildrenModel>, List<GroupIdAndChildrenModel>> {
    // Provides generated ids for actions that have neither a provider id nor a merge id.
    val holder = (session as ComponentManagerEx).getServiceAsync(
        DynamicActionsIdHolder::class.java
    )

    // Ids that already had a cached presentation; groups in this set are skipped in the concurrent
    // step.
    val syncIds: MutableSet<String> = HashSet<String>()
    // Maps a group id to its action so a missing presentation can be computed later; a duplicate
    // id replaces the earlier action, and both entries then use the last one.
    val deferredChildren: MutableMap<String, AnAction> = HashMap<String, AnAction>()
    val presentations: MutableList<ActionIdAndPresentationModel> = ArrayList<ActionIdAndPresentationModel>()
    val childrenGroups: MutableList<GroupIdAndChildrenModel> = ArrayList<GroupIdAndChildrenModel>()
    val inlineActions: MutableList<GroupIdAndChildrenModel> = ArrayList<GroupIdAndChildrenModel>()

    (updateSession as SuspendingUpdateSessionInternal).visitCaches { action: AnAction, key: String, value: Any ->
        if (action is Separator || action is EmptyAction || action is CompositeIdWrapperGroup) return@visitCaches

        // Frontend-only actions are skipped entirely, so they get no id, presentation or children
        // model.
        if ((action as? ActionRemoteBehaviorSpecification)?.getBehavior() === ActionRemoteBehavior.FrontendOnly) {
            return@visitCaches
        }

        // Id lookup order: the backend provider first, then the merge id for ActionWithMergeId,
        // then a generated id from the holder. The same action can therefore map to a different id
        // if an earlier source starts returning one.
        val id: String = BackendActionIdProvider.getId(action, session)
            ?: (if (action is ActionWithMergeId) action.getMergeId() else null)
                    ?: holder.getOrCreateId(action)

        // This cache key stores a Presentation value, which is why the cast below holds.
        if (key == decodeString(-1248572820 - 27145, 1248572820 + 22611, 30712062535374L.toInt())) {
            val presentation = value as Presentation
            presentations.add(ActionIdAndPresentationModel(id, presentation.toModel(action)))
            syncIds.add(id)
            // Inline actions are recorded only when the presentation has the INLINE_ACTIONS client
            // property; otherwise the entry contributes a presentation alone.
            val inline = presentation.getClientProperty(ActionUtil.INLINE_ACTIONS)
                ?: return@visitCaches
            // Children for which converter.createModel returns null are dropped, so a model list
            // can be shorter than its source or empty.
            val models = inline.mapNotNull { converter.createModel(it, options) }
            inlineActions.add(GroupIdAndChildrenModel(id, models))
        } else if (key == decodeString(-1248572820 - 27144, 1248572820 + 21612, 30712062535374L.toInt())) {
            // This cache key stores the group's child list.
            val children = value as List<AnAction>
            // Frontend-only children are filtered here as well, because the outer check covers
            // only the visited action itself.
            val models = children.mapNotNull { child ->
                if ((child as? ActionRemoteBehaviorSpecification)?.getBehavior() === ActionRemoteBehavior.FrontendOnly)
                    null else converter.createModel(child, options)
            }
            childrenGroups.add(GroupIdAndChildrenModel(id, models))
            // Remembers the group so the concurrent step can find the action behind each
            // childrenGroups id.
            deferredChildren.put(id, action)
        }
    }

    // Runs after visitCaches, so syncIds and deferredChildren are complete before any filtering
    // takes place.
    coroutineScope {
        val deferredPresentations = childrenGroups
            .filter { !syncIds.contains(it.id) }
            .map {
                async {
                    // The non-null assertion holds because every childrenGroups entry was added
                    // together with a deferredChildren entry under the same id.
                    val act = deferredChildren.get(it.id)!!
                    ActionIdAndPresentationModel(
                        it.id,
                        updateSession.presentationEx(act).toModel(act)
                    )
                }
            }
        // awaitAll keeps the order of childrenGroups, so the computed presentations are appended
        // in that order.
        presentations.addAll(deferredPresentations.awaitAll())
    }

    // The check only logs and never changes the lists that are returned.
    targetGroup?.let { checkResultForTargetGroup(it, session, presentations, childrenGroups, deferredChildren) }
    return Triple(presentations, childrenGroups, inlineActions)
}

/**
 * Logs an error when the update produced nothing, or when groups of the target have no cached
 * children.
 */
private fun checkResultForTargetGroup(
    targetGroup: ActionGroup,
    session: ClientAppSession,
    presentations: List<ActionIdAndPresentationModel>,
    children: List<GroupIdAndChildrenModel>,
    childrenMap: MutableMap<String, AnAction>
) {
    if (presentations.isNotEmpty() || children.isNotEmpty()) {
        // A composite wrapper is checked through each action it wraps; any other group is checked
        // as itself.
        val actions = (targetGroup as? CompositeIdWrapperGroup)?.actions ?: listOf(targetGroup)

        // Only ActionGroup members are checked, because plain actions have no children entry.
        val nonPresented = actions.asSequence().filterIsInstance<ActionGroup>()
            .mapNotNull { group ->
                val id = BackendActionIdProvider.getId(group, session)
                // A group whose provider id is null also yields null here, so mapNotNull drops it
                // rather than reporting it.
                if (childrenMap.get(id) == null) id else null
            }
            .joinToString(decodeString(-1938132090 + 61002, -1938132090 + 60915, 17130686474096L.toInt()))
        // An empty joined string means every checked group with an id had children recorded, and
        // nothing is logged.
        if (nonPresented.isNotEmpty()) {
            LOG.error(decodeString(-1938132090 + 61003, 1938132090 - 57473, 17130686474096L.toInt()) + nonPresented)
        }
    } else {
        // With no results at all, the error names the target's class and its wrapper id or
        // provider id.
        val wrapper = targetGroup as? CompositeIdWrapperGroup
        val id = wrapper?.getId() ?: BackendActionIdProvider.getId(targetGroup, session)
        LOG.error(
            decodeString(
                -1938132090 + 61007,
                -1938132090 + 43290,
                17130686474096L.toInt()
            ) + targetGroup.javaClass.getName() + decodeString(
                -1938132090 + 61004,
                1938132090 - 47128,
                17130686474096L.toInt()
            ) + id
        )
    }
}

// Decodes and caches a pooled string; the slot and both running XOR keys are derived from the arguments.
private fun decodeString(index: Int, seed: Int, salt: Int): String {
    // The three arguments XOR to a slot number that is then masked to sixteen bits; the result
    // must fall below seventeen to index the arrays.
    val slot = (index xor salt xor 1702) and 65535
    // The pool is decoded only on a slot's first request; later calls return the cached string.
    if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first stored char selects an offset from a fixed 256-entry table,
        // and both starting keys are reduced by that offset.
        val offset = when ((chars[0].code) and 255) {
            0 -> 182
            1 -> 21
            2 -> 186
            3 -> 52
            4 -> 110
            5 -> 167
            6 -> 89
            7 -> 94
            8 -> 37
            9 -> 158
            10 -> 176
            11 -> 76
            12 -> 64
            13 -> 24
            14 -> 249
            15 -> 49
            16 -> 184
            17 -> 100
            18 -> 98
            19 -> 66
            20 -> 0
            21 -> 135
            22 -> 140
            23 -> 170
            24 -> 210
            25 -> 188
            26 -> 14
            27 -> 69
            28 -> 122
            29 -> 157
            30 -> 173
            31 -> 243
            32 -> 160
            33 -> 130
            34 -> 99
            35 -> 88
            36 -> 22
            37 -> 181
            38 -> 10
            39 -> 163
            40 -> 71
            41 -> 230
            42 -> 211
            43 -> 132
            44 -> 114
            45 -> 59
            46 -> 12
            47 -> 246
            48 -> 237
            49 -> 239
            50 -> 15
            51 -> 228
            52 -> 121
            53 -> 103
            54 -> 194
            55 -> 19
            56 -> 124
            57 -> 161
            58 -> 150
            59 -> 169
            60 -> 58
            61 -> 205
            62 -> 213
            63 -> 159
            64 -> 183
            65 -> 46
            66 -> 201
            67 -> 192
            68 -> 152
            69 -> 231
            70 -> 29
            71 -> 9
            72 -> 61
            73 -> 91
            74 -> 16
            75 -> 28
            76 -> 215
            77 -> 6
            78 -> 255
            79 -> 179
            80 -> 80
            81 -> 115
            82 -> 191
            83 -> 72
            84 -> 95
            85 -> 128
            86 -> 177
            87 -> 209
            88 -> 200
            89 -> 116
            90 -> 187
            91 -> 73
            92 -> 216
            93 -> 141
            94 -> 63
            95 -> 146
            96 -> 55
            97 -> 174
            98 -> 123
            99 -> 248
            100 -> 8
            101 -> 92
            102 -> 7
            103 -> 102
            104 -> 54
            105 -> 214
            106 -> 138
            107 -> 223
            108 -> 87
            109 -> 48
            110 -> 67
            111 -> 120
            112 -> 25
            113 -> 70
            114 -> 2
            115 -> 217
            116 -> 34
            117 -> 97
            118 -> 112
            119 -> 175
            120 -> 137
            121 -> 254
            122 -> 139
            123 -> 251
            124 -> 26
            125 -> 225
            126 -> 119
            127 -> 185
            128 -> 189
            129 -> 5
            130 -> 33
            131 -> 143
            132 -> 47
            133 -> 162
            134 -> 238
            135 -> 156
            136 -> 180
            137 -> 42
            138 -> 11
            139 -> 204
            140 -> 193
            141 -> 242
            142 -> 206
            143 -> 133
            144 -> 252
            145 -> 51
            146 -> 144
            147 -> 106
            148 -> 79
            149 -> 65
            150 -> 247
            151 -> 207
            152 -> 241
            153 -> 17
            154 -> 232
            155 -> 125
            156 -> 198
            157 -> 224
            158 -> 93
            159 -> 107
            160 -> 56
            161 -> 226
            162 -> 57
            163 -> 118
            164 -> 30
            165 -> 202
            166 -> 166
            167 -> 197
            168 -> 229
            169 -> 43
            170 -> 23
            171 -> 41
            172 -> 36
            173 -> 111
            174 -> 13
            175 -> 172
            176 -> 233
            177 -> 40
            178 -> 219
            179 -> 109
            180 -> 75
            181 -> 117
            182 -> 131
            183 -> 235
            184 -> 101
            185 -> 195
            186 -> 82
            187 -> 38
            188 -> 153
            189 -> 60
            190 -> 142
            191 -> 147
            192 -> 78
            193 -> 234
            194 -> 39
            195 -> 113
            196 -> 145
            197 -> 136
            198 -> 44
            199 -> 196
            200 -> 178
            201 -> 126
            202 -> 236
            203 -> 31
            204 -> 20
            205 -> 53
            206 -> 68
            207 -> 171
            208 -> 148
            209 -> 104
            210 -> 84
            211 -> 199
            212 -> 1
            213 -> 154
            214 -> 208
            215 -> 240
            216 -> 129
            217 -> 4
            218 -> 227
            219 -> 50
            220 -> 108
            221 -> 18
            222 -> 3
            223 -> 253
            224 -> 244
            225 -> 151
            226 -> 27
            227 -> 165
            228 -> 74
            229 -> 168
            230 -> 134
            231 -> 45
            232 -> 83
            233 -> 81
            234 -> 149
            235 -> 221
            236 -> 35
            237 -> 90
            238 -> 127
            239 -> 250
            240 -> 105
            241 -> 212
            242 -> 190
            243 -> 245
            244 -> 218
            245 -> 164
            246 -> 85
            247 -> 155
            248 -> 86
            249 -> 222
            250 -> 62
            251 -> 77
            252 -> 203
            253 -> 96
            254 -> 220
            else -> 32
        }
        // The low byte of seed XOR salt minus the offset, wrapped into 0..255. For example, a byte
        // of 10 with offset 30 gives -20, which becomes 236.
        var evenKey = (((seed xor salt) and 255) - offset)
        if (evenKey < 0) {
            evenKey += 256
        }
        // Same as evenKey, but taken from the second byte of seed XOR salt.
        var oddKey = ((((seed xor salt) and 65535) ushr 8) - offset)
        if (oddKey < 0) {
            oddKey += 256
        }
        // Even and odd positions each use their own running key, so each half of the string is
        // unmasked independently.
        for (position in chars.indices) {
            if (position % 2 == 0) {
                chars[position] = (chars[position].code xor evenKey).toChar()
                // The key is rotated right by three bits within one byte and then XOR-ed with the
                // char just decoded. For example, key 1 rotates to 32 before that XOR.
                evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[position].code) and 255
            } else {
                chars[position] = (chars[position].code xor oddKey).toChar()
                oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[position].code) and 255
            }
        }
        // The decoded result is interned and stored, so repeated calls with the same slot return
        // the same instance.
        decryptedStrings[slot] = String(chars).intern()
    }
    // The assertion holds because the slot was filled above if it was empty.
    return decryptedStrings[slot]!!
}
