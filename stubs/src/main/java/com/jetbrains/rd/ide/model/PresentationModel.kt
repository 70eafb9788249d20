// Stand-in for the host IDE platform's generated protocol model PresentationModel: an action's presentation.
package com.jetbrains.rd.ide.model

data class PresentationModel(val text: String?, val enabled: Boolean, val visible: Boolean)
