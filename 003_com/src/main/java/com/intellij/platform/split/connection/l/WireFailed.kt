package com.intellij.platform.split.connection.l

/** The wire failed with the given cause. */
class WireFailed(private val cause: Throwable) : WireState() {
  fun cause(): Throwable = cause

  override fun toString(): String = javaClass.simpleName + "(" + cause + ")"
}
