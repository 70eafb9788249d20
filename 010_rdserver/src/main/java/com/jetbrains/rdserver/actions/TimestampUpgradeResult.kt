package com.jetbrains.rdserver.actions

/**
 * What a validator decides about a request whose timestamps differ from the host's.
 */
sealed class TimestampUpgradeResult {
  /** Run the action in the host's present context instead. */
  data class Upgrade(val set: ActionTimestampSet) : TimestampUpgradeResult()

  /** Do not run the action: its context is gone. */
  data class Reject(val reason: String) : TimestampUpgradeResult()
}
