package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal

/** Binds a frontend project-view pane to its backend model for the pane's lifetime. */
class ThinClientProjectViewPaneBinding(val lifetime: Lifetime) {
  /** Ids of the nodes whose children have arrived from the backend. */
  val nodesWithChildrenLoaded: MutableSet<Int?> = HashSet()

  /** Drag-and-drop actions sent to the backend. */
  val dndActions = Signal<AbstractRdProjectViewDndAction>()
}
