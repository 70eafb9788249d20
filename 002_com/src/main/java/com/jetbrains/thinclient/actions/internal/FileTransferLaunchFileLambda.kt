/*
 * Holds one transmission request with the service that serves it, so a coroutine can later receive
 * that request's file as a File.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class FileTransferLaunchFileLambda (
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest
) {
  /**
   * Callable only with a CoroutineScope receiver, though the body never uses that scope.
   */
  suspend fun CoroutineScope.invoke(): File {
    return fileTransmissionService.receiveFileAsyncCancellable(request)
  }
}
