// Stand-in for the host IDE platform's generated protocol model BeControl: a UI control shown by a client.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

abstract class BeControl {
  val enabled = Property(true)
}
