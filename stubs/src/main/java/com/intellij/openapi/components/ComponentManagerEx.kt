// Stand-in for the host IDE platform's ComponentManagerEx: services asked for from a coroutine.
package com.intellij.openapi.components

interface ComponentManagerEx : ComponentManager {
  suspend fun <T : Any> getServiceAsync(keyClass: Class<T>): T =
    getService(keyClass) ?: error("No service ${keyClass.name}")
}
