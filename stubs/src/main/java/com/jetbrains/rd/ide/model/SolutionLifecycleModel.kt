// Stand-in for the host IDE platform's generated protocol model SolutionLifecycleModel: the steps of a project's opening for a client.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Property

class SolutionLifecycleModel {
  val readyForExtsRegistration: Property<Boolean> = Property(false)
  val isShown: Property<Boolean> = Property(false)
}
