package com.intellij.cwm.frontend.ui

import com.intellij.cwm.guest.users.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Progress of a guest connection; once connected it shows a row for each side of the connection.
 */
class CWMConnectionProgressDialog(val cs: CoroutineScope) {
  private val rows = MutableStateFlow<List<UserInfo>>(emptyList())

  val userRows: StateFlow<List<UserInfo>>
    get() = rows

  fun consumeUserInfos(localUser: UserInfo?, remoteUser: UserInfo?) {
    rows.value = listOfNotNull(localUser, remoteUser)
  }
}
