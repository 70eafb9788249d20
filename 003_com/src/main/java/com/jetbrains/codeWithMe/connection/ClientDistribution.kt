/*
 * Serializable description of a client build for one product: download endpoints for client, JRE,
 * server and agent artifacts, checksums, platform, launcher options and capability flags.
 * Properties with defaults may be omitted when decoding.
 */
package com.jetbrains.codeWithMe.connection

import kotlin.DeprecationLevel
import kotlinx.serialization.Serializable

/**
 * jreUrl and jreChecksum have no defaults, so they must still be supplied when constructing or
 * decoding. Reading them from Kotlin code is a compile error.
 */
@Serializable
data class ClientDistribution(
    val productCode: String,
    val buildNumber: String,
    val clientDownload: Endpoint? = null,
    val jreDownload: Endpoint? = null,
    val clientUrl: String,
    @Deprecated(
        "Do not use, only compatibleClientUrl defines a unique ID for client",
        level = DeprecationLevel.ERROR
    )
    val jreUrl: String,
    val clientChecksum: String?,
    @Deprecated(
        "Do not use, only compatibleJreUrl defines a unique ID for jre",
        level = DeprecationLevel.ERROR
    )
    val jreChecksum: String?,
    val platform: Platform? = null,
    val extraFiles: List<Endpoint>,
    val serverArtifact: Endpoint? = null,
    val launcher: ConnectionOptions? = null,
    val capabilities: Set<Flag>,
    val serverVersion: String? = null,
    val jreVersion: String? = null,
    val agentArtifact: Endpoint? = null
)
