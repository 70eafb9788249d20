package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

// Project window requests the host sends to a client, and the client's project-view requests
class ProjectViewModel {
  // Fired with whether the client may steal the focus when its application is not active
  val focusProjectWindow: Signal<Boolean> = Signal()

  // The id of the project tree's root node, once the host has bound the tree
  val rootId: Property<Int?> = Property(null)

  val expandById: RdCall<Int, Unit> = RdCall()
  val expandByFileId: RdCall<RdFileId, Int> = RdCall()
  val expandByPath: RdCall<String, Int> = RdCall()
  val navigate: RdCall<RdProjectViewNavigation, Unit> = RdCall()
}

val Solution.projectViewModel: ProjectViewModel
  get() = getOrCreateExtension(ProjectViewModel::class) { ProjectViewModel() }
