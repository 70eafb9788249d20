// Stand-in for the host IDE platform's ApplicationInfoImpl: a release build, never an early-access one.
package com.intellij.openapi.application.impl

class ApplicationInfoImpl private constructor() {
  val isEAP: Boolean get() = false

  companion object {
    private val INSTANCE = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = INSTANCE
  }
}
