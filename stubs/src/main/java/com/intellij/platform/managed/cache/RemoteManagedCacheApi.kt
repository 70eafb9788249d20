// Stand-in for the host IDE platform's RemoteManagedCacheApi: the backend's managed caches, here held in memory.
package com.intellij.platform.managed.cache

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

interface RemoteManagedCacheApi {
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>?>

  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?)

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray?

  companion object {
    private val instance: RemoteManagedCacheApi = InMemory()

    @JvmStatic
    fun getInstance(): RemoteManagedCacheApi = instance
  }

  private class InMemory : RemoteManagedCacheApi {
    private val caches = ConcurrentHashMap<CacheId, ConcurrentHashMap<ByteBuffer, ByteArray>>()

    private fun cache(cacheId: CacheId) = caches.getOrPut(cacheId) { ConcurrentHashMap() }

    override suspend fun createCacheAndProvideEntries(cacheId: CacheId, buildParams: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>?> =
      cache(cacheId).entries.map { it.key.array() to it.value }.asFlow()

    override suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?) {
      if (value == null) cache(cacheId).remove(ByteBuffer.wrap(key)) else cache(cacheId)[ByteBuffer.wrap(key.copyOf())] = value
    }

    override suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray? = cache(cacheId)[ByteBuffer.wrap(key)]
  }
}
