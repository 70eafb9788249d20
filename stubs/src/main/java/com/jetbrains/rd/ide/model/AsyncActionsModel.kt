// Stand-in for the host IDE platform's generated protocol model AsyncActionsModel: the signals actions travel by.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class AsyncActionsModel {
  val registerActions = Signal<List<ActionRegistrationModel>>()
}
