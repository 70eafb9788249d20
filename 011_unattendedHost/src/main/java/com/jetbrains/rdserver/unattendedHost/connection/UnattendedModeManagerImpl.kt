package com.jetbrains.rdserver.unattendedHost.connection

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rdserver.ports.ListenPort
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The unattended host's mode and the socket it listens on for clients. */
class UnattendedModeManagerImpl {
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

  fun initUnattendedMode(host: InetAddress?, port: ListenPort) {
    val address = host ?: InetAddress.getLoopbackAddress()
    serverSocket = ServerSocket().apply { bind(InetSocketAddress(address, port.port)) }
  }

  fun remoteDevDirectLink(): String? {
    val socket = serverSocket ?: return null
    return "tcp://${socket.inetAddress.hostAddress}:${socket.localPort}"
  }
}
