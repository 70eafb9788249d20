// Stand-in for the host IDE platform's LogTransmissionException: a log file could not be passed between host and client.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

class LogTransmissionException(message: String) : Exception(message)
