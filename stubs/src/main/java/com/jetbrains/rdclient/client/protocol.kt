// Stand-in for the host IDE platform's frontend session accessors: the session's protocol and the current session.
package com.jetbrains.rdclient.client

import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol
import java.util.WeakHashMap
import kotlin.reflect.KClass

private val protocols = WeakHashMap<ClientAppSession, IProtocol>()

val ClientAppSession.protocol: IProtocol
  get() = synchronized(protocols) {
    protocols.getOrPut(this) {
      object : IProtocol {
        override val name: String = javaClass.name
        private val extensions = HashMap<KClass<*>, Any>()

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getOrCreateExtension(clazz: KClass<T>, create: () -> T): T =
          synchronized(extensions) { extensions.getOrPut(clazz, create) as T }
      }
    }
  }

fun getFrontendSessionOrNull(application: Application): ClientAppSession? = application.getService(ClientAppSession::class.java)
