package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.framework.getOrCreateExtension
import com.jetbrains.rd.util.reactive.Property

/** The unattended host's control model of a session: the host answers whether a plugin may run, the client reports
 * its licensing facade. */
class UnattendedHostControlModel {
  val pluginAllowed = RdCall<String, Boolean>()
  val licensingFacadeJson = Property<String?>(null)
}

val IProtocol.codeWithMeUnattendedHostControlModel: UnattendedHostControlModel
  get() = getOrCreateExtension { UnattendedHostControlModel() }
