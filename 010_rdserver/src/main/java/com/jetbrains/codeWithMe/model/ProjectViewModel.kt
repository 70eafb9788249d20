package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.reactive.Signal

// Project window requests the host sends to a client
class ProjectViewModel {
  // Fired with whether the client may steal the focus when its application is not active
  val focusProjectWindow: Signal<Boolean> = Signal()
}

val Solution.projectViewModel: ProjectViewModel
  get() = getOrCreateExtension(ProjectViewModel::class) { ProjectViewModel() }
