package com.jetbrains.rdserver.sshAgentProxy

interface SshAgentIpcFactory {
  fun exists(key: String): Boolean

  fun generateKey(): String

  fun create(key: String): SshAgentIpc
}
