package com.jetbrains.rdserver.lux.local

import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import javax.swing.JComponent

/**
 * Decides which components of a window shown under remote UI are shown to the client by other means than pixels,
 * and binds them.
 */
interface LuxBackendLocalBinder {
  enum class AcceptBehavior {
    DO_NOT_ACCEPT,
    ACCEPT,
    ACCEPT_SKIP_SUBTREE
  }

  class BindingInfo(val control: LxLocalBeControl, val hostComponent: JComponent)

  fun accept(component: JComponent, adapter: LuxComponentAdapter): AcceptBehavior

  fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): BindingInfo?
}
