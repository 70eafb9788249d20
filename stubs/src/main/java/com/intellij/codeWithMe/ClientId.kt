// Stand-in for the host IDE platform's ClientId: the id of a session participant; the local user holds the local id.
package com.intellij.codeWithMe

data class ClientId(val value: String) {
  companion object {
    @JvmStatic
    val localId: ClientId = ClientId("Host")

    // Work runs on behalf of the local user unless a session says otherwise.
    @JvmStatic
    val currentOrNull: ClientId? get() = localId
  }
}
