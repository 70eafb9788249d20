// Stand-in for the host IDE platform's PermittedModalityProtocolEntities: protocol entities whose messages are
// delivered while a given modal state is open.
package com.jetbrains.rd.protocol

import com.intellij.openapi.application.ModalityState
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

class PermittedModalityProtocolEntities {
  private val permitted = ConcurrentHashMap<Any, ModalityState>()

  fun setModalityForPumping(lifetime: Lifetime, entity: Any, modalityState: ModalityState) {
    permitted[entity] = modalityState
    lifetime.onTermination { permitted.remove(entity) }
  }

  fun getModality(entity: Any): ModalityState? = permitted[entity]

  companion object {
    private val instance = PermittedModalityProtocolEntities()

    fun getInstance(): PermittedModalityProtocolEntities = instance
  }
}
