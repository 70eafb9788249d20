package com.jetbrains.codeWithMe.connection

import kotlinx.serialization.Serializable

/**
 * A named capability or module, written as its name.
 */
@Serializable
@JvmInline
value class Flag(val name: String)
