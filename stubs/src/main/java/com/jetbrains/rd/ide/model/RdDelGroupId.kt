// Stand-in for the host IDE platform's generated protocol model RdDelGroupId: the deleting group.
package com.jetbrains.rd.ide.model

class RdDelGroupId : RdCmdGroupId()
