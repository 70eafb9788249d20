// Stand-in for the host IDE platform's DataSnapshot: the data an action data provider reads.
package com.intellij.openapi.actionSystem

interface DataSnapshot {
  operator fun <T : Any> get(key: DataKey<T>): T?
}
