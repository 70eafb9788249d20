package com.jetbrains.rdserver.session

import com.jetbrains.rd.ide.model.Solution
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

class SessionLambdasTest {
  @Test
  fun `the ready wait ends once the solution is ready for extension registration`() = runBlocking {
    val solution = Solution("project")
    val ready = async { ReadyWaitLambda(solution)(this) }
    yield()
    assertFalse(ready.isCompleted)
    solution.solutionLifecycle.readyForExtsRegistration.set(true)
    assertTrue(withTimeout(5_000) { ready.await() })
  }

  @Test
  fun `the port lookup names this process for a port it listens on`() = runBlocking {
    assumeTrue(listOf("/usr/bin/lsof", "/usr/sbin/lsof", "/bin/lsof").any { File(it).canExecute() })
    ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { socket ->
      val pids = withTimeout(20_000) { PortPidsLambda(socket.localPort)() }
      assertTrue(ProcessHandle.current().pid().toInt() in pids, "pids: $pids")
    }
  }
}
