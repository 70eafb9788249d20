// Stand-in for the host IDE platform's port-forwarding Suggestion: a port the host suggests forwarding.
package com.jetbrains.rd.platform.codeWithMe.portForwarding

data class Suggestion(val portNumber: Int)
