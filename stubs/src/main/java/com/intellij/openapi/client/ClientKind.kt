// Stand-in for the host IDE platform's ClientKind: which client sessions a query asks for.
package com.intellij.openapi.client

enum class ClientKind {
  LOCAL, REMOTE, CONTROLLER, GUEST, OWNER, ALL;

  fun matches(session: ClientAppSession): Boolean = when (this) {
    LOCAL -> session.isLocal
    REMOTE -> session.isRemote
    CONTROLLER -> session.isController
    GUEST -> session.isRemote && !session.isController
    OWNER -> session.isOwner
    ALL -> true
  }
}
