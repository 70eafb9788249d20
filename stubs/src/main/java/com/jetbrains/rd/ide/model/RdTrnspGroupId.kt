// Stand-in for the host IDE platform's generated protocol model RdTrnspGroupId: an undo-transparent command.
package com.jetbrains.rd.ide.model

class RdTrnspGroupId : RdCmdGroupId()
