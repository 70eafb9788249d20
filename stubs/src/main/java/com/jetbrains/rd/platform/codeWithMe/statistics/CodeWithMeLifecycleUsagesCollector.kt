// Stand-in for the host IDE platform's usage statistics of session lifecycles: it records the events it is given.
package com.jetbrains.rd.platform.codeWithMe.statistics

import java.util.concurrent.CopyOnWriteArrayList

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    val events = CopyOnWriteArrayList<List<Any?>>()

    fun onConnectionFailed(sessionId: String, pingDirect: Int?, pingUiThread: Int?) {
      events.add(listOf("connectionFailed", sessionId, pingDirect, pingUiThread))
    }

    fun onReconnectionFailed(connectionType: String, isReconnect: Boolean, clientType: String, pingDirect: Int?, pingUiThread: Int?) {
      events.add(listOf("reconnectionFailed", connectionType, isReconnect, clientType, pingDirect, pingUiThread))
    }

    fun onReconnectionSucceeded(connectionType: String, isReconnect: Boolean, sessionId: String, pingDirect: Int?, pingUiThread: Int?,
                                durationMs: Long, transport: String, flowType: String) {
      events.add(listOf("reconnectionSucceeded", connectionType, isReconnect, sessionId, pingDirect, pingUiThread, durationMs, transport, flowType))
    }
  }
}
