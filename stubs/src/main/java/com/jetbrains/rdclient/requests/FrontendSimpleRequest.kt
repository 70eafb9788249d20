// Stand-in for the host IDE platform's FrontendSimpleRequest: a frontend request that is one protocol model.
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

abstract class FrontendSimpleRequest {
  /** Whether the executor sends this request ahead of those still queued. */
  open val executeImmediately: Boolean get() = false

  abstract fun createModel(): RdRequest

  abstract fun debugDescription(): String
}
