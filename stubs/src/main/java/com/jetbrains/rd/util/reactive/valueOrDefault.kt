// Replacement of the remote-protocol framework's optional-property helper.
package com.jetbrains.rd.util.reactive

fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
