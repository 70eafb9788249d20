// Stand-in for the host IDE platform's generated protocol model RdEdtGroupId: the typing group.
package com.jetbrains.rd.ide.model

class RdEdtGroupId : RdCmdGroupId()
