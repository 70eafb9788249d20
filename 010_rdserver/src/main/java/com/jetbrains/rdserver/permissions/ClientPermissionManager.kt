package com.jetbrains.rdserver.permissions

import com.intellij.openapi.client.ClientProjectSession

/**
 * Per-client project service: what the client may do. The controller may write files; a guest may once granted.
 */
class ClientPermissionManager(private val session: ClientProjectSession) {
  @Volatile
  var fileWriteAccessGranted: Boolean = false

  fun hasFileWriteAccess(): Boolean = session.isController || session.isLocal || fileWriteAccessGranted

  companion object {
    fun getInstance(session: ClientProjectSession): ClientPermissionManager =
      session.getService(ClientPermissionManager::class.java)
  }
}
