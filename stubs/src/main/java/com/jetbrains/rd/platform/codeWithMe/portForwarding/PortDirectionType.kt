// Stand-in for the host IDE platform's PortDirectionType: host-to-client (direct) or client-to-host (reversed).
package com.jetbrains.rd.platform.codeWithMe.portForwarding

enum class PortDirectionType { DIRECT, REVERSED }
