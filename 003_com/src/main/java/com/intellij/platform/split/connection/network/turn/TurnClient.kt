package com.intellij.platform.split.connection.network.turn

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.turn.attribute.TurnAttributeCollector
import com.intellij.platform.split.connection.network.turn.data.ChannelInfo
import com.intellij.platform.split.connection.network.turn.message.request.TurnRequestCreator
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import org.ice4j.StunException
import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.ErrorCodeAttribute
import org.ice4j.attribute.NonceAttribute
import org.ice4j.attribute.RealmAttribute
import org.ice4j.message.Message
import org.ice4j.message.MessageFactory
import org.ice4j.message.Request
import org.ice4j.security.LongTermCredential
import org.ice4j.security.LongTermCredentialSession
import org.ice4j.stack.StunStack
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

/**
 * A TURN client over [socket]: allocates a relayed address on [server], grants peers permission, binds channels to
 * them and keeps the allocation and the channels alive while [lifetime] lives. A server that asks for [credential]
 * (401) or for a fresh nonce (438) gets the request again with the credential and its realm and nonce.
 */
class TurnClient(val socket: TurnDatagramSocketWrapper, private val server: InetSocketAddress, private val lifetime: Lifetime,
                 private val credential: LongTermCredential? = null) {
  private val stunStack = StunStack()
  private val pendingRequests = ConcurrentHashMap<String, CompletableFuture<Message>>()

  @Volatile
  private var credentialSession: LongTermCredentialSession? = null

  val isKeepAliveThreadRunning: AtomicBoolean = AtomicBoolean(false)

  @Volatile
  var activeAllocationOrNull: TurnAllocation? = null
    private set

  init {
    socket.delegate.adviseOnSpecificAddressPackets(lifetime, server) { bytes -> onServerPacket(bytes) }
    lifetime.onTermination {
      pendingRequests.values.forEach { it.cancel(false) }
      activeAllocationOrNull?.lifetime?.terminate()
    }
  }

  private fun onServerPacket(bytes: ByteArray) {
    val message = try {
      Message.decode(bytes, 0, bytes.size)
    }
    catch (e: StunException) {
      logger.debug("Not a STUN message from $server", e)
      return
    }
    pendingRequests.remove(key(message.transactionID))?.complete(message)
  }

  private suspend fun sendRequest(createRequest: () -> Message, onSuccess: suspend (Message) -> Message,
                                  onSuccessWithNonce: (suspend (Message) -> Message)? = null): Message {
    val request = createRequest()
    credentialSession?.addAttributes(request as Request)
    val response = CompletableFuture<Message>()
    val requestKey = key(request.transactionID)
    pendingRequests[requestKey] = response
    try {
      coroutineScope { TurnClientDelay()(this) }
      socket.delegate.send(request.encode(stunStack), server)
      val message = TurnClientSendRequestResponse(response)()
      if (onSuccessWithNonce != null && takeNonce(message)) {
        return sendRequest(createRequest, onSuccessWithNonce)
      }
      if (!Message.isSuccessResponseType(message.messageType)) {
        throw TurnError("TURN request ${request.messageType.code} answered with ${message.messageType.code}")
      }
      return onSuccess(message)
    }
    finally {
      pendingRequests.remove(requestKey)
    }
  }

  /** Takes the realm and nonce of an answer that asks for the credential or a fresh nonce; false for any other answer. */
  private fun takeNonce(message: Message): Boolean {
    val code = (message.getAttribute(Attribute.ERROR_CODE) as? ErrorCodeAttribute)?.errorCode
    val nonce = (message.getAttribute(Attribute.NONCE) as? NonceAttribute)?.nonce
    if (credential == null || nonce == null || (code != ErrorCodeAttribute.UNAUTHORIZED && code != ErrorCodeAttribute.STALE_NONCE)) return false
    val realm = (message.getAttribute(Attribute.REALM) as? RealmAttribute)?.realm ?: credentialSession?.realm
    val session = credentialSession?.takeIf { it.realmEquals(realm) }
                  ?: LongTermCredentialSession(credential, realm).also { stunStack.credentialsManager.registerAuthority(it) }
    session.setNonce(nonce)
    credentialSession = session
    return true
  }

  suspend fun allocate(): TurnAllocation? {
    sendRequest({ TurnRequestCreator.create("Allocate") { MessageFactory.createAllocateRequest() } },
                TurnClientAllocateTurnRequest(this), TurnClientAllocateWithAuthTurnRequest(this))
    return activeAllocationOrNull
  }

  fun activateAllocationFromSuccessResponse(message: Message) {
    val allocation = TurnAllocation(TurnAttributeCollector.getRelayedAddress(message), lifetime.createNested(),
                                    TurnAttributeCollector.getLifetime(message))
    activeAllocationOrNull?.lifetime?.terminate()
    activeAllocationOrNull = allocation
    logger.info("TURN allocation on $server: ${allocation.relayedAddress}")
  }

  suspend fun refreshAllocation() {
    val refresh = TurnClientRefreshAllocationRequest(this)
    val refreshWithNonce = TurnClientRefreshWithNonceRequest(this)
    sendRequest({ TurnRequestCreator.create("Refresh") { MessageFactory.createRefreshRequest(ALLOCATION_LIFETIME_SECONDS) } },
                { refresh(it) }, { refreshWithNonce(it) })
  }

  fun updateAllocationLifetime(lifetimeSeconds: Int) {
    activeAllocationOrNull?.updateLifetime(lifetimeSeconds)
  }

  suspend fun createPermission(peerAddress: TransportAddress) {
    sendRequest({
      val transactionId = TurnRequestCreator.newTransactionId()
      TurnRequestCreator.create("CreatePermission") {
        MessageFactory.createCreatePermissionRequest(peerAddress, transactionId).also { it.transactionID = transactionId }
      }
    }, TurnClientCreatePermissionRequest(this, peerAddress))
  }

  fun updatePeerPermissions(peerAddress: TransportAddress) {
    logger.debug("TURN permission on $server for $peerAddress")
  }

  fun getOrPutChannelInfo(channelNumber: Char, peerAddress: InetSocketAddress): ChannelInfo =
    socket.peersByChannel.getOrPut(channelNumber) { ChannelInfo(channelNumber, peerAddress) }

  suspend fun channelBind(channelNumber: Char, peerAddress: TransportAddress) {
    getOrPutChannelInfo(channelNumber, peerAddress)
    sendRequest({
      val transactionId = TurnRequestCreator.newTransactionId()
      TurnRequestCreator.create("ChannelBind") {
        MessageFactory.createChannelBindRequest(channelNumber, peerAddress, transactionId).also { it.transactionID = transactionId }
      }
    }, TurnClientChannelBindRequest(this, channelNumber, peerAddress), TurnClientChannelBindWithNonceRequest(this, channelNumber, peerAddress))
  }

  /** Refreshes the allocation and the channels every [refreshDelay] while [lifetime] lives. */
  suspend fun keepAlive(scope: CoroutineScope, refreshDelay: Duration) {
    with(TurnClientKeepAlive) { scope.run(this@TurnClient, lifetime, refreshDelay) }
  }

  private fun key(transactionId: ByteArray?): String = transactionId?.joinToString("") { "%02x".format(it) } ?: ""

  companion object {
    val logger: Logger = Logger.getInstance(TurnClient::class.java)

    private const val ALLOCATION_LIFETIME_SECONDS = 600
  }
}
