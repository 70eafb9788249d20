package com.jetbrains.rdserver.core

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution

// The protocol of a remote client's session
fun ClientAppSession.getProtocol(): IProtocol = (this as RemoteAppSessionImpl).protocol

@get:JvmName("protocolOf")
val ClientAppSession.protocol: IProtocol
  get() = getProtocol()

// The project model a remote client's project session is bound to
fun ClientProjectSession.getProtocolModel(): Solution = (this as RemoteProjectSessionImpl).protocolModel

@get:JvmName("protocolModelOf")
val ClientProjectSession.protocolModel: Solution
  get() = getProtocolModel()
