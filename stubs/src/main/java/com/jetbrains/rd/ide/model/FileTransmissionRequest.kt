// Stand-in for the host IDE platform's generated protocol model FileTransmissionRequest: names a file sent over the protocol.
package com.jetbrains.rd.ide.model

import java.util.UUID

data class FileTransmissionRequest(val name: String, val uuid: UUID)
