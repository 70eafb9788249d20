package com.jetbrains.thinclient.actions.internal

import java.io.File

/** Deletes the generated test file. */
internal suspend fun cleanup(file: File) {
  file.delete()
}
