package com.intellij.cwm.licensing

import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ProjectImpl
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.net.InetSocketAddress
import java.net.URL
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class LobbyManagerTest {
  @Test
  fun `without a licence no lobby session starts and the lobby server is never asked`(@TempDir dir: Path) {
    val requests = AtomicInteger()
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
      createContext("/") { exchange -> requests.incrementAndGet(); exchange.sendResponseHeaders(500, -1); exchange.close() }
      start()
    }
    try {
      service<CodeWithMeSystemSettings>().setLobbyUrlToPropertiesComponent(URL("http://127.0.0.1:${server.address.port}"))
      val session = runCatching { LobbyManager.instance(ProjectImpl(dir)).startSession().toCompletableFuture().get(10, TimeUnit.SECONDS) }
      assertTrue(session.isFailure)
      assertEquals(0, requests.get())
    }
    finally {
      server.stop(0)
    }
  }
}
