package com.intellij.platform.split.connection.client.registry

// Schedules expiry using the registry's own lifetime and grace timeout
internal class WaitLifetimeLambda(val registry: WireEntryRegistry) {
    suspend operator fun invoke() {
      registry.scheduleExpiry(registry.lifetime, registry.getGraceTimeout())
    }
}
