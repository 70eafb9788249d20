package com.jetbrains.codeWithMe.model

/**
 * Protocol model of a session participant.
 */
data class RdUserModel(val userId: RdUserId, val name: String, val colorBucket: Int)
