package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import java.util.WeakHashMap
import javax.swing.JComponent

/** The backend settings pages of a session and the Swing components they keep alive. */
class ThinClientRemoteSettingsManager : Disposable {
  /**
   * Components moved straight from one settings dialog to the next, newest first. Only the last [capacity] stay;
   * a component pushed out runs its eviction action.
   */
  class DirectTransferComponentsCache(private val capacity: Int) {
    private val entries = ArrayList<Pair<JComponent, () -> Unit>>()

    @Synchronized
    fun putAsFirst(component: JComponent, onEvict: () -> Unit) {
      entries.removeAll { it.first === component }
      entries.add(0, component to onEvict)
      while (entries.size > capacity) {
        val evicted = entries.removeAt(entries.size - 1)
        evicted.second()
      }
    }

    @Synchronized
    fun remove(component: JComponent) {
      entries.removeAll { it.first === component }
    }

    @Synchronized
    fun contains(component: JComponent): Boolean = entries.any { it.first === component }
  }

  private val caches = HashMap<Project?, DirectTransferComponentsCache>()

  @Synchronized
  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.getOrPut(project) { DirectTransferComponentsCache(CACHE_SIZE) }

  override fun dispose() {
    synchronized(this) { caches.clear() }
  }

  companion object {
    private const val CACHE_SIZE = 10
    private val managers = WeakHashMap<ClientAppSession, ThinClientRemoteSettingsManager>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      synchronized(managers) { managers.getOrPut(session) { ThinClientRemoteSettingsManager() } }
  }
}
