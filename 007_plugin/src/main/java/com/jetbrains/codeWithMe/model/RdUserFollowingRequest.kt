package com.jetbrains.codeWithMe.model

/**
 * A request that a participant follow the sender; [force] asks without letting them refuse.
 */
data class RdUserFollowingRequest(val userId: RdUserId, val force: Boolean)
