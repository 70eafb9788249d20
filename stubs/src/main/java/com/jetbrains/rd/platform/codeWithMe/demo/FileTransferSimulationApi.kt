// Stand-in for the host IDE platform's FileTransferSimulationApi: the backend end of the file-transfer demo,
// here it records the launches it is asked for.
package com.jetbrains.rd.platform.codeWithMe.demo

import java.util.concurrent.CopyOnWriteArrayList

class FileTransferSimulationApi {
  val launched = CopyOnWriteArrayList<Triple<Boolean, String, Long>>()

  suspend fun launchTransfer(toRemote: Boolean, fileName: String, fileSize: Long) {
    launched.add(Triple(toRemote, fileName, fileSize))
  }

  companion object {
    private val instance = FileTransferSimulationApi()

    @JvmStatic
    fun getInstance(): FileTransferSimulationApi = instance
  }
}
