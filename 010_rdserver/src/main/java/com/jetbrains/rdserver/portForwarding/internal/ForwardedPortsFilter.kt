/*
 * Selects forwarded ports from a list by direction and by port number, as extension functions on
 * List<ForwardedPort> scoped to this object. Direct selection accepts ports whose configuration is
 * global or per-client direct, while reversed selection accepts only per-client reversed ones. The
 * public functions dispatch on PortDirectionType to four private filters, each pairing one of
 * these direction checks with a match on targetPortNumber or counterpartPortNumber. Every function
 * returns a new list in input order and keeps no state between calls.
 */
package com.jetbrains.rdserver.portForwarding.internal

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortDirectionType
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isGlobalForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientDirectForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort

object ForwardedPortsFilter {

    private val logger = Logger.getInstance(ForwardedPortsFilter::class.java)

    /**
     * The when is an expression over PortDirectionType, so any new enum constant must get a branch
     * here before the code compiles.
     */
    fun List<ForwardedPort>.filterPortsByDirection(direction: PortDirectionType): List<ForwardedPort> {
        return when (direction) {
            PortDirectionType.DIRECT -> filterDirectForwardedPorts()
            PortDirectionType.REVERSED -> filterReverseForwardedPorts()
        }
    }

    /**
     * Global ports count as direct here, alongside per-client direct ones.
     */
    fun List<ForwardedPort>.filterDirectForwardedPorts(): List<ForwardedPort> =
        filter { port -> port.configuration.isGlobalForwardedPort() || port.configuration.isPerClientDirectForwardedPort() }

    fun List<ForwardedPort>.filterReverseForwardedPorts(): List<ForwardedPort> =
        filter { port -> port.configuration.isPerClientReversedForwardedPort() }

    fun List<ForwardedPort>.filterForwardedPortsByTargetPortNumber(
        portDirectionType: PortDirectionType,
        targetPortNumber: Int
    ): List<ForwardedPort> {
        return when (portDirectionType) {
            PortDirectionType.DIRECT -> filterDirectPortsByTargetPortNumber(targetPortNumber)
            PortDirectionType.REVERSED -> filterReversePortsByTargetPortNumber(targetPortNumber)
        }
    }

    /**
     * Same dispatch as filterForwardedPortsByTargetPortNumber, but it compares
     * counterpartPortNumber instead.
     */
    fun List<ForwardedPort>.filterForwardedPortsByCounterpartPortNumber(
        portDirectionType: PortDirectionType,
        counterpartPortNumber: Int
    ): List<ForwardedPort> {
        return when (portDirectionType) {
            PortDirectionType.DIRECT -> filterDirectPortsByCounterpartPortNumber(counterpartPortNumber)
            PortDirectionType.REVERSED -> filterReversePortsByCounterpartPortNumber(counterpartPortNumber)
        }
    }

    // Direct ports matched by target port plus reversed ports matched by counterpart port
    fun List<ForwardedPort>.filterBackendForwardedPorts(portNumber: Int): List<ForwardedPort> {
        // For portNumber 8080, a direct port with target 8080 and a reversed port with counterpart
        // 8080 are both returned, with direct matches first because the two filtered lists are
        // concatenated in that order.
        return filterDirectPortsByTargetPortNumber(portNumber) + filterReversePortsByCounterpartPortNumber(portNumber)
    }

    // Direct ports matched by counterpart port plus reversed ports matched by target port
    fun List<ForwardedPort>.filterFrontendForwardedPorts(portNumber: Int): List<ForwardedPort> {
        // Mirrors filterBackendForwardedPorts with the compared numbers swapped per direction; an
        // empty input or no match yields an empty list.
        return filterDirectPortsByCounterpartPortNumber(portNumber) + filterReversePortsByTargetPortNumber(portNumber)
    }

    private fun List<ForwardedPort>.filterDirectPortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
        // Both branches compare the same field, so a port passes when it is global or per-client
        // direct and its targetPortNumber equals the argument.
        return filter { port ->
            (port.configuration.isGlobalForwardedPort() && port.targetPortNumber == targetPortNumber) ||
                (port.configuration.isPerClientDirectForwardedPort() && port.targetPortNumber == targetPortNumber)
        }
    }

    private fun List<ForwardedPort>.filterDirectPortsByCounterpartPortNumber(counterpartPortNumber: Int): List<ForwardedPort> {
        return filter { port ->
            (port.configuration.isGlobalForwardedPort() && port.counterpartPortNumber == counterpartPortNumber) ||
                (port.configuration.isPerClientDirectForwardedPort() && port.counterpartPortNumber == counterpartPortNumber)
        }
    }

    private fun List<ForwardedPort>.filterReversePortsByTargetPortNumber(targetPortNumber: Int): List<ForwardedPort> {
        // Unlike the direct filters there is no global branch, so a port is kept only if it passes
        // isPerClientReversedForwardedPort and has an equal targetPortNumber.
        return filter { port -> port.configuration.isPerClientReversedForwardedPort() && port.targetPortNumber == targetPortNumber }
    }

    private fun List<ForwardedPort>.filterReversePortsByCounterpartPortNumber(counterpartPortNumber: Int): List<ForwardedPort> {
        return filter { port -> port.configuration.isPerClientReversedForwardedPort() && port.counterpartPortNumber == counterpartPortNumber }
    }
}
