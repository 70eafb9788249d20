// Stand-in for the host IDE platform's generated protocol model of the size a client picks itself.
package com.jetbrains.ide.model.uiautomation

object BeControlSizeDefault : BeControlSize()
