package com.intellij.cwm.licensing

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionStage

/**
 * Publishes the project through the lobby server; nothing is published or started without a valid licence.
 */
class LobbyManager(private val project: Project) {
  fun publish(hostPort: String, disconnectAfterPort: Int) {
    checkLicense()
    LOG.info("Publishing ${project.name} on port $hostPort, disconnecting after port $disconnectAfterPort")
    throw UnsupportedOperationException("The lobby server protocol is not part of this build")
  }

  fun startSession(): CompletionStage<String> {
    return try {
      checkLicense()
      CompletableFuture.failedFuture(UnsupportedOperationException("The lobby server protocol is not part of this build"))
    }
    catch (e: Throwable) {
      CompletableFuture.failedFuture(e)
    }
  }

  private fun checkLicense() {
    check(service<LicenseChecker>().isLicenseValid()) { "No valid licence for a lobby session" }
  }

  companion object {
    private val LOG = Logger.getInstance(LobbyManager::class.java)

    @JvmStatic
    fun instance(project: Project): LobbyManager = project.getService(LobbyManager::class.java)
  }
}
