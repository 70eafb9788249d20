// Stand-in for the entity store's DbContext: whether a store is bound to the current thread.
package com.jetbrains.rhizomedb

class DbContext {
  companion object {
    @JvmStatic
    var bound: Boolean = false

    @JvmStatic
    fun isBound(): Boolean = bound
  }
}
