// Stand-in for the host IDE platform's generated protocol model AsyncActionsModel: the signals actions travel by, and
// the calls a client makes to update, list, expand and rearrange them.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.Signal

class AsyncActionsModel {
  val registerActions = Signal<List<ActionRegistrationModel>>()
  val updateAction = RdCall<AsyncActionUpdateRequest, PresentationModel>()
  val getChildren = RdCall<AsyncActionUpdateRequest, List<ActionRegistrationModel>>()
  val expandGroup = RdCall<AsyncActionUpdateRequest, AsyncActionGroupExpandResponse>()
  val rearrangeActions = RdCall<AsyncActionRearrangeRequest, AsyncActionGroupExpandResponse>()
}

val IProtocol.asyncActionsModel: AsyncActionsModel
  get() = getOrCreateExtension(AsyncActionsModel::class) { AsyncActionsModel() }
