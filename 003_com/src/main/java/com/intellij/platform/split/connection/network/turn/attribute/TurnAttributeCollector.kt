package com.intellij.platform.split.connection.network.turn.attribute

import org.ice4j.TransportAddress
import org.ice4j.attribute.Attribute
import org.ice4j.attribute.LifetimeAttribute
import org.ice4j.attribute.XorMappedAddressAttribute
import org.ice4j.attribute.XorRelayedAddressAttribute
import org.ice4j.message.Message

/**
 * Reads the TURN attributes of a response.
 */
object TurnAttributeCollector {
  /** The allocation lifetime in seconds. */
  fun getLifetime(message: Message): Int =
    (message.getAttribute(Attribute.LIFETIME) as? LifetimeAttribute)?.lifetime
    ?: throw IllegalArgumentException("No LIFETIME attribute in $message")

  fun getMappedAddress(message: Message): TransportAddress =
    (message.getAttribute(Attribute.XOR_MAPPED_ADDRESS) as? XorMappedAddressAttribute)?.getAddress(message.transactionID)
    ?: throw IllegalArgumentException("No XOR-MAPPED-ADDRESS attribute in $message")

  fun getRelayedAddress(message: Message): TransportAddress =
    (message.getAttribute(Attribute.XOR_RELAYED_ADDRESS) as? XorRelayedAddressAttribute)?.getAddress(message.transactionID)
    ?: throw IllegalArgumentException("No XOR-RELAYED-ADDRESS attribute in $message")
}
