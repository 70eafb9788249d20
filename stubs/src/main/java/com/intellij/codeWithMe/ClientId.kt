// Stand-in for the host IDE platform's ClientId: the id of a connected client.
package com.intellij.codeWithMe

data class ClientId(val value: String)
