package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

/**
 * A control session with an unattended host and its model.
 */
class UnattendedHostControlSession(val model: UnattendedHostControlModel)

/**
 * The control model: the host's collaboration session while one runs.
 */
class UnattendedHostControlModel {
  val session: IProperty<UnattendedHostSessionModel?> = Property(null)
}

/**
 * The host's collaboration session as its controller sees it.
 */
class UnattendedHostSessionModel {
  val kickUser: ISignal<RdUserId> = Signal()
}
