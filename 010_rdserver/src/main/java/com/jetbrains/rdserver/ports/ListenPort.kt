package com.jetbrains.rdserver.ports

/** A port the host listens on; 0 lets the system pick a free one. */
interface ListenPort {
  val port: Int
}

class ExplicitListenPort(override val port: Int) : ListenPort

/** A named port of the host, set with the system property `rdserver.port.<name>`; by default any free port. */
class HostPort(val name: String) : ListenPort {
  override val port: Int get() = System.getProperty("rdserver.port.$name")?.toIntOrNull() ?: 0
}

object HostPorts {
  val UNATTENDED: HostPort = HostPort("unattended")
}
