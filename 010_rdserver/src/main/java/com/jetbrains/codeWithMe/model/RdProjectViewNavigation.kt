package com.jetbrains.codeWithMe.model

data class RdProjectViewNavigation(val nodeId: Int, val requestFocus: Boolean)
