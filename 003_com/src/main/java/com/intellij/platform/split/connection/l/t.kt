package com.intellij.platform.split.connection.l

/** The wire failed with the given cause. */
class t(private val cause: Throwable) : p() {
  fun x(): Throwable = cause

  override fun toString(): String = javaClass.simpleName + "(" + cause + ")"
}
