// Stand-in for the host IDE platform's NonBlockingReadAction: a background computation that is dropped once it
// expires, with an optional step on the UI thread.
package com.intellij.openapi.application

import com.intellij.openapi.project.Project
import java.util.concurrent.Callable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.function.BooleanSupplier
import java.util.function.Consumer
import javax.swing.SwingUtilities

class NonBlockingReadAction<T> internal constructor(
  private val computation: Callable<T>,
  private val expired: List<BooleanSupplier> = emptyList(),
  private val uiStep: Consumer<in T>? = null,
) {
  fun expireWhen(condition: BooleanSupplier): NonBlockingReadAction<T> = NonBlockingReadAction(computation, expired + condition, uiStep)

  fun withDocumentsCommitted(project: Project): NonBlockingReadAction<T> = this

  fun finishOnUiThread(modality: ModalityState, step: Consumer<in T>): NonBlockingReadAction<T> = NonBlockingReadAction(computation, expired, step)

  fun submit(executor: Executor): CompletableFuture<T?> = CompletableFuture.supplyAsync({
    if (expired.any { it.asBoolean }) null
    else computation.call().also { value -> uiStep?.let { step -> SwingUtilities.invokeLater { if (expired.none { it.asBoolean }) step.accept(value) } } }
  }, executor)
}
