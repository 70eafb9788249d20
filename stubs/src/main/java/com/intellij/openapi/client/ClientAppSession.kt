// Stand-in for the host IDE platform's application-level client session.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId

interface ClientAppSession {
  val clientId: ClientId
}
