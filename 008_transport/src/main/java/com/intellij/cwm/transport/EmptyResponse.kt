package com.intellij.cwm.transport

import kotlinx.serialization.Serializable

/**
 * An answer that carries nothing.
 */
@Serializable
class EmptyResponse
