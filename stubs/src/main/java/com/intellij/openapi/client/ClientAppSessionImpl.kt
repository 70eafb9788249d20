// Stand-in for the host IDE platform's client application session: one client with its own instances of the
// application services registered in the plugin descriptor.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.components.ServiceContainer

open class ClientAppSessionImpl(private val clientId: ClientId, private val type: ClientType) :
  ServiceContainer("application"), ClientAppSession {
  override fun getClientId(): ClientId = clientId

  override fun getType(): ClientType = type
}
