// Stand-in for the host IDE platform's generated protocol model RdProjectId: the id of a project shared over the protocol.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: String)
