package com.intellij.platform.split.connection.l

// The answer a wire gets when it asks to join
enum class JoinAnswer {
  DECLINED, USER_DECLINED, GUEST_LIMIT_REACHED, ACCEPTED, PASSWORD_REQUIRED
}
