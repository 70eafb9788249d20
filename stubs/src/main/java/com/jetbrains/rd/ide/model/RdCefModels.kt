// Stand-in for the host IDE platform's generated embedded-browser models: a browser's resource call, its requests and
// responses (one file, as the generator writes them).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

class RdCefBrowser(val browserId: Int) {
  val resourceRequest = RdCall<RdCefResourceRequest, RdCefResponse>()
}

data class RdCefFrame(val frameId: String, val url: String?)

data class RdCefHeader(val name: String, val value: String)

data class RdCefRequest(val url: String?, val method: String?, val headers: List<RdCefHeader>)

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String?,
  val mimeType: String?,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  val nextDataChunk = RdCall<Int, ByteArray>()

  override fun toString(): String = "RdCefResponse(status=$status, mimeType=$mimeType, length=$length)"
}
