// Stand-in for the host IDE platform's TelemetryManager: hands out tracers that record nothing.
package com.intellij.platform.diagnostic.telemetry

import io.opentelemetry.api.OpenTelemetry
import io.opentelemetry.api.trace.Tracer

object TelemetryManager {
  @JvmStatic
  fun getTracer(scope: Scope): Tracer = OpenTelemetry.noop().getTracer(scope.name)
}
