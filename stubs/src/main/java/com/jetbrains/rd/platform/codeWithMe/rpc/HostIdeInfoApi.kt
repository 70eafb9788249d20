// Stand-in for the host IDE platform's HostIdeInfoApi: the remote call that tells a client the host's product.
package com.jetbrains.rd.platform.codeWithMe.rpc

interface HostIdeInfoApi {
  suspend fun getHostProductCode(): String
}
