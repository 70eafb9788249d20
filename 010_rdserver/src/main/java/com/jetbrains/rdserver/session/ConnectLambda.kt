/*
 * Holds a manager and an address so that a later suspend invocation connects the manager there.
 */
package com.jetbrains.rdserver.session

import java.net.InetSocketAddress

internal class ConnectLambda(
    private val manager: ConnectionManager,
    private val address: InetSocketAddress
) {
    suspend operator fun invoke() {
        manager.connect(address)
    }
}
