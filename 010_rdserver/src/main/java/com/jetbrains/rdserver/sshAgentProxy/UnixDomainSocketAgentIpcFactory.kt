package com.jetbrains.rdserver.sshAgentProxy

import jdk.net.ExtendedSocketOptions
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.channels.Channels
import java.nio.channels.ServerSocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

// Agent endpoints as Unix domain sockets; the key is the socket's path (the value of SSH_AUTH_SOCK)
class UnixDomainSocketAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  override fun generateKey(): String {
    val dir = Files.createTempDirectory("ssh-")
    return dir.resolve("agent." + UUID.randomUUID().toString().take(8)).toString()
  }

  override fun create(key: String): SshAgentIpc = UnixDomainSocketAgentIpc(key)

  private class UnixDomainSocketAgentIpc(key: String) : SshAgentIpc(key) {
    private val path = Path.of(key)
    private var server: ServerSocketChannel? = null

    @Volatile
    override var requesterProcessInfo: String? = null
      private set

    override fun open() {
      val channel = ServerSocketChannel.open(StandardProtocolFamily.UNIX)
      channel.bind(UnixDomainSocketAddress.of(path))
      path.toFile().setReadable(false, false)
      path.toFile().setWritable(false, false)
      path.toFile().setReadable(true, true)
      path.toFile().setWritable(true, true)
      server = channel
    }

    override val isOpen: Boolean get() = server?.isOpen == true

    override fun accept(): Streams {
      val channel = (server ?: error("Not open: $key")).accept()
      requesterProcessInfo = runCatching { channel.getOption(ExtendedSocketOptions.SO_PEERCRED).user().name }.getOrNull()
      return Streams(Channels.newInputStream(channel), Channels.newOutputStream(channel)) { channel.close() }
    }

    override fun close() {
      server?.close()
    }

    override fun cleanup() {
      Files.deleteIfExists(path)
      path.parent?.let { dir -> if (dir.fileName.toString().startsWith("ssh-")) Files.deleteIfExists(dir) }
    }
  }
}
