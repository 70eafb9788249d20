// Stand-in for the host IDE platform's SuspendingUpdateSession: an action update session over one data context.
package com.intellij.openapi.actionSystem.impl

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.Presentation

interface SuspendingUpdateSession {
  suspend fun presentationEx(action: AnAction): Presentation
}
