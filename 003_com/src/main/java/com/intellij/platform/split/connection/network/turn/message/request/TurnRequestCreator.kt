package com.intellij.platform.split.connection.network.turn.message.request

import com.intellij.openapi.diagnostic.Logger
import org.ice4j.message.Message
import java.security.SecureRandom

/**
 * Builds STUN/TURN requests and gives each a fresh transaction id.
 */
object TurnRequestCreator {
  private const val TRANSACTION_ID_LENGTH = 12
  private val random = SecureRandom()
  private val logger = Logger.getInstance(TurnRequestCreator::class.java)

  fun newTransactionId(): ByteArray = ByteArray(TRANSACTION_ID_LENGTH).also { random.nextBytes(it) }

  /** Builds the request; one the builder gave no transaction id gets a fresh one. */
  fun create(name: String, builder: () -> Message): Message {
    val message = builder()
    if (message.transactionID == null) message.transactionID = newTransactionId()
    if (logger.isTraceEnabled) logger.trace("$name request created")
    return message
  }
}
