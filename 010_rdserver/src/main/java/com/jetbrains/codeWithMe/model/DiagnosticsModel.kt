package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.FileTransmissionRequest

// Diagnostics requests between the host and a client
class DiagnosticsModel {
  // Asks the client to send its logs; the answer names the file it sends, or null when it refuses
  val getLog: RdCall<Unit, FileTransmissionRequest?> = RdCall()
}

val IProtocol.diagnosticsModel: DiagnosticsModel
  get() = getOrCreateExtension(DiagnosticsModel::class) { DiagnosticsModel() }
