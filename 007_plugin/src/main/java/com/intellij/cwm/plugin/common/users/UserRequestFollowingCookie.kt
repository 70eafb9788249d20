package com.intellij.cwm.plugin.common.users

/**
 * Marks following requests made by this side, so that their echo from the model is not taken for a remote request.
 */
object UserRequestFollowingCookie {
  private val localChange = ThreadLocal.withInitial { false }

  val isLocalChange: Boolean
    get() = localChange.get()

  fun using(action: () -> Unit) {
    val outer = localChange.get()
    localChange.set(true)
    try {
      action()
    }
    finally {
      localChange.set(outer)
    }
  }
}
