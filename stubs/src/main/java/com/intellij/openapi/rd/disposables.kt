// Stand-in for the host IDE platform's bridges between lifetimes and disposables.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A disposable disposed when the lifetime ends. */
fun Lifetime.createNestedDisposable(debugName: String = "lifetimeToDisposable"): Disposable {
  val disposable = object : Disposable {
    @Volatile
    var disposed = false

    override fun dispose() {
      disposed = true
    }
  }
  onTermination { disposable.dispose() }
  return disposable
}

/** A lifetime ended when the disposable is disposed; the stand-in's disposables do not report disposal. */
fun Disposable.defineNestedLifetime(): LifetimeDefinition = LifetimeDefinition()
