// Stand-in for the host IDE platform's generated protocol model SolutionModel: application-wide requests to the client's window.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Property

class SolutionModel {
  val focusProjectWindow: Property<RdProjectId?> = Property(null)
}

val IProtocol.solutionModel: SolutionModel
  get() = getOrCreateExtension(SolutionModel::class) { SolutionModel() }
