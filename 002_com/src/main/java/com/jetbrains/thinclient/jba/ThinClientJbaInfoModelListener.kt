package com.jetbrains.thinclient.jba

/** Follows the account information the backend shares with the client. */
class ThinClientJbaInfoModelListener(val jbaInfoService: JbaInfoService) {
  /** The account information of the session; the token is there only once the user has signed in. */
  class JbaInfoService {
    @Volatile
    var token: String? = null

    val idToken: String
      get() = token ?: throw IllegalStateException()
  }

  companion object {
    private val STATE_KEY = Any()

    @JvmStatic
    fun stateKey(): Any = STATE_KEY
  }
}
