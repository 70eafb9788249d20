// Stand-in for the host IDE platform's generated LuxLayoutSource remote-UI model.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource { Frontend, Backend }
