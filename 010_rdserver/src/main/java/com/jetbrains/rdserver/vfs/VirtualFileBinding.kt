package com.jetbrains.rdserver.vfs

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.RdFileId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Per-client service: the ids files are known by to the client.
 */
class BackendVirtualFileIds {
  private val ids = ConcurrentHashMap<String, RdFileId>()
  private val counter = AtomicInteger()

  fun bind(file: VirtualFile): RdFileId = ids.getOrPut(file.path) { RdFileId(counter.incrementAndGet()) }
}

fun VirtualFile.bind(session: ClientAppSession): RdFileId? =
  session.getService(BackendVirtualFileIds::class.java)?.bind(this)
