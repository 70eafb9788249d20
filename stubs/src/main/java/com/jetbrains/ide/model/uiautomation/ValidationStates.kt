// Stand-in for the host IDE platform's generated protocol model ValidationStates.
package com.jetbrains.ide.model.uiautomation

@Suppress("EnumEntryName")
enum class ValidationStates { validationPassed, validationWarning, validationError }
