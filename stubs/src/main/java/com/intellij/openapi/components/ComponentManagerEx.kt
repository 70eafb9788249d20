// Stand-in for the host IDE platform's ComponentManagerEx: suspending access to services.
package com.intellij.openapi.components

interface ComponentManagerEx : ComponentManager {
  suspend fun <T : Any> getServiceAsync(serviceClass: Class<T>): T =
    getService(serviceClass) ?: error("No service ${serviceClass.name}")
}
