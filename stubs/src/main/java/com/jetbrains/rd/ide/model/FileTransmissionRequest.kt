// Stand-in for the host IDE platform's generated protocol model FileTransmissionRequest: names a file sent over the
// protocol, with its size when the sender knows it.
package com.jetbrains.rd.ide.model

import java.util.UUID

data class FileTransmissionRequest(val name: String, val uuid: UUID, val fileSize: Long = 0) {
  constructor(fileName: String, fileSize: Long) : this(fileName, UUID.randomUUID(), fileSize)
}
