package com.intellij.platform.split.connection.x

/** Certificate extensions of the host's certificate that the client reads. */
class S {
  /** The extension that carries the licence server's address. */
  class y private constructor(private val oid: String) {
    override fun toString(): String = oid

    companion object {
      /** The extension's object identifier; unset until the host's certificate profile is known. */
      @Volatile
      var current: y? = null
        private set

      /** Sets the host's certificate profile: the object identifier of the extension. */
      fun x(oid: String): y = y(oid).also { current = it }

      fun l(): y = current ?: throw IllegalStateException()
    }
  }
}
