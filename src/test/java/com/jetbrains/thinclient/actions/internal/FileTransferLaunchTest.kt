package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class FileTransferLaunchTest {
  @Test
  fun `a test file is generated, offered, received and cleaned up`() = runBlocking<Unit> {
    val file = generateTempFile(20_000)
    assertEquals(20_000, file.length())

    requestTransferFromRemote(file.name, file.length())
    assertEquals(Triple(false, file.name, 20_000L), FileTransferSimulationApi.getInstance().launched.last())

    val request = FileTransmissionRequest(file.name, file.length())
    val transmission = object : ThinClientFileTransmission {
      override suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File = file
    }
    val received = with(FileTransferLaunchFileLambda(transmission, request)) { invoke() }
    assertSame(file, received)

    CompletableFuture.completedFuture(Unit).await()
    cleanup(file)
    assertFalse(file.exists())
  }
}
