// Stand-in for the host IDE platform's generated FileTransmissionRequest model: a file the backend offers.
package com.jetbrains.rd.ide.model

data class FileTransmissionRequest(val fileName: String, val fileSize: Long)
