/*
 * Wraps a suspending wait on the solution lifecycle's readyForExtsRegistration flag as an
 * invokable object that returns a Boolean.
 */
package com.jetbrains.rdserver.session

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.threading.coroutines.nextTrueValue
import kotlinx.coroutines.CoroutineScope

// Suspending body that waits until the solution is ready for extension registration.
internal class ReadyWaitLambda(private val solution: Solution) {

  suspend operator fun invoke(scope: CoroutineScope): Boolean {
    try {
      return this.solution.solutionLifecycle.readyForExtsRegistration.nextTrueValue()
    } catch (e: IllegalStateException) {
      // The same IllegalStateException is rethrown, because unwrap returns its argument.
      throw unwrap(e)
    }
  }

  private fun unwrap(e: java.lang.IllegalStateException): IllegalStateException {
    return e
  }
}
