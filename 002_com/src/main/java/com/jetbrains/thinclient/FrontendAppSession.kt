package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession

/** The application-level session of this frontend, or null while no backend is connected. */
fun getFrontendAppSessionOrNull(): ClientAppSession? =
  ApplicationManager.getApplication().getService(ClientAppSession::class.java)
