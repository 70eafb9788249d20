package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi

/** Asks the file transfer simulation API to launch a transfer of the given file name and size. */
internal suspend fun requestTransferFromRemote(fileName: String, fileSize: Long) {
  FileTransferSimulationApi.getInstance().launchTransfer(false, fileName, fileSize)
}
