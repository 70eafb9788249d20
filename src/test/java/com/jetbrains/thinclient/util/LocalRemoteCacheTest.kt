package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.DataInput
import java.io.DataOutput
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LocalRemoteCacheTest {
  private class MapCache<K : Any, V : Any>(private val wrap: (K) -> Any = { it }) : ManagedCache<K, V> {
    val map = ConcurrentHashMap<Any, Pair<K, V>>()
    override suspend fun entries(): Flow<Pair<K, V>> = map.values.toList().asFlow()
    override suspend fun put(key: K, value: V) { map[wrap(key)] = key to value }
    override suspend fun get(key: K): V? = map[wrap(key)]?.second
    override suspend fun remove(key: K) { map.remove(wrap(key)) }
  }

  private object Strings : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  private fun remote() = MapCache<ByteArray, ByteArray>({ ByteBuffer.wrap(it) })

  private fun bytes(s: String): ByteArray = java.io.ByteArrayOutputStream().also { java.io.DataOutputStream(it).writeUTF(s) }.toByteArray()

  @Test
  fun `fills the local cache from the remote one and answers from the local one`() = runBlocking {
    val local = MapCache<String, String>()
    val remote = remote()
    remote.put(bytes("a"), bytes("remote-a"))
    local.put("b", "local-b")
    remote.put(bytes("b"), bytes("remote-b"))

    val cache = LocalRemoteCache(local, remote, Strings, Strings, this)
    kotlinx.coroutines.yield()

    assertEquals("remote-a", local.get("a"))
    assertEquals("local-b", cache.get("b"))
    assertEquals("remote-a", cache.get("a"))
  }

  @Test
  fun `writes and removes on both sides and falls back to the remote side`() = runBlocking {
    val local = MapCache<String, String>()
    val remote = remote()
    val cache = LocalRemoteCache(local, remote, Strings, Strings, this)

    cache.put("k", "v")
    assertEquals("v", local.get("k"))
    assertEquals(1, remote.map.size)

    local.remove("k")
    assertEquals("v", cache.get("k"))

    cache.remove("k")
    assertNull(cache.get("k"))
    assertEquals(0, remote.map.size)
  }
}
