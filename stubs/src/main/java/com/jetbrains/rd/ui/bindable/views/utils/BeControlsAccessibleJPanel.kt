// Stand-in for the host IDE platform's BeControlsAccessibleJPanel: the Swing panel that shows backend controls.
package com.jetbrains.rd.ui.bindable.views.utils

import java.awt.LayoutManager
import javax.swing.JPanel

open class BeControlsAccessibleJPanel(layout: LayoutManager? = null) : JPanel(layout)
