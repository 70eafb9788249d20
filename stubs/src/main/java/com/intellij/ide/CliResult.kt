// Stand-in for the host IDE platform's CliResult: the exit code and message of a command-line request.
package com.intellij.ide

data class CliResult(val exitCode: Int, val message: String?) {
  companion object {
    @JvmField
    val OK = CliResult(0, null)
  }
}
