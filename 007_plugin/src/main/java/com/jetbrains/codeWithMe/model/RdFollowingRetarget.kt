package com.jetbrains.codeWithMe.model

/**
 * Following moved on: who followed [fromUser] now follows [toUser].
 */
data class RdFollowingRetarget(val fromUser: RdUserModel, val toUser: RdUserModel)
