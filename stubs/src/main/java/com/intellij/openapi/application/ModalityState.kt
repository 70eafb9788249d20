// Stand-in for the host IDE platform's ModalityState: the modality under which UI work may run; carried in the
// coroutine context.
package com.intellij.openapi.application

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModalityState private constructor() : AbstractCoroutineContextElement(ModalityState) {
  companion object Key : CoroutineContext.Key<ModalityState> {
    private val ANY = ModalityState()

    @JvmStatic
    fun any(): ModalityState = ANY
  }
}

fun ModalityState.asContextElement(): CoroutineContext = this
