package com.intellij.cwm.jitsi

import com.intellij.cwm.frontend.telephony.JitsiUrlProvider
import com.intellij.openapi.components.service
import com.jetbrains.thinclient.services.ClientServices
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class JitsiUrlSourceTest {
  @Test
  fun `the call link comes from the client settings on every call`() {
    val provider = service<JitsiUrlProvider>()
    val settings = ClientServices.instance.settings()
    try {
      settings.setJitsiUrl(null)
      assertNull(provider.getJitsiUrl())
      settings.setJitsiUrl("https://call.example/room-1")
      assertEquals("https://call.example/room-1", provider.getJitsiUrl())
    }
    finally {
      settings.setJitsiUrl(null)
    }
  }
}
