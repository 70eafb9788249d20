package com.jetbrains.thinclient.document.requests

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.client.ClientType
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class FrontendSaveSettingsRequestTest {
  @Test
  fun `a forced immediate save sends its flags ahead of a plain save`() {
    val executor = FrontendAsyncRequestExecutor.getInstance(ClientAppSessionImpl(ClientId("save"), ClientType.GUEST))

    executor.submitRequest(FrontendSaveSettingsRequest(forceSavingAllSettings = false, forceExecuteImmediately = false))
    executor.submitRequest(FrontendSaveSettingsRequest(forceSavingAllSettings = true, forceExecuteImmediately = true))

    assertEquals(listOf(RdSaveAllRequest(true, true), RdSaveAllRequest(false, false)), executor.submitted)
  }
}
