package com.jetbrains.rdserver.portForwarding.utils

import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import java.io.IOException

object LsofInfoUtil {
  private val LOG = Logger.getInstance(LsofInfoUtil::class.java)

  // Ids of the processes that have the TCP port open, as lsof reports them; empty when lsof is not there
  suspend fun getPidsUsingPort(port: Int): List<Int> = runInterruptible(Dispatchers.IO) {
    try {
      val process = ProcessBuilder("lsof", "-t", "-i", "TCP:$port").redirectErrorStream(true).start()
      val output = process.inputStream.bufferedReader().readText()
      process.waitFor()
      output.lineSequence().mapNotNull { it.trim().toIntOrNull() }.distinct().toList()
    }
    catch (e: IOException) {
      LOG.debug("lsof is not available", e)
      emptyList()
    }
  }
}
