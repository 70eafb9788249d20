// Stand-in for the host IDE platform's generated protocol model: in the centre of the project's active window.
package com.jetbrains.rd.ide.model

data class BePopupPositionActiveWindowContext(val projectId: RdProjectId) : BePopupPositionContext()
