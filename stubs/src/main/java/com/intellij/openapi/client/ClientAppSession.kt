// Stand-in for the host IDE platform's ClientAppSession: the application-level session of one connected client.
package com.intellij.openapi.client

import com.intellij.openapi.components.ComponentManager

interface ClientAppSession : ComponentManager
