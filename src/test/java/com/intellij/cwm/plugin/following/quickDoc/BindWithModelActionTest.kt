package com.intellij.cwm.plugin.following.quickDoc

import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

class BindWithModelActionTest {
  @Test
  fun `the quick documentation host binds with its model once the project creates it`(@TempDir dir: Path) {
    val host = ProjectImpl(dir).service<BackendQuickDocHost>()
    runBlocking { withTimeout(5_000) { host.isBound.first { it } } }
    assertTrue(host.isBound.value)
  }
}
