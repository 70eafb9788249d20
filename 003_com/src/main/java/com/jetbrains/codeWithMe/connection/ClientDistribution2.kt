/*
 * Holds one client distribution as a serializable record: client and JRE versions and URLs,
 * product name, module flags, plus optional artifacts, build tag and extra arguments.
 */
package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * Kotlin code that names either URL property fails to compile because of the ERROR-level
 * deprecation, but both stay required constructor parameters and serialized fields.
 */
@Serializable
data class ClientDistribution2(
  val clientVersion: String,
  val productName: String,
  @Deprecated("Do not use, only compatibleClientUrl defines a unique ID for client",
              level = DeprecationLevel.ERROR)
  val compatibleClientUrl: String,
  val jreVersion: String?,
  @Deprecated("Do not use, only compatibleJreUrl defines a unique ID for jre",
              level = DeprecationLevel.ERROR)
  val compatibleJreUrl: String?,
  val modules: Set<Flag>,
  // Optional; left out of the serialized form while null.
  val artifacts: List<Artifact>? = null,
  val buildTag: String? = null,
  val extraArgs: String? = null,
)
