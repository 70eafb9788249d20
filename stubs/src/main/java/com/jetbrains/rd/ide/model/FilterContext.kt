// Stand-in for the host IDE platform's generated protocol model FilterContext: console text a client asks the host to filter.
package com.jetbrains.rd.ide.model

data class FilterContext(val text: String, val filterKind: FilterKind)
