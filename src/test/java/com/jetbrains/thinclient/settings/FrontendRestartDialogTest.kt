package com.jetbrains.thinclient.settings

import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.util.ui.RestartDialogImpl
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendRestartDialogTest {
  @AfterEach
  fun tearDown() {
    FrontendProcessInfo.guest = false
  }

  @Test
  fun `a guest and a client without a session restart locally`() {
    val before = RestartDialogImpl.shown.get()
    FrontendProcessInfo.guest = true
    FrontendRestartDialog().showRestartRequired()
    FrontendProcessInfo.guest = false
    FrontendRestartDialog().showRestartRequired()
    assertEquals(before + 2, RestartDialogImpl.shown.get())
  }
}
