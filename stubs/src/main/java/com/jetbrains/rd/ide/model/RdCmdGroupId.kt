// Stand-in for the host IDE platform's generated protocol model RdCmdGroupId: the undo group of a command.
package com.jetbrains.rd.ide.model

abstract class RdCmdGroupId
