package com.jetbrains.codeWithMe.model

import java.util.UUID

// Names the log archive sent to a client
data class LogFileData(val name: String, val uuid: UUID)
