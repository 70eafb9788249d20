// Stand-in for the host IDE platform's generated protocol model FilterKind: which console filters a client asks for.
package com.jetbrains.rd.ide.model

enum class FilterKind { Console, StackTrace, All }
