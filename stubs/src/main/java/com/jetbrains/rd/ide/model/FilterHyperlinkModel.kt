// Stand-in for the host IDE platform's generated protocol model FilterHyperlinkModel: a console hyperlink.
package com.jetbrains.rd.ide.model

data class FilterHyperlinkModel(
  val includeInOccurrenceNavigation: Boolean,
  val textAttributesKey: TextAttributesKeyModel,
  override val id: Long,
  override val properties: HighlighterPropertiesModel,
  override val start: Int,
  override val end: Int,
) : FilterHighlighterModelBase()
