package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation

import java.io.File

/** Generates a test file of the given size. */
internal suspend fun generateTempFile(fileSize: Long): File = FileTransferSimulation.generateTestFile(fileSize)
