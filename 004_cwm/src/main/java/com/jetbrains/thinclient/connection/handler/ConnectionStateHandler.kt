package com.jetbrains.thinclient.connection.handler

import com.intellij.platform.split.connection.state.ConnectionStateManager
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * [ConnectionStateManager] under the names the guest's connection handlers use.
 */
abstract class ConnectionStateHandler(scope: CoroutineScope) : ConnectionStateManager(scope) {
  abstract val clientTag: String

  override val tag: String
    get() = clientTag

  abstract suspend fun onConnectionStateChanged(state: ConnectionStateKind)

  abstract suspend fun showExitDialog(exitCode: Int, message: String?)

  override suspend fun handleState(state: ConnectionStateKind) = onConnectionStateChanged(state)

  override suspend fun terminate(exitCode: Int, message: String?) = showExitDialog(exitCode, message)

  suspend fun notifyStateChanged(state: ConnectionStateKind) = emitState(state)

  protected fun toConnectionCode(exitCode: Int): ConnectionCode = ConnectionCode.fromExitCode(exitCode)

  // Once the guest has been told why the connection ended, no later state is handled.
  protected fun handleCode(exitCode: Int) {
    ConnectionStateManager.log.info("$tag closed with exit code $exitCode")
    scope.cancel()
  }
}
