// Stand-in for the host IDE platform's ModalityState: which modal dialogs a UI task may run under.
package com.intellij.openapi.application

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModalityState private constructor(private val name: String) {
  companion object {
    private val ANY = ModalityState("any")

    @JvmField
    val NON_MODAL = ModalityState("non-modal")

    @JvmStatic
    fun any(): ModalityState = ANY

    @JvmStatic
    fun nonModal(): ModalityState = NON_MODAL

    @JvmStatic
    fun defaultModalityState(): ModalityState = NON_MODAL

    /** No modal dialog runs in this stand-in, so the current state is the non-modal one. */
    @JvmStatic
    fun current(): ModalityState = NON_MODAL
  }

  /** Whether a task asked for [requested] may run now; with no modal dialogs, every task may. */
  fun accepts(requested: ModalityState): Boolean = true

  override fun toString() = name
}

class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(Key) {
  companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
