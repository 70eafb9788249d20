/*
 * Deserializes byte pairs from a flow and copies them into the local cache of a LocalRemoteCache.
 */
package com.jetbrains.thinclient.util

import kotlinx.coroutines.flow.FlowCollector

internal class EntryCollector<K, V>(private val localRemoteCache: LocalRemoteCache<K, V>) : FlowCollector<Pair<ByteArray, ByteArray>> {
  override suspend fun emit(value: Pair<ByteArray, ByteArray>) {
      val key = localRemoteCache.keyFromBytes(value.first)
      val value = localRemoteCache.valueFromBytes(value.second)
      val localCache = localRemoteCache.localCache
      // Entries already present locally win, so remote data never overwrites them.
      if (localCache.get(key) == null) {
        localCache.put(key, value)
      }
  }
}
