// Stand-in for the host IDE platform's CommandLineProcessor: hands a command line from another process to the
// application starter registered under its first argument.
package com.intellij.ide

import com.intellij.openapi.application.ApplicationStarter
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking

class CommandLineProcessorResult(val future: CompletableFuture<CliResult>)

object CommandLineProcessor {
  @JvmStatic
  fun processExternalCommandLine(args: List<String>, currentDirectory: String?): CommandLineProcessorResult {
    val starter = args.firstOrNull()?.let { ApplicationStarter.findStarter(it) }
    val result = when {
      args.isEmpty() -> CliResult.OK
      starter == null || !starter.canProcessExternalCommandLine() -> CliResult(1, "No starter processes '${args[0]}'")
      else -> runBlocking { starter.processExternalCommandLine(args, currentDirectory) }
    }
    return CommandLineProcessorResult(CompletableFuture.completedFuture(result))
  }
}
