package com.jetbrains.thinclient.diagnostics

/** How good a ping is. */
class PingStatus {
  companion object {
    sealed class Status {
      object Normal : Status()
      object Warning : Status()
      object Danger : Status()
    }
  }
}
