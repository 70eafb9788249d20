package com.intellij.cwm.licensing

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.options.CodeWithMeSystemSettings
import com.intellij.cwm.plugin.options.LobbyServerConfiguration
import com.intellij.cwm.transport.ConnectionConfig
import com.intellij.cwm.transport.RemoteConnection
import com.intellij.cwm.transport.SessionConnectionConfig
import com.intellij.cwm.transport.Transport
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.protocol.ClientTransport
import com.jetbrains.codeWithMe.protocol.LookupParams
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/**
 * Publishes the project through the lobby server; nothing is published or started without a valid licence.
 */
class LobbyManager(private val project: Project) {
  // The host's client connects to its lobby session directly, through the given frontend host port.
  fun publish(hostPort: String, disconnectAfterPort: Int) {
    checkLicense()
    LOG.info("Publishing ${project.name} on port $hostPort, disconnecting after port $disconnectAfterPort")
    sessionTransport().second.connect(ClientTransport.Direct, hostPort, null, null)
  }

  // Tells the lobby the host's session is ready; the join link is the session's address on the lobby server.
  fun startSession(): CompletionStage<String> {
    return try {
      checkLicense()
      CompletableFuture.supplyAsync {
        val (sessionId, transport) = sessionTransport()
        transport.sendReady()
        transport.getUri().toString().trimEnd('/') + "/" + sessionId
      }
    }
    catch (e: Throwable) {
      CompletableFuture.failedFuture(e)
    }
  }

  private fun checkLicense() {
    check(service<LicenseChecker>().isLicenseValid()) { "No valid licence for a lobby session" }
  }

  // The lobby session of this host, looked up by the host's client id on the configured lobby server
  private fun sessionTransport(): Pair<String, Transport> {
    val serverUrl = when (val configuration = service<CodeWithMeSystemSettings>().currentConfig.value) {
      is LobbyServerConfiguration.Public -> configuration.url.serverURL
      is LobbyServerConfiguration.Enterprise -> configuration.url.serverURL
      else -> error("No lobby server is configured")
    }
    val clientId = ClientId.localId.value
    val sessionId = RemoteConnection(object : ConnectionConfig {
      override fun serverUrl(): String = serverUrl
    }).lookup(LookupParams(clientId)).sessionId ?: error("The lobby server has no session of $clientId")
    return sessionId to RemoteConnection(SessionConnectionConfig(serverUrl, sessionId, clientId))
  }

  companion object {
    private val LOG = Logger.getInstance(LobbyManager::class.java)

    @JvmStatic
    fun instance(project: Project): LobbyManager = project.getService(LobbyManager::class.java)
  }
}
