package com.intellij.cwm.plugin.following.quickDoc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Host side of quick documentation shown to followers; it binds itself with its model once created.
 */
class BackendQuickDocHost(cs: CoroutineScope) {
  private val bound = MutableStateFlow(false)

  val isBound: StateFlow<Boolean>
    get() = bound

  init {
    cs.launch(block = BindWithModelAction(this))
  }

  suspend fun bindWithModel() {
    bound.value = true
  }
}
