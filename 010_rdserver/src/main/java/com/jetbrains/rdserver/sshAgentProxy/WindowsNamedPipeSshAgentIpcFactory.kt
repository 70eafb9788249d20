package com.jetbrains.rdserver.sshAgentProxy

import com.sun.jna.platform.win32.Kernel32
import com.sun.jna.platform.win32.WinBase
import com.sun.jna.platform.win32.WinError
import com.sun.jna.platform.win32.WinNT
import com.sun.jna.ptr.IntByReference
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.ClosedChannelException
import java.nio.file.Files
import java.nio.file.Path
import java.util.UUID

// Agent endpoints as Windows named pipes; the key is the pipe's name
class WindowsNamedPipeSshAgentIpcFactory : SshAgentIpcFactory {
  override fun exists(key: String): Boolean = Files.exists(Path.of(key))

  override fun generateKey(): String = "\\\\.\\pipe\\ssh-agent-" + UUID.randomUUID()

  override fun create(key: String): SshAgentIpc = NamedPipeAgentIpc(key)

  private class NamedPipeAgentIpc(key: String) : SshAgentIpc(key) {
    @Volatile
    private var open = false

    override val requesterProcessInfo: String? get() = null

    override fun open() {
      open = true
    }

    override val isOpen: Boolean get() = open

    // Each ssh client gets its own instance of the pipe
    override fun accept(): Streams {
      if (!open) throw ClosedChannelException()
      val kernel = Kernel32.INSTANCE
      val pipe = kernel.CreateNamedPipe(key, WinBase.PIPE_ACCESS_DUPLEX,
                                        WinBase.PIPE_TYPE_BYTE or WinBase.PIPE_READMODE_BYTE or WinBase.PIPE_WAIT,
                                        WinBase.PIPE_UNLIMITED_INSTANCES, 65536, 65536, 0, null)
      if (pipe == WinBase.INVALID_HANDLE_VALUE) throw IOException("Cannot create pipe $key: ${kernel.GetLastError()}")
      if (!kernel.ConnectNamedPipe(pipe, null) && kernel.GetLastError() != WinError.ERROR_PIPE_CONNECTED) {
        kernel.CloseHandle(pipe)
        throw IOException("Cannot connect pipe $key: ${kernel.GetLastError()}")
      }
      if (!open) {
        kernel.CloseHandle(pipe)
        throw ClosedChannelException()
      }
      return Streams(PipeInputStream(pipe), PipeOutputStream(pipe)) {
        kernel.DisconnectNamedPipe(pipe)
        kernel.CloseHandle(pipe)
      }
    }

    override fun close() {
      open = false
    }

    override fun cleanup() {
    }
  }

  private class PipeInputStream(private val pipe: WinNT.HANDLE) : InputStream() {
    override fun read(): Int {
      val one = ByteArray(1)
      return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
      if (len == 0) return 0
      val buffer = ByteArray(len)
      val read = IntByReference()
      if (!Kernel32.INSTANCE.ReadFile(pipe, buffer, len, read, null) || read.value == 0) return -1
      System.arraycopy(buffer, 0, b, off, read.value)
      return read.value
    }
  }

  private class PipeOutputStream(private val pipe: WinNT.HANDLE) : OutputStream() {
    override fun write(b: Int) {
      write(byteArrayOf(b.toByte()), 0, 1)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
      val buffer = b.copyOfRange(off, off + len)
      val written = IntByReference()
      if (!Kernel32.INSTANCE.WriteFile(pipe, buffer, len, written, null)) throw IOException("Cannot write to the pipe")
    }
  }
}
