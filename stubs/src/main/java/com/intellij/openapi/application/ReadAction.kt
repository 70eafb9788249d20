// Stand-in for the host IDE platform's ReadAction: starts non-blocking read computations.
package com.intellij.openapi.application

import java.util.concurrent.Callable

object ReadAction {
  @JvmStatic
  fun <T> nonBlocking(task: Callable<T>): NonBlockingReadAction<T> = NonBlockingReadAction(task)

  @JvmStatic
  fun nonBlocking(task: Runnable): NonBlockingReadAction<Void?> = NonBlockingReadAction(Callable { task.run(); null })
}
