/*
 * Mirrors the platform's undo command lifecycle to every remote client session as patch items sent
 * through each session's patch engine. commandStarted opens an accumulating patch session per
 * remote client, undoableActionAdded pushes action records into whichever sessions are open, and
 * commandFinished pushes the group descriptor and a finish item and then closes the session, so
 * the three callbacks must arrive in that order for a client to see a complete command.
 * undoRedoPerformed opens and closes its own session around a single undo or redo record. Session
 * labels come from decryptString, which decodes entries from the companion object's tables and
 * caches them.
 */
package com.jetbrains.rdserver.undo

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.application.EDT
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientKind
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.command.CommandProcessor
import com.intellij.openapi.command.UndoConfirmationPolicy
import com.intellij.openapi.command.impl.UndoSpy
import com.intellij.openapi.command.impl.UndoableActionType
import com.intellij.openapi.command.undo.DocumentReference
import com.intellij.openapi.command.undo.UndoManager
import com.intellij.openapi.command.undo.UndoableAction
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.actionSystem.DocCommandGroupId
import com.intellij.openapi.editor.actions.EditorActionUtil
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.RdCmdGroupId
import com.jetbrains.rd.ide.model.RdCmdItem
import com.jetbrains.rd.ide.model.RdDelGroupId
import com.jetbrains.rd.ide.model.RdDocGroupId
import com.jetbrains.rd.ide.model.RdEdtGroupId
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.RdIntGroupId
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorFinish
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorStart
import com.jetbrains.rd.ide.model.RdPatchCmdDescriptorUpdate
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchUndoableActionUpdate
import com.jetbrains.rd.ide.model.RdStringGroupId
import com.jetbrains.rd.ide.model.RdTrnspGroupId
import com.jetbrains.rd.ide.model.RdUndoGroupId
import com.jetbrains.rd.ide.requests.RdPatchEngine
import com.jetbrains.rd.platform.getOrCreateRdProjectId
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdserver.daemon.BackendMarkupSuppressors
import com.jetbrains.rdserver.editors.getTextControlId
import com.jetbrains.rdserver.requests.BackendPatchEngineHost
import com.jetbrains.rdserver.requests.getEngine
import com.jetbrains.rdserver.vfs.bind
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Experimental
class BackendUndoSpy(private val project: Project) : UndoSpy {
    override fun commandStarted(project: Project?, undoConfirmationPolicy: UndoConfirmationPolicy) {
        if (this.project != project) return
        // Skips reporting while a backend-first undo or redo is executing, so that replayed edits
        // are not sent to clients again as new commands.
        if (!isUndoRedoBackendFirstInProgress()) {
            // A null command name becomes empty, so the session label never contains the text
            // "null".
            val commandName = CommandProcessor.getInstance().currentCommandName.orEmpty()
            // withStartSession runs the block for every remote session, whether or not its engine
            // already has an open session.
            withStartSession(decryptString(-375515550 - -24025, 375515550 - 5415, 3285274463544L.toInt()) + commandName) { session ->
                val projectId = project.getOrCreateRdProjectId()
                // Only undo-transparent actions get a group id at start; otherwise the start
                // descriptor carries null.
                val rdTransparent = if (CommandProcessor.getInstance().isUndoTransparentActionInProgress) RdTrnspGroupId() else null
                val descriptor = RdPatchCmdDescriptorStart(
                    decryptString(848153970 - 21630, -848153970 - -50162, 107031433118207L.toInt()) + commandName,
                    rdTransparent, projectId)
                // The start descriptor is the first item in the newly opened accumulating session,
                // before any undoable action records.
                session.pushChange(RdCmdItem(descriptor))
            }
        }
    }

    override fun undoableActionAdded(project: Project?, action: UndoableAction, type: UndoableActionType) {
        if (this.project != project) return
        if (!isUndoRedoBackendFirstInProgress()) {
            // With the default isStart of false, only clients whose engine has a current session
            // get the record, so actions reported outside a started command are dropped for that
            // client.
            withSession { session ->
                val affectedDocuments = action.affectedDocuments
                    ?.mapNotNull {
                        // The document is resolved through BackendUndoManager for this client
                        // session; documents the client cannot map yield null and are left out.
                        session.getFileId(it)
                    }
                    ?.toList()
                // A null list still passes and is sent as null, but a non-null list that comes out
                // empty means none of the documents belong to this client. For example, an action
                // touching two documents with none mapped is skipped, while one mapped document
                // gives a one-element list.
                if (affectedDocuments != null && affectedDocuments.isEmpty()) return@withSession
                // The action type is sent as its toString form, alongside the global flag and the
                // project id.
                val undoable = RdPatchUndoableActionUpdate(type.toString(), affectedDocuments, action.isGlobal,
                                                           project.getOrCreateRdProjectId())
                session.pushChange(RdCmdItem(undoable))
            }
        }
    }

    override fun commandFinished(project: Project?, commandName: String?, commandGroupId: Any?, isTransparent: Boolean) {
        if (this.project != project) return
        if (!isUndoRedoBackendFirstInProgress()) {
            // The close label uses the processor's current command name, while the update
            // descriptor below uses the commandName argument.
            val currentCommandName = CommandProcessor.getInstance().currentCommandName
            // withCloseSession runs the block and then closes the engine's current session, only
            // for clients that have one open.
            withCloseSession(decryptString(-632805960 - -38051, 632805960 - 38402, 64604265300831L.toInt()) + currentCommandName) { session ->
                val descriptor = RdPatchCmdDescriptorUpdate(
                    decryptString(384297240 + 65336, 384297240 + 56842, 75686298030429L.toInt()) + commandName,
                    session.getGroupId(commandGroupId, isTransparent),
                    project.getOrCreateRdProjectId())
                // The update goes before the finish item so that the group id is attached to the
                // command before it is marked finished.
                session.pushChange(RdCmdItem(descriptor))
                val finishDescriptor = RdPatchCmdDescriptorFinish(project.getOrCreateRdProjectId())
                session.pushChange(RdCmdItem(finishDescriptor))
            }
        }
    }

    override fun undoRedoPerformed(project: Project?, editor: FileEditor?, isUndo: Boolean) {
        if (this.project != project) return
        // Undo and redo results are reported only when backend-first undo is enabled and the undo
        // was not requested by a frontend, which avoids echoing a client's own request back to it.
        if (isBackendFirstUndoSupported() && !undoManager().isFrontendRequestProcessing) {
            val textEditor = editor as? TextEditor
            val textEditorId = (textEditor?.editor)?.getTextControlId()
            // An editor that is not a text editor, or has no text control id, sends nothing; a
            // null editor passes and produces a null id in the group.
            if (editor != null && textEditorId == null) return

            // The project id is computed once and shared by both descriptors.
            val projectId = project.getOrCreateRdProjectId()
            // Start and finish are pushed into the same accumulating session with an empty name,
            // and the undo group carries the editor id and the undo/redo direction.
            withStartSession(decryptString(-770036250 - -11496, -770036250 - -15345, 69234102772681L.toInt())) { session ->
                val descriptor =
                    RdPatchCmdDescriptorStart("", RdUndoGroupId(textEditorId, isUndo), projectId)
                session.pushChange(RdCmdItem(descriptor))
                val finishDescriptor = RdPatchCmdDescriptorFinish(projectId)
                session.pushChange(RdCmdItem(finishDescriptor))
            }

            // The empty block makes this call only close the session opened just above.
            withCloseSession(decryptString(-770036250 - -11497, 770036250 + 467, 69234102772681L.toInt())) {}
        }
    }

    /**
     * Merger flushes are not reported to clients.
     */
    override fun commandMergerFlushed(project: Project?) {}

    private fun ClientAppSession.getFileId(docRef: DocumentReference): RdFileId? {
        return undoManager().getFileId(this, docRef)
    }

    /**
     * Maps a platform command group id to its wire form, and the branch order decides the result:
     * transparency wins over any id, so a transparent command with a String id gives
     * RdTrnspGroupId, not RdStringGroupId. The edit and delete groups are matched by identity
     * against the EditorActionUtil constants.
     */
    private fun ClientAppSession.getGroupId(
        commandGroupId: Any?,
        isTransparent: Boolean
    ): RdCmdGroupId? {
        return when {
            isTransparent -> RdTrnspGroupId()

            commandGroupId === EditorActionUtil.EDIT_COMMAND_GROUP -> RdEdtGroupId()

            commandGroupId === EditorActionUtil.DELETE_COMMAND_GROUP -> RdDelGroupId()

            // Document command group ids have no wire form and are checked before the Document
            // branch.
            commandGroupId is DocCommandGroupId -> null

            commandGroupId is String -> RdStringGroupId(commandGroupId)

            commandGroupId is Int -> RdIntGroupId(commandGroupId)

            commandGroupId is Document -> getDocumentGroupId(commandGroupId)

            else -> null
        }
    }

    /**
     * Returns null when the document has no backing file or the file cannot be bound for this
     * client session.
     */
    private fun ClientAppSession.getDocumentGroupId(document: Document): RdDocGroupId? {
        val file = FileDocumentManager.getInstance().getFile(document)
        if (file != null) {
            val bindId = file.bind(this)
            if (bindId != null) return RdDocGroupId(bindId)
        }
        return null
    }

    /**
     * Opens an accumulating session on every remote client. UNDISPATCHED runs the coroutine body
     * in the calling thread up to its first suspension, so the session can be opened and the
     * block's items pushed before the callback returns.
     */
    private fun withStartSession(name: String, block: (ClientAppSession) -> Unit) {
        withSession(true) { session ->
            val clientId = session.clientId
            // The operation label combines the given name with the client id and is reused for the
            // markup suppressor.
            val operationDetails = decryptString(192148620 - 31080, -192148620 - -62996, 8817759945259L.toInt()) + name +
                                   decryptString(192148620 - 31079, 192148620 - 57859, 8817759945259L.toInt()) + clientId
            BackendPatchEngineHost.getInstance(session).scope.launch(Dispatchers.EDT + ClientId.coroutineContext(), CoroutineStart.UNDISPATCHED) {
                val sessionToken = session.getEngine().openAccumulatingSession(true, operationDetails, session)
                block(session)
                // Markup is suppressed for this client from the moment the session opens until it
                // completes. terminate in finally ends the suppression even if waiting fails or is
                // cancelled.
                val def = LifetimeDefinition()
                try {
                    BackendMarkupSuppressors.getInstance(session).globalSuppressor.suppress(def.lifetime, operationDetails)
                    // Suspends until the accumulating session completes; in this class, completion
                    // follows the closeCurrentSession call in withCloseSession.
                    sessionToken.session.awaitCompleted()
                } finally {
                    def.terminate()
                }
            }
        }
    }

    private fun withCloseSession(name: String, block: (ClientAppSession) -> Unit) {
        withSession { session ->
            block(session)
            // Closing happens after the block, so items pushed by the block belong to the session
            // being closed.
            session.getEngine()
                .closeCurrentSession(decryptString(-2136309930 - -1243, -2136309930 - -9971, 315691302176L.toInt()) + name +
                                     decryptString(-2136309930 - -1242, -2136309930 - -15573, 315691302176L.toInt()) + session.clientId)
        }
    }

    /**
     * Visits only REMOTE client sessions. isStart skips the open-session check, and otherwise a
     * client with no current session is passed over.
     */
    private fun withSession(isStart: Boolean = false, block: (ClientAppSession) -> Unit) {
        ClientSessionsUtil.forEachSession(getApplication(), ClientKind.REMOTE) { session ->
            if (isStart || (session.getEngine() as RdPatchEngine).currentSession != null) {
                block(session)
            }
        }
    }

    /**
     * Pushes into the engine's current change scope, so a session must already be open for this
     * client.
     */
    private fun ClientAppSession.pushChange(step: RdPatchItem) {
        this.getEngine().currentChangeScope.pushChange(step)
    }

    /**
     * Gates both isUndoRedoBackendFirstInProgress and the reporting in undoRedoPerformed.
     */
    private fun isBackendFirstUndoSupported(): Boolean {
        return false
    }

    /**
     * Throws ClassCastException if the project's UndoManager is not a BackendUndoManager.
     */
    private fun undoManager(): BackendUndoManager {
        return UndoManager.getInstance(project) as BackendUndoManager
    }

    private fun isUndoRedoBackendFirstInProgress(): Boolean {
        return isBackendFirstUndoSupported() && (undoManager().isUndoInProgress || undoManager().isRedoInProgress)
    }

    /**
     * Holds the string tables used by decryptString; they are shared by all instances and filled
     * once when the class is initialized.
     */
    companion object {
        // Masked entries unpacked from the packed literals
        private val encryptedStrings: Array<String?> = unpackStrings()

        // Cache of entries already decoded by decryptString
        private val decryptedStrings = arrayOfNulls<String>(20)

        /**
         * Companion properties initialize top-down, so this line must stay below encryptedStrings
         * and decryptedStrings, which decryptString reads.
         */
        private val BACKEND_COMMAND_PREFIX: String = decryptString(-1609599727, -1609616439, 54127863204867L.toInt())

        // Splits the packed literals into length-prefixed entries and unmasks each with its literal's key
        private fun unpackStrings(): Array<String?> {
            // There is room for 20 entries, the same size as the decode cache that decryptString
            // indexes by slot.
            val strings = arrayOfNulls<String>(20)
            var count = 0
            var packed = ""
            var literalKey = 44
            var length = 7
            // Starts at -1 because the loop increments position before reading the first entry.
            var position = -1
            var lastLiteral = false
            while (true) {
                position++
                val chars = packed.substring(position, position + length).toCharArray()
                var index = 0
                do {
                    // Each character is XORed with the literal's key combined with a mask picked
                    // by position modulo 7, so the mask pattern repeats every seven characters.
                    chars[index] = (chars[index].code xor (literalKey xor unpackMask(index % 7))).toChar()
                    index++
                } while (index < chars.size)
                // Interning makes equal decoded entries share one String instance.
                strings[count++] = String(chars).intern()
                position += length
                // The character after an entry holds the length of the next entry.
                if (position < packed.length) {
                    length = packed[position].code
                } else if (!lastLiteral) {
                    packed = ""
                    literalKey = 74
                    length = 80
                    position = -1
                    lastLiteral = true
                } else {
                    return strings
                }
            }
        }

        /**
         * Gives the per-position mask. Callers pass index % 7, so only 0 to 6 arrive, and 6 falls
         * to the else branch.
         */
        private fun unpackMask(position: Int): Int = when (position) {
            0 -> 3
            1 -> 98
            2 -> 53
            3 -> 104
            4 -> 117
            5 -> 75
            else -> 1
        }

        // Decodes the table entry selected by index and seed, using a rolling key derived from key and seed
        private fun decryptString(index: Int, key: Int, seed: Int): String {
            // The slot comes from XORing index, seed and a constant, kept to the low 16 bits. It
            // must land in 0 to 19, or the array access throws.
            val slot = (index xor seed xor 0x7901) and 0xffff
            // Each slot is decoded once; later calls return the cached string.
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The first character's low byte, passed through substitute, gives an offset that
                // is subtracted from both starting keys.
                val offset = substitute(chars[0].code and 0xff)
                val mixed = key xor seed
                // The even-position key starts from the low byte of key xor seed minus the offset,
                // wrapped into 0 to 255. For example, a low byte of 10 with an offset of 30 gives
                // -20, which becomes 236.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key uses the second byte of key xor seed, with the same
                // subtraction and wrap.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (position in chars.indices) {
                    // Even and odd positions use separate rolling keys. After each character, its
                    // key is rotated right by 3 within 8 bits and XORed with the decoded
                    // character, so each output depends on every earlier character of the same
                    // parity.
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // The decoded string is interned and cached in its slot.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }

        /**
         * Maps each byte value from 0 to 254 to a fixed byte; any other input, including 255,
         * falls to the else value.
         */
        private fun substitute(value: Int): Int = when (value) {
            0 -> 48; 1 -> 37; 2 -> 59; 3 -> 214; 4 -> 225; 5 -> 139; 6 -> 97; 7 -> 170
            8 -> 132; 9 -> 110; 10 -> 234; 11 -> 63; 12 -> 140; 13 -> 86; 14 -> 92; 15 -> 78
            16 -> 79; 17 -> 196; 18 -> 7; 19 -> 160; 20 -> 254; 21 -> 61; 22 -> 232; 23 -> 70
            24 -> 58; 25 -> 100; 26 -> 161; 27 -> 145; 28 -> 27; 29 -> 104; 30 -> 32; 31 -> 25
            32 -> 43; 33 -> 38; 34 -> 173; 35 -> 179; 36 -> 247; 37 -> 50; 38 -> 184; 39 -> 204
            40 -> 127; 41 -> 111; 42 -> 62; 43 -> 157; 44 -> 54; 45 -> 90; 46 -> 9; 47 -> 117
            48 -> 77; 49 -> 250; 50 -> 135; 51 -> 5; 52 -> 87; 53 -> 134; 54 -> 108; 55 -> 153
            56 -> 125; 57 -> 149; 58 -> 22; 59 -> 65; 60 -> 12; 61 -> 181; 62 -> 156; 63 -> 45
            64 -> 177; 65 -> 167; 66 -> 101; 67 -> 227; 68 -> 210; 69 -> 128; 70 -> 233; 71 -> 88
            72 -> 151; 73 -> 189; 74 -> 23; 75 -> 44; 76 -> 53; 77 -> 245; 78 -> 83; 79 -> 16
            80 -> 198; 81 -> 19; 82 -> 120; 83 -> 152; 84 -> 164; 85 -> 222; 86 -> 33; 87 -> 121
            88 -> 207; 89 -> 159; 90 -> 118; 91 -> 69; 92 -> 20; 93 -> 183; 94 -> 28; 95 -> 60
            96 -> 123; 97 -> 251; 98 -> 224; 99 -> 17; 100 -> 186; 101 -> 187; 102 -> 212; 103 -> 113
            104 -> 255; 105 -> 35; 106 -> 51; 107 -> 55; 108 -> 133; 109 -> 74; 110 -> 39; 111 -> 66
            112 -> 119; 113 -> 191; 114 -> 223; 115 -> 0; 116 -> 142; 117 -> 46; 118 -> 24; 119 -> 138
            120 -> 93; 121 -> 114; 122 -> 182; 123 -> 158; 124 -> 42; 125 -> 115; 126 -> 237; 127 -> 105
            128 -> 99; 129 -> 11; 130 -> 230; 131 -> 202; 132 -> 116; 133 -> 243; 134 -> 197; 135 -> 64
            136 -> 76; 137 -> 103; 138 -> 211; 139 -> 180; 140 -> 162; 141 -> 122; 142 -> 166; 143 -> 155
            144 -> 40; 145 -> 131; 146 -> 107; 147 -> 240; 148 -> 89; 149 -> 141; 150 -> 209; 151 -> 41
            152 -> 80; 153 -> 218; 154 -> 49; 155 -> 143; 156 -> 106; 157 -> 221; 158 -> 195; 159 -> 242
            160 -> 217; 161 -> 72; 162 -> 85; 163 -> 248; 164 -> 178; 165 -> 220; 166 -> 8; 167 -> 172
            168 -> 219; 169 -> 75; 170 -> 136; 171 -> 244; 172 -> 175; 173 -> 199; 174 -> 57; 175 -> 67
            176 -> 146; 177 -> 213; 178 -> 249; 179 -> 147; 180 -> 29; 181 -> 21; 182 -> 203; 183 -> 252
            184 -> 68; 185 -> 236; 186 -> 94; 187 -> 235; 188 -> 129; 189 -> 112; 190 -> 10; 191 -> 26
            192 -> 168; 193 -> 81; 194 -> 130; 195 -> 165; 196 -> 102; 197 -> 47; 198 -> 52; 199 -> 190
            200 -> 238; 201 -> 2; 202 -> 229; 203 -> 228; 204 -> 200; 205 -> 193; 206 -> 192; 207 -> 91
            208 -> 246; 209 -> 201; 210 -> 15; 211 -> 216; 212 -> 3; 213 -> 30; 214 -> 215; 215 -> 98
            216 -> 18; 217 -> 205; 218 -> 226; 219 -> 109; 220 -> 56; 221 -> 73; 222 -> 176; 223 -> 124
            224 -> 241; 225 -> 96; 226 -> 95; 227 -> 126; 228 -> 174; 229 -> 239; 230 -> 163; 231 -> 13
            232 -> 253; 233 -> 231; 234 -> 208; 235 -> 34; 236 -> 144; 237 -> 6; 238 -> 148; 239 -> 194
            240 -> 206; 241 -> 14; 242 -> 188; 243 -> 82; 244 -> 137; 245 -> 84; 246 -> 169; 247 -> 4
            248 -> 150; 249 -> 1; 250 -> 71; 251 -> 36; 252 -> 154; 253 -> 171; 254 -> 31
            else -> 185
        }
    }
}
