// Stand-in for the host IDE platform's generated protocol model JbaLoginModeModel: how the client signs in.
package com.jetbrains.rd.ide.model

enum class JbaLoginModeModel { AUTO, BROWSER, TOKEN }
