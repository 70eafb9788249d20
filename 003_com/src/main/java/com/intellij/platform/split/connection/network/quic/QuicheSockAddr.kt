package com.intellij.platform.split.connection.network.quic

import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import java.net.Inet4Address
import java.net.InetSocketAddress

/**
 * A socket address in the native sockaddr_in / sockaddr_in6 layout.
 */
class QuicheSockAddr(val quicheSockAddr: Memory) {
  val nativeSize: NativeSize get() = NativeSize(quicheSockAddr.size())

  fun size(): Int = quicheSockAddr.size().toInt()
}

private const val AF_INET: Short = 2
private const val AF_INET6: Short = 10

fun InetSocketAddress.getQuicheSockAddr(): QuicheSockAddr {
  val ip = address.address
  val isV4 = address is Inet4Address
  val memory = Memory(if (isV4) 16 else 28)
  memory.clear()
  memory.setShort(0, if (isV4) AF_INET else AF_INET6)
  // the port in network byte order
  memory.setByte(2, (port ushr 8).toByte())
  memory.setByte(3, port.toByte())
  memory.write(if (isV4) 4 else 8, ip, 0, ip.size)
  return QuicheSockAddr(memory)
}
