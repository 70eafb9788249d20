package com.jetbrains.codeWithMe.model

/** What a page's content is made of. */
sealed class ConfigurableComponentContent
