// Stand-in for the host IDE platform's generated protocol model: at the focused control.
package com.jetbrains.rd.ide.model

class BePopupPositionFocusContext : BePopupPositionContext()
