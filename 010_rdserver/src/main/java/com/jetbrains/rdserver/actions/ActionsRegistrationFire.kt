/*
 * Holds a prepared list of registration models as a suspending function; invoking it fires the
 * whole list on registerActions in one call and ignores the scope.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.ActionRegistrationModel
import com.jetbrains.rd.ide.model.AsyncActionsModel
import kotlinx.coroutines.CoroutineScope

internal class ActionsRegistrationFire(
  val actionsModel: AsyncActionsModel,
  val models: List<ActionRegistrationModel>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    actionsModel.registerActions.fire(models)
  }
}
