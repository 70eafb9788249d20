// Stand-in for the host IDE platform's generated protocol model HighlighterPropertiesModel: how a client draws a highlighter.
package com.jetbrains.rd.ide.model

data class HighlighterPropertiesModel(val layer: Int, val isExactRange: Boolean, val greedyToLeft: Boolean, val greedyToRight: Boolean)
