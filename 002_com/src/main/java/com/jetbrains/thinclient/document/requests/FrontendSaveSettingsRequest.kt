package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

/** The save request of a save task: the save-all request carrying the task's flags. */
internal class FrontendSaveSettingsRequest(
  val forceSavingAllSettings: Boolean,
  val forceExecuteImmediately: Boolean,
) : FrontendSimpleRequest() {
  private val saveAll = FrontendSaveAllRequest()

  override val executeImmediately: Boolean
    get() = forceExecuteImmediately

  override fun createModel(): RdRequest =
    saveAll.createModel().copy(forceSavingAllSettings = forceSavingAllSettings, forceExecuteImmediately = forceExecuteImmediately)

  override fun debugDescription(): String = saveAll.debugDescription()
}
