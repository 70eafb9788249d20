// Stand-in for the host IDE platform's UI property mapping: a property that follows the source through a mapping.
package com.intellij.openapi.rd

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

fun <T, R> IPropertyView<T>.mapIntoUiProperty(lifetime: Lifetime, map: (T) -> R): IPropertyView<R> {
  val result = Property(map(value))
  advise(lifetime) { result.value = map(it) }
  return result
}
