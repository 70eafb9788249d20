package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()
