// Stand-in for the host IDE platform's generated protocol model FilterProviderModel: console filtering a client asks of the host.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

class FilterProviderModel {
  val applyFilter: RdCall<FilterContext, List<FilterHighlighterModelBase>> = RdCall()
  val navigate: Signal<FilterNavigateContext> = Signal()
}

val Solution.filterProviderModel: FilterProviderModel
  get() = getOrCreateExtension(FilterProviderModel::class) { FilterProviderModel() }
