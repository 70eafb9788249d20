// Stand-in for the host IDE platform's generated protocol model RdCefQueryFailure.
package com.jetbrains.rd.ide.model

@Suppress("PropertyName")
data class RdCefQueryFailure(val error_code: Int, val error_message: String?) : RdCefQueryResponse()
