// Stand-in for the host IDE platform's generated RdCefResponse model of the embedded browser.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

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
