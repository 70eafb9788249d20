package com.intellij.platform.split.connection.l.x

/** How finely wire statistics are gathered. */
enum class WireStatisticsMode { Off, Total, PerEntity }
