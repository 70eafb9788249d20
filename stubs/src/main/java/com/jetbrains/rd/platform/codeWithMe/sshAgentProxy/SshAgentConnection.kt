// Stand-in for the host IDE platform's SshAgentConnection: the remote client's agent, asked over the protocol.
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentIdentity

interface SshAgentConnection {
  fun requestIdentities(arg: RequestIdentitiesArg): List<SshAgentIdentity>

  fun sign(arg: SignRequestArg): SignRequestResult
}
