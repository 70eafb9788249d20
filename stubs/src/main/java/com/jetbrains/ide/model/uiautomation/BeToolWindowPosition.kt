// Stand-in for the host IDE platform's generated protocol model BeToolWindowPosition.
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowPosition { Left, Right, Bottom, Top }
