/*
 * Layers a typed local cache over a byte-keyed remote cache, converting keys and values with
 * DataExternalizer streams. Writes and removals go to both caches, local first; reads try local
 * and fall back to remote; entries lists only local data. Construction starts a coroutine that
 * backfills local from remote through EntryCollector, so early reads may still miss local copies.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LocalRemoteCache<K, V>(
  internal val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope,
) : ManagedCache<K, V> {

  init {
    // Fill the local cache with remote entries it does not have yet
    coroutineScope.launch {
      remoteCache.entries().collect(EntryCollector(this@LocalRemoteCache))
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(toBytes(key), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    // A remote hit is decoded and returned but not stored in the local cache.
    return localCache.get(key) ?: remoteCache.get(toBytes(key))?.let { valueFromBytes(it) }
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(toBytes(key))
  }

  private fun toBytes(key: K): ByteArray {
    return getBytes(key, keySerializer)
  }
  /**
   * Inverse of toBytes, so remote keys must have been written with the same keySerializer.
   */
  internal fun keyFromBytes(bytes: ByteArray): K {
    return keySerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  }
  internal fun valueFromBytes(bytes: ByteArray): V {
    return valueSerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  }
  private fun valueToBytes(value: V): ByteArray {
    return getBytes(value, valueSerializer)
  }

  /**
   * Buffers one object's encoding in memory and returns the raw bytes.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val out = ByteArrayOutputStream()
    val output = DataOutputStream(out)
    serializer.save(output, data)
    return out.toByteArray()
  }

}
