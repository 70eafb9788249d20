// Replacement of the remote-protocol framework's pretty printer: the value's own text.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
