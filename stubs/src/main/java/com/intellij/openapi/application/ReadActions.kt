// Stand-in for the host IDE platform's suspending read actions: runs the action once its constraints hold.
package com.intellij.openapi.application

import kotlinx.coroutines.yield

suspend fun <T> constrainedReadAction(vararg constraints: ReadConstraint, action: () -> T): T {
  while (!constraints.all { it.isSatisfied() }) yield()
  return action()
}
