package com.jetbrains.codeWithMe.model

/** A child page linked from a page without content of its own. */
class ConfigurableChild(val id: String, val displayName: String)
