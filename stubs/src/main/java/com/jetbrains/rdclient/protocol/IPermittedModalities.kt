// Stand-in for the host IDE platform's IPermittedModalities: which modal dialogs may pump the protocol.
package com.jetbrains.rdclient.protocol

class IPermittedModalities {
  @Volatile
  var allowedUnderCurrentModality = false
    private set

  fun allowPumpProtocolUnderCurrentModality() {
    allowedUnderCurrentModality = true
  }

  companion object {
    private val instance = IPermittedModalities()

    @JvmStatic
    fun getInstance(): IPermittedModalities = instance
  }
}
