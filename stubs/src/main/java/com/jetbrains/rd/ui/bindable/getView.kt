// Stand-in for the host IDE platform's view factory of backend controls: a panel standing for the control.
package com.jetbrains.rd.ui.bindable

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

fun getView(control: BeControl, lifetime: Lifetime): JComponent = BeControlsAccessibleJPanel()
