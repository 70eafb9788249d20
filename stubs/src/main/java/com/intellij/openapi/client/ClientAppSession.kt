// Stand-in for the host IDE platform's ClientAppSession: the application-level session of one participant (the
// local user or a connected client), with its own services.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ComponentManager

interface ClientAppSession : ComponentManager {
  val clientId: ClientId
}
