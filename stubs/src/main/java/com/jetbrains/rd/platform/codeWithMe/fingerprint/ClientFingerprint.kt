// Stand-in for the host IDE platform's ClientFingerprint: what a client records of the host it connected to.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.net.URI

data class ClientFingerprint(val host: String?, val port: Int, val clientInfo: String) {
  companion object {
    fun from(uri: URI, clientInfo: String): ClientFingerprint = ClientFingerprint(uri.host, uri.port, clientInfo)
  }
}
