package com.intellij.platform.split.connection.client.registry

import com.jetbrains.rd.util.lifetime.Lifetime
import java.time.Duration

// Schedules expiry using the registry's own lifetime and grace timeout
internal class WaitLifetimeLambda(val registry: WireEntryRegistry) {
    suspend operator fun invoke() {
      val useLifetime: Lifetime = registry.lifetime
      val useGraceTimeout: Duration = registry.getGraceTimeout()
      registry.scheduleExpiry(useLifetime, useGraceTimeout)
    }
}
