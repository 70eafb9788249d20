package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.x.ClientConnectionService
import com.jetbrains.thinclient.flow.ConnectionUrl
import com.jetbrains.thinclient.flow.result.Connected
import kotlinx.coroutines.flow.MutableStateFlow

/** How the sessions of followed links are counted in the usage reports. */
internal var remDevLinkFlowType: String = LinkConnectionLoop::class.java.simpleName

/** Follows the URL of a connected link: each new URL becomes the host address the connection service uses. */
internal suspend fun trackConnection(loop: LinkConnectionLoop, urlFlow: MutableStateFlow<ConnectionUrl>, result: Connected) {
  urlFlow.collect { url ->
    LinkConnectionLoop.logger.debug(loop.userName + " -> " + url.uri())
    ClientConnectionService.Holder.getInstance().useServerUri(url.uri())
  }
}
