package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import java.util.WeakHashMap

/** The settings pages of a session by id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper {
  private val configurables = java.util.concurrent.CopyOnWriteArrayList<Configurable>()

  fun register(configurable: Configurable) {
    configurables.add(configurable)
  }

  fun getConfigurableFromId(project: Project?, id: String): Configurable? =
    configurables.firstOrNull { (it as? SearchableConfigurable)?.id == id }

  companion object {
    private val helpers = WeakHashMap<ClientAppSession, ThinClientRemoteSettingsConfigurationGroupsHelper>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      synchronized(helpers) { helpers.getOrPut(session) { ThinClientRemoteSettingsConfigurationGroupsHelper() } }
  }
}
