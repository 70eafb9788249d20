package com.intellij.cwm.guest.users

import com.jetbrains.codeWithMe.protocol.PeerInfo

/**
 * A participant as the guest shows it.
 */
data class UserInfo(val clientId: String, val name: String)

// A peer without a name is shown under its client id.
fun PeerInfo.toUserInfo(): UserInfo = UserInfo(clientId, name?.takeIf { it.isNotBlank() } ?: clientId)
