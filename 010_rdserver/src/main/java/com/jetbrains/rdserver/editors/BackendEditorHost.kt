package com.jetbrains.rdserver.editors

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.Editor
import com.jetbrains.rd.ide.model.TextControlId
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The ids text editors are known by to clients.
 */
object BackendEditorHost {
  private val ids = WeakHashMap<Editor, TextControlId>()
  private val owners = WeakHashMap<Editor, ClientAppSession>()
  private val counter = AtomicInteger()

  fun bindEditor(editor: Editor, session: ClientAppSession): TextControlId = synchronized(ids) {
    owners[editor] = session
    ids.getOrPut(editor) { TextControlId(counter.incrementAndGet()) }
  }

  fun textControlId(editor: Editor): TextControlId? = synchronized(ids) { ids[editor] }

  fun textControlIdForSession(editor: Editor, session: ClientAppSession): TextControlId? = synchronized(ids) {
    if (owners[editor] === session) ids[editor] else null
  }
}

fun Editor.getTextControlId(): TextControlId? = BackendEditorHost.textControlId(this)
