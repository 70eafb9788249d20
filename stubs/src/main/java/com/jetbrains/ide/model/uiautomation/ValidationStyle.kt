// Stand-in for the host IDE platform's generated protocol model ValidationStyle.
package com.jetbrains.ide.model.uiautomation

enum class ValidationStyle { Default, Border }
