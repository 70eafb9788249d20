package com.jetbrains.rdserver.fileEditors

import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.fileEditor.FileEditor
import com.jetbrains.rd.ide.model.RdFileEditorId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Per-client project service: the file editors the client has open, by the ids the client knows them by.
 */
class BackendFileEditorHost(private val session: ClientProjectSession) {
  private val editors = ConcurrentHashMap<RdFileEditorId, FileEditor>()
  private val counter = AtomicInteger()

  fun bindEditor(editor: FileEditor): RdFileEditorId {
    editors.entries.firstOrNull { it.value === editor }?.let { return it.key }
    val id = RdFileEditorId(counter.incrementAndGet())
    editors[id] = editor
    return id
  }

  fun getEditor(id: RdFileEditorId): FileEditor? = editors[id]

  companion object {
    fun getInstance(session: ClientProjectSession): BackendFileEditorHost =
      session.getService(BackendFileEditorHost::class.java)
  }
}
