package com.intellij.platform.split.connection.network.turn

import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.network.turn.data.ChannelState
import com.intellij.platform.split.connection.settings.config.ConnectionConfig
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.ice4j.Transport
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.AttributeFactory
import org.ice4j.attribute.NonceAttribute
import org.ice4j.attribute.UsernameAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.security.LongTermCredential
import org.ice4j.stack.StunStack
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class TurnClientTest {
  private val loopback = InetAddress.getByName("127.0.0.1")
  private val lifetime = LifetimeDefinition()
  private val server = LoopbackTurnServer()
  private val relayed = TransportAddress("127.0.0.1", 49152, Transport.UDP)

  @AfterEach
  fun tearDown() {
    lifetime.terminate()
    server.socket.close()
  }

  @Test
  fun `allocation, channel binding and refresh go through the response handlers`() = runBlocking {
    val client = TurnClient(TurnDatagramSocketWrapper(LoopbackSocket(lifetime)), server.address, lifetime)
    val peer = TransportAddress("127.0.0.1", 40000, Transport.UDP)

    withTimeout(5_000) {
      val allocation = client.allocate()!!
      assertEquals(relayed, allocation.relayedAddress)
      assertFalse(allocation.isRefreshRequired)

      client.channelBind('\u4000', peer)
      val channel = client.socket.peersByChannel.getValue('\u4000')
      assertEquals(ChannelState.ACTIVE, channel.state.get())
      assertFalse(channel.isRefreshRequired)

      server.refreshLifetime = 0
      client.refreshAllocation()
      assertFalse(allocation.lifetime.isAlive)
    }
  }

  @Test
  fun `each request waits out the configured relay delay`() = runBlocking {
    val client = TurnClient(TurnDatagramSocketWrapper(LoopbackSocket(lifetime)), server.address, lifetime)
    val relayDelay = ConnectionConfig.settings.turnRelayDelay
    relayDelay.value = 300.milliseconds
    try {
      val start = System.currentTimeMillis()
      withTimeout(5_000) { client.allocate() }
      assertTrue(System.currentTimeMillis() - start >= 290)
    }
    finally {
      relayDelay.value = Duration.ZERO
    }
  }

  @Test
  fun `a server asking for the credential or a fresh nonce gets the request again with them`() = runBlocking {
    val client = TurnClient(TurnDatagramSocketWrapper(LoopbackSocket(lifetime)), server.address, lifetime,
                            LongTermCredential("user", "secret"))
    val peer = TransportAddress("127.0.0.1", 40000, Transport.UDP)
    server.nonce = "first".toByteArray()

    withTimeout(5_000) {
      val allocation = client.allocate()!!
      assertEquals(relayed, allocation.relayedAddress)

      server.nonce = "second".toByteArray()
      client.channelBind('\u4000', peer)
      assertEquals(ChannelState.ACTIVE, client.socket.peersByChannel.getValue('\u4000').state.get())

      server.nonce = "third".toByteArray()
      server.refreshLifetime = 0
      client.refreshAllocation()
      assertFalse(allocation.lifetime.isAlive)
    }
  }

  @Test
  fun `an error response fails the request`() = runBlocking {
    val client = TurnClient(TurnDatagramSocketWrapper(LoopbackSocket(lifetime)), server.address, lifetime)
    server.refuse = true

    val error = assertThrows<TurnError> { withTimeout(5_000) { client.allocate() } }
    assertTrue(error.message!!.isNotEmpty())
    assertEquals(null, client.activeAllocationOrNull)
  }

  /**
   * Answers Allocate, Refresh and ChannelBind requests on 127.0.0.1, or refuses them all. With a [nonce] it asks a
   * request without the user's name for it (401) and one with another nonce for the fresh one (438).
   */
  private inner class LoopbackTurnServer {
    val socket = DatagramSocket(0, loopback)
    val address = InetSocketAddress(loopback, socket.localPort)
    @Volatile var refreshLifetime = 600
    @Volatile var refuse = false
    @Volatile var nonce: ByteArray? = null
    private val stack = StunStack()

    init {
      thread(isDaemon = true) {
        val buffer = ByteArray(2048)
        try {
          while (true) {
            val packet = DatagramPacket(buffer, buffer.size)
            socket.receive(packet)
            val request = Message.decode(packet.data, 0, packet.length) as Request
            val user = (request.getAttribute(Attribute.USERNAME) as? UsernameAttribute)?.username?.decodeToString()
            val requestNonce = (request.getAttribute(Attribute.NONCE) as? NonceAttribute)?.nonce
            val response = when {
              refuse -> MessageFactory.createAllocationErrorResponse(403.toChar())
              nonce != null && (user != "user" || !request.containsAttribute(Attribute.MESSAGE_INTEGRITY) ||
                                !requestNonce.contentEquals(nonce)) ->
                MessageFactory.createAllocationErrorResponse((if (user == null) 401 else 438).toChar()).apply {
                  putAttribute(AttributeFactory.createRealmAttribute("test".toByteArray()))
                  putAttribute(AttributeFactory.createNonceAttribute(nonce))
                }
              request.messageType == Message.ALLOCATE_REQUEST ->
                MessageFactory.createAllocationResponse(request, TransportAddress(packet.socketAddress as InetSocketAddress, Transport.UDP),
                                                        relayed, 600)
              request.messageType == Message.REFRESH_REQUEST -> MessageFactory.createRefreshResponse(refreshLifetime)
              else -> MessageFactory.createChannelBindResponse()
            }
            response.transactionID = request.transactionID
            val bytes = response.encode(stack)
            socket.send(DatagramPacket(bytes, bytes.size, packet.socketAddress))
          }
        }
        catch (e: SocketException) {
          // closed by the test
        }
      }
    }
  }

  /** A datagram socket on 127.0.0.1 that hands each packet to the listener of its sender. */
  private inner class LoopbackSocket(lifetime: Lifetime) : IDatagramSocketWrapper {
    private val socket = DatagramSocket(0, loopback)
    private val handlers = ConcurrentHashMap<InetSocketAddress, (ByteArray) -> Unit>()
    override val localAddress: InetSocketAddress = InetSocketAddress(loopback, socket.localPort)

    init {
      lifetime.onTermination { socket.close() }
      thread(isDaemon = true) {
        val buffer = ByteArray(2048)
        try {
          while (true) {
            val packet = DatagramPacket(buffer, buffer.size)
            socket.receive(packet)
            handlers[packet.socketAddress]?.invoke(packet.data.copyOf(packet.length))
          }
        }
        catch (e: SocketException) {
          // closed with the lifetime
        }
      }
    }

    override fun send(data: ByteArray, address: InetSocketAddress) {
      socket.send(DatagramPacket(data, data.size, address))
    }

    override fun adviseOnSpecificAddressPackets(lifetime: Lifetime, address: InetSocketAddress, handler: (ByteArray) -> Unit) {
      handlers[address] = handler
      lifetime.onTermination { handlers.remove(address) }
    }

    override fun adviseOnRemainingPackets(lifetime: Lifetime, handler: (InetSocketAddress, ByteArray) -> Unit) = Unit
  }
}
