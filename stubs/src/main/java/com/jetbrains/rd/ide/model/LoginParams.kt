// Stand-in for the host IDE platform's generated protocol model LoginParams.
package com.jetbrains.rd.ide.model

data class LoginParams(val loginMode: JbaLoginModeModel, val authProviderId: String?)
