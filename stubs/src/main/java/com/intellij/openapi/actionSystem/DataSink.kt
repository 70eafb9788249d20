// Stand-in for the host IDE platform's DataSink: receives the data an action data provider offers.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T : Any> set(key: DataKey<T>, data: T?)

  fun <T : Any> lazy(key: DataKey<T>, data: () -> T?)

  fun <T : Any> lazyNull(key: DataKey<T>)
}
