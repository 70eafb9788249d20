package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection

object BackendDataKeys {
  @JvmField
  val PROJECT_SESSION: DataKey<ClientProjectSession> = DataKey.create("BackendProjectSession")

  @JvmField
  val PROJECT_VIEW_SELECTION: DataKey<BackendProjectViewSelection> = DataKey.create("BackendProjectViewSelection")
}
