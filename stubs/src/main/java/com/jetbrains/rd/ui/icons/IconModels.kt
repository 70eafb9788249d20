// Stand-in for the host IDE platform's icon conversion: describes a Swing icon as an icon model.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

fun Icon.toModel(): IconModel = IconModel(toString(), iconWidth, iconHeight)
