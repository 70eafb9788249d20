// Replacement of the remote-protocol framework's viewNotNull: a nested lifetime for each non-null value.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun <T : Any> IPropertyView<T?>.viewNotNull(lifetime: Lifetime, handler: (Lifetime, T) -> Unit) {
  var current: LifetimeDefinition? = null
  advise(lifetime) { value ->
    current?.terminate()
    current = null
    if (value != null) {
      val nested = lifetime.createNested()
      current = nested
      handler(nested, value)
    }
  }
}
