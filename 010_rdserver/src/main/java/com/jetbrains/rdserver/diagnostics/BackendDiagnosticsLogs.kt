package com.jetbrains.rdserver.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.intellij.platform.util.progress.ProgressReporter
import com.intellij.util.io.Compressor
import com.intellij.util.text.UniqueNameGenerator
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.diagnostics.FileTransmissionService
import java.io.File
import java.nio.file.Path
import java.util.WeakHashMap

private val transmissionHosts = WeakHashMap<ClientAppSession, FileTransmissionService>()

// The file channel between the host and the session's client
internal val ClientAppSession.transmissionHost: FileTransmissionService
  get() = synchronized(transmissionHosts) { transmissionHosts.getOrPut(this) { FileTransmissionService() } }

// One client's logs as (archive, client name, error): the archive is null when they could not be had
internal suspend fun collectSessionLogs(reporter: ProgressReporter, session: ClientAppSession): Triple<File?, String, String?> =
  reporter.itemStep(session.name) {
    try {
      Triple(getLogsFromClient(session), session.name, null)
    }
    catch (e: Exception) {
      Triple(null, session.name, e.message ?: e.toString())
    }
  }

// Waits for the log archive the client sends for the request
internal suspend fun transmitLog(request: FileTransmissionRequest, clientName: String, session: ClientAppSession): File {
  logger.info("Receiving the logs of $clientName")
  return session.transmissionHost.receiveFile(request)
}

// The host's log folder and each client's logs, in one zip file
internal fun writeLogArchive(project: Project?, zipFile: File, userLogs: List<Triple<File?, String, String?>>) {
  Compressor.Zip(zipFile).use { zip ->
    zip.addDirectory(project?.name ?: "host", Path.of(PathManager.getLogPath()))
    archiveUserLogs(userLogs, UniqueNameGenerator(), zip)
  }
}
