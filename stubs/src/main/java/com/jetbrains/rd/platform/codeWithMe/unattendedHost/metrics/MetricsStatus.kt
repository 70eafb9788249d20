// Stand-in for the host IDE platform's MetricsStatus: the level of a reported metric.
package com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics

enum class MetricsStatus { NORMAL, WARNING, DANGER }
