// Stand-in for the host IDE platform's generated protocol model BePopupRelativePoint: a popup placed against a control.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.UIElementId

data class BePopupRelativePoint(val componentId: UIElementId, val componentAnchor: BeComponentAnchor, val popupAnchor: BeComponentAnchor)
