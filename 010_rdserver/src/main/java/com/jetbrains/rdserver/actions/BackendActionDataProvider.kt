package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.extensions.ExtensionPointName

/**
 * Adds data to the context of actions a client triggers, from what the client's request carries.
 */
interface BackendActionDataProvider {
  fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot)

  companion object {
    val EP: ExtensionPointName<BackendActionDataProvider> = ExtensionPointName("com.jetbrains.rdserver.backendActionDataProvider")
  }
}
