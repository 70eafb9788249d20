// Stand-in for the host IDE platform's FrontendSimpleRequest: a frontend request that is one protocol model.
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

abstract class FrontendSimpleRequest {
  abstract fun createModel(): RdRequest

  abstract fun debugDescription(): String
}
