package com.jetbrains.thinclient.starter

import com.intellij.ui.ExperimentalUI
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class ConnectAndOpenProjectActionTest {
  private val starter = object : ThinClientStarterBase() {}

  @AfterEach
  fun tearDown() {
    ThinClientStarterBase.storedState = null
  }

  @Test
  fun `the default look is applied only when no state is stored`() {
    val before = ExperimentalUI.reapplied
    ConnectAndOpenProjectAction(starter)()
    assertEquals(before + 1, ExperimentalUI.reapplied)
    assertFalse(starter.needsToStoreNewUiInStart)

    ThinClientStarterBase.storedState = Any()
    ConnectAndOpenProjectAction(starter)()
    assertEquals(before + 1, ExperimentalUI.reapplied)
  }
}
