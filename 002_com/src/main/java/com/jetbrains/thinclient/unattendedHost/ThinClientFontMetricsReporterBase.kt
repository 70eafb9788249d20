package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Reports the client's font metrics to the host of a remote-control session. */
interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called when text was drawn with metrics the host had not been told. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
