package com.jetbrains.rdserver.clipboard

import java.io.File

/** The address of a local file as the other side of the session reads it: a path with forward slashes. */
fun String.toRemoteFileAddress(): String = replace(File.separatorChar, '/')
