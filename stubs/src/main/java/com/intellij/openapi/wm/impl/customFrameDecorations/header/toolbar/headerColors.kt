// Stand-in for the host IDE platform's main-toolbar header colours.
package com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar

import java.awt.Color
import javax.swing.JComponent

fun getHeaderBackgroundColor(component: JComponent, state: Int): Color = component.background ?: Color.LIGHT_GRAY
