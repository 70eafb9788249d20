package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.ISignal
import com.jetbrains.rd.util.reactive.IViewableMap
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

/**
 * Protocol model of the participants of a session and of who follows whom.
 */
class UserModel {
  val users: IViewableMap<RdUserId, RdUserModel> = ViewableMap()
  val userProperties: IViewableMap<RdUserId, RdUserProperties> = ViewableMap()

  // follower -> followed
  val followers: IViewableMap<RdUserId, RdUserId> = ViewableMap()
  val follow: IProperty<RdUserId?> = Property(null)
  val followingRequest: ISignal<RdUserFollowingRequest> = Signal()
  val stopFollowingRequest: ISignal<RdUserId> = Signal()
  val followingRetarget: ISignal<RdFollowingRetarget> = Signal()
  val jumpTo: ISignal<RdUserId> = Signal()
}
