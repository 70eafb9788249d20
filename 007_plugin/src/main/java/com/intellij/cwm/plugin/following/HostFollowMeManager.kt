package com.intellij.cwm.plugin.following

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.ui.CWMHostNotifications
import com.intellij.openapi.project.Project
import com.intellij.util.concurrency.ThreadingAssertions
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * The host's [FollowMeManager] of a project: the host user is registered from the start, and a retargeted follower
 * is shown to the host.
 */
class HostFollowMeManager private constructor(private val project: Project, lifetime: LifetimeDefinition) :
  FollowMeManager(lifetime) {
  constructor(project: Project) : this(project, LifetimeDefinition())

  init {
    initializeHostUser(lifetime)
  }

  override fun assertIsDispatchThread() {
    ThreadingAssertions.assertEventDispatchThread()
  }

  override fun onFollowingRetargeted(transitiveFollowId: ClientId, who: ClientId, whomUser: RdUserModel) {
    CWMHostNotifications.show(project, CWMHostNotifications.DisplayId.FOLLOWING_RETARGETED,
                              getUser(who).name, whomUser.name, getUser(transitiveFollowId).name)
  }
}
