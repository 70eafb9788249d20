package com.jetbrains.thinclient.flow.session

/** The client's session service: what became of its connection. */
class SessionService {
  class Connection {
    @Volatile
    var lastError: Throwable? = null

    /** Why the last connection ended, if it failed. */
    fun failureCause(): Throwable? = lastError
  }

  private val connection = Connection()

  fun connection(): Connection = connection

  companion object {
    private val instance = SessionService()

    fun getInstance(): SessionService = instance
  }
}
