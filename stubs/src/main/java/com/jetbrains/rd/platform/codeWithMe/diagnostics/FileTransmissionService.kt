// Stand-in for the host IDE platform's FileTransmissionService: passes files between the host and one client; here
// both ends are in this process, so a sent file is held until the other end takes it.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import kotlinx.coroutines.future.await
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

class FileTransmissionService {
  private val files = ConcurrentHashMap<UUID, CompletableFuture<File>>()

  private fun slot(request: FileTransmissionRequest) = files.computeIfAbsent(request.uuid) { CompletableFuture() }

  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> = CompletableFuture.supplyAsync {
    val copy = Files.createTempFile(request.name, null)
    Files.copy(file.toPath(), copy, StandardCopyOption.REPLACE_EXISTING)
    slot(request).complete(copy.toFile())
    Unit
  }

  suspend fun receiveFile(request: FileTransmissionRequest): File = slot(request).await().also { files.remove(request.uuid) }
}
