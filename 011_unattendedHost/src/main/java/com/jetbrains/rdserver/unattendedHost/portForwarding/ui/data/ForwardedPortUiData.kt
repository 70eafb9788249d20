package com.jetbrains.rdserver.unattendedHost.portForwarding.ui.data

import com.jetbrains.rd.platform.codeWithMe.portForwarding.ForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.PortConfiguration
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isExposedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.isPerClientReversedForwardedPort
import com.jetbrains.rd.platform.codeWithMe.portForwarding.socket.ServerSocketPortState
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import javax.swing.Icon

/** The editable row of one forwarded port in the port-forwarding tab. */
abstract class ForwardedPortUiData(val lifetime: Lifetime, port: ForwardedPort?) {
  class StatusData(val state: Property<ServerSocketPortState?> = Property(null), val icon: Property<Icon>? = null)

  val forwardedPortProperty: Property<ForwardedPort?> = Property(port)
  val remotePortValueProperty: Property<String> = Property(port?.targetPortNumber?.toString() ?: "")
  open val localPortValueProperty: Property<String>? = Property(port?.counterpartPortNumber?.toString() ?: "")
  val nameProperty: Property<String>? = Property("")
  val descriptionProperty: Property<String>? = Property("")
  val tooltipProperty: Property<String?> = Property(null)
  val statusProperty: StatusData? = StatusData()
  private val readOnly = Property(false)

  fun isReadOnlyProperty(): Property<Boolean> = readOnly

  fun getName(): String? = nameProperty?.value

  fun updateStateDependentData(state: ServerSocketPortState) {
    statusProperty?.state?.set(state)
  }
}

class ForwardedDirectPortUiData(lifetime: Lifetime, port: ForwardedPort?) : ForwardedPortUiData(lifetime, port)

class ForwardedReversePortUiData(lifetime: Lifetime, port: ForwardedPort?) : ForwardedPortUiData(lifetime, port)

/** An exposed port shows its public URL where a forwarded one shows the local port. */
class ForwardedExposedPortUiData(lifetime: Lifetime, port: ForwardedPort?) : ForwardedPortUiData(lifetime, port) {
  override val localPortValueProperty: Property<String>? =
    Property((port?.configuration as? PortConfiguration.UrlExposure)?.exposedUrl ?: "")
}

object ForwardPortUiDataFactory {
  fun createUiDataFromForwardedPort(lifetime: Lifetime, port: ForwardedPort): ForwardedPortUiData = when {
    port.configuration.isPerClientReversedForwardedPort() -> ForwardedReversePortUiData(lifetime, port)
    port.configuration.isExposedPort() -> ForwardedExposedPortUiData(lifetime, port)
    else -> ForwardedDirectPortUiData(lifetime, port)
  }
}
