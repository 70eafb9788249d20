// Stand-in for the host IDE platform's generated protocol model BeToolWindowState.
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowState { Hidden, Shown, Active }
