// Stand-in for the host IDE platform's generated protocol model FilterHighlighterModelBase: a range the console filters found.
package com.jetbrains.rd.ide.model

abstract class FilterHighlighterModelBase {
  abstract val id: Long
  abstract val properties: HighlighterPropertiesModel
  abstract val start: Int
  abstract val end: Int
}
