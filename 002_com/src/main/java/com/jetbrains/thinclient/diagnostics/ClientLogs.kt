package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.application.PathManager
import com.intellij.openapi.project.Project
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.isRegularFile

/** Zips the client's log folder into a temporary file. */
internal suspend fun collectLocalLogs(project: Project?): Path {
  val logDir = PathManager.getLogDir()
  val zip = Files.createTempFile("client-logs", ".zip")
  ZipOutputStream(Files.newOutputStream(zip)).use { out ->
    if (Files.isDirectory(logDir)) {
      Files.walk(logDir).use { files ->
        files.filter { it.isRegularFile() }.forEach { file ->
          out.putNextEntry(ZipEntry(logDir.relativize(file).toString().replace(File.separatorChar, '/')))
          Files.copy(file, out)
          out.closeEntry()
        }
      }
    }
  }
  return zip
}

/** The client's logs for the "collect logs" action, or null when the client's logs are not wanted. */
internal suspend fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
  if (!collectClientLogs) return null
  // With a project, the logs are collected as that project's job
  return (if (project != null) ClientLogsJobCollector(project).invokeSuspend() else collectLocalLogs(null)).toFile()
}
