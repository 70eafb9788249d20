/*
 * Suspending function object that, when invoked, has the registration host send its action
 * registry through the given actions model, ignoring the scope.
 */
package com.jetbrains.rdserver.actions

import com.jetbrains.rd.ide.model.AsyncActionsModel
import kotlinx.coroutines.CoroutineScope

internal class ExtensionCreatedRegistration(
  val registrar: BackendActionsRegistrationHost,
  val model: AsyncActionsModel,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    registrar.sendActionRegistry(model)
  }
}
