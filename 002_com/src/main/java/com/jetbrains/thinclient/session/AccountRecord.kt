package com.jetbrains.thinclient.session

import com.jetbrains.rd.util.lifetime.Lifetime

/** The transport record of a connection attempt: the channels to open for the connection info. */
class AccountRecord private constructor(val lifetime: Lifetime, val info: ConnectionInfo, val account: String?) {
  fun channels(): List<String> = listOf(info.url.toString())

  companion object {
    fun create(lifetime: Lifetime, info: ConnectionInfo, account: String?): AccountRecord = AccountRecord(lifetime, info, account)
  }
}
