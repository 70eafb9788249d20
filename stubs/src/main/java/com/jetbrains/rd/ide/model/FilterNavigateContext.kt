// Stand-in for the host IDE platform's generated protocol model FilterNavigateContext: a clicked console hyperlink.
package com.jetbrains.rd.ide.model

data class FilterNavigateContext(val text: String, val filterKind: FilterKind, val hyperlink: FilterHyperlinkModel)
