// Stand-in for the host IDE platform's state of the server socket behind a forwarded port.
package com.jetbrains.rd.platform.codeWithMe.portForwarding.socket

enum class ServerSocketPortState { NOT_BOUND, BOUND, BIND_FAILED }
