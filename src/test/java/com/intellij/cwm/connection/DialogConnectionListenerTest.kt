package com.intellij.cwm.connection

import com.intellij.cwm.frontend.ui.CWMConnectionProgressDialog
import com.intellij.cwm.guest.users.UserInfo
import com.jetbrains.codeWithMe.protocol.PeerInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DialogConnectionListenerTest {
  private fun rowsAfterConnect(local: PeerInfo?, remote: PeerInfo?): List<UserInfo> = runBlocking {
    val scope = CoroutineScope(Dispatchers.Default)
    try {
      val dialog = CWMConnectionProgressDialog(scope)
      create(dialog).onConnected(local, remote)
      withTimeout(5_000) { dialog.userRows.first { it.isNotEmpty() } }
    }
    finally {
      scope.cancel()
    }
  }

  @Test
  fun `connected peers become the dialog's rows, local first`() {
    val rows = rowsAfterConnect(PeerInfo("guest-1", "Ann"), PeerInfo("host-1", "Bob"))
    assertEquals(listOf(UserInfo("guest-1", "Ann"), UserInfo("host-1", "Bob")), rows)
  }

  @Test
  fun `a missing peer is left out and a peer without a name shows its client id`() {
    val rows = rowsAfterConnect(null, PeerInfo("host-1", " "))
    assertEquals(listOf(UserInfo("host-1", "host-1")), rows)
  }
}
