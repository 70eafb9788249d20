/*
 * On any property change, rebuilds one action's registration model on the event dispatch thread
 * and fires it as a one-element list on registerActions.
 */
package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.application.runInEdt
import com.jetbrains.rd.ide.model.AsyncActionsModel
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener

internal class ActionChangeListener(
  private val registrar: BackendActionsRegistrationHost,
  private val action: AnAction,
  private val options: BackendActionConverter.Options,
  private val actionsModel: AsyncActionsModel,
) : PropertyChangeListener {
  override fun propertyChange(evt: PropertyChangeEvent) {
    runInEdt {
      // A null model from the converter means nothing is fired for this change.
      registrar.converter.createModel(action, options)?.let {
        actionsModel.registerActions.fire(arrayListOf(it))
      }
    }
  }
}
