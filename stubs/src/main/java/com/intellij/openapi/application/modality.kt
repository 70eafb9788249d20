// Stand-in for the host IDE platform's modality coroutine context element.
package com.intellij.openapi.application

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(ModalityStateElement) {
  companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
