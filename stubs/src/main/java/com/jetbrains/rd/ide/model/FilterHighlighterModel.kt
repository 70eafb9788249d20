// Stand-in for the host IDE platform's generated protocol model FilterHighlighterModel: a highlighted console range.
package com.jetbrains.rd.ide.model

data class FilterHighlighterModel(
  val textAttributesKey: TextAttributesKeyModel,
  override val id: Long,
  override val properties: HighlighterPropertiesModel,
  override val start: Int,
  override val end: Int,
) : FilterHighlighterModelBase()
