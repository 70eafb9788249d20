package com.jetbrains.rdserver.actions.timestamps

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientProjectSessionImpl
import com.intellij.openapi.client.ClientType
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.project.ProjectImpl
import com.jetbrains.rd.ide.model.RdFileEditorId
import com.jetbrains.rdserver.actions.ActionTimestampSet
import com.jetbrains.rdserver.fileEditors.BackendFileEditorHost
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import java.nio.file.Path

class StatusBarTimestampTest {
  @Test
  fun `actions see a status bar of the client's project and of the file editor the client had focused`() {
    val project = ProjectImpl(Path.of("demo"))
    val session = ClientProjectSessionImpl(ClientAppSessionImpl(ClientId("guest"), ClientType.GUEST), project)
    val editor = FileEditor { null }
    val editorId = BackendFileEditorHost.getInstance(session).bindEditor(editor)

    val statusBar = ActionTimestampSet(listOf(StatusBarTimestamp(session, editorId))).getData(PlatformDataKeys.STATUS_BAR)
      as BackendMockStatusBar
    assertSame(project, statusBar.project)
    assertSame(editor, statusBar.fileEditor)

    assertNull((StatusBarTimestamp(session, RdFileEditorId(-1)).getData() as BackendMockStatusBar).fileEditor)
  }
}
