package com.jetbrains.rdserver.unattendedHost

import com.intellij.openapi.diagnostic.logger
import java.nio.file.Files
import java.nio.file.Path

object CustomInstallPathHelper {
  /** Warns when the install folder given with `-Didea.home.path` does not exist. */
  fun checkPath() {
    val home = System.getProperty("idea.home.path") ?: return
    if (!Files.isDirectory(Path.of(home))) {
      logger<CustomInstallPathHelper>().warn("Install folder $home does not exist")
    }
  }
}
