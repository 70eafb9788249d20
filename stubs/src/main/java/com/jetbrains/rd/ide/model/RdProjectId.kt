// Stand-in for the host IDE platform's generated protocol model RdProjectId: a project's id on the protocol.
package com.jetbrains.rd.ide.model

data class RdProjectId(val value: String)
