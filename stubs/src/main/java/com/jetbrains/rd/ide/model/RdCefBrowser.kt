// Stand-in for the host IDE platform's generated RdCefBrowser model of the embedded browser.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

class RdCefBrowser(val browserId: Int) {
  val resourceRequest = RdCall<RdCefResourceRequest, RdCefResponse>()
}
