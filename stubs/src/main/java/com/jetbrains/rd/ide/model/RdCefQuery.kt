// Stand-in for the host IDE platform's generated protocol model RdCefQuery: a JavaScript query a client's browser sent.
package com.jetbrains.rd.ide.model

data class RdCefQuery(val frame: RdCefFrame, val queryId: Long, val request: String, val persistent: Boolean)
