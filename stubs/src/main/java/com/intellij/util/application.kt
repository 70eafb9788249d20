// Stand-in for the host IDE platform's application accessors for Kotlin callers.
package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

@get:JvmName("application")
val application: Application
  get() = ApplicationManager.getApplication()

fun getApplication(): Application = ApplicationManager.getApplication()
