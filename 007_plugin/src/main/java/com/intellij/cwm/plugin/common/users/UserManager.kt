package com.intellij.cwm.plugin.common.users

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.common.CodeWithMeCommonBundle
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserId
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.RdUserProperties
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import com.jetbrains.rd.util.reactive.ViewableMap

/**
 * The participants of the session as one side sees them, and whom this side follows.
 */
abstract class UserManager(val project: Project) {
  private val lifetimeDefinition = LifetimeDefinition()

  protected val serviceLifetime: Lifetime
    get() = lifetimeDefinition

  abstract val cwmActionsAllowed: Boolean

  protected val connectableUsers: IViewableMap<RdUserId, ConnectableUser> = ViewableMap()

  // participants that follow this side
  protected val followersList: ViewableList<RdUserModel> = ViewableList()

  protected val leadProperty: Property<RdUserModel?> = Property(null)

  val lead: IPropertyView<RdUserModel?>
    get() = leadProperty

  private val meProperty: Property<RdUserModel?> = Property(null)

  val me: IPropertyView<RdUserModel?>
    get() = meProperty

  // whom this side followed last, to follow again
  var recentLead: Property<RdUserModel?> = Property(null)
    protected set

  protected val sessionEnabledProperty: Property<Boolean> = Property(false)

  val sessionEnabled: IPropertyView<Boolean>
    get() = sessionEnabledProperty

  val followers: List<RdUserModel>
    get() = followersList.toList()

  val users: List<RdUserModel>
    get() = connectableUsers.values.map { it.user }

  // The user is known for the life of [lifetime]; the one with the local client id is this side's own user.
  protected fun registerUser(lifetime: Lifetime, user: RdUserModel) {
    connectableUsers[user.userId] = ConnectableUser(user, Property(false))
    if (user.userId.clientIdValue == ClientId.currentOrNull?.value) meProperty.value = user
    lifetime.onTermination {
      connectableUsers.remove(user.userId)
      if (meProperty.value == user) meProperty.value = null
    }
  }

  abstract fun jumpTo(user: RdUserModel)

  abstract fun startFollowing(user: RdUserModel)

  abstract fun stopFollowing()

  abstract fun requestFollowing(user: RdUserModel, force: Boolean)

  abstract fun requestStopFollowing(user: RdUserModel)

  abstract fun getUserById(id: RdUserId): RdUserModel?

  abstract fun getUserProperties(user: RdUserModel): RdUserProperties?

  // Actions on another participant: follow or stop following, jump to, ask to be followed.
  open fun createUserActions(user: RdUserModel): List<AnAction> {
    if (!cwmActionsAllowed || user == me.value) return emptyList()
    val follow = if (lead.value == user) {
      UserAction(CodeWithMeCommonBundle.message("action.stop.following")) { stopFollowing() }
    }
    else {
      UserAction(CodeWithMeCommonBundle.message("action.follow")) { startFollowing(user) }
    }
    return listOf(
      follow,
      UserAction(CodeWithMeCommonBundle.message("action.jump.to")) { jumpTo(user) },
      UserAction(CodeWithMeCommonBundle.message("action.request.following")) { requestFollowing(user, false) },
    )
  }

  private class UserAction(text: String, private val perform: () -> Unit) : AnAction(text) {
    override fun actionPerformed(e: AnActionEvent) = perform()
  }

  companion object {
    @JvmStatic
    fun getInstance(project: Project): UserManager = project.service()
  }
}
