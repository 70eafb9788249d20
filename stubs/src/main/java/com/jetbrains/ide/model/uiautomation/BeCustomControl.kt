// Stand-in for the host IDE platform's generated protocol model of a control the client paints from the host.
package com.jetbrains.ide.model.uiautomation

class BeCustomControl(val componentClass: String) : BeControl()
