package com.jetbrains.thinclient.connection

/**
 * Why a guest connection ended, as the exit code the guest leaves with.
 */
enum class ConnectionCode(val exitCode: Int) {
  AUTO_FINISHED(0),
  HOST_EXIT(1),
  AUTO_RECONNECT(2),
  AUTO_RETURN_TO_LOBBY(3),
  GUEST_LIMIT_REACHED(4),
  CONNECTION_DECLINED(5),
  NO_RETRIES_LEFT(6),
  SESSION_NOT_FOUND(7),
  CONNECTION_DECLINED_BY_PEER(8),
  FREE_SESSION_ENDED(9),
  KICKED_BY_HOST(10),
  SESSION_ENDED_BY_HOST(11),
  HOST_EXITING(12),
  UNEXPECTED_DISCONNECT(13),
  OTHER_CONTROLLER_LAUNCHED(14);

  companion object {
    // An exit code no entry knows is an unexpected disconnect.
    @JvmStatic
    fun fromExitCode(exitCode: Int): ConnectionCode = entries.firstOrNull { it.exitCode == exitCode } ?: UNEXPECTED_DISCONNECT
  }
}
