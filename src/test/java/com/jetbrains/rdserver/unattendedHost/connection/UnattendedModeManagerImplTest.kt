package com.jetbrains.rdserver.unattendedHost.connection

import com.jetbrains.rdserver.ports.ExplicitListenPort
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

class UnattendedModeManagerImplTest {
  @Test
  fun `a failed bind keeps no socket, and disposing closes the listening one`() {
    val manager = UnattendedModeManagerImpl()
    manager.initUnattendedMode(null, ExplicitListenPort(0))
    val port = manager.remoteDevDirectLink()!!.substringAfterLast(':').toInt()

    val second = UnattendedModeManagerImpl()
    assertThrows(java.io.IOException::class.java) { second.initUnattendedMode(null, ExplicitListenPort(port)) }
    assertNull(second.remoteDevDirectLink())

    manager.dispose()
    assertNull(manager.remoteDevDirectLink())
    ServerSocket().use { it.bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port)) }
  }
}
