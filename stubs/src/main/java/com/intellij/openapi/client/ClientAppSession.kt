// Stand-in for the host IDE platform's ClientAppSession: the session of one participant in the application.
package com.intellij.openapi.client

import com.intellij.codeWithMe.ClientId

class ClientAppSession(val clientId: ClientId)
