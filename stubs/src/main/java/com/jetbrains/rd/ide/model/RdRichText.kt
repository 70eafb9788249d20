// Stand-in for the host IDE platform's generated protocol model of a rich text a client shows.
package com.jetbrains.rd.ide.model

data class RdRichText(val text: String)
