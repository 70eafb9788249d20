// Stand-in for the host IDE platform's frontend session accessors: the session's protocol and the current session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.WeakHashMap

private val protocols = WeakHashMap<ClientAppSession, IProtocol>()

val ClientAppSession.protocol: IProtocol
  get() = synchronized(protocols) {
    protocols.getOrPut(this) {
      object : IProtocol {
        override val name: String = javaClass.name
        override val lifetime: Lifetime = Lifetime.Eternal
        override val extensions: MutableMap<Class<*>, Any> = HashMap()
      }
    }
  }

fun getFrontendSessionOrNull(application: Application): ClientAppSession? = application.getService(ClientAppSession::class.java)
