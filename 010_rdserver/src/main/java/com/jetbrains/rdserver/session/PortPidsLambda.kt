package com.jetbrains.rdserver.session

import com.jetbrains.rdserver.portForwarding.utils.LsofInfoUtil

// Suspending body that looks up the ids of the processes using the port.
internal class PortPidsLambda(private val port: Int) {

  suspend operator fun invoke(): List<Int> {
    try {
      return LsofInfoUtil.getPidsUsingPort(this.port)
    } catch (e: IllegalStateException) {
      throw unwrap(e)
    }
  }

  private fun unwrap(e: java.lang.IllegalStateException): IllegalStateException {
    return e
  }
}
