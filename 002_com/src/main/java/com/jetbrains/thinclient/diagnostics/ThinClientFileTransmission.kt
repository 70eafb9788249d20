package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File

/** Receives files the backend sends to the client. */
interface ThinClientFileTransmission {
  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File
}
