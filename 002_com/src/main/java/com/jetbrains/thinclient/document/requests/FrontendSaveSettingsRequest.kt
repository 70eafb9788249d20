package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

/** The save request of a save task; it is the save-all request. */
internal class FrontendSaveSettingsRequest(
  val forceSavingAllSettings: Boolean,
  val forceExecuteImmediately: Boolean,
) : FrontendSimpleRequest() {
  private val saveAll = FrontendSaveAllRequest()

  override fun createModel(): RdRequest = saveAll.createModel()

  override fun debugDescription(): String = saveAll.debugDescription()
}
