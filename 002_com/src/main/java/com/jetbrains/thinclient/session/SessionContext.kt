package com.jetbrains.thinclient.session

import com.intellij.platform.split.connection.l.ClientConnectionState
import com.intellij.platform.split.connection.x.d
import com.intellij.platform.split.connection.x.e
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import java.security.cert.X509Certificate

/** Everything a client session runs with. */
class SessionContext(
  val lifetime: Lifetime,
  val connectionState: ClientConnectionState,
  val session: ClientSessionInfo,
  private val pingTracker: ProtocolPingTracker,
  private val sessionState: d,
  private val productInfo: e,
  private val protocol: IProtocol,
  private val certificate: X509Certificate?,
) {
  fun pingTracker(): ProtocolPingTracker = pingTracker

  fun pingModel(): ProtocolPingTracker = pingTracker

  fun sessionInfo(): ClientSessionInfo = session

  fun getSessionState(): d = sessionState

  fun getProductInfo(): e = productInfo

  fun getProtocol(): IProtocol = protocol

  fun getCertificate(): X509Certificate? = certificate
}
