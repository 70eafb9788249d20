package com.jetbrains.thinclient.starter

/** The common part of the thin client's application starters. */
abstract class ThinClientStarterBase {
  /** Whether the starter still has to store the new-UI choice when it starts. */
  var needsToStoreNewUiInStart: Boolean = true

  companion object {
    /** The stored state of the previous start, if there is one. */
    @Volatile
    var storedState: Any? = null

    @JvmStatic
    fun resolveState(): Any? = storedState
  }
}
