// Stand-in for the host IDE platform's generated protocol model of a text a client shows.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

class BeTextModel(text: String) {
  val text = Property(text)
}
