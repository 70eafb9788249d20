// Stand-in for the host IDE platform's PortPresentation: how a forwarded port is shown to users.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

data class PortPresentation(val name: String? = null, val description: String? = null)
