package com.jetbrains.rdserver.session2

// The host's answer to a connecting client
enum class ConnectionState {
  USER_DECLINED, GUEST_LIMIT_REACHED, ACCEPTED, PASSWORD_REQUIRED;

  companion object {
    @Volatile
    private var marker: String? = null

    fun mark(value: String) {
      marker = value
    }

    fun isMarked(): Boolean = marker != null
  }
}
