package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rdserver.ports.ListenPort
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The unattended host's mode and the socket it listens on for clients; the socket closes when the service is disposed. */
class UnattendedModeManagerImpl : Disposable {
  companion object {
    val instance: UnattendedModeManagerImpl
      get() = ApplicationManager.getApplication().getService(UnattendedModeManagerImpl::class.java)

    var shouldTrustAllProjects: Boolean = false

    fun toBooleanWithNumerics(value: String?): Boolean? = when (value?.trim()?.lowercase()) {
      "true", "1" -> true
      "false", "0" -> false
      else -> null
    }
  }

  private var isUnattendedMode: Boolean = false
  private var serverSocket: ServerSocket? = null

  fun setUnattendedMode(value: Boolean) {
    isUnattendedMode = value
  }

  // Set by the starter's premain; the host asks it (no class of this build does)
  fun isUnattendedMode(): Boolean = isUnattendedMode

  fun initUnattendedMode(host: InetAddress?, port: ListenPort) {
    val address = host ?: InetAddress.getLoopbackAddress()
    val socket = ServerSocket()
    try {
      socket.bind(InetSocketAddress(address, port.port))
    }
    catch (e: Throwable) {
      socket.close()
      throw e
    }
    serverSocket?.close()
    serverSocket = socket
  }

  override fun dispose() {
    serverSocket?.close()
    serverSocket = null
  }

  fun remoteDevDirectLink(): String? {
    val socket = serverSocket ?: return null
    return "tcp://${socket.inetAddress.hostAddress}:${socket.localPort}"
  }
}
