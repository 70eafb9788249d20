package com.jetbrains.thinclient.settings.fileBasedSync

import java.nio.file.Path

/** A settings file as it stood when it was read. */
class SettingsFileSnapshot(val file: Path, val content: ByteArray?)
