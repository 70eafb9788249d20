// Replacement of the remote-protocol framework's model printer.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
