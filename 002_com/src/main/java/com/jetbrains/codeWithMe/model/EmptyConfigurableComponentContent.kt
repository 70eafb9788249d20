package com.jetbrains.codeWithMe.model

class EmptyConfigurableComponentContent : ConfigurableComponentContent()
