// Stand-in for the host IDE platform's BE-control text accessor: the text a label control shows.
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel

fun BeControl.getText(): String? = (this as? BeLabel)?.text
