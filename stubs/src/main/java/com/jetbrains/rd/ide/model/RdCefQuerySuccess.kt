// Stand-in for the host IDE platform's generated protocol model RdCefQuerySuccess.
package com.jetbrains.rd.ide.model

data class RdCefQuerySuccess(val response: String?) : RdCefQueryResponse()
