// Stand-in for the host IDE platform's generated protocol model UIElementId: a control's id on the protocol.
package com.jetbrains.ide.model.uiautomation

data class UIElementId(val id: String)
