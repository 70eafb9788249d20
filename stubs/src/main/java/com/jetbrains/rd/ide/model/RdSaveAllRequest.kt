// Stand-in for the host IDE platform's generated RdSaveAllRequest model: asks the backend to save all, with its flags.
package com.jetbrains.rd.ide.model

data class RdSaveAllRequest(
  val forceSavingAllSettings: Boolean = false,
  val forceExecuteImmediately: Boolean = false,
) : RdRequest()
