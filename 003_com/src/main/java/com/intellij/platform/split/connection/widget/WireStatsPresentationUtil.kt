package com.intellij.platform.split.connection.widget

/**
 * Text of the traffic line of the internal tab: one line per wire, sent and received bytes in KiB.
 */
object WireStatsPresentationUtil {
  fun getWireStatsPresentableText(wires: List<WireStats>): String =
    wires.joinToString("\n") { "${it.name}: sent ${it.sentBytes / 1024} KiB, received ${it.receivedBytes / 1024} KiB" }
}
